// Stand-in for the ShareSDK sharing service (cn.sharesdk): only the members this app calls.
package cn.sharesdk.wechat.moments;

/**
 * The name of the WeChat Moments (timeline) platform.
 */
public class WechatMoments {

    public static final String NAME = "WechatMoments";
}
