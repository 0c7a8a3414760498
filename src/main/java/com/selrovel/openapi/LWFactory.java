package com.selrovel.openapi;

import android.graphics.Bitmap;

import com.selrovel.openapi.message.IILWMessage;
import com.selrovel.openapi.message.LWMessage;

public class LWFactory {

	/**
	 * Holds no state; each call returns LWAPIImpl.getInstance().
	 */
	public static ILWAPI createLWAPI() {
		return LWAPIImpl.getInstance();
	}

	/**
	 * 创建文本消息
	 * 
	 * @param messageTxt
	 * @return
	 */
	public static IILWMessage createTextMessage(String messageTxt) {
		LWMessage message = new LWMessage();
		message.isMessageText();
		message.setMessageText(messageTxt);
		return message;
	}
	
	/**
	 * 创建图片消息
	 * 
	 * @param imageURL
	 * @param thumbPath
	 * @return
	 */
	public static IILWMessage createImageMessage(String imageURL, String thumbPath) {
		LWMessage message = new LWMessage();
		message.isMessageImage();
		message.setMessageImageURL(imageURL);
		message.setMessageImageThumbPath(thumbPath);
		return message;
	}

	/**
	 * 创建组件消息
	 * 
	 * @param messageTitle
	 * @param messageText
	 * @param messageChat
	 * @param messageLinkUr
	 * @param messageThumb
	 * @param messageThumbPath
	 * @param iconUrl
	 * @param iconText
	 * @param linkName
	 * @return
	 */
	public static IILWMessage createComMessage(String messageTitle, String messageText,
			String messageChat, String messageLinkUr, Bitmap messageThumb,
			String messageThumbPath, String iconUrl, String iconText,String linkName) {
		LWMessage message = new LWMessage();
		message.isMessageComponent();
		message.setMessageTitle(messageTitle);
		message.setMessageText(messageText);
		message.setMessageLinkUrl(messageLinkUr);
		message.setMessageImageThumbPath(messageThumbPath);
		// The icon URL goes into the image URL field, which createImageMessage uses for the image
		// itself.
		message.setMessageImageURL(iconUrl);
		message.setMessageChat(messageChat);
		// Both the bitmap and the thumb path are stored; neither is checked for null.
		message.setMessageImageThumbBMP(messageThumb);
		// iconText is kept as the message source and linkName as the share type.
		message.setMesssageSource(iconText);
		message.setShareType(linkName);
		return message;
	}
}
