/*
 * Loads and shows the detail panel for a search result item. showDetailInfo builds a
 * SearchSRPShowDetailLoader request from the item and the current area code. Its callbacks drive a
 * delayed loading indicator and show a TMSearchShowKeyInfo panel on success or a toast on failure;
 * either outcome then sends MESSAGE_DISSMISS_INSIDE_LOADING through the listener.
 * setAdapterListener has to be called before a load completes, because both outcomes use that
 * listener. initFavorite and releaseFavorite bracket the lifetime of the FavoriteAdapter handed to
 * the panel.
 */
package com.tmall.wireless.module.search.searchResult;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.adapter.FavoriteAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.dataobject.srpshowDetail.SRPShowDetail;
import com.tmall.wireless.module.search.model.TMSearchNewModel;
import com.tmall.wireless.module.search.searchResult.manager.SearchNavigationManager;
import com.tmall.wireless.module.search.xbiz.extra.TMSearchShowKeyInfo;
import com.tmall.wireless.module.search.xbiz.extra.service.SearchSRPShowDetailLoader;
import com.tmall.wireless.module.search.xmodel.DataCallBack;
import com.tmall.wireless.module.search.xutils.SearchLocation;
import com.tmall.wireless.ui.widget.ToastBuilder;

import java.util.HashMap;

import mtopsdk.mtop.domain.MtopResponse;

public class SearchDetailController {

    private TMSearchResultActivity activity;

    /**
     * Set when the request starts and cleared on success or failure. It is volatile so the delayed
     * check in the posted Runnable reads the latest write.
     */
    private volatile boolean loading;

    /**
     * Created on the constructing thread, so the delayed loading check runs on that thread's
     * Looper.
     */
    private Handler handler = new Handler();
    private ITMUIEventListener listener;

    /**
     * Passed into every TMSearchShowKeyInfo panel this controller opens.
     */
    FavoriteAdapter favoriteAdapter = AdapterFactoryLoader.getAdapter(FavoriteAdapter.class);

    public SearchDetailController(TMSearchResultActivity activity) {
        this.activity = activity;
    }

    /**
     * The Bundle is not read; only the adapter is initialised.
     */
    protected void initFavorite(Bundle bundle) {
        favoriteAdapter.init();
    }

    protected void releaseFavorite() {
        favoriteAdapter.release();
    }

    public void setAdapterListener(ITMUIEventListener listener) {
        this.listener = listener;
    }

    public void showDetailInfo(final SearchItemDO item, boolean isCPSU, final SearchNavigationManager navigationManager) {
        // Only CPSU items load a detail panel; for any other item the call does nothing.
        if (isCPSU) {

            SearchSRPShowDetailLoader loader = new SearchSRPShowDetailLoader();
                loader.requestParam.itemId = item.itemId;
                loader.requestParam.topCat = item.topCat;
                // A null SearchLocation.areaCode is sent as an empty string.
                loader.requestParam.areaCode = SearchLocation.areaCode != null ? SearchLocation.areaCode : "";

                loader.setCallBack(new DataCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        onDetailLoaded((SRPShowDetail) data);
                    }

                    @Override
                    public void onLoadDataStart() {
                        loading = true;
                        // If the response arrives within 500 ms, loading is already false when
                        // this runs, so no indicator appears. The Runnable is never removed; it
                        // simply finds nothing to do.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // 使用超时的方式, 让数据回来的快时不显示“加载中”
                                if (loading) {
                                    listener.onTrigger(TMSearchNewModel.MESSAGE_SHOW_LOADING_CAT, null);
                                }
                            }
                        }, 500); // 500毫秒内如果数据已经回来，那么就不显示加载圆圈
                    }

                    @Override
                    public void onFailed(MtopResponse mtopResponse, int code, String errMsg) {
                        loading = false;
                        ToastBuilder.makeText(activity, errMsg, Toast.LENGTH_SHORT).show();
                        listener.onTrigger(TMSearchNewModel.MESSAGE_DISSMISS_INSIDE_LOADING, null);
                    }

                    public void onDetailLoaded(SRPShowDetail srpDetail) {
                        loading = false;
                        HashMap<String, String> trackLogMap = new HashMap<>();
                        activity.mJumpManager.detailPictureParameterBuilder(item, trackLogMap);
                        TMSearchShowKeyInfo tmSearchShowKeyInfo = new TMSearchShowKeyInfo(activity, srpDetail, item, trackLogMap, favoriteAdapter);
                        tmSearchShowKeyInfo.setGoodsDataObject(item);
                        tmSearchShowKeyInfo.setListener(listener);
                        tmSearchShowKeyInfo.setIsSPU(false);
                        tmSearchShowKeyInfo.show();
                        listener.onTrigger(TMSearchNewModel.MESSAGE_DISSMISS_INSIDE_LOADING, null);
                    }
                });
                loader.send();
        }
    }
}
