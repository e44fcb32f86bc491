// Stand-in for the update plugin library (org.lzh.framework.updatepluginlib): only the members this
// app calls. Plain holders: the app's own MainActivity.getVersionInfo does the version check.
package org.lzh.framework.updatepluginlib.model;

public class Update {

    private final String original;
    private String updateUrl;
    private int versionCode;
    private String versionName;
    private boolean forced;
    private long updateTime;
    private String updateContent;

    public Update(String original) {
        this.original = original;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }
}
