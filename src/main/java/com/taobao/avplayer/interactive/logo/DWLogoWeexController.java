/*
 * Renders a Weex bundle as a logo overlay, shows it centered over the player with a scale-up
 * animation, and takes it away later. renderWeex starts an asynchronous render, and its listener
 * keeps the created view. showWeex may be called before or after the render finishes: the
 * mShowWeex flag lets onRenderSuccess show the view if it was requested earlier. Once the view is
 * shown, timeTick records the start position and destroys the overlay after mDuration, and video
 * completion or close also destroy it. destroy releases the Weex instance and removes the view.
 */
package com.taobao.avplayer.interactive.logo;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import com.taobao.avplayer.DWInstance;
import com.taobao.avplayer.component.weex.DWWXSDKInstance;
import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXEnvironment;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXRenderStrategy;

public class DWLogoWeexController {
    private String mJsData;
    private String mJsBundle;
    private Context mContext;
    private DWInstance mDWInstance;
    private DWWXSDKInstance mInstance;
    /**
     * Parsed from the duration string with Integer.parseInt, so non-numeric text throws
     * NumberFormatException; 0 means timeTick never ends the display.
     */
    private int mDuration=0;
    /**
     * Becomes true only once the view has been added; it gates timing in timeTick and destruction
     * on video complete or close.
     */
    private boolean mShown;
    public boolean mShowWeex;
    public boolean mRenderSuccess;
    public View mWeexView;
    /**
     * 0 means timing has not started yet.
     */
    private int mStartTime;

    public DWLogoWeexController(Context context, DWInstance dwInstance, String jsBundle, String jsData, String duration){
        mDWInstance=dwInstance;
        mContext=context;
        mJsBundle=jsBundle;
        mJsData=jsData;
        if(duration!=null){
            mDuration=Integer.parseInt(duration);
        }
    }

    public void renderWeex(){
        mInstance=new DWWXSDKInstance(mContext,mDWInstance);
        mInstance.mDWLogoWeexController=this;
        // This global flag is forced on while rendering and is put back to its earlier value in
        // onRenderSuccess or onException.
        boolean old=WXEnvironment.SETTING_FORCE_VERTICAL_SCREEN;
        WXEnvironment.SETTING_FORCE_VERTICAL_SCREEN=true;
        IWXRenderListener listener=new IWXRenderListener() {
            @Override
            public void onViewCreated(WXSDKInstance wxsdkInstance, View view) {
                // Only stored here; the view is attached to the player later by showWeex.
                mWeexView = view;
            }

            @Override
            public void onRenderSuccess(WXSDKInstance wxsdkInstance, int i, int i1) {
                mRenderSuccess=true;
                // If showWeex was called before rendering finished, the view is shown now.
                if(mShowWeex){
                    showWeex();
                }
                WXEnvironment.SETTING_FORCE_VERTICAL_SCREEN=old;
            }

            @Override
            public void onRefreshSuccess(WXSDKInstance wxsdkInstance, int i, int i1) {

            }

            @Override
            public void onException(WXSDKInstance wxsdkInstance, String s, String s1) {
                WXEnvironment.SETTING_FORCE_VERTICAL_SCREEN=old;
            }
        };
        mInstance.registerRenderListener(listener);
        mInstance.renderByUrl("DW", mJsBundle, null, mJsData, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, WXRenderStrategy.APPEND_ONCE);
    }

    public void close() {
        if(mWeexView!=null){
            // The view is removed here only if one was created; destroy then also releases the
            // Weex instance.
            mDWInstance.removeLogo(mWeexView);
        }
        destroy();
    }

    public void timeTick(int currentPosition) {
        if(mDuration!=0){
            // Example: duration 5000 and the view is shown; the first tick at 12000 stores 12000,
            // and a tick at 17000 gives 5000 >= 5000, so destroy runs. A first tick at position 0
            // stores 0, which still reads as not started, so the next tick records the start
            // again.
            if(mStartTime==0){
                if(mShown){
                    mStartTime=currentPosition;
                }else{
                    mStartTime=0;
                }
            }else if(currentPosition-mStartTime>=mDuration){
                destroy();
            }
        }
    }

    public void onVideoComplete() {
        if(mShown){
            destroy();
        }
    }

    public void onVideoClose() {
        if(mShown){
            destroy();
        }
    }

    public void showWeex() {
        mShowWeex=true;
        // Before rendering succeeds only the flag is set; onRenderSuccess calls showWeex again to
        // finish the job.
        if(mRenderSuccess){
            mInstance.prepare();
            FrameLayout.LayoutParams layoutParams=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity= Gravity.CENTER;
            mDWInstance.addLogo(mWeexView,layoutParams);
            mDWInstance.showLogo(mWeexView);
            // Scales the view up from zero on both axes over 1000 ms at the same time.
            doAnimation(mWeexView);
            mShown=true;
        }

    }

    private void doAnimation(View view) {
        ObjectAnimator animatorSX = ObjectAnimator.ofFloat(view, "scaleX", 0.0f, 1.0f);
        animatorSX.setInterpolator(new AccelerateInterpolator());
        animatorSX.setDuration(1000);

        ObjectAnimator animatorSY = ObjectAnimator.ofFloat(view, "scaleY", 0.0f, 1.0f);
        animatorSY.setInterpolator(new AccelerateInterpolator());
        animatorSY.setDuration(1000);

        AnimatorSet set=new AnimatorSet();
        set.play(animatorSX);
        set.play(animatorSY);
        set.start();
    }

    private void destroy(){
        if(mInstance!=null){
            mInstance.destroy();
        }
        mDWInstance.removeLogo(mWeexView);
        // Clearing the instance makes later destroy calls skip the instance teardown.
        mInstance =null;
    }
}
