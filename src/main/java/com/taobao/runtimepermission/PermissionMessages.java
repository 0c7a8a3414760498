/*
 * Builds a fixed table from Android permission names to Chinese explanation texts, and turns a
 * requested set of permissions into one prompt string. transfer uses the table only when the
 * running package name equals the host package. In that case it joins the texts of the recognised
 * permissions in array order, one per line. Otherwise, or when nothing matched, it returns the
 * caller's default.
 */
package com.taobao.runtimepermission;

import android.Manifest;
import android.content.Context;

import java.util.HashMap;

public class PermissionMessages {
	/**
	 * Several permissions share the same text, so requesting both location permissions yields that
	 * sentence twice, because duplicates are not removed.
	 */
	private HashMap<String,String> messages = new HashMap<String, String>();
	
	public PermissionMessages(){
		messages.put(Manifest.permission.READ_CONTACTS,"“喵购”想访问您的通讯录，为了帮您找到亲友中谁也在喵购一起买买买");
		messages.put(Manifest.permission.CAMERA,"“喵购”想访问您的相机，为了帮您扫描二维码或商品和互动等功能");
		messages.put(Manifest.permission.READ_PHONE_STATE,"“喵购”想访问您的电话状态，为了帮您提供个性化服务");
		messages.put(Manifest.permission.WRITE_EXTERNAL_STORAGE,"“喵购”想访问您的手机存储，为了把图片等资源保存到您的手机");
		messages.put(Manifest.permission.ACCESS_COARSE_LOCATION,"“喵购”想访问您的位置，为了提供附近的商品、店铺及优惠资讯");
		messages.put(Manifest.permission.ACCESS_FINE_LOCATION,"“喵购”想访问您的位置，为了提供附近的商品、店铺及优惠资讯");
		messages.put(Manifest.permission.RECORD_AUDIO,"“喵购”想访问您的麦克风，为了帮您用语音搜索卖家商品等功能");
		messages.put( Manifest.permission.READ_EXTERNAL_STORAGE,"“喵购”想访问您的手机存储，为了把图片等资源保存到您的手机");
		messages.put( "android.permission.WRITE_MEDIA_STORAGE","“喵购”想访问您的手机存储，为了把图片等资源保存到您的手机");
		messages.put( Manifest.permission.GET_ACCOUNTS,"“喵购”想访问您的手机账号列表，为了将您的喵购账号保存在您的手机");
	}
	
	/**
	 * permissions must not be null, since the for-each loop would throw; null entries and
	 * permissions absent from the table are ignored.
	 */
	public String transfer(Context context,String[] permissions,String defautMessage){
		String apkName = context.getPackageName();
		if("com.taobao.taobao".equals(apkName)){//only the host application uses the custom messages.
			StringBuilder builder = new StringBuilder();
			for(String permission:permissions){
				if(permission!=null){
					String message = messages.get(permission);
					if(message!=null){
						// The newline is added only before the second and later messages, so there
						// is no leading or trailing line break.
						if(builder.length()!=0){
							builder.append("\n").append(message);
						}else{
							builder.append(message);
						}
					}
				}
			}
			if(builder.length()!=0){
				return builder.toString();
			}else{
				return defautMessage;
			}
		}else{
			return defautMessage;
		}
	}

}
