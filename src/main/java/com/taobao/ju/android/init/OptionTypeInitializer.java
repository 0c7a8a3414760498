/*
 * Fills the static OptionType and OptionItemType fields with instances built from numeric code
 * strings, running once per process behind a static flag. init() builds the OptionType table first
 * and the OptionItemType table second. Today, Category and Jutou get the same code in both tables.
 */
package com.taobao.ju.android.init;

import com.taobao.ju.android.common.model.option.get.Request.OptionType;
import com.taobao.ju.android.common.model.optionItem.get.Request.OptionItemType;

public class OptionTypeInitializer {

    private static boolean initialized = false;

    public static void init() {
        // Repeat calls skip both builders, so the fields keep their first instances; setting the
        // flag outside this branch only rewrites true.
        if (!initialized) {
            initOptionTypes();
            initOptionItemTypes();
        }
        initialized = true;
    }

    private static void initOptionItemTypes() {

        OptionItemType.Today = new OptionItemType("4400");
        OptionItemType.Category = new OptionItemType("4401");
        OptionItemType.Jutou = new OptionItemType("4300");
        OptionItemType.SellerGoods = new OptionItemType("2106");

    }

    private static void initOptionTypes() {

        OptionType.Today = new OptionType("4400");
        OptionType.Category = new OptionType("4401");
        OptionType.TodayAll = new OptionType("4008");
        OptionType.Brand = new OptionType("1300");
        OptionType.JuMingPin = new OptionType("1013");
        OptionType.ZhengDianJu = new OptionType("1045");
        OptionType.Jutou = new OptionType("4300");
        OptionType.Life = new OptionType("2004");
        OptionType.ZaoWanShi = new OptionType("6001");
        OptionType.SellerGoods = new OptionType("2006");
        OptionType.NotifShortcutContent = new OptionType("6002");

    }

}
