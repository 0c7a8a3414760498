/*
 * Holds one item of a mixed list as groups of public fields, one nested class per part of the
 * item, such as its base info, price, promotion or reminder counts. It extends MixType, so
 * MixType.parse builds it when general.mixType is 1 under the default register. It also inherits
 * the shared trackParams and the click track builder. Its only logic, setAllTrackParams, writes
 * one params object onto many items.
 */
package com.taobao.ju.android.common.model;

import com.taobao.ju.track.server.JTrackParams;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes only fields declared in this class, because MixType does not implement
 * Serializable. The inherited general and trackParams are not written, and after deserialization
 * they come back null from MixType's no-arg constructor.
 */
public class JuItemSummary extends MixType implements Serializable {
    /**
     * Four distinct int codes. Sorted by value they run JHS 1, TQG 2, TQC 3, ZMTB 4, which is not
     * the order they are declared in.
     */
    public static final int SALESSITE_JHS = 1;
    public static final int SALESSITE_TQC = 3;
    public static final int SALESSITE_TQG = 2;
    public static final int SALESSITE_ZMTB = 4;
    private static final String TAG = JuItemSummary.class.getSimpleName();
    public Baseinfo baseinfo;
    public String bizTagText;
    public Extend extend;
    public Global global;
    public JiaZhuang jiaZhuang;
    public Lifeinfo lifeinfo;
    public Merit merit;
    public Name name;
    public Price price;
    public Promotion promotion;
    public Remind remind;
    /**
     * Kept apart from the inherited trackParams. setAllTrackParams does not touch it, so it has to
     * be set on its own.
     */
    public JTrackParams transientTrackParams;

    /**
     * Gives every item of a page the page's track params.
     */
    public static void setAllTrackParams(List<JuItemSummary> items, JTrackParams trackParams) {
        // Assigns the same JTrackParams reference to every item, so a later change to that object
        // shows in all of them. An empty list does nothing, and a null list or a null element
        // throws NullPointerException.
        for (JuItemSummary item : items) {
            item.trackParams = trackParams;
        }
    }

    /**
     * Each nested class implements Serializable because it sits in a non-transient field of this
     * Serializable class. Counts here are mixed: stock, totalStock and soldAmount are longs,
     * soldRatio is an int, and limitNum and leftTime are Strings.
     */
    public static class Baseinfo implements Serializable {
        public String encode64ItemId;
        public String itemDescUrl;
        public String itemId;
        public List<String> itemLabel;
        public String itemStatus;
        public String itemUrl;
        public String juId;
        public String leftTime;
        public String limitNum;
        public String oetime;
        public String ostime;
        public String picUrl;
        public String picUrlFromIc;
        public String picUrlM;
        public String picUrlNew;
        public boolean postage;
        public boolean preSale;
        public boolean push;
        public int salesSite;
        public String sellerId;
        public long soldAmount;
        public int soldRatio;
        public long stock;
        public String tbFirstCatId;
        public String tbLeafCatId;
        public long totalStock;
    }

    public static class Extend implements Serializable {
        public String actIcon;
        public String appEntryImage;
        public String bizHomeIcon;
        public String fwIcon;
        public String fwType;
        public String goodMeritIcon;
        public String goodMeritText;
        public String hwjBjcs;
        public String hwjBondedZone;
        public String hwjDeliver;
        public String hwjJuSize;
        public String hwjName_7;
        public String hwjSameMarket;
        public String hwjSellPoint;
        public String hwjSupply;
        public String itemActSignId;
        public String itemWhiteBackPicture;
        public String jddNum;
        public String jddPrice;
        public String jhBgc;
        public String jhBrandLogo;
        public String jhDesc;
        public String jhPic;
        public String jhSellPoint;
        public String jjzBrandDesc;
        public String jjzBrandLogo;
        public String jjzItemDesc;
        public String jjzItemQueue;
        public String jjzMainPic;
        public String jjzService;
        public String jjzShopAddr;
        public String jjzShopDistance;
        public String jmpQhwa;
        public String juItemUrl;
        public LabelPics labelPics;
        public String lfBizIcon;
        public List<String> lfHongBaoPeriod;
        public String lfZxReason;
        public String lfZxType;
        public String lfZxbt_5;
        public String lfZxms_5;
        public String lfgg;
        public String lfsellpoints;
        /**
         * Inside Extend the simple name Merit resolves to Extend.Merit (icon and text). It does
         * not mean the outer JuItemSummary.Merit with its desc, up and down lists.
         */
        public List<Merit> merits;
        public String mjContent;
        public String mjTimePeriod;
        public String pcActIcon;
        public List<String> pics;
        public String ppjItemMerit;
        public int remindType;
        public String titleIcon;
        public List<String> titleIcons;
        public List<String> titleIconsV50;
        public List<String> titleIconsV50New;
        public String xpImg_27;
        public String xpMainPic_27;
        public String xpName_27;
        public String xpSelling_27;

        public static class LabelPics implements Serializable {
            public String jinribiqiang;
        }

        public static class Merit implements Serializable {
            public String icon;
            public String text;
        }
    }

    public static class Global implements Serializable {
        public Country country;
        public boolean isBaoshui;
        public boolean isZhiyou;

        public static class Country implements Serializable {
            public String cnName;
            public String code;
            public String enName;
            public String flag;
        }
    }

    public static class JiaZhuang implements Serializable {
        public String brandDesc;
        public String brandLogo;
        public String customerService;
        public String supplyChannel;
    }

    public static class Lifeinfo implements Serializable {
        public List<String> cities;
    }

    /**
     * A different type from Extend.Merit, and the one the top-level merit field uses.
     */
    public static class Merit implements Serializable {
        public List<String> desc;
        public List<String> down;
        public List<String> up;
    }

    public static class Name implements Serializable {
        public String longName;
        public List<String> prefix;
        public String shortName;
        public List<Tag> tags;
        public String title;

        public static class Tag implements Serializable {
            public String tag;
            public String text;
        }
    }

    public static class Price implements Serializable {
        public String actPrice;
        public String discount;
        public String discountText;
        public boolean hangtagPrice;
        public String longerPrice;
        public String origPrice;
        public List<String> priceParts;
    }

    public static class Promotion implements Serializable {
        public String coupon;
        public String couponActivityId;
        /**
         * Uses the shared MixType.FlowAct type, whose fields are declared in MixType.
         */
        public List<MixType.FlowAct> flowAct;
        public int hongbao;
        /**
         * A list of lists of Long, and this class does not fix the length of the inner lists.
         */
        public List<List<Long>> hongbaoPeriods;
        public long hongbaoPrice;
        public long hongbaoTotalCount;
    }

    public static class Remind implements Serializable {
        public boolean fire;
        public long remindNum;
        public long soldCount;
    }
}
