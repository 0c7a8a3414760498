/*
 * Builds a banner carousel box from box-system configuration. load reads the banner type from
 * BannerBoxData, copies the raw "dataList" entry through JSON into OperationBanners, and gives up
 * when either is empty. Only then does it create a BannerFrame as the box view, push the banners
 * into it and register a BannerBoxListener. That listener passes lifecycle and auto-advance delay
 * on to the frame. onDestroy stops the frame and unregisters the listener through a weakly held
 * handler.
 */
package com.taobao.ju.android.common.box.extra;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.common.box.engine.Box;
import com.taobao.ju.android.common.box.engine.BoxModel;
import com.taobao.ju.android.common.box.engine.BoxSystem;
import com.taobao.ju.android.common.box.engine.IBoxSysHandler;
import com.taobao.ju.android.common.box.extension.listener.IBoxListener;
import com.taobao.ju.android.common.business.BannerBusiness;
import com.taobao.ju.android.common.model.OperationBanners;
import com.taobao.ju.android.common.box.util.MapUtils;
import com.taobao.ju.android.sdk.util.LogUtil;
import com.taobao.ju.android.sdk.util.StringUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 轮播广告Configuration:BannerBoxData
 *
 */
public class BannerBox extends Box {
    private static final String TAG = BannerBox.class.getSimpleName();
    private OperationBanners banners;
    private String bannerType;
    // 获取运营位
    private BannerBusiness bannerBusiness;
    /**
     * Held weakly so the box does not keep the handler reachable; it is read only in onDestroy to
     * unregister the listener.
     */
    private WeakReference<IBoxSysHandler> handlerRef;

    /**
     * Package-private so BannerBoxListener can reach it; it stays null whenever load returned
     * false.
     */
    BannerFrame bannerFrame;

    @Override
    public boolean load(double width, double height, double xPos, double yPos,
                        IBoxSysHandler handler, BoxModel configuration) {

        boolean ret = false;
        // A failed base load returns false before any banner parsing.
        if (!super.load(width, height, xPos, yPos, handler, configuration)) {
            return ret;
        }

        // The cast assumes the box system passed a BannerBoxData; any other model throws
        // ClassCastException here.
        bannerType = ((BannerBoxData) configuration).mBannerType;

        MapUtils.getListFromMap(dataMap, "dataList");
        if(StringUtil.isEmpty(bannerType)) {
            return ret;
        }else{
            banners = new OperationBanners();

            try {
                // Round-trips the list through JSON text to turn generic maps into BannerData
                // objects; a parse error is only logged, and the emptiness check below decides the
                // result.
                String jsonString = JSON.toJSONString(dataMap.get("dataList"));
                banners.setBannerDatas((ArrayList)JSON.parseArray(jsonString, OperationBanners.BannerData.class));
            }catch (Exception e){
                LogUtil.e(TAG, e);
            }

            if (banners.bannerDatas == null || banners.bannerDatas.size() == 0) {
                return ret;
            }
        }
        // The frame is created only once the type and a non-empty banner list are known, so a
        // rejected box has no view.
        bannerFrame = BannerFrame.newInstance(handler.getContext(), bannerType,false);

        boxView = bannerFrame;
        ret = true;
        // 去加载promotion data
        loadBannerData(handler.getContext());
        // Registered after the frame exists, so the listener's callbacks find a non-null frame.
        handler.registerBoxListener(boxListener);
        handlerRef = new WeakReference<IBoxSysHandler>(handler);
        return ret;
    }

    /**
     * Fills the frame with the parsed banners, then calls BoxSystem.updateBox so the box system
     * picks up the changed box, including its new height.
     */
    public void loadBannerData(Context context) {
        if (bannerFrame != null) {
            updateBanner();
            BoxSystem.updateBox(this);
        }
    }

    private void updateBanner() {
        if (banners == null || bannerFrame == null) {
            return;
        }

        // An empty list hides the frame; a non-empty one sets the data, shows the frame and
        // rescales the height.
        if (banners.bannerDatas == null || banners.bannerDatas.size() == 0) {
            bannerFrame.setVisibility(View.GONE);
        } else {
            bannerFrame.setBannerData(banners);
            bannerFrame.setVisibility(View.VISIBLE);
            updateHeight();
        }
    }

    private void updateHeight() {
        if (model == null) {
            return;
        }

        // The int cast treats model widths below 1 as zero, which skips the division instead of
        // dividing by a near-zero width.
        int modelWidth = (int) model.width;
        if (modelWidth > 0) {
            // Keeps the configured aspect ratio at the current width: a model of 750 x 300 shown
            // at width 375 gives height 375 / 750 * 300 = 150.
            height = (width / model.width) * model.height;
        }
    }

    @Override
    public void onDestroy() {
        if (bannerBusiness != null) {
            bannerBusiness.destroyAllRequest();
        }

        if (bannerFrame != null) {
            bannerFrame.onDestory();
        }

        // The weak reference may already be cleared, in which case nothing is unregistered.
        IBoxSysHandler handler = handlerRef != null ? handlerRef.get() : null;
        if (handler != null) {
            handler.unregisterBoxListener(boxListener);
        }
        handlerRef = null;

        // The base teardown runs last, after the frame and the listener registration are released.
        super.onDestroy();
    }

    @Override
    public IBoxListener getBoxListener() {
        return boxListener;
    }
    /**
     * Created when the box is constructed, so it already exists when load registers it and when
     * getBoxListener is called.
     */
    private IBoxListener boxListener = new BannerBoxListener(this);
}
