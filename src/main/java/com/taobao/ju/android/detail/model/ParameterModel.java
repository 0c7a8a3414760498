/*
 * Reads the detail page's launch parameters from an Intent's string extras into one object, which
 * callers then query through getters. When the item id extra is missing or empty, the id is taken
 * from the Intent's data URL by matching an item page link. After creation, only the item id and
 * ju id can be changed.
 */
package com.taobao.ju.android.detail.model;

import android.content.Intent;
import android.text.TextUtils;

import com.taobao.ju.android.sdk.utils.JuLog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ParameterModel {
    private static final String TAG = ParameterModel.class.getSimpleName();

    private String mJuId;
    private String mItemId;
    private String mSource;
    private String mDelIfDuplicate;

    private String mPicUrl;
    private String mTitle;
    private String mPrice;
    private String mGroupId;


    /**
     * Always returns a model and never null. With a null intent, every field stays null. Any
     * exception during extraction is logged, and fields read before it keep their values.
     */
    public static ParameterModel getParameterModel(Intent intent) {
        ParameterModel mParameterModel = new ParameterModel();
        if (intent != null) {
            try {
                mParameterModel.mJuId = intent.getStringExtra("ju_id");
                mParameterModel.mItemId = intent.getStringExtra("item_id");
                mParameterModel.mSource = intent.getStringExtra("source");
                mParameterModel.mDelIfDuplicate = intent.getStringExtra("delIfDuplicate");
                mParameterModel.mPicUrl = intent.getStringExtra("picurl");
                mParameterModel.mTitle = intent.getStringExtra("title");
                mParameterModel.mPrice = intent.getStringExtra("reservePrice");
                mParameterModel.mGroupId = intent.getStringExtra("groupId");
                // 无线的item id parameter 会以链接的方式传递进来～！
                if (TextUtils.isEmpty(mParameterModel.mItemId)) {
                    mParameterModel.mItemId = getItemIdFromUrl(intent.getDataString());
                }
            } catch (Exception e) {
                JuLog.e(TAG, e);
            }
        }

        return mParameterModel;
    }

    public String getJuId() {
        return mJuId;
    }

    public String getItemId() {
        return mItemId;
    }

    public String getSource() {
        return mSource;
    }

    public String getDelIfDuplicate() {
        return mDelIfDuplicate;
    }

    public String getPicUrl() {
        return mPicUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getPrice() {
        return mPrice;
    }

    public void setItemId(String itemId) {
        this.mItemId = itemId;
    }

    public void setJuId(String juId) {
        this.mJuId = juId;
    }

    public String getGroupId() {
        return mGroupId;
    }

    public static String getItemIdFromUrl(String url) {
        Pattern pattern = Pattern.compile("//a\\.(?:m|wapa|waptest)\\.(?:taobao|tmall)\\.com/i(\\d+)\\.htm");
        Matcher matcher = pattern.matcher(url);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return "";
    }
}
