// Stand-in for the ShareSDK sharing service (cn.sharesdk): only the members this app calls.
package cn.sharesdk.wechat.utils;

import java.io.Serializable;

/**
 * A message from WeChat: its description and, optionally, a media object.
 */
public class WXMediaMessage implements Serializable {

    /** The content of a message; its type() is what getType() reports. */
    public interface IMediaObject extends Serializable {

        int type();
    }

    public String description;
    public IMediaObject mediaObject;

    /** The media object's type, 0 when there is none. */
    public int getType() {
        return mediaObject == null ? 0 : mediaObject.type();
    }
}
