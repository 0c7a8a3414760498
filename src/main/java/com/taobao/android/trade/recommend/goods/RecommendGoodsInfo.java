/*
 * Holds the display fields for one recommended item. setData(RecommendItemDetail) fills them from
 * a detail object, formatting prices and falling back to fixed defaults for ext-map values, while
 * setData(RecommendGoodsInfo) copies another instance field by field. On null input either
 * overload only sets visible to false and keeps the old values. bClicked and bAddedCart start
 * false, and neither overload changes them.
 */
package com.taobao.android.trade.recommend.goods;

import android.text.TextUtils;

import com.taobao.wireless.trade.mcart.sdk.co.business.RecommendItemDetail;

import java.util.HashMap;

public class RecommendGoodsInfo{
	
	public RecommendGoodsInfo() {
	    bClicked = false;
	    bAddedCart = false;
	}
	public void setData(RecommendItemDetail data) {
	    if(data == null) {
	        visible = false;
	        return;
	    }
	    title = data.getItemName();
        // Prefixes the fullwidth yuan sign, so 59.00 becomes ￥59.00; an empty or null price gives
        // null instead of a lone symbol.
        if (!TextUtils.isEmpty(data.getPrice()))
            price = "\uffe5" + data.getPrice();
        else
            price = null;
        if (!TextUtils.isEmpty(data.getPromotionPrice()))
            promotionPrice = "\uffe5" + data.getPromotionPrice();
        else
            promotionPrice = null;
        picUrl = data.getPic();
        goodsUrl = data.getUrl();
        tip = data.getCategoryId();
        // Not read from the detail; reset on every fill so values from an earlier item do not
        // carry over.
        skuId = "";
        itemId = data.getItemId();
        num = 0;
        // The cast needs getExtMap to return a HashMap or null.
        HashMap<String,String> map = (HashMap)data.getExtMap();
        if(map != null){
            // A missing sku key counts as "0", so only the exact value "1" enables editing.
            String status =  map.get("sku") == null ? "0" : map.get("sku");
            if(status.equals("1")){
                skuEditAble = true;
            }else{
                skuEditAble = false;
            }
            explain = map.get("recommendExplain") == null ? "热门的购物车" : map.get("recommendExplain");
            addedNum = map.get("cartNum") == null ? "1688" : map.get("cartNum");
            type = map.get("gender") == null ? "2" : map.get("gender");
        }else{
            // Without any ext map, SKU editing defaults to enabled, unlike a map that only lacks
            // the sku key.
            skuEditAble = true;
            explain = "热门的购物车";
            addedNum = "1688";
            type = "2";
        }
        
	    visible = true;
	}
	 public void setData(RecommendGoodsInfo data) {
        if(data == null) {
            visible = false;
            return;
        }
        title = data.title;
        price = data.price;
        promotionPrice = data.promotionPrice;
        picUrl = data.picUrl;
        goodsUrl = data.goodsUrl;
        tip = data.tip;
        skuId = data.skuId;
        itemId = data.itemId;
        num = data.num;
        skuEditAble = data.skuEditAble;
        explain = data.explain;
        addedNum = data.addedNum;
        type = data.type;
        
        visible = data.visible;
    }
	public String title;//宝贝
	public String price;
	public String promotionPrice;
	public String picUrl;//图片URL
	public String goodsUrl;//宝贝人页面地址
	public String tip;
	public String skuId;
	public String itemId;
	public long num;
	public boolean skuEditAble;  //是否有SKU
	public String explain;      //推荐描述
	public String addedNum;        //被加入购物车的数量
	public String type;            //标签类型（gender）
	public boolean visible;
	public boolean bClicked;//之前是否点击过
	public boolean bAddedCart;//之前是否加入过购物车

}
