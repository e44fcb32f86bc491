package com.ixdabex.guazidirectbuy.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new version's file and hands it to the package installer. The download blocks, so
 * run it off the main thread.
 */
public class VersionDownloadUtils {

    /**
     * Saves the file at url as update.apk in the app's external files folder (the cache folder when
     * there is none), showing its progress in pd. Any failure is thrown.
     */
    public static File getFileFromServer(String url, ProgressDialog pd) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        try {
            int length = conn.getContentLength();
            if (length > 0) {
                pd.setMax(length);
            }
            File dir = pd.getContext().getExternalFilesDir(null);
            if (dir == null) {
                dir = pd.getContext().getCacheDir();
            }
            File file = new File(dir, "update.apk");
            InputStream is = conn.getInputStream();
            FileOutputStream fos = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int len;
                int total = 0;
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    total += len;
                    pd.setProgress(total);
                }
            } finally {
                fos.close();
                is.close();
            }
            return file;
        } finally {
            conn.disconnect();
        }
    }

    /**
     * Opens the package installer on the file; from Android N on the file goes through the app's
     * FileProvider ("<package>.fileprovider").
     */
    public static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
