// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): the base of an interactive component drawn over a video. It carries both forms that the held
// components use: the DWContext one (container, screenType) and the DWInstance one (mComView, portrait).
package com.taobao.avplayer.core.component;

import android.animation.Animator;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taobao.avplayer.DWContext;
import com.taobao.avplayer.DWInstance;
import com.taobao.avplayer.DWVideoScreenType;
import com.taobao.avplayer.core.IDWLiveRenderListener;
import com.taobao.avplayer.core.protocol.DWInteractiveObject;

public abstract class DWComponent {
    protected DWContext dwContext;
    protected DWInteractiveObject interactiveObject;
    protected DWVideoScreenType screenType;
    protected Context context;
    protected FrameLayout container;
    protected IDWComponentInstance wxInstance;
    protected String wxUrl;
    protected boolean isUrlMode;
    protected boolean layoutReady;
    protected ViewGroup rootView;
    protected boolean rendered;
    protected IDWComponentInstance componentInstance;
    protected boolean forceShowing;

    public DWInstance mDWInstance;
    protected Context mContext;
    public FrameLayout mComView;
    protected boolean mPortrait;
    protected int mWidth;
    protected int mHeight;
    protected boolean mRenderFinished;
    protected Animator mEndAnimator;
    protected boolean mBackKeyEnabled;
    protected IDWLiveRenderListener mRenderListener;
    public String msgId;
    protected long mAutoDestroyDelay;

    public DWComponent(DWContext dwContext, DWInteractiveObject interactiveObject, DWVideoScreenType screenType) {
        this.dwContext = dwContext;
        this.interactiveObject = interactiveObject;
        this.screenType = screenType;
        this.context = dwContext == null ? null : dwContext.getActivity();
        this.mContext = context;
        createInstance();
        createContainer();
        createView();
        this.mComView = container;
    }

    public DWComponent(DWInstance dwInstance, Context context, DWInteractiveObject interactiveObject, boolean fullScreen) {
        this.mDWInstance = dwInstance;
        this.context = context;
        this.mContext = context;
        this.interactiveObject = interactiveObject;
        this.mPortrait = !fullScreen;
        this.screenType = fullScreen ? DWVideoScreenType.LANDSCAPE_FULL_SCREEN : DWVideoScreenType.NORMAL;
        initComView();
        if (mComView == null) {
            createContainer();
            mComView = container;
        }
        container = mComView;
    }

    protected void createInstance() {
    }

    protected void createContainer() {
        container = new FrameLayout(context);
    }

    protected void createView() {
    }

    protected void initComView() {
    }

    protected void prefetch(String placementId) {
    }

    public void renderView() {
    }

    public void refreshComponent(String data) {
    }

    public void updateFrame() {
    }

    public boolean isHandleForceShowOrHideForView() {
        return false;
    }

    public String getSource() {
        return interactiveObject == null || interactiveObject.getSource() == null ? "" : interactiveObject.getSource();
    }

    public DWVideoScreenType screenType() {
        return screenType;
    }

    public boolean isPortrait() {
        return mPortrait;
    }

    public IDWComponentInstance getDWComponentInstance() {
        return wxInstance;
    }

    public View getView() {
        return mComView;
    }

    protected int getLayoutHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public void initEndAnimation(View anchorView) {
    }

    public void attachToParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
        if (mComView != null && mComView.getParent() == null) {
            parent.addView(mComView, layoutParams);
        }
    }

    public void detachFromParent() {
        if (mComView != null && mComView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mComView.getParent()).removeView(mComView);
        }
    }

    public void show(boolean force, DWVideoScreenType type) {
        forceShowing = force;
        showComponentView(force);
    }

    /** An item shows both of its components: the one made for the other screen state hides. */
    public void show(boolean force, boolean fullScreen) {
        if (mDWInstance != null && mPortrait == fullScreen) {
            hideComponentView();
            return;
        }
        showComponentView(force);
    }

    public void setIDWLiveRenderListener(IDWLiveRenderListener listener) {
        mRenderListener = listener;
    }

    /** How long a live component stays once rendered (its auto-destroy delay). */
    public void setDuration(int duration) {
        mAutoDestroyDelay = duration;
    }

    public boolean renderFinished() {
        return mRenderFinished;
    }

    public void hide(boolean force) {
        hideComponentView();
    }

    public void showComponentView(boolean force) {
        if (mComView != null) {
            mComView.setVisibility(View.VISIBLE);
        }
    }

    public void showComponentView(DWVideoScreenType screenType) {
        this.screenType = screenType;
        showComponentView(forceShowing);
    }

    public boolean isForceShowing() {
        return forceShowing;
    }

    public void hideComponentView() {
        if (mComView != null) {
            mComView.setVisibility(View.GONE);
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void destroy() {
        detachFromParent();
    }
}
