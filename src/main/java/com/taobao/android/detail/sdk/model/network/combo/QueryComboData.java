package com.taobao.android.detail.sdk.model.network.combo;

import java.util.List;

/**
 * The combo answer: the combo shown for the item, with its items and their price units.
 */
public class QueryComboData {
    public ComboModel currentCombo;

    public static class ComboModel {
        public String name;
        public List<ComboItem> itemsForApp;
    }

    public static class ComboItem {
        public ComboItemInfoModel itemInfoModel;
    }

    public static class ComboItemInfoModel {
        public List<String> picsPath;
        public List<ComboPriceUnit> priceUnits;
    }

    public static class ComboPriceUnit {
        public String rangePrice;
        public int display;
    }
}
