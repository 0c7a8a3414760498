/*
 * Reads a component's style values, each with a default. A style key is looked up in the component
 * DO's style binding, and the string found there is resolved through the component's data manager
 * against its data pool. Private getters turn the result into a float, int, string or boolean, and
 * fall back to the default when the binding or data manager is missing or the value is unusable.
 * Header values come straight from the header view DO's style binding without the data pool.
 * Public getters add unit conversion, clamping and gravity mapping, and a static map shares
 * bindings by class name across all readers.
 */
package com.taobao.weapp.style;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.data.WeAppDataBindingManager;
import com.taobao.weapp.data.dataobject.WeAppComponentDO;
import com.taobao.weapp.data.dataobject.WeAppStyleBindingDO;
import com.taobao.weapp.utils.LogUtils;
import com.taobao.weapp.utils.ViewUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ComponentStyleReader {

	protected WeAppComponent component;
	protected WeAppComponentDO componentDO;
	/**
	 * The same object as the component DO's styleBinding at construction, so the clear in destroy
	 * empties the DO's binding too.
	 */
	private WeAppStyleBindingDO styleBinding;
	/**
	 * The object the component's getDataManager returned; destroy destroys it.
	 */
	private WeAppDataBindingManager dataManager;

	/**
	 * Static, so bindings stored by one reader are seen by every reader in the process; created on
	 * the first add.
	 */
	private static Map<String, WeAppStyleBindingDO> globalStyleBindings;

	public ComponentStyleReader(WeAppComponent component) {
		this.component = component;
		if (component != null) {
			dataManager = component.getDataManager();
			styleBinding = this.component.getConfigurableViewDO().styleBinding;
		}

	}
	
	public float getTextSize() {
		// Returns -1 until componentDO is set. Otherwise fontSize (default 24) goes to pixels
		// through toPixelSize and then to sp, e.g. 24 becomes dip2px(12) before px2sp.
		if (componentDO == null)
			return -1;

		return ViewUtils.px2sp(toPixelSize(getFontSize()));
	}

	// Style sizes are given at twice the dip value; -2 and negatives map to layout constants
	protected int toPixelSize(float fontPixelSize) {
		// -1, which getWidth, getHeight and getMaxWidth return for an absent key, falls into the
		// MATCH_PARENT branch, and zero becomes dip2px(0).
		if (fontPixelSize == -2)
			return LayoutParams.WRAP_CONTENT;
		else if (fontPixelSize < 0)
			return LayoutParams.MATCH_PARENT;
		else
			return ViewUtils.dip2px(fontPixelSize / 2);
	}

	public int getRealOrientation() {
		// Only the exact string "horizontal" selects HORIZONTAL; any other value, including the
		// default "vertical", gives VERTICAL.
		return "horizontal".equals(getOrientation()) == true ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL;
	}

	public boolean isFontBold() {
		// A fontWeight above 400 counts as bold: 700 is bold, while 400 and the default 0 are not.
		return getFontWeight() > 400;
	}
	
	public int getRealGravity() {
		// gravity 1 to 9 is a three-by-three grid read row by row: the row picks top, center or
		// bottom and the column picks left, center or right. So 5 gives CENTER_VERTICAL |
		// CENTER_HORIZONTAL and 9 gives BOTTOM | RIGHT, while values outside 1 to 9 give 0.
		int g = getVerticalGravity() | getHorizontalGravity();
		return g;
	}

	public int getHorizontalAlign() {
		// "align" uses the same grid but yields RelativeLayout rule constants. The column picks
		// ALIGN_PARENT_LEFT, CENTER_HORIZONTAL or ALIGN_PARENT_RIGHT, e.g. 6 gives
		// ALIGN_PARENT_RIGHT, and outside 1 to 9 the result is 0.
		int align = 0;
		int gravity = getAlign();
		if (gravity > 0 && gravity <= 9) {
			switch (gravity) {
			case 1:
			case 4:
			case 7:
				align = RelativeLayout.ALIGN_PARENT_LEFT;
				break;
			case 2:
			case 5:
			case 8:
				align = RelativeLayout.CENTER_HORIZONTAL;
				break;
			case 3:
			case 6:
			case 9:
				align = RelativeLayout.ALIGN_PARENT_RIGHT;
				break;
			default:
				break;
			}
		} else {
			align = 0;
		}

		return align;
	}

	public int getHorizontalGravity() {
		int gravity = 0;
		int textAlign = getGravity();
		if (textAlign > 0 && textAlign <= 9) {
			switch (textAlign) {
			case 1:
			case 4:
			case 7:
				gravity = Gravity.LEFT;
				break;
			case 2:
			case 5:
			case 8:
				gravity = Gravity.CENTER_HORIZONTAL;
				break;
			case 3:
			case 6:
			case 9:
				gravity = Gravity.RIGHT;
				break;
			default:
				break;
			}
		}
		return gravity;
	}

	public int getVercialAlign() {
		// The row of the same grid picks ALIGN_PARENT_TOP, CENTER_VERTICAL or ALIGN_PARENT_BOTTOM,
		// e.g. 6 gives CENTER_VERTICAL.
		int align = 0;
		int gravity = getAlign();
		if (gravity > 0 && gravity <= 9) {
			switch (gravity) {
			case 1:
			case 2:
			case 3:
				align = RelativeLayout.ALIGN_PARENT_TOP;
				break;
			case 4:
			case 5:
			case 6:
				align = RelativeLayout.CENTER_VERTICAL;
				break;
			case 7:
			case 8:
			case 9:
				align = RelativeLayout.ALIGN_PARENT_BOTTOM;
				break;
			default:
				break;
			}
		}
		return align;
	}

	protected int getVerticalGravity() {
		int gravity = 0;
		int textAlign = getGravity();
		if (textAlign > 0 && textAlign <= 9) {
			switch (textAlign) {
			case 1:
			case 2:
			case 3:
				gravity = Gravity.TOP;
				break;
			case 4:
			case 5:
			case 6:
				gravity = Gravity.CENTER_VERTICAL;
				break;
			case 7:
			case 8:
			case 9:
				gravity = Gravity.BOTTOM;
				break;
			default:
				break;
			}
		}
		return gravity;
	}

	public int getLines() {
		int lines = getIntValue("lines", 0);
		// Lines are kept within 1 to 20: 0 (the default) becomes 1, while negatives and values
		// over 20 become 20, e.g. 25 gives 20.
		if (lines > 20 || lines < 0) {
			lines = 20;
		} else if (lines == 0) {
			lines = 1;
		}

		return lines;
	}

	public int getRealVisible() {
		boolean invisible = isInvisible();
		boolean invisibleSpace = isInvisibleSpace();

		// invisible hides the view, and invisibleSpace then keeps its space with INVISIBLE instead
		// of GONE; invisibleSpace alone changes nothing.
		int v = invisible ? (invisibleSpace ? View.INVISIBLE : View.GONE) : View.VISIBLE;
		return v;
	}

	protected boolean isInvisible() {
		return getBooleanValue("invisible", false);
	}
 
	protected boolean isInvisibleSpace() {
		return getBooleanValue("invisibleSpace", false);
	}

	public int getMarginLeft() {
		return getIntValue("marginLeft", 0);
	}

	public int getMarginTop() {
		return getIntValue("marginTop", 0);
	}

	public int getMarginRight() {
		return getIntValue("marginRight", 0);
	}

	public int getMarginBottom() {
		return getIntValue("marginBottom", 0);
	}

	public float  getWidth() {
		// An absent key gives -1. A present key with no data manager, or with an unusable value,
		// gives 0.
		return !hasKey("width")?-1:getFloatValue("width", 0); 
	}

	public float getHeight() {
		return !hasKey("height")?-1:getFloatValue("height", 0);
	}

	public int getAlign() {
		return getIntValue("align", 0);
	}

	public String getBackgroundColor() {
		return getStringValue("backgroundColor", null);
	}
	
	public String getWindowColor() {
		return getStringValue("windowColor", "#414447");
	}

	public String getHeaderBackgroundColor() {
		// Header getters read the raw value from the header view's style binding, skipping the
		// data pool, and use their own default when it is absent, here the empty string.
		return getHeaderValue("backgroundColor") != null ? getHeaderValue("backgroundColor").toString() : "";
	}

	public String getBackgroundImage() {
		return getStringValue("backgroundImage", "");
	}

	public String getHeaderBackgroundImage() {
		return getHeaderValue("backgroundImage") != null ? getHeaderValue("backgroundImage").toString() : "";
	}

	public int getPaddingLeft() {
		return getIntValue("paddingLeft", 0);
	}

	public int getPaddingTop() {
		return getIntValue("paddingTop", 0);
	}

	public int getPaddingRight() {
		return getIntValue("paddingRight", 0);
	}

	public int getPaddingBottom() {
		return getIntValue("paddingBottom", 0);
	}

	public boolean isCircle() {
		return getBooleanValue("isCircle", false);
	}

	public String getLayout() {
		return getStringValue("layout", "");
	}

	public int getScroll() {
		return getIntValue("scroll", 0);
	}

	public int getScrollBar() {
		return getIntValue("scrollBar", 0);
	}

	protected String getOrientation() {
		return getStringValue("orientation", "vertical");
	}

	public float getWeight() {
		return getFloatValue("weight", 0);
	}

	protected int getFontWeight() {
		return getIntValue("fontWeight", 0);
	}

	public int getFontStyle() {
		return getIntValue("fontStyle", 1);
	}

	public String getTextColor() {
		return getStringValue("textColor", null);
	}

	public String getPlaceholderTextColor() {
		return getStringValue("placeholderTextColor", null);
	}
	
	public String getKeybordTypeType() {
		return getStringValue("keybordType", null);
	}
	
	public String getHeaderTextColor() {
		return getHeaderValue("textColor") != null ? getHeaderValue("textColor").toString() : "#000000";
	}

	public float getFontSize() {
		return getFloatValue("fontSize", 24);
	}

	public float getHeaderFontSize() {
		// A header fontSize that is not a number makes Float.parseFloat throw
		// NumberFormatException, which is not caught here.
		return getHeaderValue("fontSize") != null ? Float.parseFloat(getHeaderValue("fontSize").toString())
				: 24;
	}

	public int getGravity() {
		return getIntValue("gravity", 0);
	}

	public float getDashGap() {
		return getFloatValue("dashGap", 0);
	}

	public float getDashWidth() {
		return getFloatValue("dashWidth", 0);
	}

	public String getDashColor() {
		return getStringValue("dashColor", null);
	}

	public int getGridColumn() {
		return getIntValue("gridColumn", 0);
	}

	public String getSelectedBackgroundColor() {
		return getHeaderValue("selectedBackgroundColor") != null ? getHeaderValue("selectedBackgroundColor").toString()
				: "";
	}

	public String getSelectedTextColor() {
		return getHeaderValue("selectedTextColor") != null ? getHeaderValue("selectedTextColor").toString() : "";
	}

	public float getSelectedFontSize() {
		// The header value wins; otherwise the component's own binding is used with a default of
		// 13.
		return getHeaderValue("selectedFontSize") != null ? Float.parseFloat(getHeaderValue("selectedFontSize")
				.toString()) : getFloatValue("selectedFontSize", 13);
	}

	public int getTabCellWidth() {
		int width = -1;
		try {
			// A header value that is not an integer is caught, and the component's own value is
			// used instead, defaulting to MATCH_PARENT.
			width = getHeaderValue("tabCellWidth") != null ? Integer.parseInt(getHeaderValue("tabCellWidth")
					.toString()) : getIntValue("tabCellWidth", LayoutParams.MATCH_PARENT);
		} catch (Exception e) {
			width = getIntValue("tabCellWidth", LayoutParams.MATCH_PARENT);
		}
		return width;
	}

	public int getTabCellHeight() {
		int height = 100;
		try {
			// Same fallback as getTabCellWidth, defaulting to 100.
			height = getHeaderValue("tabCellHeight") != null ? Integer.parseInt(getHeaderValue("tabCellHeight")
					.toString()) : getIntValue("tabCellHeight", 100);
		} catch (Exception e) {
			height = getIntValue("tabCellHeight", 100);
		}
		return height;
	}

	public boolean isShowTab() {
		// Boolean.parseBoolean treats any string other than "true", ignoring case, as false.
		// Without a header value, the default true applies only when the binding or data manager
		// is missing, because getBooleanValue returns false for an absent key once both are
		// present.
		boolean show = getHeaderValue("isShowTab") != null ? Boolean.parseBoolean(getHeaderValue("isShowTab")
				.toString()) : getBooleanValue("isShowTab", true);
		return show;
	}

	public String getSelectedIndex() {
		return getHeaderValue("selectedIndex") != null ? getHeaderValue("selectedIndex").toString()
				: getStringValue("selectedIndex", "0");
	}

	public String getSelectedBackgroundImage() {
		return getHeaderValue("selectedBackgroundImage") != null ? getHeaderValue("selectedBackgroundImage")
				.toString() : getStringValue("selectedBackgroundImage", "");
	}

	public boolean isPointHide() {
		if (hasKey("isPointHide")) {
			return getBooleanValue("isPointHide", false);
		}
		return false;
	}

	public String getText() {
		return getStringValue("text", "");
	}

	public String getIconUrl() {
		return getStringValue("iconUrl", "");
	}

	public String getBorderColor() {
		return getStringValue("borderColor", "#FF000000");
	}

	public float getBorderWidth() {
		return getFloatValue("borderWidth", 0);
	}

	public String getLineColor() {
		return getStringValue("lineColor", null);
	}

	public int getLineType() {
		return getIntValue("lineType", 0);
	}

	public String getShadowColor() {
		return getStringValue("ShadowColor",null);
	}

	public float getShadowOffsetX() {
		return getFloatValue("ShadowOffsetX",0);
	}

	public float getShadowOffsetY() {
		return getFloatValue("ShadowOffsetY",0);
	}

	public boolean isUseFrameLayout() {
		return getBooleanValue("useFrameLayout",false);
	}

	public float getMaxWidth() {
		return !hasKey("maxWidth")?-1:getFloatValue("maxWidth", 0);
	}
	
	public String getTag() {
		return getStringValue("tag", "");
	}
	
	public void addGloabStyleBinding(String clazz, WeAppStyleBindingDO binding) {
		// ConcurrentHashMap rejects null keys and values, so a null clazz or binding throws
		// NullPointerException.
		if (globalStyleBindings == null) {
			globalStyleBindings = new ConcurrentHashMap<String, WeAppStyleBindingDO>();
		}

		globalStyleBindings.put(clazz, binding);
	}

	public WeAppStyleBindingDO getGloabStyleBinding(String clazz) {
		// Returns null before any binding has been added, or for a class name never added.
		if (globalStyleBindings == null) {
			return null;
		}
		return globalStyleBindings.get(clazz);
	}

	public WeAppStyleBindingDO margeStyleBinding(WeAppStyleBindingDO[] bindingList) {
		return null;
	}
	

	public WeAppStyleBindingDO margeStyleBinding(String clazz) {

		return null;
	}

	private int getIntValue(String key, int defaultValue) {
		// Returns the default when either source is missing; otherwise the float result is
		// truncated toward zero, e.g. 12.7 becomes 12 and -2.5 becomes -2.
		return (styleBinding == null || dataManager == null) ? defaultValue : (int) getFloatValue(key, defaultValue);
	}

	private float getFloatValue(String key, float defaultValue) {
		float value = defaultValue;
		if (styleBinding != null && dataManager != null) {
			// 首先从DataBinding中寻找值，如果有则赋值
			Object v = dataManager.getObjectFromDataPool(styleBinding.getString(key));
			// Numbers are taken as they are and numeric strings are parsed. A string that fails to
			// parse is logged and the default kept, as are null and any other type.
			if (v instanceof Number) {
				value = ((Number) v).floatValue();
			} else if (v instanceof String) {
				try {
					value = Float.parseFloat(v.toString());
				} catch (Exception e) {
					LogUtils.printStackTrace(e);
				}
			}
		}
		return value;
	}

	private String getStringValue(String key, String defaultValue) {
		if (styleBinding != null && dataManager != null) {
			// 首先从DataBinding中寻找值，如果有则赋值
			Object v = dataManager.getObjectFromDataPool(styleBinding.getString(key));
			// Any non-null result goes through toString, so numbers and booleans come back as
			// text.
			if (v != null) {
				defaultValue = v.toString();
			}
		}
		return defaultValue;
	}

	private Boolean getBooleanValue(String key, Boolean defaultValue) {
		if (styleBinding != null && dataManager != null) {
			// 首先从DataBinding中寻找值，如果有则赋值
			Object v = dataManager.getObjectFromDataPool(styleBinding.getString(key));
			// Only Boolean.TRUE or the exact lower-case string "true" gives true. Null, other
			// strings and other types give FALSE rather than the default, so the default applies
			// only when the binding or data manager is missing.
			if (v instanceof Boolean) {
				defaultValue = (Boolean) v;
			} else if (v instanceof String) {
				defaultValue = "true".equals((String)v) ? Boolean.TRUE : Boolean.FALSE;
			} else {
				defaultValue = Boolean.FALSE;
			}
		}

		return defaultValue;
	}

	private boolean hasKey(String key) {
		// Checks the raw binding only, without the data manager, so a key is reported present even
		// when its value resolves to nothing.
		if (styleBinding == null || TextUtils.isEmpty(key)) {
			return false;
		}
		return styleBinding.containsKey(key);
	}
	
	public Map<String, Object> getExtStyleBinding() {
		// Read raw from the binding without the data pool; a value that is not a Map gives null.
		Object ext = styleBinding.get("extStyleBinding");
		return ext instanceof Map ? (Map<String, Object>)ext:null;
	}

	public String getTypeface() {
		// Returns the binding's fontName string itself, not resolved through the data pool.
		return styleBinding.getString("fontName");
	}

	public float getTagListGap() {
		return getFloatValue("gap", 0);
	}

	public int getMaxLines() {
		// Unlike getLines, returns the raw "lines" value without clamping, 0 by default.
		return getIntValue("lines", 0);
	}
	
	public void destroy() {
		// The binding cleared here is the DO's own styleBinding, and the data manager destroyed is
		// the one the component returned. Afterwards every data-pool getter returns its default
		// and hasKey returns false.
		if(styleBinding!=null){
			styleBinding.clear();
			styleBinding=null;
		}
		
		if(dataManager!=null){
			dataManager.destroy();
			dataManager=null;
		}
		
		if(component!=null){
			component=null;
		}
		
		if(componentDO!=null){
			componentDO=null;
		}
		
	}
	
	private Object getHeaderValue(String key) {
		// Returns null when the component DO has no header view.
		return component.configurableViewDO.headerView != null ? component.configurableViewDO.headerView.styleBinding
				.get(key) : null;
	}
}
