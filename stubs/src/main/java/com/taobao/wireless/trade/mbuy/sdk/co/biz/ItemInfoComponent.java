// Stand-in for the checkout engine's ItemInfoComponent (com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemInfoComponent): a
// line's item: fields {itemId, skuId, title, pic, skuInfo, skuLevel: [...], activityIcon, activityIcon2, giftIcon, icons}.
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.misc.ItemIcons;
import com.taobao.wireless.trade.mbuy.sdk.co.misc.SkuLevelInfo;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

import java.util.ArrayList;
import java.util.List;

public class ItemInfoComponent extends Component {

    public ItemInfoComponent(JSONObject data, TradeEngine engine) {
        super(data, engine);
    }

    public String getTitle() {
        return fields.getString("title");
    }

    public String getPic() {
        return fields.getString("pic");
    }

    /** The sku's text; with reason, an invalid line's reason instead when the answer gives one. */
    public String getSkuInfo(boolean reason) {
        return reason && fields.getString("reason") != null ? fields.getString("reason") : fields.getString("skuInfo");
    }

    public List<SkuLevelInfo> getSkuLevelInfos() {
        JSONArray levels = fields.getJSONArray("skuLevel");
        if (levels == null) {
            return null;
        }
        List<SkuLevelInfo> infos = new ArrayList<SkuLevelInfo>();
        for (int i = 0; i < levels.size(); i++) {
            infos.add(new SkuLevelInfo(levels.getJSONObject(i)));
        }
        return infos;
    }

    public String getActivityIcon() {
        return fields.getString("activityIcon");
    }

    public String getActivityIcon2() {
        return fields.getString("activityIcon2");
    }

    public String getGiftIcon() {
        return fields.getString("giftIcon");
    }

    public ItemIcons getItemIcons() {
        return fields.getJSONObject("icons") == null ? null : new ItemIcons(fields.getJSONObject("icons"));
    }
}
