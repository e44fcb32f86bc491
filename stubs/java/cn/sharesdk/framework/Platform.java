// Stand-in for the ShareSDK sharing service (cn.sharesdk): only the members this app calls.
package cn.sharesdk.framework;

import android.util.Log;

/**
 * A sharing target. share() sends nothing anywhere: it logs what would be shared and keeps it in
 * {@link #lastShared} / {@link #lastSharedPlatform}, where a test can read it.
 */
public class Platform {

    public static final int SHARE_WEBPAGE = 4;

    public static volatile ShareParams lastShared;
    public static volatile String lastSharedPlatform;

    private final String mName;

    Platform(String name) {
        mName = name;
    }

    public void share(ShareParams params) {
        Log.i("ShareSDK", "share to " + mName + ": type=" + params.getShareType() + " title=" + params.getTitle()
                + " text=" + params.getText() + " image=" + params.getImageUrl() + " url=" + params.getUrl());
        lastSharedPlatform = mName;
        lastShared = params;
    }

    /** What to share. */
    public static class ShareParams {

        private int mShareType;
        private String mUrl;
        private String mText;
        private String mTitle;
        private String mImageUrl;

        public void setShareType(int shareType) {
            mShareType = shareType;
        }

        public void setUrl(String url) {
            mUrl = url;
        }

        public void setText(String text) {
            mText = text;
        }

        public void setTitle(String title) {
            mTitle = title;
        }

        public void setImageUrl(String imageUrl) {
            mImageUrl = imageUrl;
        }

        public int getShareType() {
            return mShareType;
        }

        public String getUrl() {
            return mUrl;
        }

        public String getText() {
            return mText;
        }

        public String getTitle() {
            return mTitle;
        }

        public String getImageUrl() {
            return mImageUrl;
        }
    }
}
