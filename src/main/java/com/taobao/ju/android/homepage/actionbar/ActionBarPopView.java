/*
 * Shows a vertical column of icon views inside the action bar popup and animates them in or out
 * one at a time. setIcons rebuilds the children from an IconListInfo. setRoot and setIconRootView
 * supply the popup window to dismiss and the bar button to rotate. changeStatus starts a pass: a
 * Handler animates the icon at mAnimatedCount, then posts itself again every 100 ms while the
 * index moves up (expand) or down (collapse). isAnimated blocks a new pass until the last
 * animation of the current one ends.
 */
package com.taobao.ju.android.homepage.actionbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.taobao.ju.android.common.fluent.ActionBarButton;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.IconListInfo;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.RatioJuImageView;
import com.taobao.ju.android.sdk.util.DisplayUtils;
import com.taobao.ju.android.sdk.util.StringUtils;
import com.taobao.ju.track.builder.TrackBuilder2;

import java.util.ArrayList;
import java.util.List;

/**
 * ActionBar点开弹窗里纵向排列的图标列表
 */
public class ActionBarPopView extends LinearLayout {

    private IconListInfo mIconListInfo;
    /**
     * Built by initImg in list order with null entries skipped, so it can be shorter than the icon
     * list; mAnimatedCount indexes into it.
     */
    List<RatioJuImageView>  mIcons     = new ArrayList<>();
    private ActionBarButton mIconButton;

    /**
     * Starts at 0 and rises for an expand; starts at size-1 and falls for a collapse.
     */
    int       mAnimatedCount  = 0;
    /**
     * Set by changeStatus and cleared only when the final icon's animation ends; while it is true,
     * changeStatus returns at once.
     */
    boolean   isAnimated       = false;
    private boolean   isExpend       = false;
    ActionBarPopupWindow mActionBarPopupWindow;
    boolean isWindowClosed = false;

