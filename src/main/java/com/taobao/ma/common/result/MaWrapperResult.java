/*
 * Carries the details of one image recognition as public, mutable fields: type codes, decoded text
 * and bytes, hidden data, corner coordinates, and the bounding box.
 */
package com.taobao.ma.common.result;

import java.util.Arrays;

/**
 * 
 * 功能描述：图片识别的结果对象
 * 
 */
public class MaWrapperResult {
	/**
	 * 类型
	 */
	public int type;

	/**
	 * 子类型
	 */
	public int subType = 0;

	/**
	 * 编码结果
	 */
	public String strCode;

	/**
	 * 对Data进行编码的字节
	 */
	public byte[] decodeBytes;

	/**
	 * 隐藏的数据
	 */
	public String hiddenData;

	/**
	 * 二维码角的x坐标
	 */
	public int[] xCorner;

	/**
	 * 二维码角的y坐标
	 */
	public int[] yCorner;

    /**
     * 二维码区域在画面中的位置 左上角的x坐标
     */
    public int x;
    /**
     * 二维码区域在画面中的位置 左上角的y坐标
     */
    public int y;

    /**
     * 二维码区域的宽度
     */
    public int width;

    /**
     * 二维码区域的高度
     */
    public int height;

	/**
	 * 识别类型
	 */
	public MaType maType;

	@Override
	public String toString() {
		// Prints only type, subType, strCode, decodeBytes and hiddenData; the corners, box and
		// maType are left out, and a null array prints as "null".
		return "MaWapperResult [type=" + type + ", subType=" + subType
				+ ", strCode=" + strCode + ", decodeBytes="
				+ Arrays.toString(decodeBytes) + ", hiddenData=" + hiddenData
				+ "]";
	}
}
