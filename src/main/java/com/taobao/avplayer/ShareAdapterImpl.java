/*
 * Builds a share request for a video and hands it to ShareBusiness.share along with a list of
 * share target values. The five-argument overload only supplies a default business id and
 * delegates to the six-argument overload, which fills a ShareContent and the target list in one
 * pass.
 */
package com.taobao.avplayer;

import android.app.Activity;
import android.text.TextUtils;

import com.taobao.avplayer.common.IDWShareAdapter;
import com.ut.share.business.ShareBusiness;
import com.ut.share.business.ShareContent;
import com.ut.share.business.ShareTargetType;
import com.ut.share.business.WWMessageType;

import java.util.ArrayList;

public class ShareAdapterImpl implements IDWShareAdapter {
    @Override
    public void shareVideoByType(Activity activity, String title, String description, String image, String url) {
        // Callers with no business id of their own get the fixed id passed here.
        shareVideoByType(activity, title, description, image, url, "tbshipin");
    }

    @Override
    public void shareVideoByType(Activity activity, String title, String description, String image, String url, String businessId) {
        ShareContent shareContent = new ShareContent();
        shareContent.businessId = businessId;
        shareContent.description = "剁手党无法抵抗的视频，你还不来看吗？";
        shareContent.imageUrl = image;
        // A null or empty url is skipped, so the url field stays as ShareContent initialised it
        // rather than becoming an empty string.
        if (!TextUtils.isEmpty(url)) {
            shareContent.url = url;
        }
        shareContent.wwMsgType = WWMessageType.WWMessageTypeDefault;
        shareContent.disableBackToClient = false;
        // Twelve target values are added below, in this order, and ShareBusiness.share receives
        // the list as its second argument alongside the content.
        ArrayList<String> shareDislosedList = new ArrayList<>();
        shareDislosedList.add(ShareTargetType.Share2Copy.getValue());
        shareDislosedList.add(ShareTargetType.Share2QRCode.getValue());
        shareDislosedList.add(ShareTargetType.Share2ScanCode.getValue());
        shareDislosedList.add(ShareTargetType.Share2Weixin.getValue());
        shareDislosedList.add(ShareTargetType.Share2QQ.getValue());
        shareDislosedList.add(ShareTargetType.Share2WeixinTimeline.getValue());
        shareDislosedList.add(ShareTargetType.Share2Qzone.getValue());
        shareDislosedList.add(ShareTargetType.Share2SinaWeibo.getValue());
        shareDislosedList.add(ShareTargetType.Share2IShopping.getValue());
        shareDislosedList.add(ShareTargetType.Share2DingTalk.getValue());
        shareDislosedList.add(ShareTargetType.Share2Alipay.getValue());
        shareDislosedList.add(ShareTargetType.Share2Wangxin.getValue());
        ShareBusiness.share(activity, shareDislosedList, shareContent);
    }
}
