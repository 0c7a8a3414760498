/*
 * Animates a small round image flying from a result item's icon to the activity's mode button, as
 * visual feedback for an action that subclasses perform in doAction. flyAction measures both views
 * on screen and builds a 25dp rounded image from the item's picture URL. It places that image on
 * the window's decor view at the source position and translates it by the screen offset toward the
 * button over 800 ms. When the animation ends the image is hidden and its removal is posted
 * through a Handler. Start, end and repeat events pass through overridable onFly hooks, which by
 * default forward to the optional listener given to setAnmationListener.
 */
package com.tmall.wireless.module.search.searchResult.resultFeature;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.tmall.wireless.module.search.dataobject.GoodsSearchDataObject;
import com.tmall.wireless.module.search.searchResult.TMSearchResultActivity;
import com.tmall.wireless.module.search.ui.TMSearchDarkenImageView;
import com.tmall.wireless.module.search.xbiz.supermarket.bean.Converge;
import com.tmall.wireless.module.search.xutils.ScreenUtil;
import com.tmall.wireless.ui.feature.customShape.TMRoundCornerViewFeature;

public abstract class AbstractFlyFeature {

    protected TMSearchResultActivity activity;
    /** 飞出的小图标 */
    protected View featureIcon;
    /**
     * Item that the icon and action refer to; flyAction only takes a picture from
     * GoodsSearchDataObject or Converge, and any other type leaves the flying image without a URL.
     */
    public Object data;
    /**
     * Null unless setAnmationListener was called; while null the default onFly hooks do nothing.
     */
    private Animation.AnimationListener mListener;

    public AbstractFlyFeature(TMSearchResultActivity activity, View featureIcon, Object data) {
        this.activity = activity;
        this.featureIcon = featureIcon;
        this.data = data;
    }

    /**
     * Leaves data null, so the public data field must be assigned before flyAction or doAction can
     * use an item.
     */
    public AbstractFlyFeature(TMSearchResultActivity activity, View featureIcon) {
        this.activity = activity;
        this.featureIcon = featureIcon;
    }

    public void setAnmationListener(Animation.AnimationListener listener) {
        mListener = listener;
    }

    /**
     * 飞到指定 view
     */
    public void flyAction() {
        // 小图标移动相关
        View btn = activity.modeBtn;// 目标一个View
        // source的Location
        int[] locationFrom = new int[2];
        featureIcon.getLocationOnScreen(locationFrom);

        // 计算出目标和源移动到中心,view大小不一样偏移的大小
        int dw = btn.getWidth() - featureIcon.getWidth();
        // Half of these size differences is added to the target's top-left corner so the icon aims
        // at the button's center; e.g. a 100px-wide button and a 25px icon give dw 75 and a shift
        // of 37 (integer division).
        int dh = btn.getHeight() - featureIcon.getHeight();

        // dst的Location
        int[] locationTo = new int[2];
        btn.getLocationOnScreen(locationTo);
        locationTo[0] = locationTo[0] + dw / 2;
        locationTo[1] = locationTo[1] + dh / 2;

        final TMSearchDarkenImageView view = new TMSearchDarkenImageView(activity);

        // 圆角效果
        final TMRoundCornerViewFeature cornerMaskFeature = new TMRoundCornerViewFeature();
        // Half the 25dp side, so the corners join into a circle; the int result of dip2px is
        // halved before widening to float, e.g. 75px gives 37.
        float radius = ScreenUtil.dip2px(25) / 2;
        cornerMaskFeature.setStyle(true, true, true, true, radius);
        view.addFeature(cornerMaskFeature);

        // 设置图片
        if (data instanceof GoodsSearchDataObject) {
            view.setImageUrl(((GoodsSearchDataObject) data).picUrl);
        } else if (data instanceof Converge) {
            view.setImageUrl(((Converge) data).picUrl);
        }

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ScreenUtil.dip2px(25), ScreenUtil.dip2px(25));

        // 开始执行动画
        AnimationSet anset = new AnimationSet(false);

        // Deltas are relative to the start point, which is also where the margins below place the
        // view, so the image moves from the source corner to the adjusted target corner.
        TranslateAnimation tranAnim = new TranslateAnimation(Animation.ABSOLUTE, 0,
            Animation.ABSOLUTE, locationTo[0] - locationFrom[0], Animation.ABSOLUTE, 0,
            Animation.ABSOLUTE, locationTo[1] - locationFrom[1]);
        tranAnim.setInterpolator(new AccelerateInterpolator());
        anset.addAnimation(tranAnim);

        // Set on the AnimationSet, so the duration applies to every child animation.
        anset.setDuration(800);
        anset.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                onFlyStart(animation);// 子类可自定义其他动画
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Cleanup only runs while the activity is alive and the image is still attached,
                // so a closing screen or an already removed view is not touched.
                if (!activity.isDestroy() && !activity.isFinishing() && view.getParent() != null) {
                    view.setVisibility(View.GONE);
                    view.clearAnimation();
                    // Removal is deferred to a later message instead of being done inside this
                    // animation callback.
                    postRemoveChild(activity, view);
                }

                // Called whether or not cleanup ran, so subclasses and the listener always see the
                // end event.
                onFlyEnd(animation);// 子类可自定义其他动画
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                onFlyRepeated(animation);// 子类可自定义其他动画

            }
        });

        // 起始位置
        lp.leftMargin = locationFrom[0];
        lp.topMargin = locationFrom[1];
        view.setLayoutParams(lp);

        // Started before the view is attached; it begins running once the decor view lays out and
        // draws it.
        view.startAnimation(anset);

        // 把动画小球添加到activity最外层的view上
        ViewGroup mDecorView = (ViewGroup) activity.getWindow().getDecorView();
        mDecorView.addView(view);
    }

    /**
     * 执行具体的代码，子类继承
     */
    public abstract boolean doAction();

    /** 飞的开始动画 */
    protected void onFlyStart(Animation animation) {
        if (mListener != null) {
            mListener.onAnimationStart(animation);
        }
    }

    /** 飞的结束动画 */
    protected void onFlyEnd(Animation animation) {
        if (mListener != null) {
            mListener.onAnimationEnd(animation);
        }
    }

    /** 飞的重复动画 */
    protected void onFlyRepeated(Animation animation) {
        if (mListener != null) {
            mListener.onAnimationRepeat(animation);
        }
    }

    /**
     * The same liveness checks are repeated inside the Runnable because the activity may have
     * started finishing by the time the posted message runs.
     */
    public void postRemoveChild(final TMSearchResultActivity activity, final View child) {
        if (!activity.isDestroy() && !activity.isFinishing() && child.getParent() != null) {
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!activity.isDestroy() && !activity.isFinishing()) {
                        ViewGroup mDecorView = (ViewGroup) activity.getWindow().getDecorView();
                        mDecorView.removeView(child);
                    }
                }
            });
        }
    }

}
