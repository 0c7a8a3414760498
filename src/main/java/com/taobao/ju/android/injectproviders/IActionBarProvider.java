/*
 * Declares the action-bar commands that page code can issue, with no behaviour of its own. Every
 * method takes the Activity and an opaque refObj, so an implementation receives both alongside
 * each request. The methods set the logo, background, title, left and right icons or texts and
 * listeners, reset the bar, show back or close buttons, and apply preset styles.
 */
package com.taobao.ju.android.injectproviders;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.taobao.tao.purchase.inject.Definition;

public interface IActionBarProvider extends Definition {
	
	/**
	 * Presets passed to processActionBarStyle; each value selects one whole bar layout rather than
	 * a single element.
	 */
	public enum ActionBarStyle {
		Today, WebView, Life, MyProfile, LuaView
	}

	/* 业务发出的控制指令 */
	public void setLogo(Activity activity, Object refObj, Drawable drawable);
	public void setBackground(Activity activity, Object refObj, Drawable drawable);
	public void setBackgroundForH5(Activity activity, Object refObj, Drawable drawable);
	public void setCustomView(Activity activity, Object refObj, View view);
	public void setTitle(Activity activity, Object refObj, CharSequence title);
	public void setLeftIcon(Activity activity, Object refObj, CharSequence title, int iconResId);
	public void setRightIcon(Activity activity, Object refObj, CharSequence title, int iconResId);
	/**
	 * Takes two text values plus a shared size, colour and click listener; setRight2Text has the
	 * same shape.
	 */
	public void setRightText(Activity activity, Object refObj, CharSequence rightText1,
			CharSequence rightText2, float textSize, int textColor, View.OnClickListener listener);
	public void setRight2Text(Activity activity, Object refObj, CharSequence rightText1,
			CharSequence rightText2, float textSize, int textColor, View.OnClickListener listener);
	public void setRight2Icon(Activity activity, Object refObj, CharSequence rightText, int iconResId);
	public void setActionBarBackground(Activity activity, Object refObj, OnActionBarBackgroundChangedListener listener);
	public void setProfileResId(Activity activity, Object refObj, int resId);
	public void setActionBarLongClickListener(Activity activity, Object refObj, View.OnLongClickListener longClickListener);

	/**
	 * Clears the bar state set by the setters above for the given activity and refObj.
	 */
	public void reset(Activity activity, Object refObj);
	public void showBack(Activity activity, Object refObj, View.OnClickListener rightClickListener);
	public void showClose(Activity activity, Object refObj, String title, Drawable drawable, View.OnClickListener rightClickListener);

	public void processLifeStyle(Activity activity, Object refObj, Fragment fragment, String position, View.OnClickListener rightClickListener);

	/**
	 * These overloads of setRightIcon and setRight2Icon differ only in the icon source: a resource
	 * id, a Drawable, a String urlStr or an int icon type. The int-type forms are told apart from
	 * the resource-id forms only by the extra listener parameter.
	 */
	void setRight2Icon(Activity activity, Object refObj, CharSequence rightText2, Drawable drawable,
			View.OnClickListener onClickListener);

	void setRightIcon(Activity activity, Object refObj, CharSequence rightText1, Drawable drawable, View.OnClickListener listener);

	/* 业务发出的控制指令 */

	public void hideLeft(Activity activity, Object refObj);

	public void processActionBarStyle(Activity activity, Object refObj, ActionBarStyle actionBarStyle, Fragment fragment);

	/**
	 * Same as the four-argument form, but also passes a listener for background changes.
	 */
	public void processActionBarStyle(Activity activity, Object refObj, ActionBarStyle actionBarStyle,
			Fragment fragment, OnActionBarBackgroundChangedListener actionBarBackgroundChangedListener);

	void setRight2Icon(Activity activity, Object refObj, CharSequence rightText2, String urlStr,
			View.OnClickListener rightClickListener);

	void setRightIcon(Activity activity, Object refObj, CharSequence rightText1, String urlStr,
			View.OnClickListener rightClickListener);

	/**
	 * Unlike the three-argument resource-id overload, this int is named an icon type and comes
	 * with a click listener.
	 */
	void setRightIcon(Activity activity, Object refObj, CharSequence rightText1, int right1IconType,
			View.OnClickListener rightClickListener);

	void setRight2Icon(Activity activity, Object refObj, CharSequence rightText2, int right2IconType,
			View.OnClickListener rightClickListener);
	
	
}
