/*
 * Wraps the DingTalk share SDK in static calls that share one API instance. init must run first,
 * because the install checks and every send method read that instance. Each send method wraps a
 * message object (text, web page, bitmap or file path) in a DDMediaMessage, puts that in a
 * SendMessageToDD.Req and passes it to sendReq.
 */
package com.taobao.ju.android.common.jui.dialog.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.android.dingtalk.share.ddsharemodule.message.DDImageMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDMediaMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDTextMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDWebpageMessage;
import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD;

import java.io.File;

public class DingDingAPI {

	/**
	 * Null until init runs; any other method called before that throws NullPointerException.
	 */
	private static IDDShareApi iddShareApi;

	/**
	 * 使用钉钉开放平台申请的app id初始化分享接口。
	 *
	 * @param context
	 */
	public static void init(Context context) {
		iddShareApi = DDShareApiFactory.createDDShareApi(context, "YOUR_DINGTALK_APP_ID", false);
	}

	/**
	 * 检查是否安装了钉钉
	 *
	 * @return 安装了返回true，否则返回false
	 */
	public static boolean checkDingdingInstalled() {
		return iddShareApi.isDDAppInstalled();
	}

	/**
	 * 检查钉钉是否支持OpenApi
	 *
	 * @return 支持返回true，否则返回false
	 */
	public static boolean checkDingdingSupportShare() {
		return iddShareApi.isDDSupportDingAPI();
	}

	/**
	 * 钉钉分享文本信息到会话
	 */
	public static void sendTextMessage(String message) {
		// 初始化一个DDTextMessage 并设置text
		DDTextMessage textObject = new DDTextMessage();
		// The text goes into the message unchanged, with no empty or null check.
		textObject.mText = message;

		// 用DDTextMessage 初始化一个DDMediaMessage 并设置mediaObject
		DDMediaMessage mediaMessage = new DDMediaMessage();
		mediaMessage.mMediaObject = textObject;

		// 用DDMediaMessage 初始化一个SendMessageToDD.Req 并设置message
		SendMessageToDD.Req req = new SendMessageToDD.Req();
		req.mMediaMessage = mediaMessage;

		// 调用api接口发送消息到钉钉
		iddShareApi.sendReq(req);
	}

	/**
	 * 发送网页消息到钉钉<br>
	 * 展示icon和描述到会话， 钉钉上点击icon 和 描述 跳转到同一个linkURL网页
	 *
	 * @param targetUrl 目标地址，必填
	 * @param title 分享标题，必填
	 * @param desc 分享描述，必填
	 * @param sharePic 分享图片，必填
	 */
	public static void sendWebPageMessage(String targetUrl, String title, String desc, String sharePic) {

		// 初始化WebPage消息
		DDWebpageMessage webPageObject = new DDWebpageMessage();
		webPageObject.mUrl = targetUrl;

		// 用DDWebpageMessage初始化DDMediaMessage
		DDMediaMessage webMessage = new DDMediaMessage();
		webMessage.mMediaObject = webPageObject;

		// 设置分享的标题、描述和缩略图
		webMessage.mTitle = title;
		webMessage.mContent = desc;
		webMessage.mThumbUrl = sharePic;

		// 构造一个Req
		SendMessageToDD.Req webReq = new SendMessageToDD.Req();
		webReq.mMediaMessage = webMessage;

		// 调用api接口发送消息到钉钉
		iddShareApi.sendReq(webReq);
	}

	/**
	 * 钉钉分享图片，调用之前最好判断是否安装了钉钉，以及钉钉是否支持OpenApi
	 *
	 * @see {@link #checkDingdingInstalled}
	 * @see {@link #checkDingdingSupportShare}
	 *
	 * @param context Android的Context
	 * @param bmp 要分享的图片
	 */
	public static void sendByteImage(Context context, Bitmap bmp) {

		// 初始化ImageMessage
		DDImageMessage imageObject = new DDImageMessage(bmp);

		// The bitmap is recycled right after the image message is built, so callers must not draw
		// or reuse bmp once this returns.
		if (bmp != null) {
			bmp.recycle();
		}

		// 用DDImageMessage初始化DDMediaMessage
		DDMediaMessage mediaMessage = new DDMediaMessage();
		mediaMessage.mMediaObject = imageObject;

		// 构造一个Req
		SendMessageToDD.Req req = new SendMessageToDD.Req();
		req.mMediaMessage = mediaMessage;

		// 调用api接口发送消息到钉钉
		iddShareApi.sendReq(req);
	}

	/**
	 * 将本地图片分享到钉钉
	 *
	 * @param context Android上下文
	 * @param path 图片的本地路径
	 */
	public static void sendLocalImage(Context context, String path) {
		// 检查path路径是否存在图片
		if (!new File(path).exists()) {
			// When the path doesn't exist, a long toast shows the path and nothing is sent.
			String errInfo = "no pic";
			Toast.makeText(context, errInfo + " path = " + path, Toast.LENGTH_LONG).show();
		} else {
			// 初始化一个DDImageMessage,  ImageMessage.mImagePath为路径信息
			DDImageMessage imageObject = new DDImageMessage();
			// Only the path is placed in the message, not pixel data, unlike sendByteImage.
			imageObject.mImagePath = path;

			// 用DDImageMessage初始化DDMediaMessage
			DDMediaMessage mediaMessage = new DDMediaMessage();
			mediaMessage.mMediaObject = imageObject;

			// 构造一个Req
			SendMessageToDD.Req req = new SendMessageToDD.Req();
			req.mMediaMessage = mediaMessage;

			// 调用api接口发送消息
			iddShareApi.sendReq(req);
		}
	}

}
