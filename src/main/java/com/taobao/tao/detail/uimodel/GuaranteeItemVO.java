/*
 * Plain data holder pairing an icon link with a title.
 */
package com.taobao.tao.detail.uimodel;

/**
 * 保障项
 *
 */
public class GuaranteeItemVO {

	public String icon; // 图片链接
	public String title;
}
