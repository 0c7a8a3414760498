/*
 * Hosts the area picker in a given container: it clears the container, inflates the picker layout
 * into it, builds an AreaViewController over it and slides it in. Data arrives through
 * setDataObject. A Handler message then hands it to the controller on the main thread, and the
 * same step registers this widget as the controller's listener. A leaf pick comes back through
 * onSellected and is forwarded to the outer listener. Back presses step down one level or fall
 * through to the presenter.
 */
package com.taobao.tao.sku.presenter.area.widget;

import com.taobao.android.sku.R;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.taobao.android.detail.protocol.config.LogUtil2;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.tao.sku.presenter.area.AreaPresenter;
import com.taobao.tao.sku.uimodel.AreaNewItemVO;

import java.util.List;
import java.util.Locale;

public class AreaWidget implements Handler.Callback,AreaViewController.OnAreaSelectedListener {
    public final static String PAGE_NAME = "Detail_AREA";

    private final int rootLevel = 1;
    /**
     * Level mirrored into the controller by setIndex; isFirstPage and onPageBack read this copy.
     */
    private int currentLevel = 0;

    private Context context;
    private ViewGroup parentView;

    AreaPresenter presenter;
    private TextView backButton;
    private Handler handler;

    private List<AreaNewItemVO> areaList;
    private AreaNewItemVO selectedArea;
    private AreaViewController controller;

    private AreaViewController.OnAreaSelectedListener listener;

    /**
     * Only read by setDataObject; while it is false, each call posts an init message.
     */
    private boolean dataReady = false;


    /**
     * outerId becomes the controller's last selected id; the container is made visible and emptied
     * before the layout is inflated into it.
     */
    public AreaWidget(Context context, ViewGroup parentView,
                      AreaViewController.OnAreaSelectedListener listener,
                     AreaPresenter presenter , String outerId ) {
        super();
        if (null == this.context) {
            this.context = context;
        }

        this.parentView = parentView;

        this.parentView.setVisibility(View.VISIBLE);
        this.parentView.removeAllViews();
        this.presenter = presenter;
        this.listener = listener;

        // With parentView as root, inflate attaches the layout and returns parentView itself, so
        // the lookups search the whole container.
        ViewGroup tmpParent = inflateLayout(parentView);
        backButton = (TextView) tmpParent.findViewById(R.id.taosku_area_list_back);

        handler = new Handler(Looper.getMainLooper(), this);
        controller = new AreaViewController(tmpParent,this.presenter);
        controller.setLastSelectedId(outerId);
        dataReady = false;
        bindBackButton();
        showLeft();
    }

    private ViewGroup inflateLayout(ViewGroup parentView) {
        return (ViewGroup) LayoutInflater.from(context).inflate(R.layout.taosku_page_area_list, parentView);

    }

    public void setIndex(int index){
        currentLevel = index;
        if(controller != null ){
            controller.setIndex(currentLevel);
        }
    }
    private void bindBackButton() {
        if (backButton != null) {
            backButton
                    .setOnClickListener(new BackClickListener(AreaWidget.this));
        }
    }

    private void initController() {
        controller.init(areaList,selectedArea);
        controller.setOnAreaSellectedListener(this);
    }

    public boolean isFirstPage() {
        return currentLevel == 0;
    }


    /**
     * Stores the data and posts message 1; handleMessage then runs controller.init on the main
     * looper, using whatever data is stored when the message runs.
     */
    public void setDataObject(List<AreaNewItemVO> areaList,AreaNewItemVO selectedArea) {
        this.areaList = areaList;
        this.selectedArea = selectedArea;

        if (!dataReady) {
            LogUtil2.Logd(PAGE_NAME, "reInit");

            handler.sendEmptyMessage(1);
        }
    }


    /**
     * Steps back one level when both the controller and this widget are past level 0; otherwise it
     * asks the presenter to leave the picker.
     */
    public void onPageBack() {
        if (controller != null
                && controller.onPanelKeyDown() && currentLevel > 0) {
            controller.backToIndex(currentLevel - 1);
        }else{
            presenter.onBack();
        }
    }


    public boolean isVisible() {
        if (null == parentView) {
            return false;
        }

        return parentView.getVisibility() == View.VISIBLE;
    }


    /**
     * Slides the container in from a horizontal offset of CommonUtils.screen_height to 0 over 300
     * ms.
     */
    public void showLeft() {
        if (parentView != null) {
            parentView.setVisibility(View.VISIBLE);
        }

        if (null != parentView && parentView.getVisibility() == View.VISIBLE) {
            TranslateAnimation animation = new TranslateAnimation(
                    CommonUtils.screen_height, 0,
                    0, 0);
            animation.setDuration(300);

            parentView.startAnimation(animation);
        }
    }


    /**
     * Starts the slide-out and then hides the container at once.
     */
    public void dismissRight() {


        if (null != parentView && parentView.getVisibility() == View.VISIBLE) {
            TranslateAnimation animation = new TranslateAnimation(
                    0, CommonUtils.screen_height, 0, 0);
            animation.setDuration(300);

            parentView.startAnimation(animation);

            parentView.setVisibility(View.GONE);
        }
    }


    /**
     * Removing pending messages stops a queued init from reaching the controller after teardown.
     */
    public void destroy() {
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
        }

        if (null != controller) {
            controller.destroy();
        }
    }

    /**
     * Message 1 is the only one handled; other messages return false so they are not consumed.
     */
    @Override
    public boolean handleMessage(Message msg) {
        boolean needHandle = true;
        switch (msg.what){
            case 1:
                initController();
                break;
            default:
                needHandle =false;
        }
        return needHandle;
    }

    /**
     * Logs the pick and passes it on unchanged.
     */
    @Override
    public void onSellected(String extra, String areaName, String areaQuery) {
        LogUtil2.Logd(AreaWidget.PAGE_NAME,
                String.format(Locale.CHINA, "onSellected province:%s city:%s code:%s", extra,
                        areaName, areaQuery));
        if(null != listener){
            listener.onSellected(extra, areaName, areaQuery);
        }
    }

    public void showTitle(){
        if(controller != null){
            controller.showTitle();
        }
    }

    public void dismissTitle(){
        if(controller != null){
            controller.dismissTitle();
        }
    }

    public void setMulClick(boolean isDone){
        if(controller != null){
            controller.setMulClick(isDone);
        }
    }
}
