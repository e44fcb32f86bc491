// Stand-in for the ShareSDK sharing service (cn.sharesdk): only the members this app calls.
package cn.sharesdk.wechat.utils;

/**
 * App-extend content: extra text for the app.
 */
public class WXAppExtendObject implements WXMediaMessage.IMediaObject {

    public static final int TYPE_APPEXTEND = 7;

    public String extInfo;

    @Override
    public int type() {
        return TYPE_APPEXTEND;
    }
}
