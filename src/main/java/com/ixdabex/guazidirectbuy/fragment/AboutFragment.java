/*
 * Inflates fragment_about and fills tv_version with the installed package's versionName, read from
 * PackageManager.
 */
package com.ixdabex.guazidirectbuy.fragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdabex.guazidirectbuy.R;

/**
 * The fourth tab: the app's name and version.
 */
public class AboutFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        TextView tvVersion = view.findViewById(R.id.tv_version);
        // The checked NameNotFoundException must be caught even for the app's own package; when it
        // is thrown, the label keeps the layout's text.
        try {
            // getActivity() is used without a null check, which holds while onCreateView runs for
            // an attached fragment.
            String versionName = getActivity().getPackageManager()
                    .getPackageInfo(getActivity().getPackageName(), 0).versionName;
            tvVersion.setText("当前版本：" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return view;
    }
}
