/*
 * Serializable holder for one generated share password and its details, with a toString that joins
 * every field as comma-separated name=value text.
 */
package com.taobao.ju.android.common.model.taopassword.generate;

import java.io.Serializable;

public class TaoKouLing implements Serializable {

	/**
	 * Fixed serialization version; changing it stops older serialized copies from being read back.
	 */
	private static final long serialVersionUID = 1L;
    public String content;// 错误说明时，返回文本信息
    public String createTime;//淘口令创建时间
    public String validDate;//淘口令有效期
    public String password;//商品分享淘口令
    public String ct;
    public String url;

    @Override
    public String toString() {
        // A null field prints as "null".
        return "content=" + content +
		", createTime=" + createTime +
		", validData=" + validDate +
		", password=" + password +
		", ct=" + ct +
		", url=" + url ;
    }
}
