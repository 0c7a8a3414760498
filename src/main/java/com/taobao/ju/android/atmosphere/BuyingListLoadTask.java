/*
 * Fetches the buying list for one page and, when it arrives, puts a transparent BuyingView onto
 * that page's window and asks the manager to start showing it. The page is identified by its hash
 * code in the manager's mPageMap. The map is checked again when the response arrives, so a page
 * removed from it gets nothing. Errors and exceptions are only logged, and no view is added.
 */
package com.taobao.ju.android.atmosphere;

import android.support.v4.view.ViewCompat;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.FrameLayout;

import com.taobao.ju.android.atmosphere.model.BuyingModel;
import com.taobao.ju.android.atmosphere.net.BuyingListModel;
import com.taobao.ju.android.atmosphere.ui.BuyingView;
import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.util.Logger;

import java.util.ArrayList;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 网络请求任务任务，对MtopResponse进行解析
 */
class BuyingListLoadTask implements Runnable {
    final AtmosphereManager manager;
    final AtmosphereManager.PageState pageState;
    final String url;
    final int delay;
    final int pageHashCode;
    final JuActivity activity;

    BuyingListLoadTask(AtmosphereManager manager, AtmosphereManager.PageState pageState, String url, int delay, int pageHashCode,
                       JuActivity activity) {
        this.manager = manager;
        this.pageState = pageState;
        this.url = url;
        this.delay = delay;
        this.pageHashCode = pageHashCode;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Resets the page state's message field before issuing the request.
        pageState.message = null;
        //使用异步查询接口，通过mtop获取json数据
        manager.mBusiness.getBuyingList(url, delay, new INetEventAdapter() {

            @Override
            public void onSuccess(int reqId, MtopResponse response, BaseOutDo data, Object curgRequestData)
                    throws GenericException {
                //页面销毁后会被移除
                AtmosphereManager.PageState state = manager.mPageMap.get(pageHashCode);

                // The state comes from mPageMap rather than the pageState field, so a page removed
                // from the map between request and response is skipped.
                if (state == null) {
                    //get null if page is destroyed.
                    return;
                }
                BuyingListModel listResponse = (BuyingListModel) data.getData();
                // An empty or missing list leaves buyingList and view unset, so nothing is shown.
                if (listResponse.model == null || listResponse.model.size() == 0) return;

                // Copied into a fresh list sized to the response, replacing any earlier list.
                state.buyingList = new ArrayList<BuyingModel>(listResponse.model.size());//初始化PageState中buyingList
                state.buyingList.addAll(listResponse.model);//网络请求的数据put到列表state.buyingList中

                Window window = activity.getWindow();

                BuyingView view = new BuyingView(window.getContext());

                // Margins are given in dp and scaled by density; at density 3.0 the view sits 210
                // px from the top and 36 px from the left.
                float factor = window.getContext().getResources().getDisplayMetrics().density;
                //add buyingView 加入页面范围
                FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                layoutParam.topMargin = (int) (70 * factor);
                layoutParam.leftMargin = (int) (12 * factor);
                // Starts fully transparent; making it visible is left to startShowAtmosphereView.
                ViewCompat.setAlpha(view, 0);

                window.addContentView(view, layoutParam);

                // Stored before the display starts, so the state already holds the view when
                // startShowAtmosphereView runs.
                state.view = view;
                //页面可见时开始展示
                manager.startShowAtmosphereView(pageHashCode);
            }

            @Override
            public void onError(int reqId, MtopResponse response, Object curgRequestData)
                    throws GenericException {
                Logger.d("AtmosphereViewManager", "onError");
            }

            @Override
            public void onException(int reqId, Object curgRequestData, GenericException e) {
                Logger.d("AtmosphereViewManager", "onException", e);
            }

        });
    }
}
