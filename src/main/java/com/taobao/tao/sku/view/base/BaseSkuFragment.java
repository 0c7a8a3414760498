/*
 * Hosts the SKU card as a DialogFragment that is shown either embedded (show/hide) or as a dialog
 * (showAsDialog/hideAsDialog). Callers inject the model, display data, outside listener and
 * optional animators, and onCreate fills in default animators for any left null. Once the view
 * exists, it fades in a background mask, slides the content up, wires close and back-key handling,
 * and posts a message so loadData runs 300 ms later. The show and hide paths run the content
 * animators and commit the fragment or dialog change from animator listeners. A shared Handler
 * schedules the delayed loading and focus requests.
 */
package com.taobao.tao.sku.view.base;

import com.taobao.android.sku.R;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.animation.SkuAnimator;
import com.taobao.tao.sku.animation.SkuEnterAnimator;
import com.taobao.tao.sku.animation.SkuExitAnimator;
import com.taobao.tao.sku.control.SkuOutsideNotifyListener;
import com.taobao.tao.sku.entity.dto.DisplayDTO;

public abstract class BaseSkuFragment extends DialogFragment implements Handler.Callback {

    public static final String TAG = "SKU_FRAGMENT";

    /**
     * Receives close requests; requestClose passes code 3 and a null payload.
     */
    protected SkuOutsideNotifyListener mListener;

    protected View mRootView;
    protected ViewGroup mAreaList;
    protected ViewGroup mSkuContentView;
    protected NewSkuModel mSkuModel;
    protected DisplayDTO mDisplayDTO;

    /**
     * Both are non-null after onCreate unless setAnimator later passes null; a null animator makes
     * show and hide switch instantly instead.
     */
    private SkuAnimator mAnimatorIn;
    private SkuAnimator mAnimatorOut;

    /**
     * dialogShow holds whether the caller wants the dialog visible and is read by onStart and
     * onStop; dialogAdded marks that show(fm, TAG) was already called and is cleared in onDismiss.
     */
    protected boolean dialogShow;
    protected boolean dialogAdded;

    private Handler mHandler;

    public void setAnimator(SkuAnimator animatorIn, SkuAnimator animatorOut) {
        this.mAnimatorIn = animatorIn;
        this.mAnimatorOut = animatorOut;
    }

    /**
     * Acts only when the model actually changes, and removes this fragment from the old model's
     * listeners before replacing it; passing the same instance does nothing.
     */
    public void setSkuModel(NewSkuModel skuModel) {
        if (mSkuModel != skuModel) {
            if (mSkuModel != null) {
                mSkuModel.unRegisterListener(this);
            }
            this.mSkuModel = skuModel;
        }
    }

    public void setSkuOutsideNotifyListener(SkuOutsideNotifyListener listener) {
        this.mListener = listener;
    }

    public void setDisplayDTO(DisplayDTO displayDTO) {
        this.mDisplayDTO = displayDTO;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mHandler == null) {
            mHandler = new Handler(this);
        }

        initAnimation();

        // The translucent, title-less theme lets the mask and card draw over the screen below.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.setFocusable(true);
        view.setFocusableInTouchMode(true);

        // A tap on the skucard_top view asks the outside listener to close instead of dismissing
        // directly.
        view.findViewById(R.id.skucard_top).setOnClickListener(new FragmentCloseClickListener(this));
        mRootView = view.findViewById(R.id.skucardcard_all);
        mAreaList = (ViewGroup) view.findViewById(R.id.skucardcard_arealist);

        mSkuContentView = (ViewGroup) view.findViewById(R.id.skucard_content);
        // setDefaultFocusHighlightEnabled exists only from API 26.
        if (Build.VERSION.SDK_INT >= 26) {
            mSkuContentView.setDefaultFocusHighlightEnabled(false);
        }

        // Fades the root background from 0 (fully transparent) to the given ARGB value over 300
        // ms; ArgbEvaluator interpolates each channel instead of the raw integer.
        ObjectAnimator mask = ObjectAnimator.ofInt(mRootView, "backgroundColor", 0, 0xcc000000);
        mask.setEvaluator(new ArgbEvaluator());
        mask.setInterpolator(new AccelerateDecelerateInterpolator());
        mask.setDuration(300);
        mask.start();

        // Slides the content up from one full own height below (a Y delta of 1.0 relative to
        // itself) to its resting place, also over 300 ms.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0
                , Animation.RELATIVE_TO_SELF, 1
                , Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(300);
        mSkuContentView.startAnimation(animation);

        // In dialog mode this installs the back-key listener; when embedded, getDialog is null and
        // nothing is attached.
        initDialog();

