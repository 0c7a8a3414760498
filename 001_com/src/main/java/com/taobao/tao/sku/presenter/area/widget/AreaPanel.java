/*
 * Builds a sliding panel, a title bar above a container, adds it to the given parent and hands the
 * container to an AreaViewController that draws the levels of area lists. setDataObject stores a
 * list and its parent item and posts message 1 to a main-looper handler; handleMessage then calls
 * initController, so the controller is filled on the main thread. The panel registers itself as
 * the controller's selection listener, so a chosen leaf hides the panel and is passed on to the
 * outer listener. Back presses go to the controller first and hide the panel only at its first
 * level.
 */
package com.taobao.tao.sku.presenter.area.widget;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.android.sku.R;
import com.taobao.tao.detail.util.AppContext;
import com.taobao.tao.detail.util.DetailLog;
import com.taobao.tao.sku.presenter.area.AreaPresenter;
import com.taobao.tao.sku.uimodel.AreaNewItemVO;
import com.taobao.verify.Verifier;

import java.util.List;

/***
 * 地址选择弹出面板
 */
public class AreaPanel implements Handler.Callback, AreaViewController.OnAreaSelectedListener {
    public static final String PAGE_NAME          = "Detail_AREA";

    private final int initialLevel = 1; //初始化Level

    private Context context;
    private Resources resources;
    private Handler handler;
    private AreaViewController controller;
    private TextView titleView;
    private RelativeLayout areaContainer, panelLayout;
    private List<AreaNewItemVO> areas;
    private AreaNewItemVO parentItem;

    /**
     * The panel's own copy of the level; only setIndex changes it, so isFirstPage ignores level
     * changes made inside the controller by clicks or back animations.
     */
    private int currentLevel = 0; //当前本的Index
    /**
     * Only ever assigned false in this class, so every setDataObject call posts an init message.
     */
    private boolean initialized = false;

    private AreaViewController.OnAreaSelectedListener selectionListener;
    private AreaPresenter presenter;

    public AreaPanel(Context context, ViewGroup parentLayout,
                     AreaViewController.OnAreaSelectedListener listener, AreaPresenter presenter) {
        super();
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }

        this.context = context;
        this.presenter = presenter;
        resources = this.context.getResources();
        selectionListener = listener;
        panelLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, (int) (52 * AppContext.screen_density));
        titleView = new TextView(context);
        // The fixed id lets the list container be placed BELOW the title.
        titleView.setId(0x1111);
        titleView.setText("以下区域有售");
        titleView.setTextSize(18);
        titleView.setTextColor(resources.getColor(R.color.taosku_orange));
        titleView.setGravity(android.view.Gravity.CENTER_VERTICAL);
        titleView.setPadding(AppContext.SIZE_8, 0, 0, 0);
        titleView.setBackgroundColor(resources.getColor(R.color.taosku_page_background));
        panelLayout.addView(titleView, titleParams);

        RelativeLayout.LayoutParams listContainerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        listContainerParams.addRule(RelativeLayout.BELOW, titleView.getId());
        areaContainer = new RelativeLayout(this.context);
        panelLayout.addView(areaContainer, listContainerParams);

        // With a null parent the panel is built but never attached, so show and hide have no
        // visible effect.
        if (parentLayout != null) {
            parentLayout.addView(panelLayout);
        }

        panelLayout.setVisibility(View.GONE);
        // Posting to the main looper runs initController on the UI thread, whatever thread calls
        // setDataObject.
        handler = new Handler(Looper.getMainLooper(), this);
        controller = new AreaViewController(areaContainer, this.presenter);
        initialized = false;

        bindTitleClick();

    }

    /**
     * Keeps the panel and the controller on the same level; call it before the posted init runs,
     * since the controller's init works on its current level.
     */
    public void setIndex(int mCurrentLevel) {
        this.currentLevel = mCurrentLevel;
        if (controller != null) {
            controller.setIndex(this.currentLevel);
        }
    }

    private void bindTitleClick() {
        if (titleView != null) {
            titleView.setOnClickListener(new AreaPanelClickListener(this));
        }
    }

    /**
     * Uses the areas and parent stored by the latest setDataObject, so if two calls come before
     * their messages run, both inits show the newer list.
     */
    private void initController() {
        controller.init(areas, this.parentItem);
        controller.setOnAreaSellectedListener(this);
    }

    public boolean isVisible() {
        return panelLayout != null && panelLayout.getVisibility() == View.VISIBLE;
    }

    public boolean isFirstPage() {
        return this.currentLevel == 0;
    }

    public void setDataObject(List<AreaNewItemVO> areas, AreaNewItemVO parentItem) {
        this.areas = areas;
        this.parentItem = parentItem;

        if (!initialized) {
            DetailLog.Logd(PAGE_NAME, "reInit");
            handler.sendEmptyMessage(1);
        }
    }

    public void show() {
        if (panelLayout != null && panelLayout.getVisibility() != View.VISIBLE) {
            panelLayout.setVisibility(View.VISIBLE);
            panelLayout.bringToFront();
            // Slides in from the right edge: x runs from the screen width to 0 over 300 ms.
            TranslateAnimation mytranslateanimaition = new TranslateAnimation(
                    AppContext.screen_width, 0, 0, 0);
            mytranslateanimaition.setDuration(300);
            panelLayout.startAnimation(mytranslateanimaition);
        }
    }

    public void hide() {
        if (panelLayout != null && View.GONE != panelLayout.getVisibility()) {
            // Slides toward the right edge, the reverse of show; visibility is set to GONE right
            // after the animation starts.
            TranslateAnimation mytranslateanimaition = new TranslateAnimation(
                    0, AppContext.screen_width, 0, 0);
            mytranslateanimaition.setDuration(300);
            panelLayout.startAnimation(mytranslateanimaition);
            panelLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Always reports the back press as consumed: at the first level, or with no controller, it
     * hides the panel; otherwise the controller animates one level back.
     */
    public boolean onPageBack() {
        if ((controller == null) || !controller.onPanelKeyDown()) {
            hide();
        }
        return true;
    }

    /**释放各组件内部资源**/
    public void destroy() {
        // Removing message 1 stops a pending init from reaching the released controller; with
        // handler null, setDataObject must not be called afterwards.
        if (handler != null) {
            handler.removeMessages(1);
            handler = null;
        }
        if (controller != null) {
            controller.destroy();
            controller = null;
        }
        selectionListener = null;
        resources = null;
        context = null;
    }

    @Override
    public boolean handleMessage(Message msg) {

        // Only message 1 is handled; any other returns false so the handler can process it.
        switch (msg.what) {

            case 1:
                initController();
                return true;

        }

        return false;
    }

    @Override
    public void onSellected(String parentArea, String area, String code) {
        DetailLog.Logd(PAGE_NAME, String.format("onSellected province:%s city:%s code:%s", parentArea, area, code));
        // The panel hides before forwarding, so the outer listener sees it closed.
        hide();
        if (this.selectionListener != null) {
            this.selectionListener.onSellected(parentArea, area, code);
        }
    }
}
