// Stand-in for the ShareSDK sharing service (cn.sharesdk): only the members this app calls.
package cn.sharesdk.framework;

/**
 * Hands out the platform of a given name.
 */
public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
