/*
 * Builds a bottom sheet popup: getContainer wraps the view from inflate() in a dimmed full-screen
 * LinearLayout inside a FrameLayout, wires the title, cancel and OK views by id, and creates the
 * enter and exit animations. getContainer must run before show, dismiss or setTitle, because it
 * sets llMediator, vContent, tvTitle and the four animations. show fades in the backdrop and
 * slides up the content, then calls the parent show; dismiss plays the reverse.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.utils.ViewUtils2;

public abstract class BottomSheetPanel<T> extends PopupPanel<T> {

    public LinearLayout llMediator;
    protected View vContent;

    private TextView tvTitle;

    public BottomSheetPanel(Activity activity) {
        super(activity);
    }

    @Override
    public View getContainer() {

        vContent = inflate();
        Context context = vContent.getContext();

        // A clickable content view consumes taps, so touches inside the sheet don't reach the
        // backdrop's MediatorClickListener.
        vContent.setClickable(true);

        // These look up views inside vContent, so they must run after inflate().
        initTitle();
        initBottomBar();

        // 设置内容(缺省高度为屏幕的0.6倍)
        int screenHeight = (int) (ViewUtils2.screenHeight(context) * 0.6);

        ViewGroup.LayoutParams leparams = vContent.getLayoutParams();
        if (leparams == null) {
            leparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.6));
            vContent.setLayoutParams(leparams);
        }
        // Width and height are set on whichever params object vContent holds, so the sheet is full
        // width and 60% of screen height, e.g. a 2000 px screen gives 1200 px.
        leparams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        leparams.height = screenHeight;

        // 底部布局容器
        llMediator = new LinearLayout(context);
        // Gravity.BOTTOM pins the content to the bottom edge; the rest of the area shows the
        // semi-transparent black backdrop.
        llMediator.setGravity(Gravity.BOTTOM);
        llMediator.setBackgroundColor(Color.parseColor("#7F000000"));
        llMediator.addView(vContent);
        llMediator.setOnClickListener(new MediatorClickListener(this));

        // root 容器
        ViewGroup.LayoutParams rootlp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout flRoot = new FrameLayout(context);
        flRoot.addView(llMediator, rootlp);

        // 动画效果初始化
        alphaAnimationIn = new AlphaAnimation(0f, 1f);
        alphaAnimationIn.setDuration(200);
        alphaAnimationOut = new AlphaAnimation(1f, 0f);
        alphaAnimationOut.setDuration(200);
        // The dismiss listener is attached only to the backdrop fade-out, so its callback follows
        // the end of that animation.
        alphaAnimationOut.setAnimationListener(new PopupDismissAnimationListener(this));

        // Y moves from one own height below the resting place up to it over 200 ms, sliding the
        // sheet up; translateAnimationOut runs the same path in reverse.
        translateAnimationIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        translateAnimationIn.setDuration(200);

        translateAnimationOut = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        translateAnimationOut.setDuration(200);

        // 设置监听
        flRoot.setFocusable(true);
        // Focus in touch mode lets the root receive key events, such as the back key, for
        // BackKeyListener.
        flRoot.setFocusableInTouchMode(true);
        flRoot.setOnKeyListener(new BackKeyListener(this));

        return flRoot;
    }

    /**
     * 初始化底部栏
     */
    protected void initBottomBar() {
        // Cancel is wired before OK; either button is skipped if the layout lacks its id.
        initTvCancel();
        initTvOK();
    }

    /**
     * 初始化确认按钮
     */
    protected void initTvOK() {
        TextView tvOK = (TextView) vContent.findViewById(R.id.tv_OK);
        if (null == tvOK) {
            return;
        }
        tvOK.setOnClickListener(new ConfirmClickListener(this, tvOK));
    }

    /**
     * 初始化取消按钮
     */
    protected void initTvCancel() {
        TextView tvCancel = (TextView) vContent.findViewById(R.id.tv_cancel);
        if (null == tvCancel) {
            return;
        }

        tvCancel.setOnClickListener(new CancelClickListener(this, tvCancel));
    }

    /**
     * 初始化标题
     */
    protected void initTitle() {
        // Stays null when the layout has no tv_title view.
        tvTitle = (TextView) vContent.findViewById(R.id.tv_title);
    }

    @Override
    public void show(T t) {
        llMediator.startAnimation(alphaAnimationIn);
        vContent.startAnimation(translateAnimationIn);
        super.show(t);
    }

    private AlphaAnimation alphaAnimationIn;
    private AlphaAnimation alphaAnimationOut;
    private TranslateAnimation translateAnimationIn;
    private TranslateAnimation translateAnimationOut;

    @Override
    public void dismiss() {
        // Only starts the exit animations; super.dismiss is not called here, so any further work
        // rests on the listener set on alphaAnimationOut.
        llMediator.startAnimation(alphaAnimationOut);
        vContent.startAnimation(translateAnimationOut);
    }

    @Override
    public void setTitle(String title) {
        // Requires getContainer to have run and the layout to contain tv_title.
        tvTitle.setText(title);
    }
}
