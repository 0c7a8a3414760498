/*
 * Vertical LinearLayout that builds one square image view per configured icon, then shows or hides
 * them one after another with scale animations. changeStatus flips the expanded flag, rotates the
 * owning bar button and posts the first message. PopAnimationHandler then calls doAnimation for
 * the icon at mAnimatedCount, and doAnimation moves that index and posts the next message 100 ms
 * later. Package-visible flags link it to the listeners: ResetAnimationListener clears isAnimated
 * after the last reveal, and CloseAnimationListener clears it, sets isWindowClosed and dismisses
 * the owning popup after the final hide. Icons must be set before changeStatus does anything.
 */
package com.taobao.ju.android.homepage.actionbar;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.taobao.ju.android.common.button.IconButton;
import com.taobao.ju.android.common.model.IconListInfo;
import com.taobao.ju.android.common.widget.RatioJuImageView;
import com.taobao.ju.android.sdk.utils.DisplayUtils;
import com.taobao.ju.android.sdk.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 顶部导航条中当item被点击后，弹出的View。
 * <p/>
 * 左边和右边的图标包含多个选项时，点击后以弹出层方式向下动画展现。
 * <p/>
 * 弹出的选项个数取决于实际数据
 */

public class ActionBarPopView extends LinearLayout {

    /**
     * Only message kind posted to the handler; each one animates the icon at mAnimatedCount.
     */
    private final static int MSG_FLIP_ANIMATION = 0;

    /**
     * Popup that holds this view. CloseAnimationListener dismisses it when the last icon has
     * shrunk, so setRoot must have been called before a collapse ends.
     */
    ActionBarPopupWindow mActionBarPopupWindow;

    /**
     * 当前执行动画的图标下标
     */
    int mAnimatedCount = 0;

    /**
     * 记录所有icon的引用
     */
    List<RatioJuImageView> mIcons = new ArrayList<RatioJuImageView>();

    /**
     * 配置信息，无数据不展示
     */
    private IconListInfo mIconListInfo;

    /**
     * Bar button whose image is rotated on each status change; when null, no rotation runs.
     */
    private IconButton mIconButton;

    /**
     * 是否正在执行弹出动画
     */
    boolean isAnimated = false;

    /**
     * 是否已经处于展开状态
     */
    private boolean isExpend = false;

    /**
     * 是否关闭弹窗
     */
    boolean isWindowClosed = false;

    /**
     * 动画的时间片 控制steps
     */
    Handler handler = new Handler(new PopAnimationHandler(this));

    public ActionBarPopView(Context context) {
        super(context);
        // Every constructor runs init, so icons stack top to bottom however the view is created.
        init();
    }

    public ActionBarPopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ActionBarPopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ActionBarPopView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * 填充图标
     *
     * @param iconListInfo
     */
    public void setIcons(IconListInfo iconListInfo) {
        // Only a non-empty list replaces the config and rebuilds the views. Anything else clears
        // both the config and the views, which makes changeStatus do nothing.
        if (iconListInfo != null && iconListInfo.icons != null && iconListInfo.icons.size() > 0) {
            mIconListInfo = iconListInfo;
            // Old views must go first, because initImg appends to both the layout and mIcons.
            clearAll();
            initImg();
            invalidate();
        } else {
            mIconListInfo = null;
            clearAll();
            invalidate();
        }
    }

    /**
     * 设置IconButton的View的内容
     *
     * @param iconButton
     */
    public void setIconRootView(IconButton iconButton) {
        if (iconButton != null) {
            mIconButton = iconButton;
        } else {
            mIconButton = null;
        }
    }

    /**
     * 设置窗口
     *
     * @param actionBarPopupWindow
     */
    public void setRoot(ActionBarPopupWindow actionBarPopupWindow) {
        if (actionBarPopupWindow != null) {
            mActionBarPopupWindow = actionBarPopupWindow;
        }
    }

    /**
     * 切换状态（展开、收起）
     */
    public void changeStatus() {
        // Ignored while a sequence is running (isAnimated) or when there are no icons, so repeated
        // taps cannot start a second chain of messages.
        if (!isAnimated && mIconListInfo != null && mIconListInfo.icons != null && mIconListInfo.icons.size() > 0) {
            if (!isExpend) {
                // Expanding walks up from index 0; collapsing walks down from the last index, so
                // icons disappear in the reverse of the order they appeared.
                mAnimatedCount = 0;
                isExpend = true;
                setVisibility(View.VISIBLE);
            } else {
                mAnimatedCount = mIconListInfo.icons.size() - 1;
                isExpend = false;
            }
            if (mIconButton != null) {
                // Called after isExpend has been flipped, which is what picks the rotation
                // direction.
                doActionBarIconAnimation(mIconButton);
            }
            isAnimated = true;
            handler.sendEmptyMessage(MSG_FLIP_ANIMATION);
        }
    }

    /**
     * Reports whether the close sequence has finished; ActionBarPopupWindow.dismiss only really
     * closes the window once this is true.
     */
    public boolean getStatus() {
        return isWindowClosed;
    }

