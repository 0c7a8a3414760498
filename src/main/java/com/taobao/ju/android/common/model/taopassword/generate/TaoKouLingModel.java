/*
 * Serializable response wrapper around one TaoKouLing payload; toString appends the payload's own
 * text.
 */
package com.taobao.ju.android.common.model.taopassword.generate;

import java.io.Serializable;

/**
 * 生成淘口令返回
 *
 */
public class TaoKouLingModel implements Serializable {
	public String api;
	public String v;
	public String ret;
	public TaoKouLing data;

    @Override
    public String toString() {
        // Requires data to be non-null, since data.toString() is called directly.
        return "api=" + api +
		", version=" + v +
		", ret=" + ret +
		", data: " + data.toString();
    }
}
