package com.taobao.jusdk.model;

import com.taobao.ju.track.server.JTrackParams;

import java.io.Serializable;
import java.util.List;

/**
 * Boxed fields stay null when the data lacks them, so unboxing one without a check throws
 * NullPointerException.
 */
public class JuItemSummary implements Serializable {

    public Long juId;
    public Long itemId;
    public String shortName;
    public String longName;
    public String longNameSrc;
    public Integer itemStatus;
    public Long activityPrice;
    public Long originalPrice;

    public Integer soldCount;
    public Double discount;
    public String picUrl;
    public String picWideUrl;
    public Long onlineStartTime;
    public Long onlineEndTime;
    public String mdNext;
    public Integer itemType; // 1 普通商品，2 ichuan商品
    public String videoURL;
    public Double shortDistance; // 商品离现在位置的最短距离
    public String longitude;
    public String latitude;
    public String distance;
    public Long parentCategoryId;
    public Long childCategoryId;
    public Long forecastCouponDiscount; // 分享可领的红包
    public Long platformId; // 红包专用 id
    public Integer wapBuy;
    public Integer appBuy;
    public Integer itemCount;
    public Boolean tmallPointExchange;
    public Integer tmallPoint;
    public Integer juwlItemType;
    public Boolean isScheduleItem; //支持订阅
    public String tag;
    public String icon; // 移动端角标
    public String wlIcon; // 移动端角标
    public String payPostage; // 是否包邮，“Y”包邮，“N”不包邮，“”不展示
    public JTrackParams trackParams;
    public Long showStartTime;
    public Long showEndTime;
    public String itemLabel; //非小二自定义的商品角标
    public int mixType; // the server's row type, matched by the plugin list's RecyclerItemType



    /**
     * see {@link JTrackParams}
     */
    public JTrackParams transientTrackParams;

    /**
     * Sets the same mdNext on every item. Each item's trackParams becomes
     * JTrackParams.addAll(commonParams, its own params). A null list is ignored.
     */
    public static void setAllMdNext(List<JuItemSummary> result, String mdNext, JTrackParams commonParams) {
        if (result != null) {
            for (JuItemSummary juActivity : result) {
                juActivity.mdNext = mdNext;
                juActivity.trackParams = JTrackParams.addAll(commonParams, juActivity.trackParams);
            }
        }
    }


}
