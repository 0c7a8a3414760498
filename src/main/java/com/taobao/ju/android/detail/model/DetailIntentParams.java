/*
 * Gathers the detail page's launch arguments from an Intent into one object: getParameterModel
 * copies each string extra by its key and, when no item id extra is given, pulls the numeric id
 * out of the Intent's data string through getItemIdFromUrl. Any exception during extraction is
 * logged and the partly filled object is still returned, so the result is never null. After that,
 * only itemId and juId can be changed.
 */
package com.taobao.ju.android.detail.model;

import android.content.Intent;
import android.text.TextUtils;

import com.taobao.ju.android.sdk.util.Logger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 详情页Intent参数封装
 */
public class DetailIntentParams {
    
    private final static String TAG            = DetailIntentParams.class.getSimpleName();
    
    private String juId;
    private String itemId;
    private String source;
    private String delIfDuplicate;
    private String picUrl;
    private String title;
    // 商品一口价
    private String reservePrice;
    private String groupId;
    
    /**
     * Fields keep the values copied before any exception, and those not yet reached stay null;
     * with a null intent every field is null.
     */
    public static DetailIntentParams getParameterModel(Intent intent){
        DetailIntentParams result = new DetailIntentParams();
        try{
            if (intent != null) {
                result.juId = intent.getStringExtra("ju_id");
                result.itemId = intent.getStringExtra("item_id");
                result.source = intent.getStringExtra("source");
                result.delIfDuplicate = intent.getStringExtra("delIfDuplicate");
                result.picUrl = intent.getStringExtra("picurl");
                result.title = intent.getStringExtra("title");
                result.reservePrice = intent.getStringExtra("reservePrice");
                result.groupId = intent.getStringExtra("groupId");

                // TextUtils.isEmpty treats both null and "" as missing, so an explicit empty
                // item_id also triggers the fallback; a null data string makes matcher throw,
                // which the catch logs, and itemId keeps its empty or null value.
                if (TextUtils.isEmpty(result.itemId)) {
                    result.itemId = getItemIdFromUrl(intent.getDataString());
                }
            }
        }
        catch(Exception e){
            Logger.e(TAG, e);
        }
        return result;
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

    /**
     * Returns the reservePrice extra.
     */
    public String getPrice() {
        return reservePrice;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }
    
    public void setJuId(String juId){
        this.juId = juId;
    }

    public String getGroupId() {
        return groupId;
    }

    /**
     * 从打开的地址中解析商品ID
     * 
     * @param url
     *            打开的地址
     * @return 商品ID，未匹配时为空字符串
     */
    public static String getItemIdFromUrl(String url){
        // find() looks anywhere in the string, so a scheme or query around the match does not
        // matter; on a matching host, a path ending in /i12345.htm yields 12345, and no match
        // yields the empty string rather than null.
        Pattern pattern = Pattern.compile("//a\\.(?:m|wapa|waptest)\\.(?:taobao|tmall)\\.com/i(\\d+)\\.htm");
        Matcher matcher = pattern.matcher(url);
        String itemId = "";
        if (matcher.find()) {
            itemId = matcher.group(1);
        }
        return itemId;
    }
}
