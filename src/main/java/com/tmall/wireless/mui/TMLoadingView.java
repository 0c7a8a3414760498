/*
 * Shows a looping frame animation in its own window layered over the activity content, and removes
 * it on request. The showing flag records whether loadingView is currently added to the
 * WindowManager. showLoading picks one of three images, starts its animation, and either adds the
 * window or updates its layout; dismiss removes it. The window is neither focusable nor touchable,
 * so input passes to what lies beneath. It is sized to the area below the status and action bars.
 */
package com.tmall.wireless.mui;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.tmall.wireless.search.R;

import java.lang.reflect.Field;

public class TMLoadingView {

	public static enum LoadStyle {
		STYLE_ITEM, STYLE_CAT, STYLE_CAT_WITH_BG
	};

	public static final String TAG = TMLoadingView.class.getName();
	private Context context;
	private View loadingView;
	/**
	 * True only between a successful addView and a successful removeViewImmediate.
	 */
	private boolean showing = false;
	private ImageView itemImage;
	private ImageView catImage;
	private ImageView catWithBgImage;
	private LoadStyle loadStyle;

	public TMLoadingView(Context context) {
		this.context = context;
		initViews();
	}

	private void initViews() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		loadingView = inflater.inflate(R.layout.tm_loading_view, null);
		itemImage = (ImageView) loadingView.findViewById(R.id.loadingView_item);
		catImage = (ImageView) loadingView.findViewById(R.id.loadingView_cat);
		catWithBgImage = (ImageView) loadingView.findViewById(R.id.loadingView_cat_with_bg);
	}

	/**
	 * 显示加载动画，默认动画风格为猫咪动画
	 */
	public void showLoading() {
		showLoading(LoadStyle.STYLE_CAT);
	}

	/**
	 * 根据指定的样式显示页面加载动画
	 */
	public void showLoading(LoadStyle style) {
		// A repeat call while showing with the style already set returns without touching the
		// views or the window.
		if (showing && loadStyle != null && loadStyle == style) {
			return;
		}
		// A null style falls back to the cat animation, the same as showLoading().
		loadStyle = style == null ? LoadStyle.STYLE_CAT : style;

		// 显示对应样式的动画
		if (loadStyle == LoadStyle.STYLE_ITEM) {
			itemImage.setVisibility(View.VISIBLE);
			catImage.setVisibility(View.GONE);
			catWithBgImage.setVisibility(View.GONE);
			((AnimationDrawable) itemImage.getDrawable()).start();
		} else if (loadStyle == LoadStyle.STYLE_CAT) {
			itemImage.setVisibility(View.GONE);
			catImage.setVisibility(View.VISIBLE);
			catWithBgImage.setVisibility(View.GONE);
			((AnimationDrawable) catImage.getDrawable()).start();
		} else if (loadStyle == LoadStyle.STYLE_CAT_WITH_BG) {
			itemImage.setVisibility(View.GONE);
			catImage.setVisibility(View.GONE);
			catWithBgImage.setVisibility(View.VISIBLE);
			((AnimationDrawable) catWithBgImage.getDrawable()).start();
		}
		showWindow();
	}

	/**
	 * 隐藏加载动画
	 */
	public void dismiss() {
		// Does nothing unless the window was added. If removal throws, showing stays true.
		if (showing) {
			loadingView.setVisibility(View.GONE);
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			if (wm != null) {
				try {
					wm.removeViewImmediate(loadingView);
					showing = false;
				} catch (Exception e) {
					Log.e(TAG, e.getMessage());
				}
			}
		}
	}

	/**
	 * 将该界面作为Window显示在View上层，以防内容被遮挡
	 */
	private void showWindow() {
		try {
			// A non-positive height falls back to MATCH_PARENT, e.g. 0 for a non-Activity context,
			// or a negative value when frame.bottom is smaller than the bars.
			int h = calculateWindowHeight();
			if (h <= 0) {
				h = WindowManager.LayoutParams.MATCH_PARENT;
			}
			// A TYPE_TOAST window flagged not focusable and not touchable, so touches reach the
			// activity beneath; KEEP_SCREEN_ON holds the screen on while it shows.
			WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, h, WindowManager.LayoutParams.TYPE_TOAST, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, PixelFormat.TRANSLUCENT);
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			// Bottom gravity pins the window to the bottom, so a height that excludes the status
			// and action bars leaves those bars uncovered.
			params.gravity = Gravity.BOTTOM;
			// When already added, as on a style switch, only the layout is updated instead of
			// adding the same view a second time.
			if (showing) {
				wm.updateViewLayout(loadingView, params);
			} else {
				loadingView.setVisibility(View.VISIBLE);
				wm.addView(loadingView, params);
				showing = true;
			}
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}
	}

	/**
	 * 计算动画显示时的高度
	 * @return
	 */
	private int calculateWindowHeight() {
		int height = 0;
		if (context instanceof Activity) {
			Rect frame = new Rect();
			Activity act = (Activity) context;
			act.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
			int statusBarHeight = frame.top;
			// A visible frame top of 0 falls back to the framework's status bar dimension.
			if (statusBarHeight == 0) {
				statusBarHeight = getStatusBarHeight();
			}
			int actionbarHeight = 0;
			if (act.getActionBar() != null) {
				actionbarHeight = act.getActionBar().getHeight();
				// An action bar height of 0 falls back to the theme's actionBarSize.
				if (actionbarHeight == 0) {
					actionbarHeight = getActionBarSize();
				}
			}
			// E.g. frame bottom 1920, status bar 75 and action bar 168 give a window height of
			// 1677.
			height = frame.bottom - statusBarHeight - actionbarHeight;
		}

		return height;
	}

	private int getActionBarSize() {
		int actionBarHeight = 0;
		TypedValue typedValue = new TypedValue();
		// Returns 0 when the theme does not resolve actionBarSize.
		if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
			actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics());
		}
		return actionBarHeight;
	}

	private int getStatusBarHeight() {
		int statusBarHeight = 0;
		try {
			// Reads the status_bar_height resource id by reflection from
			// com.android.internal.R$dimen and converts it to pixels; any failure leaves 0.
			Class<?> c = Class.forName("com.android.internal.R$dimen");
			Object obj = c.newInstance();
			Field field = c.getField("status_bar_height");
			int x = Integer.parseInt(field.get(obj).toString());
			statusBarHeight = context.getResources().getDimensionPixelSize(x);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return statusBarHeight;
	}

}