    /**
     * 填充图标
     */
    private void initImg() {
        if (mIconListInfo != null && mIconListInfo.icons != null && mIconListInfo.icons.size() > 0) {
            for (int i = 0; i < mIconListInfo.icons.size(); i++) {
                IconListInfo.Icon icon = mIconListInfo.icons.get(i);
                // Null entries are skipped and get no view.
                if (icon != null) {
                    RatioJuImageView juImageView = new RatioJuImageView(getContext());
                    String iconUrl = "";
                    if (!TextUtils.isEmpty(icon.buttonIconUrl)) {
                        iconUrl = icon.buttonIconUrl;
                    }

                    setIconImageFunction(juImageView, iconUrl);
                    // Starts hidden, so the first doAnimation on it takes the grow branch.
                    juImageView.setVisibility(View.GONE);
                    // Each icon is a 50 dp square converted to pixels; at density 3.0 that gives
                    // 150 x 150 px.
                    addView(juImageView, new LayoutParams(
                            (int) (50 * DisplayUtils.getDensity(getContext())),
                            (int) (50 * DisplayUtils.getDensity(getContext()))));
                    mIcons.add(juImageView);
                    // Only icons with an action URL get a click listener; the others are
                    // display-only.
                    if (!TextUtils.isEmpty(icon.actionUrl)) {
                        juImageView.setOnClickListener(new IconClickListener(this, icon));
                    }
                }
            }
        }
    }

    /**
     * A URL string is loaded remotely. Any other string is mapped to a bundled resource id through
     * NavBarIconResolver, and any exception there is swallowed, leaving the view without an image.
     */
    public void setIconImageFunction(RatioJuImageView juImageView, String url) {
        if (StringUtils2.isUrl(url)) {
            juImageView.setImageUrl(url);
        } else {
            try {
                int resID = NavBarIconResolver.getIconResId(url);
                juImageView.setImageResource(resID);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 执行动画
     *
     * @param image
     */
    public void doAnimation(View image) {
        // The branch depends on the icon's visibility, not on isExpend. A visible icon shrinks
        // from scale 1 to 0; a hidden one is made visible and grows from 0 to 1. Both take 300 ms.
        if (image.getVisibility() == View.VISIBLE) {
            ObjectAnimator ah = ObjectAnimator.ofPropertyValuesHolder(
                    image, PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.0f),
                    PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.0f));
            ah.setDuration(300);
            ah.start();
            // 如果是关闭窗口，只在关闭第一个窗口后执行
            if (mAnimatedCount == 0) {
                // Index 0 is the last icon hidden in a collapse, so its listener closes the
                // window; every other icon only turns GONE when its shrink ends.
                ah.addListener(new CloseAnimationListener(this, image));
            } else {
                ah.addListener(new HideViewAnimationListener(this, image));
            }
            // Trace with three icons: a collapse animates index 2, then index 1 at +100 ms, then
            // index 0 at +200 ms. There the count stops and no further message is posted.
            if (mAnimatedCount > 0) {
                mAnimatedCount--;
                handler.sendEmptyMessageDelayed(MSG_FLIP_ANIMATION, 100);
            }
        } else {
            image.setVisibility(View.VISIBLE);
            ObjectAnimator ah = ObjectAnimator.ofPropertyValuesHolder(
                    image, PropertyValuesHolder.ofFloat("scaleX", 0.0f, 1.0f),
                    PropertyValuesHolder.ofFloat("scaleY", 0.0f, 1.0f));
            ah.setDuration(300);
            ah.start();
            // 如果是打开窗口，只在打开最后一个窗口后执行
            if (mAnimatedCount == mIcons.size() - 1) {
                // With three icons the grow chain runs 0, 1 and 2 at 0, 100 and 200 ms. The
                // listener on index 2 clears isAnimated when that animation ends at 500 ms, which
                // unlocks changeStatus.
                ah.addListener(new ResetAnimationListener(this));
            }
            if (mAnimatedCount < mIcons.size() - 1) {
                mAnimatedCount++;
                handler.sendEmptyMessageDelayed(MSG_FLIP_ANIMATION, 100);
            }
        }
    }

    /**
     * 顶部导航条中的按钮图标需要展现动画效果
     *
     * @param iconButton
     */
    public void doActionBarIconAnimation(IconButton iconButton) {
        // Expanding turns the button image from 0 to 135 degrees and collapsing turns it back.
        // Both take the same 300 ms as each icon.
        float fromDegrees = 135f;
        float toDegrees = 0f;
        if (isExpend) {
            fromDegrees = 0f;
            toDegrees = 135f;
        }
        ImageView image = iconButton.getImageView();
        if (image != null) {
            ObjectAnimator ah = ObjectAnimator.ofFloat(image, "rotation",
                    fromDegrees, toDegrees);
            ah.setDuration(300);
            ah.start();
        }
    }

    /**
     * 清理所有资源
     */
    public void clearAll() {
        // Removes the child views and forgets them, so mIcons and the children stay in step.
        removeAllViews();
        if (mIcons != null) {
            mIcons.clear();
        }
    }
}
