// Stand-in for the checkout engine's ItemListComponent (com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemListComponent): an
// installment plan over the order's shops: fields {pageTitle, creditTip, memo, poundageTitle, totalPayTitle, currencySymbol,
// interestFree: {num: how many orders may take it free}, details: [{shopName, shopIcon, orderPrice, selectedNum,
// options: [{num, title, subtitle, tip, poundage}]}]}. The chosen numbers go back to each detail's "selectedNum";
// the fee and the total to pay are summed from the chosen options.
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ItemListComponent extends Component {

    /** The plan's shop orders, made from the fields' "details" (the held rollback restores their numbers). */
    List<SelectItem> selectItems;

    public ItemListComponent(JSONObject data, TradeEngine engine) {
        super(data, engine);
    }

    @Override
    public void reload(JSONObject json) {
        super.reload(json);
        selectItems = new ArrayList<SelectItem>();
        JSONArray array = fields.getJSONArray("details");
        for (int i = 0; array != null && i < array.size(); i++) {
            selectItems.add(new SelectItem(array.getJSONObject(i), getCurrencySymbol()));
        }
    }

    public String getPageTitle() {
        return fields.getString("pageTitle");
    }

    public String getCreditTip() {
        return fields.getString("creditTip");
    }

    public String getMemo() {
        return fields.getString("memo");
    }

    public String getPoundageTitle() {
        return fields.getString("poundageTitle");
    }

    public String getTotalPayTitle() {
        return fields.getString("totalPayTitle");
    }

    public String getCurrencySymbol() {
        String symbol = fields.getString("currencySymbol");
        return symbol == null ? "¥" : symbol;
    }

    public List<SelectItem> getDetails() {
        return selectItems;
    }

    /** The chosen number of installments of each detail, 0 for none. */
    public List<Integer> getSelectedNumList() {
        List<Integer> nums = new ArrayList<Integer>();
        for (SelectItem item : getDetails()) {
            nums.add(item.data.getIntValue("selectedNum"));
        }
        return nums;
    }

    /** Keeps the earlier numbers for the engine's rollback (a refused adjust puts them back), then sets these. */
    public void setSelectedNumList(List<Integer> nums) {
        if (engine != null) {
            engine.getContext().setRollbackProtocol(new SelectedNumsRollbackProtocol(this, getSelectedNumList()));
        }
        for (int i = 0; i < selectItems.size() && i < nums.size(); i++) {
            selectItems.get(i).setSelectedNum(String.valueOf(nums.get(i)));
        }
        notifyLinkageDelegate();
    }

    /** Number of installments → how many orders may still take it without interest. */
    public HashMap<Integer, Integer> getInterestFreeMap() {
        HashMap<Integer, Integer> map = new HashMap<Integer, Integer>();
        JSONObject free = fields.getJSONObject("interestFree");
        if (free != null) {
            for (String key : free.keySet()) {
                map.put(Integer.valueOf(key), free.getIntValue(key));
            }
        }
        return map;
    }

    public String getPoundageBySelectedNumArray(List<Integer> nums) {
        BigDecimal sum = BigDecimal.ZERO;
        List<SelectItem> details = getDetails();
        for (int i = 0; i < details.size() && i < nums.size(); i++) {
            InstallmentOption option = details.get(i).getOptionBySelectedNum(nums.get(i));
            if (option != null) {
                sum = sum.add(option.getPoundage());
            }
        }
        return sum.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public String getTotalPayBySelectedNumArray(List<Integer> nums) {
        BigDecimal sum = new BigDecimal(getPoundageBySelectedNumArray(nums));
        for (SelectItem item : getDetails()) {
            sum = sum.add(item.getOrderPrice());
        }
        return sum.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** One shop's order in the plan, with the numbers of installments it may take. */
    public static class SelectItem {

        final JSONObject data;
        private final String currencySymbol;

        SelectItem(JSONObject data, String currencySymbol) {
            this.data = data == null ? new JSONObject() : data;
            this.currencySymbol = currencySymbol;
        }

        public void setSelectedNum(String num) {
            data.put("selectedNum", Integer.parseInt(num));
        }

        public String getShopName() {
            return data.getString("shopName");
        }

        public String getShopIcon() {
            return data.getString("shopIcon");
        }

        public String getCurrencySymbol() {
            return currencySymbol;
        }

        BigDecimal getOrderPrice() {
            String price = data.getString("orderPrice");
            return price == null ? BigDecimal.ZERO : new BigDecimal(price);
        }

        public String getOrderPriceText() {
            return getOrderPrice().setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        }

        public List<InstallmentOption> getOptions() {
            List<InstallmentOption> options = new ArrayList<InstallmentOption>();
            JSONArray array = data.getJSONArray("options");
            for (int i = 0; array != null && i < array.size(); i++) {
                options.add(new InstallmentOption(array.getJSONObject(i), currencySymbol));
            }
            return options;
        }

        public InstallmentOption getOptionBySelectedNum(int num) {
            for (InstallmentOption option : getOptions()) {
                if (option.getNum() == num) {
                    return option;
                }
            }
            return null;
        }
    }
}
