/*
 * Renders a text row with an optional icon on the left or right and an optional tip, from a JSON
 * object parsed into a TextButtonBean. bindView inflates the layout once and caches its subviews.
 * bindData parses the data and, when that yields a bean, applies colors, text, icon placement and
 * right-area visibility. It then attaches a fresh click listener that holds the bean, ignores taps
 * within 500 ms of the last one and forwards the bean under the text-button message id.
 */
package com.tmall.wireless.module.search.component.entity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.R;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.component.model.TextButtonBean;
import com.tmall.wireless.module.search.ui.TMSearchImageView;

public class TMSearchTextButtonComponent extends TMSearchComponent {

	public final static int LAYOUT_ID = R.layout.tm_search_component_text_button_layout;

	private TextButtonViewHolder viewHolder;

	@Override
	public View bindView(Context context, ITMUIEventListener listener) {
		if (mContentView != null) {
			return mContentView;
		}

		super.bindView(context, listener);
		mContentView = LayoutInflater.from(mContext).inflate(LAYOUT_ID, null);
		viewHolder = new TextButtonViewHolder();
		viewHolder.leftContainer = mContentView.findViewById(R.id.tm_search_component_text_button_left_container);
		viewHolder.rightContainer = mContentView.findViewById(R.id.tm_search_component_text_button_right_container);
		viewHolder.leftIcon = (TMSearchImageView) mContentView.findViewById(R.id.tm_search_component_text_button_left_icon);
		viewHolder.rightIcon = (TMSearchImageView) mContentView.findViewById(R.id.tm_search_component_text_button_right_icon);
		viewHolder.leftIcon.disableDefaultPlaceHold(true);
		viewHolder.rightIcon.disableDefaultPlaceHold(true);

		viewHolder.text =  (TextView) mContentView.findViewById(R.id.tm_search_component_text_button_text);
		viewHolder.tip = (TextView) mContentView.findViewById(R.id.tm_search_component_text_button_tip);
		viewHolder.divider = mContentView.findViewById(R.id.tm_search_component_text_button_divider);

		return mContentView;
	}

	@Override
	public int bindData(JSONObject data) {
		TextButtonBean tbBean = null;
		try {
			if (data != null) {
				String s = data.toString();
				tbBean = JSON.parseObject(s, TextButtonBean.class);
			}
		} catch (Exception e) {
			//nothing
		}

		if (tbBean == null) {
			return 0;
		}

		updateTextButtonComponentView(tbBean);

		return 1;
	}

	private void updateTextButtonComponentView(TextButtonBean tbBean) {
		//1. 设置颜色
		int bgColor = 0xFFFFFFFF;
		// Parses hex with an optional 0x prefix and forces it opaque with 0xFF000000; an empty,
		// unparsable or overflowing value keeps the white default.
		try {
			String s = tbBean.backgroundColor;
			if (s != null && s.trim().length() > 0) {
				int color = Integer.parseInt(s.replace("0x", "")
						.replace("0X", ""), 16);
				color = color | 0xFF000000;
				bgColor = color;
			}
		} catch (Exception e) {
			//nothing
		}
		viewHolder.leftContainer.setBackgroundColor(bgColor);
		viewHolder.rightContainer.setBackgroundColor(bgColor);

		// The same parse with a gray default applies to both the text and the tip.
		int fontColor = 0xFF999999;
		try {
			String s = tbBean.fontColor;
			if (s != null && s.trim().length() > 0) {
				int color = Integer.parseInt(s.replace("0x", "")
						.replace("0X", ""), 16);
				color = color | 0xFF000000;
				fontColor = color;
			}
		} catch (Exception e) {
			//nothing
		}
		viewHolder.text.setTextColor(fontColor);
		viewHolder.tip.setTextColor(fontColor);

		// 2. 填充数据
		viewHolder.text.setText(tbBean.text);
		viewHolder.tip.setText(tbBean.tip);
		// The divider shows only when the tip has non-whitespace characters; a tip of spaces is
		// still set as text but hides the divider.
		if (tbBean.tip == null || tbBean.tip.trim().length() == 0) {
			viewHolder.divider.setVisibility(View.GONE);
		} else {
			viewHolder.divider.setVisibility(View.VISIBLE);
		}

		//3. 填充图标
		TMSearchImageView targetIcon = null;
		// Position 0 uses the left icon and 1 the right; any other value hides both icons and
		// skips the image step.
		if (tbBean.position == 0) {
			viewHolder.leftIcon.setVisibility(View.VISIBLE);
			viewHolder.rightIcon.setVisibility(View.GONE);
			targetIcon = viewHolder.leftIcon;
		} else if (tbBean.position == 1) {
			viewHolder.leftIcon.setVisibility(View.GONE);
			viewHolder.rightIcon.setVisibility(View.VISIBLE);
			targetIcon = viewHolder.rightIcon;
		} else {
			viewHolder.leftIcon.setVisibility(View.GONE);
			viewHolder.rightIcon.setVisibility(View.GONE);
		}
		if (targetIcon != null) {
			// Types 0 and 1 use bundled drawables; any other type loads tbBean.icon as a URL.
			if (tbBean.type == 0) {
				targetIcon.setImageResource(R.drawable.tm_search_component_right_arrow);
			} else if (tbBean.type == 1) {
				targetIcon.setImageResource(R.drawable.tm_search_component_wangwang_icon);
			} else {
				targetIcon.setImageUrl(tbBean.icon);
			}
		}
		//4. 没有 tip 时，若按钮不在右侧，或右侧需要网络图标但图标为空，就隐藏右侧区域
		if (TextUtils.isEmpty(tbBean.tip)
				&& (tbBean.position != 1
				|| (tbBean.type > 1 && TextUtils.isEmpty(tbBean.icon)))) {
			// For example, no tip with position 1 and type 0 keeps the area visible for the arrow,
			// while no tip with position 1, type 2 and an empty icon hides it.
			viewHolder.rightContainer.setVisibility(View.GONE);
		} else {
			viewHolder.rightContainer.setVisibility(View.VISIBLE);
		}

		// 5. 设置点击事件
		TextButtonListener textButtonListener = new TextButtonListener(tbBean, mListener);
		// Each bind replaces the root's listener with a new one, so the click timer starts fresh
		// after every bind.
		mContentView.setOnClickListener(textButtonListener);
	}

	private static class TextButtonViewHolder {
		public TextView text;
		public TextView tip;
		public View divider;
		public View leftContainer;
		public View rightContainer;
		public TMSearchImageView leftIcon;
		public TMSearchImageView rightIcon;
	}

	/**
	 * The debounce time lives in each listener instance, not in the component.
	 */
	private static class TextButtonListener implements View.OnClickListener {

		private TextButtonBean data;
		private ITMUIEventListener listener;
		private long lastClickTime = 0;

		public TextButtonListener(TextButtonBean data, ITMUIEventListener listener) {
			this.data = data;
			this.listener = listener;
		}

		@Override
		public void onClick(View v) {
			// Taps within 500 ms of the last accepted one are ignored; with a null listener the
			// time is still recorded but nothing is sent.
			if (System.currentTimeMillis() - lastClickTime < 500) {
				return;
			}
			lastClickTime = System.currentTimeMillis();
			if (listener != null) {
				listener.onTrigger(TMSearchCmMessage.CM_MSG_TEXT_BUTTON_COMPONENT.ordinal(), data);
			}
		}
	}
}
