/*
 * Serializable fastjson bean for one search result item: shop and seller details, title, pictures,
 * price text, rating block, icon tags and postage text. Most values stay strings; only commentNum
 * and itemId are numeric.
 */
package com.tmall.wireless.module.search.xbase.resultbean;

import com.alibaba.fastjson.annotation.JSONField;
import com.tmall.wireless.module.search.xbase.beans.icon.IconMultiBean;

import java.io.Serializable;
import java.util.List;

public class ItemData implements Serializable{

	@JSONField(name = "commentNum")
	public int commentNum;

	/**
	 * The JSON key dsr fills the userRate field, so the Java name differs from the wire name.
	 */
	@JSONField(name = "dsr")
	public Dsr userRate;

	/**
	 * 标题前的Tag列表
	 */
	@JSONField(name = "listIcon")
	public List<IconMultiBean> listIcon;

	@JSONField(name = "pic")
	public String pic;

	/**
	 * The JSON key vpic fills longPic.
	 */
	@JSONField(name = "vpic")
	public String longPic;

	/**
	 * A primitive long, so an absent key leaves 0 rather than null.
	 */
	@JSONField(name = "itemId")
	public long itemId;

	@JSONField(name = "price")
	public String price;

	@JSONField(name = "sellerId")
	public String sellerId;

	@JSONField(name = "sellerLoc")
	public String sellerLoc;

	@JSONField(name = "shopId")
	public String shopId;

	@JSONField(name = "shopName")
	public String shopName;

	@JSONField(name = "sold")
	public String sold;

	@JSONField(name = "skuId")
	public String skuId;

	@JSONField(name = "title")
	public String title;

	@JSONField(name = "url")
	public String url;

	@JSONField(name = "countryName")
	public String countryName;

	/**
	 * 邮费文案
	 */
	@JSONField(name = "post")
	public String post;

	/**
	 * 价格前缀文案
	 */
	@JSONField(name ="pricePrefix")
	public String pricePrefix;


	/**
	 * 标题前Tag，列表形式
	 */
	@JSONField(name = "titlePreIconList")
	public IconMultiBean titlePreIconList;

	/**
	 * 标题前Tag，瀑布流形式
	 */
	@JSONField(name = "titlePreIconFlow")
	public IconMultiBean titlePreIconFlow;

	@JSONField(name = "supportedCurrency")
	public String supportedCurrency;
}
