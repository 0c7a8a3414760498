/*
 * Text component exposing the content field and a TextStyle2 built lazily from the css field.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

public class TextComponent2 extends Component {

	private TextStyle2 textStyle;

	public TextComponent2(JSONObject schema, TradeEngine engine) {
		super(schema, engine);
	}

	@Override
	public void reload(JSONObject schema) {
		super.reload(schema);
		// Drops the cached style so the next getTextStyle call rebuilds it from the reloaded css.
		textStyle = null;
	}

	public String getContent() {
		return this.fields.getString("content");
	}

	public TextStyle2 getTextStyle() {
		if (textStyle == null) {
			// Whatever getJSONObject returns for css, including null when absent, is passed to
			// TextStyle2 unchanged.
			JSONObject css = this.fields.getJSONObject("css");
			textStyle = new TextStyle2(css);
		}
		return textStyle;
	}

}
