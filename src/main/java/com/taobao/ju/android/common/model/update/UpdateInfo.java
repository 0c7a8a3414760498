/*
 * Serializable set of string fields describing one available update: version, download URL, size,
 * name, MD5 checksum, info and the forced-update flag.
 */
package com.taobao.ju.android.common.model.update;

import java.io.Serializable;

/**
 * 版本更新需要的信息
 *  
 * 
 */
public class UpdateInfo implements Serializable{
    public String version;
    public String url;
    public String size;
    public String name;
    public String md5;
    public String info;
    // 是否是强制升级
    public String pri;
}
