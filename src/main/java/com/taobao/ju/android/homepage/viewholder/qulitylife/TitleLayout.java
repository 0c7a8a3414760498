/*
 * Builds, in code, a horizontal row of an optional icon loaded from a URL, a white title and a
 * fixed arrow image, each vertically centred. Widths and padding scale with screen width. Callers
 * fill the row through updateData, which hides the icon when no URL is given.
 */
package com.taobao.ju.android.homepage.viewholder.qulitylife;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.homepage.R;
import com.taobao.ju.android.sdk.util.DisplayUtils;

public class TitleLayout extends LinearLayout {
	
	JuImageView mIcon = null;
	TextView mText = null;
	ImageView mArrow = null;

	public TitleLayout(Context context) {
		super(context);
		init();
	}

	public TitleLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public TitleLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	@TargetApi(21)
	public TitleLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}	
	
	/**
	 * Runs from every constructor. It adds the icon, then the text, then the arrow, and that order
	 * sets their left-to-right positions in the row.
	 */
	private void init(){
		float iRatioWidth = DisplayUtils.getScreenWidth(getContext());
		// sizes are designed for a 375-wide screen and scaled to the actual width
		float ratio = iRatioWidth / 375.0f;
		
		setOrientation(HORIZONTAL);
		//ICON图标
		mIcon = new JuImageView(getContext());
		// On a 750-pixel-wide screen, ratio is 2, so the icon is 40 px wide and its height wraps
		// its content.
		LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams((int)(20.0f * ratio), ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParam.gravity = Gravity.CENTER_VERTICAL;
		mIcon.setBoxDimen(0, (int)(20.0f*ratio));
		addView(mIcon, layoutParam);

		mText = new TextView(getContext());
		// Only the padding scales with ratio; the text size stays at 20 dip on every screen.
		mText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
		mText.setTextColor(Color.WHITE);
		mText.setPadding((int)(8.0f * ratio), 0, (int)(8.0f * ratio), 0);
		layoutParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParam.gravity = Gravity.CENTER_VERTICAL;
		addView(mText, layoutParam);
		
		//向右箭头
		mArrow = new ImageView(getContext());
		mArrow.setImageResource(R.drawable.jhs_home_icon_qualitylife_arrow);
		// At ratio 2 the arrow is 14 by 24 px.
		layoutParam = new LinearLayout.LayoutParams((int)(7.0f * ratio), (int)(12.0f * ratio));
		layoutParam.gravity = Gravity.CENTER_VERTICAL;
		addView(mArrow, layoutParam);
	}
	
	public void updateData(String title, String icon){
		// A null or empty URL sets the icon to GONE, so it takes no space and the title moves to
		// the left edge.
		if (!TextUtils.isEmpty(icon)) {
			mIcon.setVisibility(View.VISIBLE);
			mIcon.setImageUrl(icon);
		} else {
			mIcon.setVisibility(View.GONE);
		}

		mText.setText(title);		
	}

}
