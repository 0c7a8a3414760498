/*
 * Gives the Lua bridge the platform name "jhs" and a share action. share builds a ShareContent
 * from a string map, shows a ShareView, and handles the target the user picks. For each target it
 * calls the matching ShareHelper method and then reports the share through JUTShare with a fixed
 * label.
 */
package com.taobao.ju.android.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.taobao.ju.android.common.business.TaoKouLingBusiness;
import com.taobao.ju.android.common.jui.share.model.ShareContent;
import com.taobao.ju.android.common.jui.share.model.ShareTargetType;
import com.taobao.ju.android.common.jui.share.view.RequestTaoKouLingListener;
import com.taobao.ju.android.common.jui.share.view.ShareView;
import com.taobao.ju.android.common.share.ShareHelper;
import com.taobao.ju.android.providers.LuaBridgeFacade;
import com.taobao.ju.android.R;
import com.taobao.ju.android.injectproviders.ILuaBridgeProvider;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

import java.util.Map;

@Implementation(target= LuaBridgeFacade.class , injectType = InjectType.STATIC)
public class LuaBridgeProvider implements ILuaBridgeProvider{

	@Override
	public String luaPlatform() {
		// Platform identifier the Lua side receives.
		return "jhs";
	}

	@Override
	public void registerLibs(View luaView, String layerName, Object browser) {
	
	}
	
	@Override
	public void registerBaseLibs(View luaView) {
	}


	@Override
	public Fragment createLuaViewFragment(Bundle savedInstanceState,Object ... objects) {
		return null;
	}

	@Override
	public void createAndLoadAsync(Context activity, String pageName,String params,
			String luaFile,boolean usePCache, LuaViewCreatedAndExecutedCallback callback) {
	}

	@Override
	public void clearCacheWhenExit() {
	}

	@Override
	public void configAct(Activity act) {
	  
	}
	
	@Override
	public void share(Context paramContext ,Map<String, String> paramMap) {
		// A null map or context ends the call without showing anything.
		if (paramMap == null || paramContext == null) {
			return;
		}
		try {
			// Expected map keys: url, picUrl, title, text and localPicPath. A missing key gives
			// null.
			String targetUrl = paramMap.get("url");//分享出去的URL
			String imageUrl = paramMap.get("picUrl");//图片的URL
			String title = paramMap.get("title");//标题
			String content = paramMap.get("text");//text文本
			String localPicPath = paramMap.get("localPicPath");//已经下好到本地的图片的path
			
			// An imageUrl starting with "/" is taken as a local file path, but only when no
			// localPicPath was given; the remote imageUrl is still passed to ShareContent.
			if (TextUtils.isEmpty(localPicPath) && !TextUtils.isEmpty(imageUrl) && imageUrl.startsWith("/")){
				localPicPath = imageUrl;
			}
	
			// A drawable resource id is passed to ShareContent with the text and URL fields; the
			// local path is set separately afterwards.
			final ShareContent shareContent = new ShareContent(paramContext,title, content,
					imageUrl,targetUrl, R.drawable.jhs_icon_jhs_qrcode);
			shareContent.localPicPath = localPicPath;
	
			ShareView shareView = new ShareView(shareContent, true);
	
			// The listener receives the chosen target's value string and compares it with each
			// ShareTargetType value.
			shareView.setRequestTaoKouLingListener(new RequestTaoKouLingListener() {
	
				@Override
				public void onSuccess(Context paramContext, String paramString) {
					// An empty or null target value is ignored.
					if (!TextUtils.isEmpty(paramString)) {
						// This check is separate from the else-if chain below, so the chain is
						// still evaluated after it. For this target a token is generated through
						// TaoKouLingBusiness before the share is reported.
						if (paramString.equals(ShareTargetType.Share2JuKouLing
								.getValue())) {
							TaoKouLingBusiness business = new TaoKouLingBusiness(
									paramContext, null, shareContent);
							business.generateTaoKouling(paramContext);
							// Every branch follows the same pattern: perform the share, then
							// report it to JUTShare with a fixed label for that target.
							ShareHelper
									.JUTShare("\u805a\u53e3\u4ee4", paramContext, shareContent);
						}
						// 短信
						if (paramString.equals(ShareTargetType.Share2Message
								.getValue())) {
							ShareHelper.shareToMessage(shareContent, paramContext);
	
							ShareHelper.JUTShare("\u77ed\u4fe1", paramContext, shareContent);
						} else if (paramString
								.equals(ShareTargetType.Share2QRCode.getValue())) {// 二维码
							ShareHelper.shareToQrcode(shareContent, paramContext);
	
							ShareHelper.JUTShare("\u4e8c\u7ef4\u7801", paramContext, shareContent);
						} else if (paramString
								.equals(ShareTargetType.Share2Copy.getValue())) {// 复制
							ShareHelper.shareToClipbord(shareContent, paramContext);
	
							ShareHelper.JUTShare("\u590d\u5236", paramContext, shareContent);
						} else if (paramString
								.equals(ShareTargetType.Share2Other.getValue())) {// 更多
							ShareHelper.shareToMore(shareContent, paramContext);
	
							ShareHelper.JUTShare("\u66f4\u591a", paramContext, shareContent);
						} else if (paramString
								.equals(ShareTargetType.Share2Weixin.getValue())) {// 微信
							// The last argument is false here and true in the timeline branch
							// below; only that flag separates the two WeChat targets.
							ShareHelper.shareToWeixin(paramContext, shareContent, false);
	
							ShareHelper.JUTShare("\u5fae\u4fe1", paramContext, shareContent);
						} else if (paramString
								.equals(ShareTargetType.Share2WeixinTimeline
										.getValue())) {// 微信朋友圈
							ShareHelper.shareToWeixin(paramContext, shareContent, true);
	
							ShareHelper.JUTShare("\u670b\u53cb\u5708", paramContext, shareContent);
						} else if (paramString
								.equals(ShareTargetType.Share2SinaWeibo.getValue())) {// 微博
							ShareHelper.shareToWeibo(shareContent, paramContext);
	
							ShareHelper.JUTShare("\u5fae\u535a", paramContext, shareContent);
						} else if (paramString
								.equals(ShareTargetType.Share2ALiPay.getValue())) {// 支付宝
							ShareHelper.shareToZhiFuPay(shareContent, paramContext);
	
							ShareHelper
									.JUTShare("\u652f\u4ed8\u5b9d", paramContext, shareContent);
						}else if (paramString
								.equals(ShareTargetType.Share2Dingding.getValue())) { 
							ShareHelper.shareToDingding(shareContent, paramContext);
	
							ShareHelper
									.JUTShare("\u9489\u9489", paramContext, shareContent);
						} 
					}
				}
			});
	
			// Shown only after the listener is attached, so a selection is never missed.
			shareView.show();
		} catch (Exception e) {
			// Any failure while building or showing the view is printed and swallowed; nothing is
			// returned to the caller.
			e.printStackTrace();
		}
		
	}

}
