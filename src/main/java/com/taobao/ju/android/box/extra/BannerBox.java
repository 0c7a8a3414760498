/*
 * Builds a banner carousel box from the page's box data. load reads the area type from its
 * BannerBoxConfig model and converts the "dataList" entry of dataMap into banner items; it returns
 * false if either is missing. On success it creates a BannerFrame, makes it the box view, pushes
 * the items into it and registers BannerBoxListener so host resume, stop and auto-advance events
 * reach the frame. The height follows the model's aspect ratio, and onDestroy tears the frame down
 * before the base cleanup.
 */
package com.taobao.ju.android.box.extra;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.common.banner.BannerFrame;
import com.taobao.ju.android.common.box.engine.Box;
import com.taobao.ju.android.common.box.engine.BoxModel;
import com.taobao.ju.android.common.box.engine.BoxSys;
import com.taobao.ju.android.common.box.engine.IBoxSysHandler;
import com.taobao.ju.android.common.box.extension.listener.IBoxListener;
import com.taobao.ju.android.common.business.BannerBusiness;
import com.taobao.ju.android.common.model.OperationBanners;
import com.taobao.ju.android.sdk.util.Logger2;
import com.taobao.ju.android.sdk.utils.StringUtils2;
import com.taobao.verify.Verifier;

import java.util.ArrayList;

/**
 * Banner Box
 */
public class BannerBox extends Box {
    private static final String TAG = BannerBox.class.getSimpleName();
    private OperationBanners banners;
    /**
     * Package-visible so BannerBoxListener can reach it; it stays null until load has valid data,
     * which the listener checks.
     */
    BannerFrame bannerFrame;
    private BannerBusiness bannerBusiness;
    private String bannerType;
    private IBoxListener listener;

    public BannerBox() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        // One listener per box, created here but registered with the handler only when load
        // succeeds.
        listener = new BannerBoxListener(this);
    }


    @Override
    public boolean load(double x, double y, double width, double height,
                        IBoxSysHandler handler, BoxModel bm) {
        if (!super.load(x, y, width, height, handler, bm)) {
            return false;
        }

        //add region param:areaType
        bannerType = ((BannerBoxConfig) bm).mBannerType;
        com.taobao.ju.android.common.box.util.MapUtils.getListFromMap(dataMap, "dataList");
        // An empty area type rejects the box; the cast above assumes the model came from
        // BannerBoxConfig.
        if (StringUtils2.isEmpty(bannerType)) {
            return false;
        }

        banners = new OperationBanners();
        // Serializing dataList back to JSON and parsing it as BannerData turns the generic map
        // data into typed beans; a failure is only logged, and the check below decides the
        // outcome.
        try {
            ArrayList<OperationBanners.BannerData> bannerList = (ArrayList<OperationBanners.BannerData>) JSON.parseArray(

                    JSON.toJSONString(dataMap.get("dataList")),
                    OperationBanners.BannerData.class);
            banners.setBannerDatas(bannerList);
        } catch (Exception e) {
            Logger2.e(TAG, e);
        }
        // With no banners no frame is created and the box is rejected.
        if (banners.bannerDatas == null || banners.bannerDatas.size() == 0) {
            return false;
        }
        bannerFrame = BannerFrame.newInstance(handler.getContext(), bannerType, false);
        boxView = bannerFrame;
        loadBannerData(handler.getContext());
        //注册activity回调接口
        handler.registerBoxListener(listener);
        return true;
    }

    /**
     * Does nothing before load has built the frame; after refreshing it asks BoxSys to update this
     * box so the new height is applied.
     */
    public void loadBannerData(Context context) {
        if (bannerFrame == null) {
            return;
        }
        refreshBanners();
        BoxSys.updateBox(this);
    }


    private void refreshBanners() {
        if (banners == null || bannerFrame == null) return;
        // Empty data hides the frame and leaves the height unchanged.
        if (banners.bannerDatas == null || banners.bannerDatas.size() == 0) {
            bannerFrame.setVisibility(View.GONE);
            return;
        }
        bannerFrame.setBannerData(banners);
        bannerFrame.setVisibility(View.VISIBLE);
        computeHeight();
    }

    private void computeHeight() {
        // Scales the model height by actual width over model width: a 750 by 300 model at width
        // 375 gives height 150.
        this.height = this.width / model.width * model.height;
    }

    @Override
    public void onDestroy() {
        if (bannerBusiness != null) {
            bannerBusiness.destroyAllRequest();
        }
        if (bannerFrame != null) {
            bannerFrame.onDestory();
        }
        super.onDestroy();
    }
}
