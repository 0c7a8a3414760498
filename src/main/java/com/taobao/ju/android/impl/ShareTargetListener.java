/*
 * Handles the share target a user picks. It compares the chosen target string with each
 * ShareTargetType value, calls the matching ShareHelper share method, and then records a tracking
 * event with a Chinese label through JUTShare. An empty string, or a value that matches no type,
 * does nothing.
 */
package com.taobao.ju.android.impl;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.ju.android.common.business.TaoKouLingBusiness;
import com.taobao.ju.android.common.jui.share.model.ShareContent;
import com.taobao.ju.android.common.jui.share.model.ShareTargetType;
import com.taobao.ju.android.common.jui.share.view.RequestTaoKouLingListener;
import com.taobao.ju.android.common.share.ShareHelper;

/**
 * 生成淘口令或显示出对应分享目标
 */

class ShareTargetListener implements RequestTaoKouLingListener {
    ShareTargetListener(LuaBridgeProvider luaBridgeProvider, ShareContent shareModel) {
        this.provider = luaBridgeProvider;
        this.shareModel = shareModel;
    }

    final LuaBridgeProvider provider;
    final ShareContent shareModel;

    @Override
    public void onSuccess(Context context, String shareTargetIntent) {

        if (!TextUtils.isEmpty(shareTargetIntent)){
            /**生成淘口令,再进行分享*/
            if(shareTargetIntent.equals(ShareTargetType.Share2JuKouLing.getValue())){

                TaoKouLingBusiness mTaoKouLingBusiness = new TaoKouLingBusiness(context,null,shareModel);
                  mTaoKouLingBusiness.generateTaoKouling(context);
                  // The tracking event is recorded right after generateTaoKouling is called,
                  // whatever that call produces.
                  ShareHelper.JUTShare("聚口令", context, shareModel);
            }


            // Exactly one branch of this chain runs, the first whose value equals the chosen
            // target.
            if(shareTargetIntent.equals(ShareTargetType.Share2Message.getValue())){
                /**通过系统的短信方式，启动发短信，分享---content*/
                ShareHelper.shareToMessage(shareModel, context);
                ShareHelper.JUTShare("短信", context, shareModel);
            }else if(shareTargetIntent.equals(ShareTargetType.Share2QRCode.getValue())){
                ShareHelper.shareToQrcode(shareModel, context);
                ShareHelper.JUTShare("二维码", context, shareModel);
            }else if( shareTargetIntent.equals(ShareTargetType.Share2Copy.getValue())){
                ShareHelper.shareToClipbord(shareModel, context);

                ShareHelper.JUTShare("复制", context, shareModel);
            }else if(shareTargetIntent.equals(ShareTargetType.Share2Other.getValue())){
                ShareHelper.shareToMore(shareModel, context);
                ShareHelper.JUTShare("更多", context, shareModel);
            }else if(shareTargetIntent.equals(ShareTargetType.Share2Weixin.getValue())){
                // The boolean selects the variant, with false paired with the 微信 label and true,
                // below, with 朋友圈.
                ShareHelper.shareToWeixin(context, shareModel, false);
                ShareHelper.JUTShare("微信", context, shareModel);
            }else if(shareTargetIntent.equals(ShareTargetType.Share2WeixinTimeline.getValue())){
                ShareHelper.shareToWeixin(context, shareModel, true);
                ShareHelper.JUTShare("朋友圈", context, shareModel);
            }else if(shareTargetIntent.equals(ShareTargetType.Share2SinaWeibo.getValue())){
                ShareHelper.shareToWeibo(shareModel, context);
                ShareHelper.JUTShare("微博", context, shareModel);
            }else if(shareTargetIntent.equals(ShareTargetType.Share2ALiPay.getValue())
                    ){
                // The Alipay target calls shareToZhiFuPay and is tracked under 支付宝.
                ShareHelper.shareToZhiFuPay(shareModel, context);
                ShareHelper.JUTShare("支付宝", context, shareModel);
            }else if (shareTargetIntent.equals(ShareTargetType.Share2Dingding.getValue())){
                ShareHelper.shareToDingding(shareModel, context);
                ShareHelper.JUTShare("钉钉", context, shareModel);
            }

        }
    }
}