        // Message 10 runs loadData after 300 ms, the same length as the entry animations.
        Message msg = mHandler.obtainMessage(10);
        mHandler.sendMessageDelayed(msg, 300);
    }

    protected abstract void loadData();

    /**
     * Handles back only when embedded and visible; dialog mode relies on FragmentKeyListener, and
     * returning false leaves the press to the host.
     */
    public boolean onBackPressed() {
        if (!this.getShowsDialog() && this.isVisible()) {
            requestClose();

            return true;
        }

        return false;
    }

    public void requestClose() {
        if (mListener != null) {
            mListener.notify(3, null);
        }
    }

    /**
     * With an enter animator, the show transaction is committed at animation start by
     * ShowAnimatorListener; without one, it is committed at once.
     */
    public void show(FragmentManager fm) {
        if (!isVisible()) {
            if (mAnimatorIn == null) {
                if (fm != null) {
                    fm.beginTransaction().show(this).commitAllowingStateLoss();
                    this.onVisible();
                }
            } else {
                startEnterAnim(new ShowAnimatorListener(fm));
            }
        }
    }

    public void showAsDialog(FragmentManager fm) {
        // Ignored while either animator runs, so repeated calls cannot overlap transitions.
        if (!isAnimationRunning()) {
            dialogShow = true;

            // Adds the dialog once; dialogAdded covers the gap before isAdded turns true, because
            // show commits its transaction asynchronously.
            if (!dialogAdded && !isAdded()) {
                this.show(fm, TAG);

                dialogAdded = true;
            }

            // The enter animation runs on every accepted call, and its listener shows the existing
            // dialog when the animation starts.
            startEnterAnim(new ShowDialogAnimatorListener(fm));
        }
    }

    public void hide(FragmentManager fm) {
        hide(fm, null);
    }

    /**
     * Hiding takes two steps: while the area list is visible, a call only collapses it and leaves
     * the card open; the next call dismisses, through the given listener or
     * DismissAnimatorListener when an exit animator exists.
     */
    public void hide(FragmentManager fm, Animator.AnimatorListener animatorListener) {
        if (!isHidden()) {
            if (mAreaList != null && mAreaList.getVisibility() == View.VISIBLE) {
                mAreaList.setVisibility(View.GONE);
            } else {
                if (mAnimatorOut == null) {
                    if (fm != null) {
                        this.dismissAllowingStateLoss();
                        this.onInVisible();
                    }
                } else {
                    if (animatorListener == null) {
                        animatorListener = new DismissAnimatorListener(fm);
                    }

                    startExitAnim(animatorListener);
                }
            }
        }
    }

    public void hideAsDialog(FragmentManager fm) {
        if (!isAnimationRunning()) {
            // Cleared first, so onStart and onStop stop forcing the dialog back into view.
            dialogShow = false;

            // Without an exit animator, the dialog is dismissed only when the area list exists and
            // is hidden, yet onInVisible runs either way; with one, a visible area list only
            // triggers onInVisible.
            if (mAnimatorOut == null) {
                if (fm != null && !fm.isDestroyed() && this.getDialog() != null) {
                    if (mAreaList != null && mAreaList.getVisibility() != View.VISIBLE) {
                        this.dismissAllowingStateLoss();
                    }

                    this.onInVisible();
                }
            } else if (mAreaList != null && mAreaList.getVisibility() == View.VISIBLE) {
                onInVisible();
            } else {
                startExitAnim(new HideAnimatorListener(fm));
            }

        }
    }

    /**
     * Needs the content view, so nothing happens before onViewCreated; while a run is in progress,
     * the new listener is dropped.
     */
    protected void startEnterAnim(Animator.AnimatorListener addListener) {
        if (mAnimatorIn != null && mSkuContentView != null) {
            if (mAnimatorIn.isRunning()) {
                return;
            }

            mAnimatorIn.setTarget(mSkuContentView).setInterpolator(new AccelerateDecelerateInterpolator())
                    .setDuration(300).addAnimatorListener(addListener).animate();
        }
    }

    /**
     * Same guards as startEnterAnim, with an accelerating curve over 300 ms.
     */
    protected void startExitAnim(Animator.AnimatorListener addListener) {
        if (mAnimatorOut != null && mSkuContentView != null) {
            if (mAnimatorOut.isRunning()) {
                return;
            }

            mAnimatorOut.setTarget(mSkuContentView).setInterpolator(new AccelerateInterpolator()).setDuration(300)
                    .addAnimatorListener(addListener).animate();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Codes 2 and 3 read an optional FragmentManager from msg.obj. Codes 1, 2, 3 and 10 return
        // true; code 11 moves focus to the fragment view and content, then returns false like any
        // unknown code.
        switch (msg.what) {
            case 1:
                initAnimation();
                return true;
            case 2:
                FragmentManager fm = msg.obj instanceof FragmentManager ? (FragmentManager) msg.obj : null;
                startEnterAnim(new ShowAnimatorListener(fm));
                return true;
            case 3:
                fm = msg.obj instanceof FragmentManager ? (FragmentManager) msg.obj : null;
                startExitAnim(new DismissAnimatorListener(fm));
                return true;
            case 10:
                loadData();
                return true;
            case 11:
                if (getView() != null) {
                    getView().requestFocus();
                    getView().requestFocusFromTouch();
                }

                if (mSkuContentView != null) {
                    mSkuContentView.requestFocus();
                    mSkuContentView.requestFocusFromTouch();
                }

                break;
        }

        return false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Lets the next showAsDialog add the fragment again.
        dialogAdded = false;
    }

    private void initAnimation() {
        if (mAnimatorIn == null) {
            mAnimatorIn = new SkuEnterAnimator();
        }

        if (mAnimatorOut == null) {
            mAnimatorOut = new SkuExitAnimator();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        this.onVisible();

        // DialogFragment shows its dialog on start, so it is hidden again unless showAsDialog
        // asked for it.
        if (!dialogShow && this.getShowsDialog() && this.getDialog() != null) {
            this.getDialog().hide();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        this.onInVisible();

        // While dialogShow is set, the dialog is shown again here to keep the requested state.
        if (dialogShow && this.getShowsDialog() && this.getDialog() != null) {
            this.getDialog().show();
        }
    }

    /**
     * Message 11 requests focus 200 ms later; this does nothing before onCreate creates the
     * handler.
     */
    protected void onVisible() {
        if (mHandler != null) {
            Message msg = mHandler.obtainMessage(11);
            mHandler.sendMessageDelayed(msg, 200);
        }
    }

    /**
     * Hook for subclasses, reached from onStop and from each dismiss path; empty here.
     */
    protected void onInVisible() {

    }

    private void initDialog() {
        final Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener(new FragmentKeyListener(this));
        }
    }

    @Override
    public void onDestroy() {
        // Drops the pending loadData and focus messages and cancels running animators, so their
        // callbacks no longer reach this fragment after destruction.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mAnimatorIn != null && mAnimatorIn.isRunning()) {
            mAnimatorIn.cancel();
        }

        if (mAnimatorOut != null && mAnimatorOut.isRunning()) {
            mAnimatorOut.cancel();
        }

        super.onDestroy();
    }

    private boolean isAnimationRunning() {
        return mAnimatorIn != null && mAnimatorIn.isRunning() || mAnimatorOut != null && mAnimatorOut.isRunning();
    }


    /**
     * Makes the fragment visible as the enter animation begins and schedules focus at its end; a
     * null or destroyed manager skips the commit.
     */
    private class ShowAnimatorListener implements Animator.AnimatorListener {
        FragmentManager fm;

        public ShowAnimatorListener(FragmentManager fm) {
            this.fm = fm;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            if (fm != null && !fm.isDestroyed()) {
                fm.beginTransaction().show(BaseSkuFragment.this).commitAllowingStateLoss();
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            BaseSkuFragment.this.onVisible();
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    /**
     * Shows the existing dialog at animation start unless the manager is null or destroyed;
     * onVisible still runs at the end either way.
     */
    private class ShowDialogAnimatorListener implements Animator.AnimatorListener {
        FragmentManager fm;

        public ShowDialogAnimatorListener(FragmentManager fm) {
            this.fm = fm;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            if (fm == null || fm.isDestroyed()) {
                return;
            }

            Dialog dialog = BaseSkuFragment.this.getDialog();
            if (dialog != null) {
                dialog.show();
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            BaseSkuFragment.this.onVisible();
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    /**
     * Dismisses only after the exit animation ends, so the content slides out before removal; a
     * cancelled animation leaves the fragment in place.
     */
    private class DismissAnimatorListener implements Animator.AnimatorListener {
        FragmentManager fm;

        public DismissAnimatorListener(FragmentManager fm) {
            this.fm = fm;
        }

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (fm != null && !fm.isDestroyed()) {
                BaseSkuFragment.this.dismissAllowingStateLoss();
                BaseSkuFragment.this.onInVisible();
            }

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    /**
     * Like DismissAnimatorListener, but it also requires a dialog, so in embedded mode the end of
     * the animation dismisses nothing.
     */
    private class HideAnimatorListener implements Animator.AnimatorListener {
        FragmentManager fm;

        public HideAnimatorListener(FragmentManager fm) {
            this.fm = fm;
        }

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (fm != null && !fm.isDestroyed() && BaseSkuFragment.this.getDialog() != null) {
                BaseSkuFragment.this.dismissAllowingStateLoss();
                BaseSkuFragment.this.onInVisible();
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    public void updatePropertyView(int responseCode, Intent data) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 12 is forwarded to updatePropertyView.
        switch (requestCode) {
            case 12:
                updatePropertyView(resultCode, data);
                return;
            default:
        }
    }
}
