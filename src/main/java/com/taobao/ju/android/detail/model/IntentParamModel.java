/*
 * Builds a value holder from an Intent's string extras such as the ju id, item id, source, picture
 * URL, title, price and group id. When no item id extra is present it falls back to pulling the
 * numeric id out of the Intent's data URI. Any exception is logged and the partly filled model is
 * still returned, never null.
 */
package com.taobao.ju.android.detail.model;

import android.content.Intent;
import android.text.TextUtils;

import com.taobao.ju.android.sdk.util.Logger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 获取Intent中的信息 juId，itemId等
 */
public class IntentParamModel {

    private static final String TAG = IntentParamModel.class.getSimpleName();
    private String              juId;
    private String              itemId;
    private String              source;
    private String              delIfDuplicate;
    private String              picUrl;
    private String              title;
    private String              price;

    private String              groupId;

    public static IntentParamModel getParameterModel(Intent intent) {
        IntentParamModel model = new IntentParamModel();
        try {
            if (intent != null) {
                model.setJuId(intent.getStringExtra("ju_id"));
                model.setItemId(intent.getStringExtra("item_id"));
                model.source = intent.getStringExtra("source");
                model.delIfDuplicate = intent.getStringExtra("delIfDuplicate");
                model.picUrl = intent.getStringExtra("picurl");
                model.title = intent.getStringExtra("title");
                model.price = intent.getStringExtra("reservePrice");
                model.groupId = intent.getStringExtra("groupId");
                // Only an empty or missing item id extra triggers the URL fallback; a null data
                // string makes the matcher throw, which the catch below logs, leaving the item id
                // as it was.
                if (TextUtils.isEmpty(model.itemId)) {
                    model.setItemId(getItemIdFromUrl(intent.getDataString()));
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, e);
        }
        return model;
    }

    public String getJuId() {
        return juId;
    }

    public String getItemId() {
        return itemId;
    }

    public String getSource() {
        return source;
    }

    public String getDelIfDuplicate() {
        return delIfDuplicate;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setJuId(String juId) {
        this.juId = juId;
    }

    public String getGroupId() {
        return groupId;
    }

    /**
     * Matches a host a.m, a.wapa or a.waptest on one of two domains, followed by /i, digits and
     * .htm, and returns the first such run of digits, e.g. a path ending /i12345.htm gives 12345.
     * Returns an empty string when nothing matches.
     */
    public static String getItemIdFromUrl(String uri) {
        final Pattern pattern = Pattern
                                .compile("//a\\.(?:m|wapa|waptest)\\.(?:taobao|tmall)\\.com/i(\\d+)\\.htm");

        final Matcher matcher = pattern.matcher(uri);
        return matcher.find() ? matcher.group(1) : "";
    }
}
