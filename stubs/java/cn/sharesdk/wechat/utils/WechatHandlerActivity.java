// Stand-in for the ShareSDK sharing service (cn.sharesdk): only the members this app calls.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

/**
 * The screen WeChat opens. It reads the WXMediaMessage put in its intent as the Serializable extra
 * {@link #EXTRA_MESSAGE}: a message carrying a media object is one to show
 * (onShowMessageFromWXReq); any other, or none, is a plain message (onGetMessageFromWXReq). Then
 * it finishes.
 */
public class WechatHandlerActivity extends Activity {

    public static final String EXTRA_MESSAGE = "wx_message";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXMediaMessage msg = (WXMediaMessage) getIntent().getSerializableExtra(EXTRA_MESSAGE);
        if (msg != null && msg.mediaObject != null) {
            onShowMessageFromWXReq(msg);
        } else {
            onGetMessageFromWXReq(msg);
        }
        finish();
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
