/*
 * Presents a subclass layout as a bottom sheet over a dimmed full-screen backdrop. getContainer
 * wraps the content in a bottom-gravity LinearLayout inside a focusable FrameLayout and prepares
 * 200 ms slide and fade animations. show plays them in, while dismiss plays them out and leaves
 * closing the window to the fade-out's listener. Backdrop taps, cancel, confirm and the back key
 * all call dismiss. show, dismiss and setTitle need getContainer to have run first.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.utils.ViewUtils2;

public abstract class BottomBarPanel<T> extends PopupPanel<T> {

    private TextView tvTitle;

    protected View vContent;
    LinearLayout llMediator;

    private AlphaAnimation alphaAnimationOut;
    private AlphaAnimation alphaAnimationIn;
    private TranslateAnimation translateAnimationIn;
    private TranslateAnimation translateAnimationOut;

    public BottomBarPanel(Activity activity) {
        super(activity);
    }

    @Override
    public View getContainer() {
        vContent = inflate();
        // A clickable sheet consumes its own taps, so they do not fall through to the backdrop,
        // whose click dismisses the panel.
        vContent.setClickable(true);

        initTitle();
        initBottomBar();

        // 强制设定panel高度为屏幕高度的0.6
        int panelHeight = (int) (ViewUtils2.screenHeight(vContent.getContext()) * 0.6);
        // widthParam 与 heightParam 是父容器与期望的大小的关系，使用 WRAP_CONTENT 或者 MATCH_PARENT
        LayoutParams panelParams = vContent.getLayoutParams();
        // Without existing params a fresh object is installed; otherwise the existing one is
        // changed in place by the next two lines.
        if (panelParams == null) {
            panelParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) (panelHeight * 0.6));
            // 重设布局
            vContent.setLayoutParams(panelParams);
        }
        // Size is forced whichever branch ran, so the sheet is 60% of screen height; e.g. a 2000
        // px screen gives 1200 px.
        panelParams.width = LayoutParams.MATCH_PARENT;
        panelParams.height = panelHeight;

        llMediator = new LinearLayout(vContent.getContext());
        llMediator.setGravity(Gravity.BOTTOM);
        // A translucent dark fill covers the screen behind the sheet, and bottom gravity pins the
        // sheet to the lower edge.
        llMediator.setBackgroundColor(Color.parseColor("#7F000000"));
        llMediator.addView(vContent);
        llMediator.setOnClickListener(new MediatorClickListener(this));

        // mediatorParams 是 llMediator 的大小，用 MATCH_PARENT
        LayoutParams mediatorParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        FrameLayout temp = new FrameLayout(vContent.getContext());
        temp.addView(llMediator, mediatorParams);

        alphaAnimationIn = new AlphaAnimation(0f, 1f);
        alphaAnimationIn.setDuration(200);

        alphaAnimationOut = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimationOut.setDuration(200);
        // Only the fade-out carries the listener, so the window closes when that 200 ms fade ends.
        alphaAnimationOut.setAnimationListener(new PopupDismissAnimationListener(this));

        // Slides from one full own height below its resting place up to it; translateAnimationOut
        // reverses this.
        translateAnimationIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimationIn.setDuration(200);

        translateAnimationOut = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        translateAnimationOut.setDuration(200);

        // 设置点击返回键时PopupWind消失
        temp.setFocusable(true);
        // Touch-mode focusability lets the wrapper hold focus and so receive the back key.
        temp.setFocusableInTouchMode(true);
        temp.setOnKeyListener(new BackKeyListener(this));

        return temp;
    }

    protected void initBottomBar() {
        initTvCancel();
        initTvOK();
    }

    /**
     * A subclass layout may lack the button; the null check then skips wiring it.
     */
    protected void initTvOK() {
        TextView tvConfirm = (TextView) vContent.findViewById(R.id.tv_OK);
        if (tvConfirm != null) {
            tvConfirm.setOnClickListener(new ConfirmClickListener(this, tvConfirm));
        }
    }

    protected void initTvCancel() {
        TextView tvCancel = (TextView) vContent.findViewById(R.id.tv_cancel);
        if (tvCancel != null) {
            tvCancel.setOnClickListener(new CancelClickListener(this, tvCancel));
        }
    }

    protected void initTitle() {
        // 实例化View组件
        tvTitle = (TextView) vContent.findViewById(R.id.tv_title);
    }

    @Override
    public void show(T popData) {
        llMediator.startAnimation(alphaAnimationIn);
        vContent.startAnimation(translateAnimationIn);

        super.show(popData);

    }

    @Override
    public void dismiss() {
        // Because dismiss is overridden, every path that calls owner.dismiss plays the exit
        // animations before the window closes.
        llMediator.startAnimation(alphaAnimationOut);
        vContent.startAnimation(translateAnimationOut);
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }
}