    public ActionBarPopView(Context context) {
        super(context);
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

    @TargetApi(21)
    public ActionBarPopView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init(){
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Existing child views are always discarded first; a null or empty list leaves no icons and a
     * null mIconListInfo, so a later changeStatus does nothing.
     */
    public void setIcons( IconListInfo listInfo) {
        if (listInfo != null && listInfo.icons != null && listInfo.icons.size() > 0){
            mIconListInfo = listInfo;
            clearAll();
            initImg();
            invalidate();
        } else {
            mIconListInfo = null;
            clearAll();
            invalidate();
        }
    }

    public void setIconRootView(ActionBarButton iconsButton) {
        if (iconsButton != null) {
            this.mIconButton = iconsButton;
        } else {
            this.mIconButton = null;
        }
    }

    public void setRoot(ActionBarPopupWindow popupWindow) {
        if (popupWindow != null){
            this.mActionBarPopupWindow = popupWindow;
        }
    }

    /**
     * Needs built icons and no pass in progress. The direction chosen here sets the start index
     * and the button rotation, but doAnimation picks expand or collapse for each icon from that
     * icon's own visibility.
     */
    public void changeStatus() {
        // 避免ActionBarPopupWindow未dismiss状态下，连续快速点击ActionBar上的点开按钮,导致一次性执行多次doAnimation
        if (isAnimated) {
            return;
        }
        if (mIconListInfo != null && mIconListInfo.icons != null && mIconListInfo.icons.size() > 0
                && mIcons.size() > 0) {
            //改变状态为展开，开始自动展开动画传入0
            if(!isExpend){
                mAnimatedCount = 0;
                isExpend = true;
                setVisibility(View.VISIBLE);
            } else {
                //改变状态为收起，开始自动收起动画传入icon个数－1
                mAnimatedCount = mIcons.size() - 1;
                isExpend = false;
            }
            // Must come after isExpend is updated, because the rotation direction is read from
            // isExpend.
            if(mIconButton!=null){
                doActionBarIconAnimation(mIconButton);
            }
            isAnimated = true;
            // The first step runs with no delay; doAnimation posts each later step 100 ms apart.
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * Reports whether the collapse finished and the window was dismissed, not whether the icons
     * are expanded.
     */
    public boolean getStatus(){
        return isWindowClosed;
    }

    /**
     * 初始化列表
     */
    private void initImg() {
        if (mIconListInfo != null && mIconListInfo.icons != null && mIconListInfo.icons.size() > 0) {
            for (int i = 0; i < mIconListInfo.icons.size(); i++) {
                final IconListInfo.Icon icon = mIconListInfo.icons.get(i);
                if (icon == null) {
                    continue;
                }
                RatioJuImageView imageView = new RatioJuImageView(getContext());
                String iconUrl;
                if (!TextUtils.isEmpty(icon.buttonIconUrl)){
                    iconUrl = icon.buttonIconUrl;
                } else {
                    iconUrl = "";
                }

                setIconImageFunction(imageView,iconUrl);
                // Icons start GONE so that the first doAnimation call on each one takes the expand
                // branch.
                imageView.setVisibility(View.GONE);
                // Each icon is a 50 dp square, for example 150 x 150 px at density 3.0.
                LayoutParams lp = new LayoutParams((int) ( 50 * DisplayUtils.getDensity(getContext())),
                        (int) (50 * DisplayUtils.getDensity(getContext())));
                addView(imageView, lp);
                mIcons.add(imageView);
                if (!TextUtils.isEmpty(icon.actionUrl)) {
                    imageView.setOnClickListener(new IconClickListener(this, icon));
                }
            }
        }
    }

    /**
     * Remote URLs are loaded by the view itself; anything else is treated as a local icon name for
     * IconResMapper, and exceptions from that path are ignored.
     */
    public void setIconImageFunction(RatioJuImageView imageView, String iconUrl) {
        if (StringUtils.isUrl(iconUrl)) {
            imageView.setImageUrl(iconUrl);
        } else {
                try {
                    imageView.setImageResource(IconResMapper.resolveResId(iconUrl));
                } catch (Exception e) {
                }
        }
    }

    /**
     * Bound to the looper of the thread that creates the view. Every message animates mIcons at
     * mAnimatedCount, whatever its what value.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            doAnimation(mIcons.get(mAnimatedCount));
            return true;
        }
    });

    /**
     * Example with three icons expanding: icons 0, 1 and 2 start near 0, 100 and 200 ms and each
     * lasts 300 ms, so isAnimated clears near 500 ms. A collapse runs 2, 1, 0 on the same timing,
     * and the window is dismissed when icon 0 ends.
     */
    public void doAnimation(final View target) {
        if (target.getVisibility() == View.VISIBLE) {
            //点 开 状 态 切换到 收缩状态
            //最后一个消失后弹窗消失
            ObjectAnimator collapse = ObjectAnimator.ofPropertyValuesHolder(target,
                    PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0f), PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0));
            collapse.setDuration(300);
            collapse.start();

            // Index 0 is the last icon reached when collapsing, so its end closes the whole popup.
            if (mAnimatedCount == 0) {
                collapse.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        //最上面一个图标的动画执行完毕之后关闭弹窗
                        target.setVisibility(View.GONE);
                        isAnimated = false;
                        isWindowClosed = true;
                        // setRoot must have supplied the window before a collapse reaches index 0.
                        mActionBarPopupWindow.dismiss();
                    }
                });
            } else {
                collapse.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        target.setVisibility(View.GONE);
                    }
                });
            }

            if(mAnimatedCount > 0){
                mAnimatedCount--;
                handler.sendEmptyMessageDelayed(0,100);
            }
        } else {
            target.setVisibility(View.VISIBLE);
            ObjectAnimator expand = ObjectAnimator.ofPropertyValuesHolder(target,
                    PropertyValuesHolder.ofFloat("scaleX", 0f, 1f),
                    PropertyValuesHolder.ofFloat("scaleY", 0f, 1f));
            expand.setDuration(300);
            expand.start();
            //最后一个图标动画执行完毕之后将isAnimated回归为false
            if(mAnimatedCount == mIcons.size()-1){
                expand.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        isAnimated = false;
                    }
                });
            }
            if(mAnimatedCount < mIcons.size()-1){
                mAnimatedCount++;
                handler.sendEmptyMessageDelayed(0,100);
            }
        }
    }

    /**
     * actionbar 上点开关闭按钮的动画
     */
    public void doActionBarIconAnimation(ActionBarButton button) {
        // With isExpend already true, expanding rotates the button image from 0 to 135 degrees and
        // collapsing rotates it back, each over 300 ms.
        float start = 135f;
        float end = 0f;
        if (isExpend) {
            start = 0f;
            end = 135f;
        }
        ImageView imageView = button.getImageView();
        if (imageView != null) {
            ObjectAnimator anim = ObjectAnimator.ofFloat(imageView, "rotation", start, end);
            anim.setDuration(300);
            anim.start();
        }
    }

    /**
     * Children and mIcons are cleared together so that the handler's index stays within the views
     * actually present.
     */
    public void clearAll() {
        removeAllViews();
        if (mIcons != null) {
            mIcons.clear();
        }
    }

}
