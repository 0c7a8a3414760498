/*
 * Turns a JSON share request from a Weex page into a share dialog. The JSON is parsed into
 * ShareData and used to build a ShareContent for the host activity. A WeChat image is attached
 * either as a URL or as a decoded base64 bitmap. A ShareView is then shown, with a
 * ShareTaoKouLingListener attached. An empty or unparseable request returns without any effect,
 * and jsCallback is not invoked in this method.
 */
package com.taobao.ju.android.weexadapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.aliweex.adapter.IShareModuleAdapter;
import com.taobao.ju.android.R;
import com.taobao.ju.android.common.base.json.JsonUtils;
import com.taobao.ju.android.common.jui.share.model.ShareContent;
import com.taobao.ju.android.common.jui.share.view.ShareView;
import com.taobao.ju.android.common.util.BitmapUtils;
import com.taobao.ju.android.h5.model.ShareData;
import com.taobao.ju.android.sdk.util.LogUtil;
import com.taobao.weex.bridge.JSCallback;

public class ShareModuleAdapter implements IShareModuleAdapter {

    @Override
    public void doShare(Context context, String params, JSCallback jsCallback) {
        if (TextUtils.isEmpty(params)) return;
        ShareData shareParams = null;

        try {
            shareParams = JsonUtils.json2pojo(params, ShareData.class);
        } catch (Exception e) {
            LogUtil.e("JuWebViewFragment", "Error showItemShareDialog from jshandler.", e);
        }
        // A JSON parse failure is only logged, which leaves shareParams null and ends the method
        // here.
        if (null == shareParams) return;
        String shareImageUrl = shareParams.data;
        String shareImageFormat = shareParams.type;
        // The context is cast to Activity, so a non-Activity context would throw
        // ClassCastException here.
        ShareContent shareModel = new ShareContent((Activity)context, shareParams.title, shareParams.text, shareParams.picUrl, shareParams.url, R.drawable.jhs_icon_statusbar);
        // The image is a URL only when the type is "url" and data is non-empty. Any other
        // non-empty type with non-empty data is treated as base64. An empty type or empty data
        // leaves no WeChat picture.
        if (!TextUtils.isEmpty(shareImageFormat) && "url".equals(shareImageFormat)&& !TextUtils.isEmpty(shareImageUrl)) {
            shareModel.weiXinSharePicUrl = shareImageUrl;
        } else if(!TextUtils.isEmpty(shareImageFormat) && !"url".equals(shareImageFormat) && !TextUtils.isEmpty(shareImageUrl)){
            // Drops a data-URI prefix, so "data:image/png;base64,AAAA" becomes "AAAA". A string
            // without "base64," is decoded whole.
            String base64Str = shareImageUrl.contains("base64,") ? shareImageUrl.substring(shareImageUrl.indexOf("base64,") + "base64,".length()) : shareImageUrl;
            shareModel.weiXinSharePicBitmap = BitmapUtils.Base64ToBitmap(base64Str.getBytes());
        }

        final ShareView shareView = new ShareView(shareModel, true);
        shareView.setRequestTaoKouLingListener(new ShareTaoKouLingListener(shareModel));
        shareView.show();
    }

}
