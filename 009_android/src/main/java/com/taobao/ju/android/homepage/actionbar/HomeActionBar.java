/*
 * Home page action bar built on ActionBarConfig. It sets a default red background and centre logo,
 * then binds the left, right and centre buttons from a navigation bar config read as JSON. A
 * button whose model has sub-icons opens an ActionBarPopupWindow placed under the bar, which
 * animates those icons in and out. updateBgAlpha fades the bar's background with a 0 to 1 input
 * and swaps in a default image view when that input is near zero; showHideAnimate fades the whole
 * bar. Images come either from a URL through Phenix or from a local resource resolved by name.
 */
package com.taobao.ju.android.homepage.actionbar;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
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
import com.taobao.ju.android.common.actionbar.ActionBarConfig;
import com.taobao.ju.android.common.button.IconButton;
import com.taobao.ju.android.common.miscdata.MyProfileDataProvider;
import com.taobao.ju.android.common.model.IconListInfo;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.homepage.R;
import com.taobao.ju.android.sdk.utils.DisplayUtils;
import com.taobao.ju.android.sdk.utils.StringUtils2;
import com.taobao.phenix.intf.Phenix;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class HomeActionBar extends ActionBarConfig implements View.OnClickListener {

    /**
     * Hosting activity, used for image loading, navigation and popup creation; the click listeners
     * read it directly.
     */
    Context context;

    /**
     * Default background view, created on first need and shown when the bar is nearly transparent;
     * it is found again by its tag.
     */
    private JuImageView actionBarBgView;


    public HomeActionBar(Activity host) {
        super(host);
        context = host;
    }

    public void init() {
        View view = getActionBarView();
        if (view != null) {
            view.setOnClickListener(this);
        }

        //默认设置
        setBottomDividerVisible(View.GONE);
        // Solid red default, used until a remote background arrives through updateBg.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FF3341")));
        ImageView imageView = getCenter().getImageView();
        if (imageView != null) {
            ViewGroup.LayoutParams lp = imageView.getLayoutParams();
            // Logo box fixed at 90 x 26 dp and stretched with FIT_XY; at density 2.0 that gives
            // 180 x 52 px.
            lp.width = DisplayUtils.dip2px(context, 90);
            lp.height = DisplayUtils.dip2px(context, 26);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.jhs_home_ic_navigationbar_logo);
        }

        // Buttons are bound last so the config can replace the default logo through
        // bindCenterButton.
        updateIcons();
    }

    public void onDestroy() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 更新后台背景图片
     *
     * @param backgroundUrl
     */
    public void updateBg(String backgroundUrl) {
        if (!TextUtils.isEmpty(backgroundUrl)) {
            // Empty URLs are ignored. The loaded drawable is applied asynchronously, together with
            // its URL, by BackgroundLoadCallback.
            JuImageView.loadDrawableByUrl(context, backgroundUrl, new BackgroundLoadCallback(this, backgroundUrl));
        }
    }

    /**
     * 重新填充各个icon
     */
    public void updateIcons() {
        Map homeNavigationBarMiscData = MyProfileDataProvider.getHomeNavigationBarMiscData();
        if (homeNavigationBarMiscData != null) {
            // The config is stored under one fixed key. If the provided map lacks it, the bundled
            // asset "Global_UI_Home_NavigationBar" is read instead and the same key is looked up
            // there.
            JSONObject configInfo = (JSONObject) homeNavigationBarMiscData.get("v6.1.1");
            if (configInfo == null) {
                homeNavigationBarMiscData = (Map)MyProfileDataProvider.getDataFromAsset("Global_UI_Home_NavigationBar", HashMap.class);
            }
            if (homeNavigationBarMiscData != null) {
                JSONObject value = (JSONObject) homeNavigationBarMiscData.get("v6.1.1");
                if (value != null) {
                    // fastjson maps the keys leftButtonModel, rightButtonModel and
                    // centerButtonModel onto Icons.
                    Icons icons = JSON.toJavaObject(value, Icons.class);
                    if (icons != null && icons.leftButtonModel != null) {
                        // Left and right are bound only when their model is present, so a missing
                        // model leaves that button as it was.
                        bindLeftButton(icons.leftButtonModel);
                    }

                    if (icons != null && icons.rightButtonModel != null) {
                        bindRightButton(icons.rightButtonModel);
                    }

                    if (icons != null) {
                        // The centre button is bound even when its model is null, which restores
                        // the default logo.
                        bindCenterButton(icons.centerButtonModel);
                    }
                }
            }
        }
    }

    /**
     * @param alpha 0-1 实际不透明度
     */
    public void updateBgAlpha(float alpha) {
        RelativeLayout actionBarView = (RelativeLayout) getActionBarView();

        if (actionBarView != null) {
            // Rescales the input so that 1 stays 1: (1 x 0.98 - 0.08) / 0.9 = 1.0. An input of 0.5
            // gives (0.49 - 0.08) / 0.9 ≈ 0.456, a drawable alpha of 116 out of 255.
            float realAlpha = ((alpha * 0.98f) - 0.08f) / 0.9f;

            // Below 0.1 the formula gives tiny values, and negative ones below about 0.082, so the
            // real backgrounds are made fully transparent and the default image is shown instead.
            // At exactly 0.1 the else branch applies, with about 0.02, which is a drawable alpha
            // of 5.
            if (alpha < 0.1) {
                if (actionBarBgView == null) {
                    // The view is tagged with the bar view itself, so a view added earlier to this
                    // bar is reused instead of being added twice.
                    actionBarBgView = (JuImageView) actionBarView
                            .findViewWithTag(actionBarView);
                }
                if (actionBarBgView == null) {
                    actionBarBgView = new JuImageView(context);
                    actionBarBgView.setTag(actionBarView);
                    Resources resource = context.getResources();
                    actionBarBgView.setBackgroundDrawable(resource
                            .getDrawable(R.drawable.jhs_home_actionbar_default));
                    ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    // Inserted at index 0 so it sits behind the bar's other children and fills the
                    // whole bar.
                    actionBarView.addView(actionBarBgView, 0, lp);
                }
                actionBarBgView.setVisibility(View.VISIBLE);
                realAlpha = 0f;
            } else {
                if (actionBarBgView != null) {
                    actionBarBgView.setVisibility(View.GONE);
                }
            }

            Drawable background = actionBarView.getBackground();
            if (background != null) {
                // Drawable alpha is an int from 0 to 255, hence the scaling by 255.
                background.setAlpha((int) (255f * realAlpha));
            }

            // The remote background image view, if the layout has one, fades with the same value.
            JuImageView bgImgView = (JuImageView) actionBarView.findViewById(R.id.jhs_ll_ju_actionbar_real_bg_img);
            if (bgImgView != null) {
                bgImgView.setAlpha(realAlpha);
            }

        }
    }

    private void bindLeftButton(final IconListInfo leftModel) {
        // A model without an icon string is ignored and the button is left untouched.
        if (!TextUtils.isEmpty(leftModel.buttonIconUrl)) {
            loadImage(getLeft().getImageView(), leftModel.buttonIconUrl);
            // Shows the button and sends its tap to LeftButtonClickListener, which either opens
            // the popup of sub-icons or navigates.
            getLeft().showAndSetClick(new LeftButtonClickListener(this, leftModel));
        }
    }

    private void bindRightButton(final IconListInfo rightModel) {
        if (!TextUtils.isEmpty(rightModel.buttonIconUrl)) {
            loadImage(getRight().getImageView(), rightModel.buttonIconUrl);
            getRight().showAndSetClick(new RightButtonClickListener(this, rightModel));
        }
    }

    private void bindCenterButton(final IconListInfo centerModel) {
        ImageView centerImageView = getCenter().getImageView();
        // Without a model the default logo is restored and any click handler is dropped.
        if (centerModel == null) {
            centerImageView.setImageResource(R.drawable.jhs_home_ic_navigationbar_logo);
            centerImageView.setOnClickListener(null);
        } else {
            loadImage(centerImageView, centerModel.buttonIconUrl);
            // A click handler is attached only when the model has an action URL.
            if (!TextUtils.isEmpty(centerModel.actionUrl)) {
                centerImageView.setOnClickListener(new CenterButtonClickListener(this, centerModel));
            }
        }
    }

    final void showPopWindow(Context mContext, IconListInfo icon, ActionBarConfig actionBarConfig,
                             int whichButton) {
        // Returns silently if any argument is missing.
        if (mContext == null || icon == null || actionBarConfig == null) {
            return;
        }
        IconButton iconButton = null;
        int popWindowPosition = 0;
        // whichButton 0 places the popup 5 dp from the left edge. 1 places it 55 dp in from the
        // right edge; on a 1080 px screen at density 3.0, x = 1080 - 165 = 915. Any other value
        // leaves iconButton null, so the popup is built but never shown.
        if (whichButton == 0) {//左上角更多选项处的弹窗
            popWindowPosition = (int) (5 * DisplayUtils
                    .getDensity(mContext));
            iconButton = actionBarConfig.getLeft();
        } else if (whichButton == 1) {//右上角更多选项处的弹窗
            popWindowPosition = DisplayUtils.getScreenWidth(mContext)
                    - (int) (55 * DisplayUtils.getDensity(mContext));
            iconButton = actionBarConfig.getRight();
        }

        // The window builds its ActionBarPopView from the model's icons and keeps the bar button
        // for the rotation.
        ActionBarPopupWindow popupWindow = new ActionBarPopupWindow(mContext,
                icon, iconButton);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // Gives the window a non-null, empty background; PopupWindow uses its background to react
        // to touches outside it, which with focusable set lead to dismiss().
        popupWindow.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), (Bitmap) null));
        if (iconButton != null && iconButton.getImageView() != null) {
            int statusBarHeight = DisplayUtils
                    .getStatusBarHeight(mContext.getResources());
            int navBarHight = (int) mContext
                    .getResources()
                    .getDimensionPixelSize(
                            R.dimen.jhs_height_actionbar);

            // The y offset puts the popup just below the bar: status bar height plus action bar
            // height plus 3 dp. showIcons must come after showAtLocation so the expand animation
            // starts once the window is on screen.
            popupWindow.showAtLocation(iconButton.getImageView(), Gravity.NO_GRAVITY,
                    popWindowPosition, statusBarHeight + navBarHight + (int)(3 * DisplayUtils.getDensity(mContext)));

            //show icons
            popupWindow.showIcons();

        }
    }

    /**
     * 首页滑动时，顶部导航栏渐入渐出效果
     *
     * @param isHide
     */
    public void showHideAnimate(boolean isHide) {
        View view = getActionBarView();
        if (view != null) {
            // Cancelling first lets a new fade start from the current alpha instead of competing
            // with one already running.
            ViewCompat.animate(view).cancel();
            if (isHide) {
                ViewCompat.animate(view).alpha(0).setDuration(150).start();
            } else {
                ViewCompat.animate(view).alpha(1).setDuration(150).start();
            }
        }
    }

    /**
     * Target type for fastjson; the field names must match the config's JSON keys.
     */
    public static class Icons implements Serializable {

        public IconListInfo leftButtonModel;

        public IconListInfo rightButtonModel;

        public IconListInfo centerButtonModel;
    }

    /**
     * Same lookup as ActionBarPopView.setIconImageFunction, but URLs are loaded through Phenix. A
     * failed resource lookup is swallowed and the view keeps its previous image.
     */
    private void loadImage(ImageView imageView, String imageUrl) {
        if (StringUtils2.isUrl(imageUrl)) {
            Phenix.instance().with(context).load(imageUrl).into(imageView);
        } else {
            try {
                int resId = NavBarIconResolver.getIconResId(imageUrl);
                imageView.setImageResource(resId);
            } catch (Exception e) {
            }
        }
    }

}
