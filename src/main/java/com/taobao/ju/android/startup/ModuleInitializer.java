package com.taobao.ju.android.startup;

import com.taobao.ju.android.common.model.optionItem.get.Request;

/**
 * 聚划算客户端的专享商品列表的各个频道开放平台参数类
 * 
 */
public class ModuleInitializer {

    private static boolean sInit = false;

    public static void init() {
        if (!sInit) {
            initOptionTypePlatformId();
            initOptionItemTypePlatformId();
        }
        sInit = true;
    }

    private static void initOptionItemTypePlatformId() {
        Request.OptionItemType.Today = new Request.OptionItemType("4400");// 今天包
        Request.OptionItemType.Category = new Request.OptionItemType("4401");// 分类包
        Request.OptionItemType.Jutou = new Request.OptionItemType("4300");// 聚投
        Request.OptionItemType.SellerGoods = new Request.OptionItemType("2106");// 卖家商品
    }

    private static void initOptionTypePlatformId() {
        com.taobao.ju.android.common.model.option.get.Request.OptionType.Today = new com.taobao.ju.android.common.model.option.get.Request.OptionType("4400");// 今天包
        com.taobao.ju.android.common.model.option.get.Request.OptionType.Category = new com.taobao.ju.android.common.model.option.get.Request.OptionType("4401");// 分类包
        com.taobao.ju.android.common.model.option.get.Request.OptionType.TodayAll = new com.taobao.ju.android.common.model.option.get.Request.OptionType("4008");
        com.taobao.ju.android.common.model.option.get.Request.OptionType.Brand = new com.taobao.ju.android.common.model.option.get.Request.OptionType("1300");// 品牌
        com.taobao.ju.android.common.model.option.get.Request.OptionType.JuMingPin = new com.taobao.ju.android.common.model.option.get.Request.OptionType("1013");// 聚明品
        com.taobao.ju.android.common.model.option.get.Request.OptionType.ZhengDianJu = new com.taobao.ju.android.common.model.option.get.Request.OptionType("1045");// 整点聚
        com.taobao.ju.android.common.model.option.get.Request.OptionType.Jutou = new com.taobao.ju.android.common.model.option.get.Request.OptionType("4300");// 聚投
        com.taobao.ju.android.common.model.option.get.Request.OptionType.Life = new com.taobao.ju.android.common.model.option.get.Request.OptionType("2004");// 生活
        com.taobao.ju.android.common.model.option.get.Request.OptionType.ZaoWanShi = new com.taobao.ju.android.common.model.option.get.Request.OptionType("6001");// 早晚市
        com.taobao.ju.android.common.model.option.get.Request.OptionType.SellerGoods = new com.taobao.ju.android.common.model.option.get.Request.OptionType("2006");// 卖家商品
        com.taobao.ju.android.common.model.option.get.Request.OptionType.NotifShortcutContent = new com.taobao.ju.android.common.model.option.get.Request.OptionType("6002");
    }
}
