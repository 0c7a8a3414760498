/*
 * Serializable e-book details whose size is stored raw and read back through getSize formatted
 * with two decimals.
 */
package com.taobao.tao.detail.uimodel.ebook;

import android.text.TextUtils;

import java.io.Serializable;
import java.text.DecimalFormat;

public class EbookVO implements Serializable {
	public String author; // 作者
	private String size; // 文件大小
	public boolean isSupported; // 是否支持电子书服务
	public boolean hasBuy; // 是否已经购买电子书

	/** 获取电子书大小 **/
	public String getSize() {
		return formatSize(size);
	}

	/** 设置电子书大小 **/
	public void setSize(String bookSize) {
		this.size = bookSize;
	}

	/** 对文件大小进行格式化 **/
	private String formatSize(String size) {
		// A null or empty size gives an empty string rather than "0.00".
		if (TextUtils.isEmpty(size)) {
			return "";
		}
		double s = 0.0;
		try {
			s = Double.parseDouble(size);
		} catch (Exception e) {
			// ignore
		}
		// Divides by 1024 twice, so "1572864" gives 1.5, printed as "1.50"; unparseable input
		// stays 0.0 and prints "0.00".
		s = s / 1024.0 / 1024.0;
		DecimalFormat df = new DecimalFormat("0.00");
		return df.format(s);
	}
}
