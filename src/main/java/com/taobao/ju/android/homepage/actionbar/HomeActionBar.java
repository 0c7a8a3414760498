/*
 * Configures the home screen action bar on top of ActionBarHelper: a fixed background color and
 * logo, then left, right and center buttons bound from navigation bar configuration. updateIcons
 * reads that configuration from misc data, falls back to a bundled asset, converts it to Icons and
 * binds each button. loadIcon accepts either a remote URL or a local icon name resolved through
 * IconResMapper. updateBgAlpha fades the background and swaps in a default image near zero.
 * showPopupWindow places an ActionBarPopupWindow under a side button.
 */
package com.taobao.ju.android.homepage.actionbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.fluent.ActionBarButton;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.jui.imageview.JuBaseImageView;
import com.taobao.ju.android.common.miscdata.MiscDataUtil;
import com.taobao.ju.android.common.model.IconListInfo;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.homepage.R;
import com.taobao.ju.android.sdk.util.DisplayUtils;
import com.taobao.ju.android.sdk.util.StringUtils;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.phenix.intf.Phenix;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class HomeActionBar extends ActionBarHelper implements View.OnClickListener {
	Context context;
	private JuImageView bgImageView;

	public HomeActionBar(Activity activity) {
		super(activity);
		this.context = activity;
	}

	public void init() {
		// The bar registers this as its click listener, but onClick has an empty body.
		View parent = getActionBarView();
		if (parent != null) {
			parent.setOnClickListener(this);
		}

		//init data
		setBottomDividerVisible(View.GONE);
		setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FF3341")));

		ImageView centerView = getCenter().getImageView();
		if (centerView != null) {
			ViewGroup.LayoutParams params = centerView.getLayoutParams();
			// The logo view is forced to 90 x 26 dp and stretched with FIT_XY; updateIcons may
			// replace its image afterwards.
			params.width = DisplayUtils.dip2px(context, 90);
			params.height = DisplayUtils.dip2px(context, 26);
			centerView.setScaleType(ImageView.ScaleType.FIT_XY);
			centerView.setVisibility(View.VISIBLE);
			centerView.setImageResource(R.drawable.jhs_home_ic_navigationbar_logo);
		}
		updateIcons();
	}

	public void onDestroy() {

	}

	public void updateBg(final String url) {
		// A null or empty URL leaves the background unchanged; otherwise the drawable loads
		// asynchronously and is applied together with its URL in the callback.
		if (!TextUtils.isEmpty(url)) {
			JuImageView.loadDrawableByUrl(context, url, new JuBaseImageView.LoadCallback() {
				@Override
				public void onLoadResult(Drawable resource) {
					HomeActionBar.this.setBackgroundDrawable(resource,url);
				}
			});
		}
	}

	public void updateIcons(){
		Map navbarIconModel = MiscDataUtil.getHomeNavigationBarMiscData();
		if(navbarIconModel != null){
			JSONObject navbarIconModelJObj = (JSONObject) navbarIconModel.get("v6.1.1");
			// The asset fallback runs only when the misc data map exists but lacks the versioned
			// key; when the map itself is null, no button is bound.
			if(navbarIconModelJObj == null){
				//根据key从asset这个本地assets目录读取数据，解析成需要的类型T
				navbarIconModel = MiscDataUtil.getDataFromAsset("Global_UI_Home_NavigationBar", HashMap.class);
			}
			if(navbarIconModel != null) {
				JSONObject jObj = (JSONObject) navbarIconModel.get("v6.1.1");
				if (jObj != null) {
					// fastjson maps keys onto the public fields of Icons, so the keys must be
					// leftButtonModel, rightButtonModel and centerButtonModel.
					Icons icons = JSON.toJavaObject(jObj, Icons.class);
					if (icons != null && icons.leftButtonModel != null) {
						bindLeftButton(icons.leftButtonModel);
					}
					if (icons != null && icons.rightButtonModel != null) {
						bindRightButton(icons.rightButtonModel);
					}

					if (icons != null) {
						// The center button is bound even when its model is null, so that
						// bindCenterButton can restore the default logo.
						bindCenterButton(icons.centerButtonModel);
					}
				}
			}
		}
	}

	//根据透明度设置背景图透明度，(A*0.98-0.08)/0.9
	public void updateBgAlpha(float alpha) {
		RelativeLayout parent = (RelativeLayout) getActionBarView();
		if (null != parent) {
			// For example, input 1.0 gives (0.98 - 0.08) / 0.9 = 1.0, and 0.5 gives 0.41 / 0.9 ≈
			// 0.456, which is 116 of 255. Inputs below 0.1 are forced to 0 below.
			float realAlpha = (alpha * 0.98f - 0.08f) / 0.90f;
			if (alpha < 0.1) {
				if (bgImageView == null) {
					// The default image is tagged with the parent view itself, so later calls find
					// it again instead of adding a second one.
					bgImageView = (JuImageView) parent.findViewWithTag(parent);
				}
				if (bgImageView == null) {
					bgImageView = new JuImageView(context);
					bgImageView.setTag(parent);
					bgImageView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.jhs_home_actionbar_default));
					// Inserted at index 0 with MATCH_PARENT so that it stays behind the bar's
					// other children.
					parent.addView(bgImageView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				}
				bgImageView.setVisibility(View.VISIBLE);
				realAlpha = 0f;
			} else if (bgImageView != null) {
				bgImageView.setVisibility(View.GONE);
			}
			Drawable realBg = parent.getBackground();
			if (realBg != null) {
				realBg.setAlpha((int) (realAlpha * 255));
			}

			// A separate background image, if the layout has one, gets the same alpha so that it
			// fades together with the drawable.
			JuImageView bitmapBg = (JuImageView) parent.findViewById(R.id.jhs_ll_ju_actionbar_real_bg_img);
			if (bitmapBg != null) {
				bitmapBg.setAlpha(realAlpha);
			}
		}
	}

	private void bindLeftButton(final IconListInfo info) {
		// A button with no icon URL is left untouched; otherwise its icon is loaded and it is
		// shown with a click listener built from the same model.
		if (!TextUtils.isEmpty(info.buttonIconUrl)) {
			loadIcon( getLeft().getImageView(), info.buttonIconUrl);

			getLeft().showAndSetClick(new LeftButtonClickListener(this, info));
		}
	}

	private void bindRightButton(final IconListInfo info) {
		if (!TextUtils.isEmpty(info.buttonIconUrl)) {
			loadIcon(getRight().getImageView(), info.buttonIconUrl);

			getRight().showAndSetClick(new RightButtonClickListener(this, info));
		}
	}

	private void bindCenterButton(final IconListInfo info) {
		ImageView centerView = getCenter().getImageView();
		if (info == null) {
			// A missing model restores the bundled logo and removes the click handler.
			centerView.setImageResource(R.drawable.jhs_home_ic_navigationbar_logo);
			centerView.setOnClickListener(null);
		} else {
			loadIcon(centerView, info.buttonIconUrl);

			if (!TextUtils.isEmpty(info.actionUrl)) {
				centerView.setOnClickListener(new CenterButtonClickListener(this, info));
			}
		}
	}

	public static class Icons implements Serializable {
		public IconListInfo leftButtonModel;

		public IconListInfo rightButtonModel;

		public IconListInfo centerButtonModel;
	}

	/**
	 * Type 0 anchors the popup 5 dp from the left edge under the left button. Type 1 anchors it at
	 * screen width minus 55 dp under the right button: 1080 px at density 3 gives 1080 - 165 =
	 * 915. Any other type has no anchor, so the method returns after building the window without
	 * showing it.
	 */
	void showPopupWindow(Context context, IconListInfo listInfo, ActionBarHelper actionBarHelper, int type) {
		if (context == null
				|| listInfo == null
				|| actionBarHelper == null) {
			return;
		}
		ActionBarButton iconRootView = null;
		int hScreenLen = 0;
		if (type == 0) {
			// 获取一个ActionBar左侧展开按钮的位置
			hScreenLen = (int)(5 * DisplayUtils.getDensity(context));
			iconRootView = actionBarHelper.getLeft();
		} else if (type == 1) {
			// 获取一个ActionBar右侧展开按钮的位置
			hScreenLen = DisplayUtils.getScreenWidth(context) - (int)(55 * DisplayUtils.getDensity(context));
			iconRootView = actionBarHelper.getRight();
		}
		final ActionBarPopupWindow actionBarPopupWindow = new ActionBarPopupWindow(context,listInfo,iconRootView);
		actionBarPopupWindow.setTouchable(true);
		actionBarPopupWindow.setFocusable(true);
		// An empty but non-null background, together with touchable and focusable, lets touches
		// outside the popup and the back key dismiss it.
		actionBarPopupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));

		if(iconRootView == null || iconRootView.getImageView() == null){
			return;
		}

		// The popup starts just below the bar: status bar height plus action bar height plus 3 dp.
		int vScreenLen = DisplayUtils.getStatusBarHeight(context.getResources())
				+ context.getResources().getDimensionPixelSize(R.dimen.jhs_height_actionbar) + (int)(3 * DisplayUtils.getDensity(context));
		actionBarPopupWindow.showAtLocation(iconRootView.getImageView(), Gravity.NO_GRAVITY, hScreenLen, vScreenLen);
		// Called only after showAtLocation, once the window is on screen.
		actionBarPopupWindow.showIcons();
	}

	/**
	 * 显示/隐藏动画
	 */
	public void showHideAnimate(boolean becomeHidden) {
		View actionBar = getActionBarView();
		if (actionBar != null) {
			// Cancelling first stops a fade still running from an earlier call, so the new 150 ms
			// fade starts from the current alpha.
			ViewCompat.animate(actionBar).cancel();
			if (becomeHidden) {
				ViewCompat.animate(actionBar).alpha(0).setDuration(150).start();
			} else {
				ViewCompat.animate(actionBar).alpha(1).setDuration(150).start();
			}
		}
	}

	@Override
	public void onClick(View clickView) {

	}

	/**
	 * URLs go to the Phenix image loader; other strings are looked up as local icon names, and any
	 * exception on that path is swallowed.
	 */
	private void loadIcon(ImageView view, String url) {
		if (StringUtils.isUrl(url)) {
			Phenix.instance().with(context).load(url).into(view);
		} else {
			try {
			view.setImageResource(IconResMapper.resolveResId(url));
			} catch (Exception e){}
		}
	}

}
