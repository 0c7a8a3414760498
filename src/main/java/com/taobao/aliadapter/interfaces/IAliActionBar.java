/*
 * Contract for driving an app's action bar through an adapter, in two groups of calls. Bar-wide
 * calls cover the whole bar, the back button, the logo, the background and a replacement custom
 * view. Per-slot calls take an ActionBarPosition and set that slot's text or image, text color and
 * size, click listener and visibility. Most text, image, logo and background setters come in two
 * forms, one taking a direct value and one taking a resource ID. Callers pick a slot by enum
 * constant without knowing the layout behind it.
 */
package com.taobao.aliadapter.interfaces;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.taobao.aliadapter.IAliAdapter;

/**
 * App中内置的ActionBar
 */
public interface IAliActionBar extends IAliAdapter {
	
	/**
	 * 显示或隐藏整个ActionBar
	 */
	void setActionBarVisibility(boolean show);

    /**
     * 显示或隐藏ActionBar的back
     */
    void setBackButtonVisibility(boolean show);
    
    /**
     * 显示或隐藏ActionBar中LogoView
     */
    void setLogoVisibility(boolean show);

    /**
     * 显示或隐藏ActionBar中左中右的某一对象
     */
    void setActionBarViewVisibility(ActionBarPosition position, boolean show);
    
    /**
     * 设置ActionBar中左中右的某一对象Listener
     */
    void setOnClickListener(ActionBarPosition position, View.OnClickListener listener);
    
    /**
     * 设置ActionBar中左中右的某一Text的颜色
     */
    void setTextColor(ActionBarPosition position, ColorStateList textColor);
    
    /**
     * 设置ActionBar中左中右的某一Text的颜色
     */
    void setTextColor(ActionBarPosition position, int textColor);
    
    /**
     * 设置ActionBar中左中右的某一Text的字体大小
     */
    void setTextSize(ActionBarPosition position, float size);
    
    /**
     * 设置ActionBar中左中右的 某一Text的字体大小
     */
    void setTextSize(ActionBarPosition position, int unit, float size);
    
    /**
     * 设置LogoView的图片
     * @param drawable
     */
    void setLogo(Drawable drawable);
    
    /**
     * 设置LogoView的图片
     * @param drawableId
     */
    void setLogo(int drawableId);
    
    /**
     * 设置ActionBar中左中右的某一图片
     */
    void updateActionBarImage(ActionBarPosition position, Drawable drawable);
    
    /**
     * 设置ActionBar中左中右的图片资源
     */
    void updateActionBarImage(ActionBarPosition position, int drawableId);

    /**
     * 设置ActionBar中左中右的某一Text
     */
    void updateActionBarText(ActionBarPosition position, CharSequence text);

    /**
     * 设置ActionBar中左中右的文本资源
     */
    void updateActionBarText(ActionBarPosition position, int stringId);

    /**
	 * 设置ActionBar背景
	 */
	void setActionBarBackground(Drawable drawable);
	
	/**
	 * 设置ActionBar背景
	 */
	void setActionBarBackground(int drawableId);

    /**
     * 设置ActionBar自定义布局
     */
    void setActionBarCustomView(View view);
	
	/**
	 * Selects which of the three slots a per-position call acts on; implementations switch on
	 * these constants.
	 */
	public static enum ActionBarPosition {
	    LEFT,MIDDLE,RIGHT;
	}
	
}
