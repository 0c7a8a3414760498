/*
 * Plain data holder for a newest-activities summary card, with header info, an extension holding
 * the look-more background, and a list of items. Each item splits into base display fields and
 * extended timing and status fields, and no class here has logic.
 */
package com.taobao.ju.android.homepage.model;

import com.taobao.ju.android.common.model.MixType;
import com.taobao.ju.track.server.JTrackParams;

import java.io.Serializable;
import java.util.List;

/**
 * 最新活动汇总卡片
 */
public class JuCardsNewSummary extends MixType implements Serializable {
    public JTrackParams trackParams;//埋点字段
    public SummaryBaseInfo baseInfo;
    /**
     * Unassigned reference fields start as null, so code that reads this list must check for null
     * before iterating.
     */
    public List<SummaryItem> items;
    public SummaryExtend extend;

    public static class SummaryBaseInfo {
        public String titlePicture;//上方的头图
        public String backgroundUrl;
        public String url;
    }

    public static class SummaryExtend {
        public String titleLookMorePic;//查看更多的背景图
    }

    /**
     * Like the outer card, an item extends MixType, so it carries whatever MixType adds along with
     * its two parts.
     */
    public static class SummaryItem extends MixType {
        public SummaryItemInfo baseInfo;
        public SummaryItemExtend extend;

        public static class SummaryItemInfo {
            /**
             * The explicit 0 equals Java's int default, so an item whose style is never set reads
             * 0.
             */
            public int itemStyle = 0;

            public String pictureUrl;
            public String pictureCornerText;//图片角标文案
            public String pictureCornerIcon;//图片角标icon
            public String itemId;
            public String itemStatus;//状态
            public String itemStatusText;//状态文本
            public String originPriceText;//原价
            public String actPriceText;//活动价
            public String url;//活动详情页
            public String title;//活动标题
            public String subTitle;//副标题
        }

        public static class SummaryItemExtend{
            /**
             * Times are kept as strings, and no format is fixed here.
             */
            public String halfPriceEndTime;//半价的截止时间
            public String recommendText;//推荐理由
            public String onlineStartTime;//上线开始时间
            public String brandLogo;//品牌logo
            public String sellingPoint;//活动卖点
            public String preHotTitle;// 预热期Title
            public String onSaleTitle;// 热抢中 Title
            public String endTitle;// 结束 Title
            /**
             * An unset int reads 0, so 0 cannot be told apart from a missing value.
             */
            public int soldCountShowStyle;// 已抢数量的展示样式
            public String countDownTitle;//倒计时Title
            public String countDownStartTime;//倒计时开始时间
            public int soldRate;
            public int itemStatusNum;//商品状态的数字标志
        }
    }
}
