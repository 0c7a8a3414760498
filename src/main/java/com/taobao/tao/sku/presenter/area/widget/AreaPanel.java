/*
 * Drives an area-selection panel inside a caller-supplied container. Construction inflates the
 * list layout into it, wraps it in an AreaViewController, wires the back button and slides the
 * panel in. Data arrives through setDataObject, which defers controller initialization to a
 * main-looper Handler message, so that setup runs on the UI thread. Selections reported by the
 * controller come back through onSellected and are logged and forwarded to the listener given at
 * construction. Back presses step the controller one level up while currentIndex is above zero,
 * and otherwise hand control to the presenter.
 */
package com.taobao.tao.sku.presenter.area.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.protocol.facade.LogFacade;
import com.taobao.android.sku.R;
import com.taobao.tao.sku.presenter.area.AreaPresenter;
import com.taobao.tao.sku.uimodel.AreaNewItemVO;

import java.util.List;

public class AreaPanel implements Handler.Callback, AreaViewController.OnAreaSelectedListener {
    public static final String PAGE_NAME = "Detail_AREA";
    private Context context;
    private Handler handler;
    private ViewGroup container;
    private AreaViewController areaController;
    private TextView backView;
    private List<AreaNewItemVO> areaInfos;
    private AreaNewItemVO selectedItem;
    private AreaViewController.OnAreaSelectedListener areaSelectedListener;
    public AreaPresenter mAreaPresenter;
    private final int startLevel = 1;
    private int currentIndex = 0;
    private boolean initialized = false;

    /**
     * 选择地址面板
     */
    public AreaPanel(Context context, ViewGroup container, AreaViewController.OnAreaSelectedListener _listener,
            AreaPresenter _areaPresenter, String lastSelectedId) {
        this.context = context;
        this.container = container;
        // The container is shown and emptied first, so that after inflation it holds only this
        // panel's layout.
        this.container.setVisibility(View.VISIBLE);
        this.container.removeAllViews();
        mAreaPresenter = _areaPresenter;
        areaSelectedListener = _listener;
        // Inflating with a non-null root attaches the layout and returns that root, so cotainer is
        // the same view group as this.container.
        ViewGroup cotainer = inflateLayout(this.container);
        backView = (TextView) cotainer.findViewById(R.id.taosku_area_list_back);
        // Messages posted here run handleMessage on the main thread, whichever thread calls
        // setDataObject.
        handler = new Handler(Looper.getMainLooper(), this);
        areaController = new AreaViewController(cotainer, mAreaPresenter);
        areaController.lastSelectedId = lastSelectedId;
        initialized = false;
        bindBackClick();

        showLeft();
    }

    /**
     * 解析layout
     */
    private ViewGroup inflateLayout(ViewGroup container) {
        return (ViewGroup) LayoutInflater.from(context).inflate(R.layout.taosku_page_area_list,
                container);
    }

    /**
     * 设置层级
     */
    public void setIndex(int index) {
        // The index is kept here as well as in the controller, because isFirstPage and onPageBack
        // read currentIndex.
        currentIndex = index;
        if (areaController != null) {
            areaController.setIndex(index);
        }
    }

    /**
     * 绑定返回事件
     */
    private void bindBackClick() {
        if (backView != null) {
            backView.setOnClickListener(new BackClickListener(this));
        }
    }

    private void initController() {
        areaController.init(areaInfos, selectedItem);
        areaController.setOnAreaSellectedListener(this);
    }

    /**
     * 是否首页
     */
    public boolean isFirstPage() {
        return currentIndex == 0;
    }

    public void setDataObject(List<AreaNewItemVO> objects, AreaNewItemVO item) {
        areaInfos = objects;
        selectedItem = item;
        if (!initialized) {
            LogFacade.Logd(PAGE_NAME, "reInit");
            // The message carries no data; initController reads areaInfos and selectedItem when it
            // runs, so a second call made before then replaces what init receives.
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * 按下返回键触发事件
     */
    public void onPageBack() {
        // #如果当前层级大于初始化层级 返回上一级
        if (areaController != null && areaController.onPanelKeyDown() && currentIndex > 0) {
            // onPanelKeyDown is evaluated before the index check, so it runs even at index 0. For
            // example, at currentIndex 2 with onPanelKeyDown true, the controller goes back to
            // index 1.
            areaController.backToIndex(currentIndex - 1);
        } else {
            //如果没有多余可处理的事件，请让事件继续分发
            this.mAreaPresenter.onBack();
        }

    }

    /**
     * 是否可见状态
     */
    public boolean isVisible() {
        return container != null && container.getVisibility() == View.VISIBLE;
    }

    public void showLeft() {
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }
        if (container != null && container.getVisibility() == View.VISIBLE) {
            TranslateAnimation animation = new TranslateAnimation(CommonUtils.screen_height, 0, 0, 0);
            animation.setDuration(300);
            container.startAnimation(animation);
        }

    }

    public void dismissRight() {
        if (container != null && container.getVisibility() == View.VISIBLE) {
            TranslateAnimation animation = new TranslateAnimation(0, CommonUtils.screen_height, 0, 0);
            animation.setDuration(300);
            container.startAnimation(animation);
            // The panel is hidden in the same call that starts the outward slide.
            container.setVisibility(View.GONE);
        }

    }

    public void destroy() {
        if (handler != null) {
            // Passing null removes every pending callback and message, so a queued init message
            // does not run after destroy.
            handler.removeCallbacksAndMessages(null);
        }
        if (areaController != null) {
            areaController.destroy();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean result = false;
        switch (msg.what) {
            case 1: {
                initController();
                // Only message 1 is reported as handled; any other what value returns false.
                result = true;
                break;
            }
            default:
                break;
        }
        return result;
    }

    @Override
    public void onSellected(String provinceName, String itemName, String queryKey) {
        LogFacade.Logd(PAGE_NAME, String.format("onSellected province:%s city:%s code:%s", provinceName, itemName,
                queryKey));
        if (areaSelectedListener != null) {
            // With no listener the selection is only logged.
            areaSelectedListener.onSellected(provinceName, itemName, queryKey);
        }
    }

    public void showTitle() {
        if (areaController != null) {
            areaController.showTitle();
        }
    }

    public void dismissTitle() {
        if (areaController != null) {
            areaController.dismissTitle();
        }
    }

    /**
     * 设置mulClick
     */
    public void setMulClick(boolean mulClick) {
        if (areaController != null) {
            // The flag is written straight onto the controller's field and is dropped if there is
            // no controller.
            areaController.isMulClick = mulClick;
        }
    }
}
