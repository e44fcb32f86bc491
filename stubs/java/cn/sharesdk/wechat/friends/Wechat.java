// Stand-in for the ShareSDK sharing service (cn.sharesdk): only the members this app calls.
package cn.sharesdk.wechat.friends;

/**
 * The name of the WeChat chat platform.
 */
public class Wechat {

    public static final String NAME = "Wechat";
}
