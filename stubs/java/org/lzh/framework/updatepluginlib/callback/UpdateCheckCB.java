// Stand-in for the update plugin library (org.lzh.framework.updatepluginlib): only the members this
// app calls. Plain holders: the app's own MainActivity.getVersionInfo does the version check.
package org.lzh.framework.updatepluginlib.callback;

import org.lzh.framework.updatepluginlib.model.Update;

public interface UpdateCheckCB {

    void onCheckError(int code, String errorMsg);

    void onUserCancel();

    void onCheckIgnore(Update update);

    void hasUpdate(Update update);

    void noUpdate();
}
