/*
 * Reacts to requests from WeChat through the ShareSDK handler base class: a get-message request
 * reopens the app at its launcher entry, and a show-message request toasts the extra info of an
 * app-extend payload.
 */
package com.ixdabex.guazidirectbuy.wxapi;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {

    @Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
       if(msg!=null ){
           Log.d("WXEntryActivity", String.valueOf(msg.description));
           Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(getPackageName());
           startActivity(iLaunchMyself);
       }
    }
   
   @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
       // The cast below needs an app-extend object, so null messages or other media types are
       // skipped silently.
       if(msg!=null &&msg.mediaObject!=null&&(msg.mediaObject instanceof WXAppExtendObject)) {
           Log.d("WXEntryActivity", String.valueOf(msg.description));
           Log.d("WXEntryActivity","msg.getType():"+msg.getType());
           Toast.makeText(this,((WXAppExtendObject)msg.mediaObject).extInfo,Toast.LENGTH_SHORT).show();
       }
   }
   
}
