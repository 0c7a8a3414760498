/*
 * Renders a personal-setting banner in search results from a JSON object. bindView inflates the
 * layout once and caches its subviews in a holder. bindData parses the JSON into a
 * PersonalSettingBean and, on success, restyles and fills those views. The bean's status picks
 * which tips, divider and button show and which view gets a click listener. Each listener stamps a
 * message id onto the same bean and passes it to onTrigger, which debounces before forwarding to
 * mListener; bindView must run before bindData, because the holder is created there.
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
import com.tmall.wireless.module.search.component.model.PersonalSettingBean;

public class TMSearchPersonalSettingComponent extends TMSearchComponent {

	public final static int LAYOUT_ID = R.layout.tm_search_component_personal_setting_layout;

	public static final int MESSAGE_TO_EDIT_IN_H5 = 1;
	public static final int MESSAGE_TO_CLOSE_HELPER = 2;
	public static final int MESSAGE_TO_OPEN_HELPER = 3;


	private PersonalSettingViewHolder viewHolder;

	@Override
	public View bindView(Context context, ITMUIEventListener listener) {
		// Inflation happens only on the first call; later calls return the cached view without
		// calling super.bindView again.
		if (mContentView != null) {
			return mContentView;
		}

		super.bindView(context, listener);
		mContentView = LayoutInflater.from(mContext).inflate(LAYOUT_ID, null);
		viewHolder = new PersonalSettingViewHolder();
		viewHolder.leftContainer = mContentView.findViewById(R.id.tm_search_component_ps_left_container);
		viewHolder.rightContainer = mContentView.findViewById(R.id.tm_search_component_ps_right_container);
		viewHolder.text = (TextView) mContentView.findViewById(R.id.tm_search_component_ps_text);
		viewHolder.leftTip =  (TextView) mContentView.findViewById(R.id.tm_search_component_ps_left_tip);
		viewHolder.rightTip =(TextView) mContentView.findViewById(R.id.tm_search_component_ps_right_tip);
		viewHolder.divider = mContentView.findViewById(R.id.tm_search_component_ps_divider);
		viewHolder.rightBtn =  (TextView) mContentView.findViewById(R.id.tm_search_component_ps_btn);

		return mContentView;
	}

	@Override
	public int bindData(JSONObject data) {
		// Returns 0 when data is null or parsing throws, leaving the views as they were; returns 1
		// once the views are updated.
		PersonalSettingBean psBean = null;
		try {
			if (data != null) {
				String s = data.toString();
				psBean = JSON.parseObject(s, PersonalSettingBean.class);
			}
		} catch (Exception e) {
			//nothing
		}

		if (psBean == null) {
			return 0;
		}

		updatePersonalSettingComponentView(psBean);

		return 1;
	}

	private void updatePersonalSettingComponentView(final PersonalSettingBean psBean) {
		//1. 设置颜色
		viewHolder.leftContainer.setBackgroundColor(getRealColor(0xFFFFFBF0,psBean.backgroundColor));
		viewHolder.rightContainer.setBackgroundColor(getRealColor(0xFFFFFBF0,psBean.backgroundColor));
		viewHolder.text.setTextColor(getRealColor(0xFFFA5A23,psBean.fontColor));
		viewHolder.leftTip.setTextColor(getRealColor(0xFF666666,psBean.fontColor));
		viewHolder.rightTip.setTextColor(getRealColor(0xFF666666,psBean.fontColor));


		// An empty btntext keeps whatever label the button already shows, from the layout or an
		// earlier bind.
		if (!TextUtils.isEmpty(psBean.btntext))
			viewHolder.rightBtn.setText(psBean.btntext);
		viewHolder.rightBtn.setTextColor(getRealColor(0xFFFA5A23,psBean.btnfontcolor));
		viewHolder.rightBtn.setBackgroundResource(R.drawable.tm_search_component_personal_setting);

		viewHolder.text.setText(psBean.text);
		viewHolder.leftTip.setText(psBean.lefttip);
		viewHolder.rightTip.setText(psBean.righttip);


		// Views are reused across binds, so clickability is cleared first and a listener from an
		// earlier status no longer fires. setOnClickListener below turns clickability back on only
		// for the views this status uses.
		mContentView.setClickable(false);
		viewHolder.leftContainer.setClickable(false);
		viewHolder.rightContainer.setClickable(false);

		//4. 根据status设置点击事件
		switch (psBean.status) {

			// Status 0 shows only the button, and a tap anywhere on the root sends
			// MESSAGE_TO_EDIT_IN_H5.
			case 0:
			    viewHolder.leftTip.setVisibility(View.GONE);
			    viewHolder.rightTip.setVisibility(View.GONE);
			    viewHolder.divider.setVisibility(View.GONE);
			    viewHolder.rightBtn.setVisibility(View.VISIBLE);

			    mContentView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						psBean.msgId = MESSAGE_TO_EDIT_IN_H5;
						TMSearchPersonalSettingComponent.this.onTrigger(TMSearchCmMessage.CM_MSG_PERSONAL_SETTING_COMPONENT.ordinal(), psBean);
					}
				});
				break;
			// Status 1 shows both tips and the divider with no button; the left half sends the
			// edit message and the right half sends the close message.
			case 1:
			    viewHolder.leftTip.setVisibility(View.VISIBLE);
			    viewHolder.rightTip.setVisibility(View.VISIBLE);
			    viewHolder.divider.setVisibility(View.VISIBLE);
				viewHolder.rightBtn.setVisibility(View.GONE);

				viewHolder.leftContainer.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						psBean.msgId = MESSAGE_TO_EDIT_IN_H5;
						TMSearchPersonalSettingComponent.this.onTrigger(TMSearchCmMessage.CM_MSG_PERSONAL_SETTING_COMPONENT.ordinal(), psBean);
					}
				});
				viewHolder.rightContainer.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						psBean.msgId = MESSAGE_TO_CLOSE_HELPER;
						TMSearchPersonalSettingComponent.this.onTrigger(TMSearchCmMessage.CM_MSG_PERSONAL_SETTING_COMPONENT.ordinal(), psBean);
					}
				});
				break;
			// Status 2 shows only the right tip and divider, and the root sends
			// MESSAGE_TO_OPEN_HELPER. Any other status keeps the earlier visibility, with every
			// click target disabled.
			case 2:
			    viewHolder.leftTip.setVisibility(View.GONE);
			    viewHolder.rightTip.setVisibility(View.VISIBLE);
			    viewHolder.divider.setVisibility(View.VISIBLE);
				viewHolder.rightBtn.setVisibility(View.GONE);

				mContentView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						psBean.msgId = MESSAGE_TO_OPEN_HELPER;
						TMSearchPersonalSettingComponent.this.onTrigger(TMSearchCmMessage.CM_MSG_PERSONAL_SETTING_COMPONENT.ordinal(), psBean);
					}
				});
				break;
			default:
				break;
		}


	}

	/**
	 * Parses hex with an optional 0x or 0X prefix, then ORs in 0xFF000000 so the result is opaque,
	 * e.g. "fa5a23" gives 0xFFFA5A23. An eight-digit value above 7FFFFFFF overflows parseInt and
	 * yields the default.
	 */
	private int getRealColor(int defaultFontColor, String realFontColor) {
		try {
			if (realFontColor != null && realFontColor.trim().length() > 0) {
				int color = Integer.parseInt(realFontColor.replace("0x", "")
						.replace("0X", ""), 16);
				color = color | 0xFF000000;
				return color;
			} else {
				return defaultFontColor;
			}
		} catch (Exception e) {
			return defaultFontColor;
		}
	}

	private long lastClickTime = 0;
	/**
	 * Compares wall-clock time with the last accepted trigger: a call within 500 ms is dropped,
	 * otherwise the time is stored and the event goes to mListener with the bean.
	 */
	public void onTrigger(int eventId, PersonalSettingBean psBean){
		if (System.currentTimeMillis() - lastClickTime < 500) {
			return;
		}
		lastClickTime = System.currentTimeMillis();
		mListener.onTrigger(eventId,psBean);
	}

	private static class PersonalSettingViewHolder {
		View leftContainer;
		View rightContainer;
		TextView text;
		TextView leftTip;
		TextView rightTip;
		View divider;
		TextView rightBtn;
	}


	public static final String UT_KEY_CLICK_POS = "pos";
}
