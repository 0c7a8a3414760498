/*
 * Inflates the empty-page layout chosen by WeAppResourceManager and exposes it as a tappable view
 * whose text, dynamic tip, image and visibility the show and hide overloads set. Each show
 * overload ends by making the view VISIBLE, and after destroy the methods that touch the view do
 * nothing because its reference is null.
 */
package com.taobao.weapp.view.controller;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.weapp.WeAppResourceManager;
import com.taobao.weapp.utils.AndroidUtils;
import com.taobao.weapp.utils.StringUtils;

/**
 * Content Empty Page
 */
public class WeAppEmptyPageController {

	private Activity mContext;

	private View mEmptyPage;

	private ImageView mEmptyImage;// 空页面图片
	private TextView mEmptyText;// 空页面文本
	private TextView mDyEmptyText;// 动态空页面文本

	public WeAppEmptyPageController(Activity context) {
		try {
			this.mContext = context;
			// A null root inflates the layout without attaching it, leaving the caller to add it
			// to a parent and give it layout params.
			mEmptyPage = LayoutInflater.from(mContext).inflate(WeAppResourceManager.getInstance().getEmptyViewLayout(), null);
			if (mEmptyPage != null) {
				mDyEmptyText = (TextView)mEmptyPage.findViewById(AndroidUtils.getResourceIdByName("id", "weapp_tv_dynamic_empty_tip"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setRetryListener(View.OnClickListener l) {
		if (mEmptyPage != null) {
			mEmptyPage.setOnClickListener(l);
		}
	}

	public void setEmptyText(String tip) {
		if (mEmptyText != null) {
			// A null or empty tip hides the text instead of showing a blank line.
			if (!StringUtils.isEmpty(tip)) {
				mEmptyText.setText(tip);
				mEmptyText.setVisibility(View.VISIBLE);
			} else {
				mEmptyText.setVisibility(View.GONE);
			}
		}
	}
	
	public void setDynamicTextTip(String text){
		if(mDyEmptyText != null){
			if (!StringUtils.isEmpty(text)) {
				mDyEmptyText.setText(text);
				mDyEmptyText.setVisibility(View.VISIBLE);
			} else {
				mDyEmptyText.setVisibility(View.GONE);
			}
		}
	}

	public void setEmptyImage(int imageResource) {
		// Zero keeps the current image, which is why the overloads without an image argument pass
		// 0.
		if (mEmptyImage != null && imageResource != 0) {
			mEmptyImage.setImageResource(imageResource);
		}
	}

	public void show(String txt, int imageResource, String dynamicText) {
		setDynamicTextTip(dynamicText);
		setEmptyText(txt);
		setEmptyImage(imageResource);
		if (mEmptyPage != null) {
			mEmptyPage.setVisibility(View.VISIBLE);
		}
	}

	public void show(String txt, int imageResource) {
		// Passing null hides any dynamic tip left over from an earlier show call.
		setDynamicTextTip(null);
		setEmptyText(txt);
		setEmptyImage(imageResource);
		if (mEmptyPage != null) {
			mEmptyPage.setVisibility(View.VISIBLE);
		}
	}

	public void show() {
		if (mEmptyPage != null) {
			mEmptyPage.setVisibility(View.VISIBLE);
		}
	}

	public void show(String txt, String dynamicText) {
		show(txt, 0, dynamicText);
	}

	public void show(String txt) {
		show(txt, 0);
	}

	public void hide() {
		if (mEmptyPage != null) {
			mEmptyPage.setVisibility(View.GONE);
		}
	}

	public void destroy() {
		mEmptyPage = null;
	}

	public View getEmptyPage() {
		return mEmptyPage;
	}
}
