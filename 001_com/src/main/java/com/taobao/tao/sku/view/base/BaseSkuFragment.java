/*
 * Base for the SKU panel, which runs either as an embedded fragment or as a translucent dialog.
 * Subclasses supply a layout with the ids looked up in onViewCreated, and a loadData method that
 * runs from a Handler message 300 ms after the activity is created. show, hide, showAsDialog and
 * hideAsDialog play the enter or exit animator on the content view. The animator listeners perform
 * the fragment transaction or the dialog show or hide, then call onVisible or onInVisible. The
 * top-area click, the dialog back key and onBackPressed in fragment mode all end in requestClose,
 * which only notifies the outside listener.
 */
package com.taobao.tao.sku.view.base;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;

import com.taobao.android.sku.R;
import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.anim.SkuAnimator;
import com.taobao.tao.sku.anim.SkuEnterAnimator;
import com.taobao.tao.sku.anim.SkuExitAnimator;
import com.taobao.tao.sku.entity.dto.SkuDisplayDTO;
import com.taobao.tao.sku.control.SkuOutsideNotifyListener;
import com.taobao.verify.Verifier;

import java.util.Map;

public abstract  class BaseSkuFragment extends DialogFragment implements Handler.Callback {
    public static final String TAG = "SKU_FRAGMENT";
    protected View mRootView;
    protected ViewGroup mSkuContentView;
    protected NewSkuModel mSkuModel;
    protected SkuDisplayDTO mDisplayDTO;

    /**
     * Created in onCreate and cleared in onDestroy; message 10 loads data and message 11 requests
     * focus.
     */
    private Handler mHandler;
    /**
     * Filled with SkuEnterAnimator and SkuExitAnimator in onCreate unless setAnimator set them
     * earlier. The non-animated branches of show and hide therefore run only before onCreate, or
     * after onDestroy has cleared a running animator.
     */
    private SkuAnimator mAnimatorIn;
    private SkuAnimator mAnimatorOut;
    protected SkuOutsideNotifyListener mListener;
    protected Map<String, String> mMandatoryTrackParams;
    /**
     * Set by showAsDialog and cleared by hideAsDialog; onStart hides the dialog when this is
     * false, and onStop shows it when this is true.
     */
    protected boolean dialogShow;

    public BaseSkuFragment() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * Must be called before onCreate to replace the defaults; null values passed at that point are
     * still replaced by the defaults.
     */
    public void setAnimator(SkuAnimator animatorIn, SkuAnimator animatorOut) {
        this.mAnimatorIn = animatorIn;
        this.mAnimatorOut = animatorOut;
    }

    public void setSkuModel(NewSkuModel model) {
        // Only a different model is swapped in: the old one unregisters this fragment as a
        // listener, and passing the same instance again changes nothing.
        if(mSkuModel != model) {
            if(mSkuModel != null) {
                mSkuModel.unRegisterListener(this);
            }
            mSkuModel = model;
        }
    }

    public void setSkuOutsideNotifyListener(SkuOutsideNotifyListener listener) {
        this.mListener = listener;
    }

    public void setMandatoryTrackParams(Map<String, String> trackParams) {
        this.mMandatoryTrackParams = trackParams;
    }

    public void setDisplayDTO(SkuDisplayDTO displayDTO) {
        mDisplayDTO = displayDTO;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(mHandler == null) {
            mHandler = new Handler(this);
        }
        initAnimation();
        // setStyle must run here, before the dialog is created; the translucent theme lets the
        // animated background dim behind the content show through.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 让根视图可获取焦点
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);

        // The layout must contain skucard_top, skucardcard_all and skucard_content, or these
        // lookups return null; a tap on the top area asks to close the panel.
        view.findViewById(R.id.skucard_top).setOnClickListener(new CloseClickListener(this));
        mRootView = view.findViewById(R.id.skucardcard_all);
        mSkuContentView = (ViewGroup) view.findViewById(R.id.skucard_content);

        // Fades the root background from transparent to black with 0xCC alpha, about 80 percent;
        // ArgbEvaluator blends each channel, where plain int interpolation would pass through
        // unrelated colours.
        ObjectAnimator colorAnim = ObjectAnimator.ofInt(mRootView, "backgroundColor", Color.TRANSPARENT, 0xCC000000);
        colorAnim.setEvaluator(new ArgbEvaluator());
        colorAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        colorAnim.start();

