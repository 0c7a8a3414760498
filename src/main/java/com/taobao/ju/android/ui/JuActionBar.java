/*
 * Custom action-bar view that inflates a layout holding a subtitle text and a right-hand image
 * button, with chainable setters that return the same instance. The static init(Activity) installs
 * a new bar as a PanguActivity's support action-bar custom view, and get(Activity) fetches it
 * back, so callers call init once and then chain configuration. setupListTypeChanger ties the
 * right button to a ListTypeChanger and picks its icon from the stored adapter type.
 * Activity-taking methods act only on a PanguActivity.
 */
package com.taobao.ju.android.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.lifecycle.PanguActivity;
import com.taobao.ju.android.R;
import com.taobao.ju.android.compat.adapter.listitem.adapter.ItemAdapterFactory.AdapterType;
import com.taobao.ju.android.fragment.interfaces.ListTypeChanger;

public class JuActionBar extends LinearLayout {
	/**
	 * Replaced only through setCurrentAdapterType, which setupListTypeChanger calls with its
	 * default type.
	 */
	private AdapterType mAdapterType = AdapterType.ONE_COLUMN_SMALL;
	private TextView mSubTitle;
	private ImageView mRightButton;

	public JuActionBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public JuActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public JuActionBar(Context context) {
		super(context);
		init(context);
	}

	/**
	 * Inflating with this view as root makes the layout's views children of the bar, which is what
	 * lets initViews find them afterwards.
	 */
	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.ju_custom_actionbar, this);
		initViews();
	}

	private void initViews() {
		mSubTitle = (TextView) findViewById(R.id.ju_subtitle);
		mRightButton = (ImageView) findViewById(R.id.ju_right_button);
	}

	public JuActionBar setSubTitleOnClickLisetner(View.OnClickListener listener) {
		// Each view setter skips a null view, so a layout lacking the id turns the call into a
		// no-op instead of a crash.
		if (mSubTitle != null)
			mSubTitle.setOnClickListener(listener);
		return this;
	}

	public JuActionBar setRightOnClickListener(View.OnClickListener listener) {
		if (mRightButton != null)
			mRightButton.setOnClickListener(listener);
		return this;
	}

	public JuActionBar refreshSubTitle(String text) {
		if (mSubTitle != null) {
			mSubTitle.setVisibility(View.VISIBLE);
			mSubTitle.setText(text);
		}
		return this;
	}

	public JuActionBar showSubTitle() {
		if (mSubTitle != null) {
			mSubTitle.setVisibility(View.VISIBLE);
		}
		return this;
	}

	public JuActionBar hideTitle() {
		return this;
	}

	public JuActionBar hideSubTitle() {
		if (mSubTitle != null) {
			// INVISIBLE keeps the subtitle's layout space; refreshSubTitle or showSubTitle make it
			// visible again.
			mSubTitle.setVisibility(View.INVISIBLE);
		}
		return this;
	}

	public JuActionBar showBack(Activity activity) {
		if (activity instanceof PanguActivity) {
			PanguActivity mActivity = (PanguActivity) activity;
			mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		return this;
	}

	public JuActionBar hideBack(Activity activity) {
		if (activity instanceof PanguActivity) {
			PanguActivity mActivity = (PanguActivity) activity;
			// Unlike showBack, this also disables the home button, not only the up arrow.
			mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
			mActivity.getSupportActionBar().setHomeButtonEnabled(false);
		}
		return this;
	}

	public JuActionBar setRightIcon(int src) {
		if (mRightButton != null) {
			mRightButton.setImageResource(src);
		}
		return this;
	}

	public JuActionBar setRightBackground(int resId) {
		if (mRightButton != null) {
			mRightButton.setBackgroundResource(resId);
		}
		return this;
	}

	public AdapterType getAdapterType() {
		return mAdapterType;
	}

	public JuActionBar setCurrentAdapterType(AdapterType type) {
		this.mAdapterType = type;
		return this;
	}

	public JuActionBar setupListTypeChanger(ListTypeChanger changer) {
		return setupListTypeChanger(changer,AdapterType.ONE_COLUMN_SMALL);
	}
	
	public JuActionBar setupListTypeChanger(ListTypeChanger changer,AdapterType defaultType) {
		// the right icon shows the list type that comes after the current one
		int resId = R.drawable.ic_listtype_two_column_big;
		// For example, TWO_COLUMN_BIG yields the one-column-big icon; any other enum value keeps
		// the two-column-big default, and a null defaultType throws NullPointerException here.
		switch (defaultType) {
		case ONE_COLUMN_SMALL:
			resId = R.drawable.ic_listtype_two_column_big;
			break;
		case TWO_COLUMN_BIG:
			resId = R.drawable.ic_listtype_one_column_big;
			break;
		case ONE_COLUMN_BIG:
			resId = R.drawable.ic_listtype_one_column_small;
			break;
		}
		setRightIcon(resId).setCurrentAdapterType(defaultType)
				.setRightOnClickListener(new ListTypeClickListener(this,changer));
		return this;
	}

	public static JuActionBar get(Activity activity) {
		if (activity instanceof PanguActivity) {
			// Returns null when no custom view is set, and throws ClassCastException if it is not
			// a JuActionBar.
			return (JuActionBar) ((PanguActivity) activity).getSupportActionBar().getCustomView();
		}
		return null;
	}

	public static JuActionBar init(Activity activity) {
		if (activity instanceof PanguActivity) {
			PanguActivity mActivity = (PanguActivity) activity;
			mActivity.getSupportActionBar().setDisplayShowTitleEnabled(true);
			mActivity.getSupportActionBar().setDisplayShowCustomEnabled(true);
			// Set before get is called, so get returns this same new bar for a PanguActivity.
			mActivity.getSupportActionBar().setCustomView(new JuActionBar(activity));
			mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			mActivity.getSupportActionBar().setDisplayUseLogoEnabled(true);
			mActivity.getSupportActionBar().setLogo(R.drawable.ju_main_topbar_title);
			return get(mActivity);
		} else {
			return null;
		}
	}
}
