// Stand-in for the update plugin library (org.lzh.framework.updatepluginlib): only the members this
// app calls. Plain holders: the app's own MainActivity.getVersionInfo does the version check.
package org.lzh.framework.updatepluginlib.callback;

import java.io.File;

public interface UpdateDownloadCB {

    void onUpdateStart();

    void onUpdateProgress(long current, long total);

    void onUpdateComplete(File file);

    void onUpdateError(int code, String errorMsg);
}
