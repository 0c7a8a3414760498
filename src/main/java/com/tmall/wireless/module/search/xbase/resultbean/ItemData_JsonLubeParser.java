/*
 * Builds one ItemData from an item's JSON. "dsr" is delegated to Dsr_JsonLubeParser and the icon
 * objects to IconMultiBean_JsonLubeParser. Scalar keys keep ItemData's defaults when missing. Most
 * keys match field names, except "dsr" fills userRate and "vpic" fills longPic.
 */
package com.tmall.wireless.module.search.xbase.resultbean;

import com.alibaba.android.jsonlube.ProguardKeep;
import com.tmall.wireless.module.search.xbase.beans.icon.IconMultiBean;
import com.tmall.wireless.module.search.xbase.beans.icon.IconMultiBean_JsonLubeParser;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@ProguardKeep
public final class ItemData_JsonLubeParser implements Serializable {
    public static ItemData parse(JSONObject jsonObject) {
        if (jsonObject == null)
            return null;
        
        ItemData obj = new ItemData();
        obj.commentNum = jsonObject.optInt("commentNum", obj.commentNum);
        // A missing or non-object "dsr" leaves userRate null.
        obj.userRate = Dsr_JsonLubeParser.parse(jsonObject.optJSONObject("dsr"));
        JSONArray arrayAttr;
        int length;
        // Without a "listIcon" array the field keeps its default. With one, it becomes a list,
        // possibly empty. A non-object element adds a null entry, for example [{"type":"a"}, 5]
        // gives a list of size 2 whose second entry is null, so readers must skip nulls.
        if ((arrayAttr = jsonObject.optJSONArray("listIcon")) != null) {
            // The list is presized to the array length, so adding elements never grows it.
            obj.listIcon = new ArrayList<IconMultiBean>(length = arrayAttr.length());
            for (int i = 0; i < length; i++)
                obj.listIcon.add(IconMultiBean_JsonLubeParser.parse(arrayAttr.optJSONObject(i)));
        }
        obj.pic = jsonObject.optString("pic", obj.pic);
        obj.longPic = jsonObject.optString("vpic", obj.longPic);
        // itemId is read as a long, while sellerId and shopId are kept as strings.
        obj.itemId = jsonObject.optLong("itemId", obj.itemId);
        obj.price = jsonObject.optString("price", obj.price);
        obj.sellerId = jsonObject.optString("sellerId", obj.sellerId);
        obj.sellerLoc = jsonObject.optString("sellerLoc", obj.sellerLoc);
        obj.shopId = jsonObject.optString("shopId", obj.shopId);
        obj.shopName = jsonObject.optString("shopName", obj.shopName);
        obj.sold = jsonObject.optString("sold", obj.sold);
        obj.skuId = jsonObject.optString("skuId", obj.skuId);
        obj.title = jsonObject.optString("title", obj.title);
        obj.url = jsonObject.optString("url", obj.url);
        obj.countryName = jsonObject.optString("countryName", obj.countryName);
        obj.post = jsonObject.optString("post", obj.post);
        obj.pricePrefix = jsonObject.optString("pricePrefix", obj.pricePrefix);
        // Both title icon keys are read as single objects, not arrays. Each is null when absent or
        // not an object.
        obj.titlePreIconList = IconMultiBean_JsonLubeParser.parse(jsonObject.optJSONObject("titlePreIconList"));
        obj.titlePreIconFlow = IconMultiBean_JsonLubeParser.parse(jsonObject.optJSONObject("titlePreIconFlow"));
        obj.supportedCurrency = jsonObject.optString("supportedCurrency", obj.supportedCurrency);
        
        return obj;
    }

}
