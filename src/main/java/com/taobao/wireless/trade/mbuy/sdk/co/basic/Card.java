/*
 * Holds the common fields of a card read from a JSON object: the constructor copies cardTitle,
 * cardName, selectedValue and tips, keeping each only when it is non-empty. It also stores the
 * whole object in json so subclasses can read further keys when they build CheckBoxItem entries in
 * getCheckBoxItems.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public abstract class Card {

	public String getName() {
		return cardName;
	}

	public void setName(String name) {
		this.cardName = name;
	}

	public String getTitle() {
		return cardTitle;
	}
	
	public void setTitle(String title) {
		this.cardTitle = title;
	}

	public String getSelectedValue() {
		return selectedValue;
	}

	public void setSelectedValue(String selectedValue) {
		this.selectedValue = selectedValue;
	}
	
	public String getTips() {
		return tips;
	}

	public void setTips(String tips) {
		this.tips = tips;
	}

	private String cardName;
	private String cardTitle;
	private String selectedValue;
	/**
	 * Stays null when the constructor receives null, so subclass code that reads it must handle
	 * that case.
	 */
	protected JSONObject json;
	private String tips;
	public Card(JSONObject cardJson) {
		if(cardJson != null) {
			String cardTitle = cardJson.getString("cardTitle");
			// A missing or empty key leaves the field null rather than storing an empty string.
			if(!TextUtils.isEmpty(cardTitle)){
				this.setTitle(cardTitle);
			}
			String cardName = cardJson.getString("cardName");
			if(!TextUtils.isEmpty(cardName)){
				this.setName(cardName);
			}
			String selectedValue = cardJson.getString("selectedValue");
			if(!TextUtils.isEmpty(selectedValue)){
				this.setSelectedValue(selectedValue);
			}
			String tips = cardJson.getString("tips");
			if(!TextUtils.isEmpty(tips)){
				this.setTips(tips);
			}
			this.json=cardJson;
		}
	} 
	public abstract List<CheckBoxItem> getCheckBoxItems();
}
