/*
 * Renders the shipping address row. makeView inflates the layout and caches its text views and
 * arrow. bindData fills those views from the address component's selected option. setEnabled shows
 * the arrow only while the holder is enabled. The last non-null selection is kept in a field, so a
 * later bind with no selection still shows the previous address instead of clearing the row.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AddressComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AddressOption;

/**
 * 收货地址展现Holder
 */
@ScanEvent
public class AddressHolder extends PurchaseViewHolder {

    @BindEvent(1008)
    public View view;

    protected TextView titleView;

    protected TextView mobileView;

    protected TextView addressView;

    protected TextView agencyView;

    protected View arrowView;

    /**
     * Holds the most recent non-null selection across binds. It stays null until the component
     * first reports one, and while it is null bindData leaves every view untouched.
     */
    protected AddressOption selectedOption;

    public AddressHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        view = View.inflate(context, R.layout.purchase_holder_address, null);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        mobileView = (TextView) view.findViewById(R.id.tv_mobile);
        addressView = (TextView) view.findViewById(R.id.tv_address);
        agencyView = (TextView) view.findViewById(R.id.tv_agency);
        arrowView = view.findViewById(R.id.iv_arrow);
        return view;
    }

    @Override
    public void bindData() {
        // Only a non-null selection replaces the cached one, so a null result keeps the address
        // already on screen.
        AddressOption option = ((AddressComponent) component).getSelectedOption();
        if (option != null) {
            selectedOption = option;
        }

        if (selectedOption != null) {
            String name = selectedOption.getFullName();
            // A null name becomes empty so the title ends right after the "收货人：" prefix instead of
            // showing "null".
            if (name == null) {
                name = "";
            }

            StringBuilder buf = new StringBuilder();
            buf.append("收货地址：");
            final String country = selectedOption.getCountryName();
            final String province = selectedOption.getProvinceName();
            final String city = selectedOption.getCityName();
            final String area = selectedOption.getAreaName();
            final String town = selectedOption.getTownName();
            final String detail = selectedOption.getAddressDetail();
            // Parts are appended in the fixed order country, province, city, area, town, detail,
            // with no separator and null parts skipped; e.g. province "A", city null and detail
            // "B" give "收货地址：AB".
            if (country != null) {
                buf.append(country);
            }
            if (province != null) {
                buf.append(province);
            }
            if (city != null) {
                buf.append(city);
            }
            if (area != null) {
                buf.append(area);
            }
            if (town != null) {
                buf.append(town);
            }

            if (detail != null) {
                buf.append(detail);
            }

            titleView.setText("收货人：" + name);
            mobileView.setText(selectedOption.getMobile());
            addressView.setText(buf.toString());
            String agency = selectedOption.getAgencyReceiveDesc();
            // The agency line is hidden when its text is null or empty; otherwise the text is
            // shown wrapped in parentheses.
            if (TextUtils.isEmpty(agency)) {
                agencyView.setVisibility(View.GONE);
            } else {
                agencyView.setVisibility(View.VISIBLE);
                agencyView.setText("(" + agency + ")");
            }
        }
    }

    @Override
    public void setEnabled() {
        super.setEnabled();
        // The arrow becomes INVISIBLE rather than GONE, so it keeps its space and the row layout
        // does not shift. arrowView is only set in makeView, so this needs makeView to have run
        // first.
        arrowView.setVisibility(isEnabled() ? View.VISIBLE : View.INVISIBLE);
    }
}
