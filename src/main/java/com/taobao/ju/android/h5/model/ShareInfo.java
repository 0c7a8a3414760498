/*
 * Plain holder for share content whose public string fields are filled in and read by callers,
 * with no logic.
 */
package com.taobao.ju.android.h5.model;

import com.taobao.verify.Verifier;

public class ShareInfo {

	//分享的标题
	public String title;
	//分享的主题
	public String subject;
	//分享的文本
	public String text;
	//分享的数据类型
	public String type;
	//分享的图片
	public String picUrl;
	//分享的链接
	public String url;
	//分享的目标地址
    public String data;
    public String content;

    public ShareInfo() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
}
