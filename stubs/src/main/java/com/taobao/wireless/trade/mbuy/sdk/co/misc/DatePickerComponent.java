// Stand-in for the checkout engine's DatePickerComponent (com.taobao.wireless.trade.mbuy.sdk.co.misc.DatePickerComponent): the date picker's data: fields {title, mode, selectedDate, beginDate, endDate}.
package com.taobao.wireless.trade.mbuy.sdk.co.misc;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

public class DatePickerComponent extends Component {

    public DatePickerComponent(JSONObject data, TradeEngine engine) {
        super(data, engine);
    }

    public String getTitle() {
        return fields.getString("title");
    }

    public DatePickerMode getDatePickerMode() {
        return "dateAndTime".equals(fields.getString("mode")) ? DatePickerMode.DATE_AND_TIME : DatePickerMode.DATE;
    }

    public long getSelectedDate() {
        return fields.getLongValue("selectedDate");
    }

    public long getBeginDate() {
        return fields.getLongValue("beginDate");
    }

    public long getEndDate() {
        return fields.getLongValue("endDate");
    }
}
