package com.taobao.ju.android.interaction.analysis.poplayer;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.injectproviders.IInteractSDKProvider;
import com.taobao.ju.android.interaction.InteractMarket;
import com.taobao.ju.android.interaction.LifeCycleManager;
import com.taobao.ju.android.interaction.analysis.BaseAnalysis;
import com.taobao.ju.android.interaction.mold.InteractMold;
import com.taobao.ju.android.interaction.util.PoplayerMapHolder;

import org.json.JSONObject;

/**
 * 弹层业务数据解析
 *
 */
public class PopLayerAnalysis extends BaseAnalysis {
    public PopLayerAnalysis(InteractMold mold, IInteractSDKProvider.InteractKey key) {
        super(mold,key);
    }

    /**
     * Static, so the sequence is shared by every instance in the process and only grows: the first
     * nextSequence call returns "1", the next "2".
     */
    private static int counter = 0;

    private String nextSequence() {
        counter++;
        return String.valueOf(counter);
    }

    @Override
    public void controlAnalysis(Object data) {
        if (key != null) {
            key.notifyLayerDataAnalysis();
        }

        try {
            PopLayerData layerData = mold.getAnalysisSy().analysis(data, PopLayerData.class);
            // Payloads without a url are dropped silently: nothing is registered, shown or
            // scheduled.
            if (layerData != null && !TextUtils.isEmpty(layerData.url)) {
                layerData.uuid = "hudong_uuid_" + mold.getInteractKey().key + "_" + nextSequence();
                layerData.uri = "poplayer://" + layerData.uuid;
                // Serialised before json is assigned, so the stored string never contains a copy
                // of itself.
                String jsonStr = JSON.toJSONString(layerData);
                PoplayerMapHolder poplayerMapHolder = InteractMarket.getPoplayerMapHolder();
                //添加到映射表
                if (poplayerMapHolder != null)
                    poplayerMapHolder.setPoplayerMapAndNotify(layerData.uuid, jsonStr);
                layerData.json = jsonStr;
                //初始化ui层
                mold.getShowSy().initUI();
                //更新ui层数据
                mold.getShowSy().setDataToUI(layerData);
                //进行弹框
                LifeCycleManager lifeCycleManager = InteractMarket.getLifeCycleManager();
                // Without a life-cycle manager or handler, the UI is still initialised and filled,
                // but no show task is posted.
                if (lifeCycleManager != null && lifeCycleManager.getHandler() != null) {
                    //延迟弹框
                    lifeCycleManager.getHandler().postDelayed(new PopLayerShowTask(this), 500);
                }
            }
        } catch (Exception e) {
            mold.errorAnalysis();
        }
    }

    /**
     * clazz only has to be non-null, and the result is a PopLayerData or null. A model without
     * gameType is parsed for any key, while a gameType that differs from key.key, or a null
     * key.key, rejects the payload. A missing model, or data that is not a JSONObject, also yields
     * null.
     */
    @Override
    public <T> T analysis(Object data, Class<T> clazz) {
        PopLayerData popLayerData = null;
        try {
            if (data != null && clazz != null) {
                JSONObject jsonObject = (JSONObject) data;
                if (!jsonObject.isNull("model")) {
                    JSONObject model = jsonObject.getJSONObject("model");
                    if (model != null && !model.isNull("gameType")) {
                        String gameType = model.getString("gameType");
                        if (key.key == null || !key.key.equals(gameType)) {
                            return null;
                        }
                    }
                    popLayerData = parseLayerData(model);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (T) popLayerData;
    }

    private PopLayerData parseLayerData(JSONObject jsonObject) {
        try {
            if (jsonObject == null) {
                return null;
            }


            PopLayerData layerData = new PopLayerData();
            if (!jsonObject.isNull("actionData")) {
                JSONObject actionData = jsonObject.getJSONObject("actionData");
                if (actionData != null) {
                    if (!actionData.isNull("url")) {
                        layerData.url = actionData.getString("url");
                    }

                    // A missing or empty modalThreshold keeps the 0.8 default, and "0.5" gives
                    // 0.5. A non-numeric text throws NumberFormatException, so the whole parse
                    // returns null.
                    if (!actionData.isNull("modalThreshold")) {
                        String str = actionData.getString("modalThreshold");
                        if (!TextUtils.isEmpty(str)) {
                            layerData.modalThreshold = Double.valueOf(str);
                        }
                    }

                    if (!actionData.isNull("transitionType")) {
                        layerData.transitionType = actionData.getString("transitionType");
                    }

                    if (!actionData.isNull("times")) {
                        layerData.times = actionData.getInt("times");
                    }

                    if (!actionData.isNull("appear")) {
                        layerData.appear = actionData.getBoolean("appear");
                    }

                    if (!actionData.isNull("startTime")) {
                        layerData.startTime = actionData.getString("startTime");
                    }

                    if (!actionData.isNull("endTime")) {
                        layerData.endTime = actionData.getString("endTime");
                    }

                    if (!actionData.isNull("paramContains")) {
                        layerData.paramContains = actionData.getString("paramContains");
                    }

                    if (!actionData.isNull("mustAppearIn")) {
                        layerData.mustAppearIn = actionData.getString("mustAppearIn");
                    }

                    if (!actionData.isNull("showCloseBtn")) {
                        layerData.showCloseBtn = actionData.getBoolean("showCloseBtn");
                    }

                    if (!actionData.isNull("timeoutWhenNext")) {
                        layerData.timeoutWhenNext = actionData.getDouble("timeoutWhenNext");
                    }

                    if (!actionData.isNull("extra")) {
                        layerData.extra = actionData.get("extra");
                    }
                }
            }
            normalizeData(layerData);
            return layerData;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Runs after parsing: appear is forced to true whatever the payload said, and a negative times
     * is clamped, so -3 becomes 0.
     */
    private void normalizeData(PopLayerData layerData) {
        if (layerData != null) {
            layerData.appear = true;
            if (layerData.times < 0) {
                layerData.times = 0;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
