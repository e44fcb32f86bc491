// Stand-in for the update plugin library (org.lzh.framework.updatepluginlib): only the members this
// app calls. Plain holders: the app's own MainActivity.getVersionInfo does the version check.
package org.lzh.framework.updatepluginlib.model;

public interface UpdateParser {

    Update parse(String response);
}
