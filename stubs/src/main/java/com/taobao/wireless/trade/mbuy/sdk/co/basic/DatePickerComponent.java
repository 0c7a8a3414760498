// Stand-in for the checkout engine's DatePickerComponent (com.taobao.wireless.trade.mbuy.sdk.co.basic.DatePickerComponent): a date to pick: fields {title, selectedDate, beginDate, endDate, mode, weekdays}; the picker reads it as its base.
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import android.util.Pair;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DatePickerComponent extends com.taobao.wireless.trade.mbuy.sdk.co.misc.DatePickerComponent {

    public DatePickerComponent(JSONObject data, TradeEngine engine) {
        super(data, engine);
    }

    public com.taobao.wireless.trade.mbuy.sdk.co.misc.DatePickerComponent getDatePickerBase() {
        return this;
    }

    public void setSelectedDate(long date) {
        fields.put("selectedDate", date);
        notifyLinkageDelegate();
    }

    public String getSelectedDateText() {
        long date = getSelectedDate();
        return date <= 0 ? null : new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(date));
    }

    /** Whether the date falls on a weekday that the fields allow ("weekdays": 1 Sunday ... 7 Saturday; none: all), and if not, why. */
    public Pair<Boolean, String> isValidWeekday(long date) {
        if (fields.getJSONArray("weekdays") == null) {
            return new Pair<Boolean, String>(true, null);
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        boolean valid = fields.getJSONArray("weekdays").contains(calendar.get(Calendar.DAY_OF_WEEK));
        return new Pair<Boolean, String>(valid, valid ? null : fields.getString("weekdayTip"));
    }
}
