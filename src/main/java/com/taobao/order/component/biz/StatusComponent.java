/*
 * Status bar data for the order detail page: "fields" is parsed once into a StatusField holding
 * text, code, title, flag picture, a StatusStyle and free-form extra JSON. Style getters go
 * through getStyle, so they return null or false when either the fields or the style is missing.
 * The gradient and rainbow flags are strings that count as true only when they are exactly "true".
 * The extra JSON is read for a single order-timeout key or flattened into one comma-joined string
 * of all its values.
 */
package com.taobao.order.component.biz;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;

import java.util.Iterator;
import java.util.Set;

/**
 * 订单详情页状态栏
 * 
 */
public class StatusComponent extends Component {
	
	private StatusField statusField;
	
	public StatusComponent() {
	}

	public StatusComponent(JSONObject component) {
		super(component);
	}

	public StatusField getStatusField() {
		if (statusField == null) {
			statusField = mData.getObject("fields", StatusField.class);
		}
		return statusField; 
	}
	
	public String getText() {
		return getStatusField() == null ? null : statusField.text; 
	}

	public String getCode() {
		return getStatusField() == null ? null : statusField.code;
	}

	public String getTitle() {
		return getStatusField() == null ? null : statusField.title;
	}

	public String getFlagPic() {
		return getStatusField() == null ? null : statusField.flagPic;
	}

	public String getBgColor() {
		// A non-null getStyle() means both statusField and its style exist, so the chained read
		// cannot hit a null.
		return getStyle() == null ? null : statusField.style.bgColor;
	}

	public String getBgColorStart() {
		return getStyle() == null ? null : statusField.style.bgColorStart;
	}

	public String getBgColorEnd() {
		return getStyle() == null ? null : statusField.style.bgColorEnd;
	}

	public boolean isGradual() {
		// "True", "1" or a missing value all give false.
		return getStyle() == null ? false : "true".equals(statusField.style.openGradient);
	}

	public boolean isShowRainbowBar() {
		return getStyle() == null ? false : "true".equals(statusField.style.rainbowBar);
	}
	
	public String getOrderTimeout() {
	    // Null when fields, extra or the "orderTimeout" key are missing; getString turns a
	    // non-string value to text, so a number 1800 becomes "1800".
	    String orderTimeout = null;
	    if (getStatusField() == null) {
	        return orderTimeout;
	    }
	    JSONObject json = statusField.extra;
	    if (json != null && json.containsKey("orderTimeout")) {
	        orderTimeout = json.getString("orderTimeout");
	    }
	    return orderTimeout;
	}

    public String getStringExtraValues() {
        // Null when fields or extra are missing, or when extra holds no usable key.
        String values = null;
        if (getStatusField() == null) {
            return values;
        }
        JSONObject json = statusField.extra;
        if (json != null) {
            Set<String> keys = json.keySet();
            if (keys != null) {
                Iterator<String> it = keys.iterator();
                StringBuffer buffer = new StringBuffer();
                // Values follow the key set's iteration order and skip empty keys; a key whose
                // value is null adds the text "null", so {"a":"x","b":null} gives "x,null".
                while (it.hasNext()) {
                    String key = it.next();
                    if (!TextUtils.isEmpty(key) && json.containsKey(key)) {
                        buffer.append(json.getString(key)).append(",");
                    }
                }
                if (buffer.length() > 0) {
                    // Removes the comma left after the last value.
                    values = buffer.deleteCharAt(buffer.length() - 1).toString();
                }
            }
        }
        return values;
    }

	public StatusStyle getStyle() {
		return getStatusField() == null ? null : statusField.style;
	}

	@Override
	public String toString() {
		return super.toString() + " - StatusComponent [" + 
				", text=" + getText() + 
				", code=" + getCode() + 
				"]";
	}

	public static class StatusField {
		public String text;
		public String code;
		public String title; //标题
		public String flagPic;
		public StatusStyle style;
 		/**
 		 * Kept as raw JSON so any key can be read later without a fixed class.
 		 */
 		public JSONObject extra; //其他数据，如订单超时
	}

    public static class StatusStyle {
        public String bgColor;
        public String rainbowBar;
        public String bgColorStart;
        public String bgColorEnd;
        public String openGradient;
    }

	
}
