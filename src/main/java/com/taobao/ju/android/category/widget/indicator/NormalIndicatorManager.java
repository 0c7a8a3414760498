/*
 * Plain variant of the indicator manager. After the base view setup it hides the text, line and
 * cover masks and the left shadow. Of the base hooks, only the tab-click and page-change ones
 * install listeners here. updateTabColor reads the same optional JSON colour keys as the masked
 * variant but applies them only to the indicator and the more-tab views.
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
 * 不带遮罩的indicator.
 */
public class NormalIndicatorManager extends BaseIndicatorManager{

	public NormalIndicatorManager(ISpmInfo spmInfo) {
		super(spmInfo);
	}

	@Override
	public void initView(View root, CategoryTabAdapter tabAdapter) {
		super.initView(root, tabAdapter);
		// The super call runs before these fields are used. No draw or scroll listener is
		// installed in this variant, so nothing would move or resize these views.
		textMask.setVisibility(View.GONE);
		lineMask.setVisibility(View.GONE);
		coverMask.setVisibility(View.GONE);
		leftShadow.setVisibility(View.GONE);
	}

	@Override
	public void bindActions() {
		super.bindActions();
	}

	/**
	 * This class leaves the 全部 click, draw and scroll listener fields unassigned in the three
	 * empty hooks.
	 */
	@Override
	protected void initTabs() {
		//do nothing
	}

	@Override
	protected void initMasks() {
		customTabClickListener = new NormalTabClickListener(this);
	}

	@Override
	protected void initMoreTab() {
		pageChangeListener = new NormalPageChangeListener(this);
	}

	@Override
	protected void initShadows() {
		//do nothing
	}

	@Override
	protected void initListeners() {
		//do nothing
	}


	@Override
	public void updateTabColor(JSONObject config) {
		String pageBgColor = null;
		String textColor = null;
		String selectTextColor = null;
		String lineColor = null;
		String arrowBgColor = null;
		String arrowBgUrl = null;
		
		// A missing key leaves its value null. A failure mid-read keeps the values read so far and
		// skips the rest.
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

		// Each block catches its own parse failure, so one bad colour string only drops that one
		// setting. Null or empty strings skip the block entirely.
		if (!TextUtils.isEmpty(pageBgColor)) {
			try {
				int tvBgColor = Color.parseColor(pageBgColor);
				tabIndicator.setBackgroundColor(tvBgColor);
			} catch (Exception ignored) {

			}
		}

		if (!TextUtils.isEmpty(lineColor)) {
			try {
				int redLineColor = Color.parseColor(lineColor);
				tabIndicator.setLineColor(redLineColor);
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

		// Setting the image URL clears the view's background. setBackground needs Jelly Bean, so
		// older versions take the colour call.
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

		// The five listed states take the selected colour, which defaults to 0xFFE61414. The
		// trailing empty state set catches every other state with 0xFF666666 or tabTextColor. An
		// invalid colour in either key throws and skips the whole text-colour update, so the
		// indicator keeps its current colours.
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
		} catch (Exception attrException) {

		}
	}
}
