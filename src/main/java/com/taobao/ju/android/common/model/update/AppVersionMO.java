/*
 * Serializable model of a client app version update, holding its type, version number,
 * description, name, path, size, detail and identifiers.
 */
package com.taobao.ju.android.common.model.update;

import java.io.Serializable;

/**
 * 客户端版本更新
 *  
 * 
 */
public class AppVersionMO implements Serializable{

	public static final long serialVersionUID = -7971671584850072976L;
	public int appType;
	public int appVersion;
	public String appDescription;
	public String appName;
	public String appPath;
	public long appSize;
	public String appDetail;
	public long ttid;
	public long id;
}
