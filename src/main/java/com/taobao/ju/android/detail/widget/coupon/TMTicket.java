package com.taobao.ju.android.detail.widget.coupon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.taobao.ju.android.detail.R;

/**
 * A coupon's ticket in the coupon list: its title, and how many of it the user holds once there are any.
 */
public class TMTicket extends TextView {
    private String title;

    public TMTicket(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCoupon(String title, Integer count) {
        this.title = title;
        setCount(count);
    }

    public void setCount(Integer count) {
        setText(count == null || count <= 0 ? title : getResources().getString(R.string.jhs_detail_coupon_ticket_count, title, count));
    }
}
