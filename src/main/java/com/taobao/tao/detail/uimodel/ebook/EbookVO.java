/*
 * Serializable ebook info whose size is stored raw and reported in megabytes, formatted to two
 * decimals, through getSize.
 */
package com.taobao.tao.detail.uimodel.ebook;

import android.text.TextUtils;

import java.io.Serializable;
import java.text.DecimalFormat;

public class EbookVO implements Serializable {
    public String author;//作者
    private String size;//占用空间
    public boolean isSupported;//是否支持淘宝阅读器,默认为否
    public boolean hasBuy;//是否购买


    public String getSize() {
		return formatSizeMb(size);
	}

	public void setSize(String size) {
		this.size = size;
	}

    /**
     * 将size转换为MB
     */
    private String formatSizeMb(String str){
        // Null or empty size gives "" rather than "0.00".
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // Unparseable text leaves size at 0, so the result is "0.00" instead of an error.
        double size = 0;
        try {
            size = Double.parseDouble(str);
        } catch (Exception e) {
        }
        // Divides by 1024 twice, so "1572864" becomes 1.5 and is formatted as "1.50".
        double docSize = size/1024/1024;
        DecimalFormat fNum = new DecimalFormat("0.00");
        return fNum.format(docSize);
    }
}
