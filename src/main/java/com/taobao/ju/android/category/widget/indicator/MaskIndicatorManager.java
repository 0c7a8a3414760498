/*
 * Masked variant of the indicator manager. Through the base hooks it installs mask-aware
 * listeners, and each listener holds this manager and reads or changes its shared view fields.
 * updateTabColor reads optional colour keys from a JSON config and applies them to the indicator.
 * Unlike the plain variant, it also applies them to the cover, text and line masks.
 */
package com.taobao.ju.android.category.widget.indicator;

import com.taobao.ju.android.category.R;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.category.CategoryTabAdapter;

/**
 * 带有遮罩的indicator. 包含灰度遮罩, 蒙板, 阴影, popup
 */
public class MaskIndicatorManager extends BaseIndicatorManager{

	public MaskIndicatorManager(ISpmInfo spmInfo) {
		super(spmInfo);
	}

	@Override
	public void initView(View root, CategoryTabAdapter categoryTabAdapter) {
		super.initView(root, categoryTabAdapter);
	}

	@Override
	public void bindActions() {
		super.bindActions();
	}

	/**
	 * Each hook only assigns a listener field. The same manager instance is passed in, so every
	 * listener works on this manager's views and state.
	 */
	@Override
	protected void initTabs() {
		// (全部)的click
		tabTextClickListener = new MaskAllTabClickListener(this);
	}

	@Override
	protected void initMasks() {
		// 点击切换Tab
		customTabClickListener = new MaskTabClickListener(this);
	}

	@Override
	protected void initMoreTab() {
		pageChangeListener = new MaskPageChangeListener(this);
	}

	@Override
	protected void initShadows() {
		// 重新绘制蒙版
		drawChangedListener = new MaskDrawChangedListener(this);
	}

	@Override
	protected void initListeners() {
		// 滚动时更新蒙板和左侧阴影
		scrollChangedListener = new MaskScrollChangedListener(this);
	}

	@Override
	public void updateTabColor(JSONObject config) {
		String pageBgColor = null;
		String textColor = null;
		String selectTextColor = null;
		String lineColor = null;
		String arrowBgColor = null;
		String arrowBgUrl = null;

		// A missing key leaves its value null. A failure while reading skips the remaining reads
		// but keeps the values read so far, and a null or empty value skips its block below.
		if (config != null) {
			try {
				if (config.containsKey("tabPageBackgroundColor")) {
					pageBgColor = config.getString("tabPageBackgroundColor");
				}
				if (config.containsKey("tabTextColor")) {
					textColor = config.getString("tabTextColor");
				}
				if (config.containsKey("tabTextColorSelected")) {
					selectTextColor = config.getString("tabTextColorSelected");
				}
				if (config.containsKey("tabBottomLineColor")) {
					lineColor = config.getString("tabBottomLineColor");
				}
				if (config.containsKey("tabArrowBackgroundColor")) {
					arrowBgColor = config.getString("tabArrowBackgroundColor");
				}
				if (config.containsKey("tabArrowImageBgUrl")) {
					arrowBgUrl = config.getString("tabArrowImageBgUrl");
				}
			} catch (Exception ignored) {

			}
		}

		// Each colour block parses and applies on its own, so an unparsable string makes
		// Color.parseColor throw and only that group stays unchanged. The page background also
		// goes to the cover and text masks.
		if (!TextUtils.isEmpty(pageBgColor)) {
			try {
				int tvBgColor = Color.parseColor(pageBgColor);
				tabIndicator.setBackgroundColor(tvBgColor);
				coverMask.setBackgroundColor(tvBgColor);
				textMask.setBackgroundColor(tvBgColor);
			} catch (Exception ignored) {

			}
		}

		if (!TextUtils.isEmpty(lineColor)) {
			try {
				int redLineColor = Color.parseColor(lineColor);
				tabIndicator.setLineColor(redLineColor);
				// The underline mask takes the same colour as the indicator's line.
				lineMask.setBackgroundColor(redLineColor);
			} catch (Exception ignored) {

			}
		}

		if (!TextUtils.isEmpty(arrowBgColor)) {
			try {
				int arrowColor = Color.parseColor(arrowBgColor);
				if (moreLayout != null) {
					moreLayout.setBackgroundColor(arrowColor);
				}
			} catch (Exception ignored) {

			}
		}

		// Setting an image URL also clears the image view's background. setBackground exists only
		// from Jelly Bean on, so older versions take the colour call.
		if (!TextUtils.isEmpty(arrowBgUrl)) {
			try {
				if (moreTabImage != null) {
					moreTabImage.setImageUrl(arrowBgUrl);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
						moreTabImage.setBackground(null);
					} else {
						moreTabImage.setBackgroundColor(R.color.jhs_transparent);
					}
				}
			} catch (Exception ignored) {

			}
		}


		// ColorStateList matches states in order, and the first match wins. Selected, pressed,
		// checked, activated and focused all share the selected colour, and the empty state set at
		// the end is the default for every other state. For example, with only tabTextColor set,
		// normal text takes that colour and selected text keeps 0xFFE61414.
		try {
			int[] mColor = new int[] {0xFFE61414,
					0xFFE61414,
					0xFFE61414,
					0xFFE61414,
					0xFFE61414,
					0xFF666666};
			if (!TextUtils.isEmpty(textColor)) {
				mColor[5] = Color.parseColor(textColor);
			}
			if (!TextUtils.isEmpty(selectTextColor)) {
				int selectedColor = Color.parseColor(selectTextColor);
				mColor[0] = selectedColor;
				mColor[1] = selectedColor;
				mColor[2] = selectedColor;
				mColor[3] = selectedColor;
				mColor[4] = selectedColor;
			}

			int[][] stateColor = new int[][] {{android.R.attr.state_selected},
					{android.R.attr.state_pressed},
					{android.R.attr.state_checked},
					{android.R.attr.state_activated},
					{android.R.attr.state_focused},
					new int[]{}};
			ColorStateList colorStateList = new ColorStateList(stateColor, mColor);
			tabIndicator.setTabTextColor(colorStateList);


			// The text mask gets the same state list, so its colours match the tabs'.
			textMask.setTextColor(colorStateList);
		} catch (Exception attrException) {

		}
	}
}
