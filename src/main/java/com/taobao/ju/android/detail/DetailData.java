/*
 * Mutable holder for item data that a list hands to the detail page, with helpers that read
 * promotion and tariff values out of the NodeBundle's root JSON. Both helpers go through
 * getApiStackJson, which takes the first apiStack entry and parses its "value" string into a fresh
 * JSON object on each call. reset clears every field except itemId and key.
 */
package com.taobao.ju.android.detail;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.model.detail.DetailItemTO;
import com.taobao.ju.android.common.model.ju.detail.skip.SkipResult;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.tao.detail.activity.detail.uimodel.ShopPromotionVO;
import com.taobao.android.detail.sdk.model.node.NodeBundle;

import java.util.ArrayList;

/**
 * 列表转到详情页会有待渲染的详情数据
 */
public class DetailData {
    public String           itemId;
    public String           source;
    public String           juId;
    public SkipResult       skipResult;
    public DetailItemTO     juItem;
    public String           key;
    public NodeBundle       nodeBundle;
    public JuImageView      sharedImageView;
    public boolean			reminder;
    public boolean          isCollected;



    // 重置状态
    public void reset(){
        source = null;
        juId = null;
        juItem = null;
        juItem = null;
        reminder = false;
        nodeBundle = null;
        sharedImageView = null;
        isCollected = false;
        skipResult = null;
    }

    public ShopPromotionVO getShopProm() {
        ShopPromotionVO shopProm = null;
        if( nodeBundle != null ){
            try {
                // A null api stack makes this line throw, and the catch then returns null because
                // shopProm is still unset.
                JSONObject priceObj = getApiStackJson().getJSONObject("price");
                if(priceObj != null){
                    JSONArray shopPromArray = priceObj.getJSONArray("shopProm");
                    if (shopPromArray == null || shopPromArray.isEmpty()) {
                        return null;
                    }
                    shopProm = new ShopPromotionVO();;
                    // Only the first promotion is used: its title plus each content string in
                    // order, so content ["a","b"] gives descriptions ["a","b"]. A missing content
                    // array throws after the title is set, and the catch then returns that object
                    // with empty descriptions.
                    JSONObject shopPromJson = shopPromArray.getJSONObject(0);
                    JSONArray contentArray = shopPromJson.getJSONArray("content");
                    shopProm.title = shopPromJson.getString("title");
                    shopProm.descriptions = new ArrayList<String>();
                    for (int i = 0; i < contentArray.size(); i++) {
                        shopProm.descriptions.add(contentArray.getString(i));
                    }
                    return shopProm;
                }
            } catch (Exception e) {
                // malformed data: return whatever was built so far
            }
        }
        return shopProm;
    }

    public String getTariffInfo(){
        if( nodeBundle != null ){
            try {
                // Returns null without a NodeBundle, and an empty string when the api stack cannot
                // be read or an object on the vertical, inter, tariff path is missing.
                return getApiStackJson().getJSONObject("vertical").getJSONObject("inter").getJSONObject("tariff").getString("value");
            } catch (Exception e) {
                return "";
            }
        }
        return null;
    }

    private JSONObject getApiStackJson(){
        if(nodeBundle != null){
            try {
                JSONArray apiStackArray = nodeBundle.root.getJSONArray("apiStack");
                if (apiStackArray == null || apiStackArray.isEmpty()) {
                    return null;
                }
                JSONObject apiStackJson = apiStackArray.getJSONObject(0);
                // The value field holds JSON text rather than an object, so it is parsed here.
                return JSONObject.parseObject(apiStackJson.getString("value"));
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }
}
