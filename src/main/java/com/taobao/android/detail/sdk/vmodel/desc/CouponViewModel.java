/*
 * Coupon view model that copies price, time period, tips and title strings from the create-time
 * JSON and parses the "getCouponApi" entry into a Unit. It always reports itself valid.
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.detail.domain.base.Unit;

/**
 *
 * 类说明：优惠券模型
 *
 */
public class CouponViewModel extends DescViewModel {

    /**
     * 金额
     */
    public String price;

    /**
     * 时间段
     */
    public String timePeriod;

    /**
     * 提示文字
     */
    public String tips;

    /**
     * 标题
     */
    public String title;

    /**
     * 领取优惠券的接口
     */
    public Unit getCouponApi;


    public CouponViewModel(ComponentModel node) {
        super(node);
    }

    @Override
    public void onViewModelCreate(JSONObject data) {
        price = data.getString("price");
        timePeriod = data.getString("timePeriod");
        tips = data.getString("tips");
        title = data.getString("title");

        // The API entry is read as JSON text and then parsed separately with fastjson into a Unit.
        String getCouponApiStr = data.getString("getCouponApi");
        // A null or empty string yields null without any parsing.
        if(TextUtils.isEmpty(getCouponApiStr)) {
            getCouponApi = null;
        } else {
            // Malformed JSON also yields null, so callers get null both when the API is absent and
            // when it cannot be parsed, never an exception.
            try {
                getCouponApi = JSONObject.parseObject(getCouponApiStr, Unit.class);
            } catch (Exception e) {
                getCouponApi = null;
            }
        }
    }

    @Override
    public int getViewModelType() {
        return 35008;
    }

    @Override
    public boolean isInValid() {
        return false;
    }
}