        // Slides the content from one full own height below its final place up to that place over
        // 300 ms.
        TranslateAnimation inAnim = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0F, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1F, TranslateAnimation.RELATIVE_TO_SELF, 0F );
        inAnim.setDuration(300);
        mSkuContentView.startAnimation(inAnim);

        // Attaches back-key handling only in dialog mode; when not shown as a dialog, getDialog()
        // is null and nothing is attached.
        initDialog();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // loadData runs 300 ms later through handleMessage, the same length as the slide-in;
        // onDestroy removes the message if the fragment goes away first.
        Message msg = mHandler.obtainMessage(10);
        mHandler.sendMessageDelayed(msg, 300);

    }

    /**
     * 处理返回事件，返回是否已消费
     */
    public boolean onBackPressed() {
        //只有在Fragment模式下关闭的才是自己
        if(!getShowsDialog() && isVisible()) {
            // In dialog mode the dialog's key listener handles back instead, so this method
            // returns false there.
            requestClose();
            return true;
        } else {
            return false;
        }
    }

    /**
     * 通知外部请求关闭
     */
    public void requestClose() {
        // Closing is left to the listener, which receives code 3 with no data; without a listener
        // nothing happens.
        if(mListener != null) {
            mListener.notify(3, null);
        }
    }

    public void show(FragmentManager fragmentManager) {
        // Does nothing if already visible. Without an enter animator, the transaction commits and
        // onVisible runs at once, but only when a manager is given. With an animator, the show is
        // committed when the animation starts and onVisible runs when it ends.
        if(!isVisible()) {
            if(mAnimatorIn == null) {
                if(fragmentManager != null) {
                    fragmentManager.beginTransaction().show(this).commitAllowingStateLoss();
                    onVisible();
                }
            } else {
                startEnterAnim(new ShowFragmentListener(fragmentManager));
            }
        }
    }

    public void showAsDialog(FragmentManager fragmentManager) {
        dialogShow = true;
        // The first call adds the fragment as a dialog under TAG; later calls reuse the existing
        // dialog and show it when the enter animation starts.
        if(!isAdded()) {
            show(fragmentManager, TAG);
        } else {
            startEnterAnim(new ShowDialogListener(fragmentManager));

        }
    }

    public void hide(FragmentManager fragmentManager) {
        // Mirrors show: with an exit animator, the hide is committed and onInVisible runs only
        // after the animation ends.
        if(!isHidden()) {
            if(mAnimatorOut == null) {
                if(fragmentManager != null) {
                    fragmentManager.beginTransaction().hide(this).commitAllowingStateLoss();
                    onInVisible();
                }
            } else {
                startExitAnim(new HideFragmentListener(fragmentManager));
            }
        }
    }

    public void hideAsDialog(FragmentManager fragmentManager) {
        // Clears the flag first so onStop will not show the dialog again; the immediate branch
        // needs a live manager and an existing dialog.
        dialogShow = false;
        if(mAnimatorOut == null) {
            if(fragmentManager != null && !fragmentManager.isDestroyed() && getDialog() != null) {
                getDialog().hide();
                onInVisible();
            }
        } else {
            startExitAnim(new HideDialogListener(fragmentManager));
        }

    }

    protected void startEnterAnim(Animator.AnimatorListener listener) {
        // Skipped while the animator is running or before the content view exists; in that case
        // the listener never runs, so neither the show nor onVisible happens.
        if(mAnimatorIn != null && mSkuContentView != null && !mAnimatorIn.isRunning()) {
            mAnimatorIn.setTarget(mSkuContentView).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(300).addAnimatorListener(
                    listener
            ).animate();
        }
    }

    protected void startExitAnim(Animator.AnimatorListener listener) {
        // Same guards as startEnterAnim, but with an accelerating curve over 300 ms.
        if(mAnimatorOut != null && mSkuContentView != null && !mAnimatorOut.isRunning()) {
            mAnimatorOut.setTarget(mSkuContentView).setInterpolator(new AccelerateInterpolator()).setDuration(300).addAnimatorListener(
                    listener
            ).animate();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returns true for the codes it handles. Code 11 acts but returns false, and unknown codes
        // return false. Codes 2 and 3 take a FragmentManager from msg.obj; any other object
        // becomes null, so only the animation runs and no transaction is made.
        boolean processed = true;
        switch (msg.what) {
            case 1:
                initAnimation();
                break;

            case 2:
                FragmentManager fragmentManager1 = msg.obj instanceof FragmentManager ? (FragmentManager) msg.obj : null;
                startEnterAnim(new ShowFragmentListener(fragmentManager1));
                break;

            case 10:
                loadData();
                break;

            case 11:
                // Runs 200 ms after onVisible; both views are checked for null because the message
                // can arrive before the view exists.
                if(getView() != null) {
                    getView().requestFocus();
                    getView().requestFocusFromTouch();
                }
                if(mSkuContentView != null) {
                    mSkuContentView.requestFocus();
                    mSkuContentView.requestFocusFromTouch();
                }
                processed = false;
                break;
            case 3:
                FragmentManager fragmentManager2 = msg.obj instanceof FragmentManager ? (FragmentManager) msg.obj : null;
                startExitAnim(new HideFragmentListener(fragmentManager2));
                break;

            default:
                processed = false;
                break;
        }
        return processed;
    }

    private class ShowFragmentListener implements Animator.AnimatorListener {
        FragmentManager fragmentManager;

        public ShowFragmentListener(FragmentManager fragmentManager) {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
            this.fragmentManager = fragmentManager;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            // Shows the fragment as the slide begins so the motion is seen; a null or destroyed
            // manager skips the transaction, but onVisible still runs at the end.
            if(fragmentManager != null && !fragmentManager.isDestroyed()) {
                fragmentManager.beginTransaction().show(BaseSkuFragment.this).commitAllowingStateLoss();
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            onVisible();
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    private class ShowDialogListener implements Animator.AnimatorListener{
        FragmentManager fragmentManager;

        public ShowDialogListener(FragmentManager fragmentManager) {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
            this.fragmentManager = fragmentManager;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            // The dialog is shown only while the manager is alive; onVisible runs at the end
            // either way.
            if(fragmentManager != null && !fragmentManager.isDestroyed()) {
                Dialog dialog = getDialog();
                if(dialog != null) {
                    dialog.show();
                }
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            onVisible();
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    private class HideFragmentListener implements Animator.AnimatorListener {
        FragmentManager fragmentManager;

        public HideFragmentListener(FragmentManager fragmentManager) {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
            this.fragmentManager = fragmentManager;
        }

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Hides only after the slide-out has finished; onInVisible is skipped along with the
            // transaction when the manager is null or destroyed.
            if(fragmentManager != null && !fragmentManager.isDestroyed())  {
                fragmentManager.beginTransaction().hide(BaseSkuFragment.this).commitAllowingStateLoss();
                onInVisible();
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    private class HideDialogListener implements Animator.AnimatorListener{
        FragmentManager fragmentManager;

        public HideDialogListener(FragmentManager fragmentManager) {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
            this.fragmentManager = fragmentManager;
        }

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Like the fragment case, onInVisible runs only when the dialog was actually hidden.
            if(fragmentManager != null && !fragmentManager.isDestroyed() && getDialog() != null) {
                getDialog().hide();
                onInVisible();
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
     * 加载数据
     */
    protected abstract void loadData();


    /**
     * Fills in default animators only where none is set, so animators passed to setAnimator are
     * kept.
     */
    private void initAnimation() {
        if(mAnimatorIn == null) {
            mAnimatorIn = new SkuEnterAnimator();
        }

        if(mAnimatorOut == null) {
            mAnimatorOut = new SkuExitAnimator();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // 稍微延迟一下再给自己焦点
        onVisible();
        // A fragment set to show as a dialog, but not currently requested through showAsDialog,
        // keeps its dialog hidden when started.
        if(!dialogShow && getShowsDialog() && getDialog() != null) {
            getDialog().hide();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        onInVisible();
        // After showAsDialog, stopping shows the dialog again.
        if(dialogShow && getShowsDialog() && getDialog() != null) {
            getDialog().show();
        }
    }

    protected void onVisible (){
        // mHandler is null before onCreate and after onDestroy, so no focus message is posted
        // then.
        if(mHandler != null) {
            Message msg = mHandler.obtainMessage(11);
            mHandler.sendMessageDelayed(msg, 200);
        }
    }

    /**
     * Empty hook; MainSkuFragment overrides it to pause its presenters and flush its image when
     * the panel is hidden.
     */
    protected void onInVisible (){

    }

    private void initDialog() {
        // 对话框模式下由返回键触发关闭
        Dialog dialog = getDialog();
        if(dialog != null) {
            dialog.setOnKeyListener(new BackKeyListener(this));
        }
    }


    @Override
    public void onDestroy() {
        if(mHandler != null) {
            // Removing every pending message keeps a delayed loadData or focus request from
            // running on a destroyed fragment.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        // Only a running animator is cancelled and released; one that is not running is kept.
        if(mAnimatorIn != null && mAnimatorIn.isRunning()) {
            mAnimatorIn.cancel();
            mAnimatorIn = null;
        }

        if(mAnimatorOut != null && mAnimatorOut.isRunning()) {
            mAnimatorOut.cancel();
            mAnimatorOut = null;
        }
        super.onDestroy();
    }
}
