// Stand-in for the checkout engine's delivery date picker (com.taobao.wireless.trade.mbuy.sdk.co.biz.DeliveryDatePicker; the
// other kit generation names it ShipDatePicker): the delivery component's "datePicker" fields {dates: [...], periods: [...],
// capacity: {date: {period: free slots}}, recommended: {date: period}, payTimeTexts: [per date], payTimeText,
// selectedDate, selectedPeriod, availableCapacity, enableCancel, topLabel: {a label component's fields}}.
// A choice is written back into those fields and tells the component's engine.
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.LabelComponent;

import java.util.ArrayList;

public class DeliveryDatePicker {

    protected final JSONObject data;
    private final Component owner;

    public DeliveryDatePicker(JSONObject data) {
        this(data, null);
    }

    public DeliveryDatePicker(JSONObject data, Component owner) {
        this.data = data == null ? new JSONObject() : data;
        this.owner = owner;
    }

    public String getSelectedTimeText() {
        String date = getSelectedDateText();
        String period = getSelectedPeriod();
        return date != null && period != null ? date + " " + period : data.getString("selectedTimeText");
    }

    public boolean isAvailableCapacity() {
        return data.getBooleanValue("availableCapacity");
    }

    public boolean isEnableCancel() {
        return data.getBooleanValue("enableCancel");
    }

    public ArrayList<String> getDates() {
        return strings(data.getJSONArray("dates"));
    }

    public ArrayList<String> getPeriods() {
        return strings(data.getJSONArray("periods"));
    }

    private static ArrayList<String> strings(JSONArray array) {
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; array != null && i < array.size(); i++) {
            list.add(array.getString(i));
        }
        return list;
    }

    /** When the order is paid if delivered on the date of this index; -1: before a date is chosen. */
    public String getPayTimeText(int dateIndex) {
        JSONArray texts = data.getJSONArray("payTimeTexts");
        return dateIndex >= 0 && texts != null && dateIndex < texts.size() ? texts.getString(dateIndex) : data.getString("payTimeText");
    }

    public LabelComponent getTopLabelCompnent() {
        JSONObject label = data.getJSONObject("topLabel");
        if (label == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        json.put("fields", label);
        return new LabelComponent(json, owner == null ? null : owner.getEngine());
    }

    public String getSelectedDateText() {
        return data.getString("selectedDate");
    }

    public String getSelectedPeriod() {
        return data.getString("selectedPeriod");
    }

    private int capacity(String date, String period) {
        JSONObject capacity = data.getJSONObject("capacity");
        JSONObject byPeriod = capacity == null ? null : capacity.getJSONObject(date);
        if (byPeriod == null) {
            return 0;
        }
        if (period != null) {
            return byPeriod.getIntValue(period);
        }
        int sum = 0;
        for (String key : byPeriod.keySet()) {
            sum += byPeriod.getIntValue(key);
        }
        return sum;
    }

    public boolean isEnoughCapacityWithDate(String date) {
        return capacity(date, null) > 0;
    }

    public boolean isEnoughCapacityWithDateAndPeriod(String date, String period) {
        return capacity(date, period) > 0;
    }

    public String getRecommendedPeriodWithDate(String date) {
        JSONObject recommended = data.getJSONObject("recommended");
        String period = recommended == null ? null : recommended.getString(date);
        return period != null && isEnoughCapacityWithDateAndPeriod(date, period) ? period : null;
    }

    public void setSelectedDateAndPeriod(String date, String period) {
        data.put("selectedDate", date);
        data.put("selectedPeriod", period);
        if (owner != null) {
            owner.notifyLinkageDelegate();
        }
    }
}
