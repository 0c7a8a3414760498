/*
 * Extends the basic item record with detail-page fields such as seller, categories, stock,
 * purchase limits and labels. From these it derives whether the item is a question type and the
 * HTML that loads the item's description script.
 */
package com.taobao.jusdk.model.detail;

import java.util.ArrayList;
import java.util.List;

/**
 * 单品详情TO类
 */
public class DetailItemTO extends SimpleItemTO {

	private static final long serialVersionUID = 319727189964905515L;

	public Long sellerId;
	public Long parentCategory, childCategory;
	public int buyWay;
	public int itemDisplayStatus;
	public Integer itemCount;
	public ArrayList<String> showTagNames;
	public int currentStock;
	public boolean payPostage = false;
	public List<String> displayTags;
	public String itemGuarantee;
	public Integer shopType;
	public Integer appBuy;
	public Integer wapBuy;
	public String descUrl;
	public Long categoryId;
	/**
	 * This hides the soldCount field inherited from SimpleItemTO, so code holding a SimpleItemTO
	 * reference reads the parent's field, not this one.
	 */
	public int soldCount = 0;

	/**
	 * 根据detail显示规则提供label标签
	 */
	public String itemLabel;
	public int limitNum;
	
	public boolean isCheckCode;
	public String picTagType;
	
	/**单品是否支持所有优惠*/
	public boolean supportAllPromotion = false;
	
	/**是否是问答类型*/
	public int getJuwlItemType(){
		// Maps isQuestion to 1 for question items and 0 for all others.
		return isQuestion()? 1 : 0;
	}
	
	public static final String LABEL_QUESTION = "question";
	public boolean isQuestion(){
		// Uses a substring match, so any label containing "question", such as "question_hot",
		// counts; a null label gives false.
		return itemLabel == null? false : itemLabel.contains(LABEL_QUESTION);
	}
	
	public String getDescHtml(){
		String prefix = "<script type=\"text/javascript\" src='http://dsc.taobaocdn.com/";
		String suffix = "'></script>\n\n" + "<script type=\"text/javascript\">\n"
				+ "document.write(desc);\n" + "</script>  ";
		// descUrl is escaped before it goes inside the single-quoted src attribute. A null descUrl
		// becomes the text "null" through string concatenation.
		return  prefix + escapeHtmlAttribute(descUrl) + suffix;
	}

	/**
	 * Escapes the five characters that matter in HTML attributes, e.g. a'b&c becomes
	 * a&#39;b&amp;c. Returns null for null input.
	 */
	private static String escapeHtmlAttribute(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(value.length());
		// Each character is visited once and only the five special ones are replaced, so an '&' is
		// escaped a single time within one call.
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	
}
