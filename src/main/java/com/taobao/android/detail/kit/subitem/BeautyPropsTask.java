/*
 * Loads the beauty prop list for one model in the background and applies it on the UI thread.
 * doInBackground hands off to fetchBeautyProps, which fetches model.dataUrl through a
 * DegradableNetwork, parses the JSON body and returns the SkuItem list or null. onPostExecute
 * hands that result to applyBeautyProps, which either stores the list and loads the current item's
 * effect or removes the model from its multimedia parent. A null or empty result is the only
 * failure signal between the two steps.
 */
package com.taobao.android.detail.kit.subitem;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import anetwork.channel.Response;
import anetwork.channel.degrade.DegradableNetwork;
import anetwork.channel.entity.RequestImpl;

import com.alibaba.fastjson.JSON;
import com.taobao.android.detail.kit.market.ActionTracker;
import com.taobao.android.detail.sdk.vmodel.main.DivaBeautyModel;

import java.util.List;

class BeautyPropsTask extends AsyncTask<Void, Integer, List<DivaBeautyModel.SkuItem>> {

    final DivaBeautyViewModel viewModel;
    final DivaBeautyModel     model;

    BeautyPropsTask(DivaBeautyViewModel vm, DivaBeautyModel m) {
        this.viewModel = vm;
        this.model = m;
    }

    @Override
    protected List<DivaBeautyModel.SkuItem> doInBackground(Void... params) {
        return fetchBeautyProps(params);
    }

    @Override
    protected void onPostExecute(List<DivaBeautyModel.SkuItem> skuItems) {
        applyBeautyProps(skuItems);
    }

    protected List<DivaBeautyModel.SkuItem> fetchBeautyProps(Void... params) {
        try {
            DegradableNetwork degradableNetwork =
                    new DegradableNetwork(this.viewModel.context);
            Response response = degradableNetwork.syncSend(
                    new RequestImpl(this.model.dataUrl), null);
            // Only a 200 status with a non-empty body is parsed; any other status, or a missing or
            // empty body, falls through to return null.
            if (response.getStatusCode() == 200 && response.getBytedata() != null && response.getBytedata().length > 0) {
                // The body is decoded as UTF-8; a parse error throws into the catch below, which
                // also ends in null.
                DivaBeautyModel beautyData = (DivaBeautyModel)JSON.parseObject(new String(response.getBytedata(), "utf-8"), DivaBeautyModel.class);
                // A missing or empty prop list is treated the same as a network failure, so the
                // caller sees null.
                if (beautyData != null && beautyData.getBeautyProps() != null && !beautyData.getBeautyProps().isEmpty()) {
                    List<DivaBeautyModel.SkuItem> dataList = beautyData.getBeautyProps();
                    // items without their own animation fall back to the shared one
                    for (DivaBeautyModel.SkuItem item : dataList) {
                        if (TextUtils.isEmpty(item.animationSrc)) {
                            item.animationSrc = beautyData.animationSrc;
                        }
                    }
                    return dataList;
                }
            }
        } catch (Exception e) {
            // Exceptions are logged and not rethrown, so applyBeautyProps still runs and takes its
            // removal branch.
            Log.e("Diva", "[DivaBeautyViewModel] requestData", e);
        }
        return null;
    }

    protected void applyBeautyProps(List<DivaBeautyModel.SkuItem> result) {
        // Both null and an empty list take the else branch.
        if (result != null && !result.isEmpty()) {
            this.viewModel.model.setBeautyProps(result);
            DivaBeautyModel.SkuItem item = this.viewModel.model.currentItem;
            this.viewModel.loadEffect(item);
            ActionTracker.trackShowBeauty(this.viewModel.context);
        } else {
            // With no props to show, the model is removed from the multimedia parent.
            this.viewModel.multiMediaParent.removeMe(this.viewModel.model);
            Log.e("Diva", "[DivaBeautyViewModel] requestData skus is null");
        }
    }
}
