/*
 * Holds one brand block's data as plain public fields grouped into nested serializable types: base
 * info, materials, price, promotion, extend and remind. Nothing here sets, validates or derives
 * any value; whatever fills an instance sets the fields directly. Code reading it picks a layout
 * by comparing baseInfo.blockType with the BLOCKTYPE constants. Every nested type implements
 * Serializable so the whole tree can be serialized together with the outer object.
 */
package com.taobao.ju.android.common.model;

import java.io.Serializable;
import java.util.List;

/**
 * A brand block. Which layout applies is given by baseInfo.blockType.
 */
public class JuBrandSummary extends MixType implements Serializable {

    /**
     * The values do not follow declaration order (ZMTB is 4, TQG is 5). Any new type needs an
     * unused number.
     */
    public static final int BLOCKTYPE_PPT = 1;

    /**
     * Callers match on these values, so changing an existing number changes which layout old data
     * selects.
     */
    public static final int BLOCKTYPE_LRG = 2;

    public static final int BLOCKTYPE_TQC = 3;

    public static final int BLOCKTYPE_TQG = 5;

    public static final int BLOCKTYPE_ZMTB = 4;


    /**
     * None of these six groups is initialized here, so each may be null and readers must check
     * before dereferencing.
     */
    public BaseInfo baseInfo;
    public Materials materials;
    public Price price;
    public Promotion promotion;
    public Extend extend;
    public Remind remind;

    public static class Remind implements Serializable {
        public String timeRemind;
        /**
         * These longs default to 0 when unset, which cannot be told apart from a real count of
         * zero.
         */
        public long remindNum;
        public long soldCount;
    }

    public static class BaseInfo implements Serializable {
        public boolean isNew;
        public String activityId;
        /**
         * The start and end times stay strings with no parsing here, so any time comparison needs
         * conversion by the reader.
         */
        public String ostime;
        public String oetime;
        public String businessId;
        public String pcJumpUrl;
        public String wlJumpUrl;
        public String sgFrontCatId;
        public String activityStatus;
        /**
         * An unset blockType stays 0, which matches none of the BLOCKTYPE constants.
         */
        public int blockType;
        public String encode64ActivityId;
        /**
         * This count is kept on its own and is not computed from extend.blockItems, so the two can
         * disagree.
         */
        public long blockItemCount;

        public String brandId;
        public String sellerId;

    }

    public static class Materials implements Serializable {
        public String brandEnterImgUrl;
        public String newBrandEnterImgUrl;
        public String brandLogoUrl;
        public String brandDesc;
        public String personalBenefit;
        public String newBannerImgUrl;
        public String logoText;
        public String whiteBackPic;
        public String wlBannerImgUrl;
        public String enterImgUrl;

        public String brandEnterImgUrlV40;
        public String brandEnterImgUrlV50;

        /**
         * Refers to Materials.Extend, a separate type from JuBrandSummary.Extend below, despite
         * the same name.
         */
        public Extend extend;

        /**
         * Brand image and text fields. Each one stays null when its key is absent from the
         * response.
         */
        public static class Extend implements Serializable {
            public String jjzBrandLogo_26;
            public String jjzDesc_26;
            public String jjzMerit_26;

            public String lfEnterPic_5;
            public String lfSellPoint_5;
            public String lfActName_5;

            public String hwjBackImg_7;

            public String xpMainPic_27;

            public String jmbBrandLogo_6;
            public String jmbBrandDesc1_6;
            public String jmbBrandDesc2_6;
            public String jmbNewBrandBanner_6;

            public String ppjEnterPic_24;
            public String ppjTheme_24;
            public String ppjDesc_24;
            public String ppjLogo_24;
            public String ppjStory_24;
            public String ppjMerit_24;

            public String wlHeadBannerImgUrl_30;
            public String wlListBannerImgUrl_30;
        }
    }

    public static class Price implements Serializable {
        /**
         * Nothing ties this flag to the coupon field, so true here does not guarantee that coupon
         * is non-null.
         */
        public boolean hasCoupon;
        public String discount;
        public String promotion;
        public Coupon coupon;

        /**
         * The amounts and validity times are kept as strings, exactly as received.
         */
        public static class Coupon implements Serializable {
            public String id;
            public String sellerId;
            public String title;
            public String mianzhi;
            public String fazhi;
            public String promotion;
            public String effectStime;
            public String effectEtime;
            /**
             * Unlike the other coupon fields this is an int, so a missing value reads as 0.
             */
            public int type;
        }
    }

    public static class Promotion implements Serializable {
        /**
         * The list may be null or empty when no flow activities are present.
         */
        public List<FlowAct> flowAct;
    }
    /**
     * JuBrandSummary.Extend, the type of the extend field.
     */
    public static class Extend implements Serializable {
        /**
         * 多商品的商品列表
         */
        public List<JuItemSummary> blockItems;

        /**
         * These extra keys are plain strings passed through as received, each null when absent.
         */
        public String yykl;
        public String tqgPvid;
        public String tqgScm;
        public String global;

        public String nuShopCoupon;

    }

}
