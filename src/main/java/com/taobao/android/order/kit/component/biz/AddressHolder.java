/*
 * Renders the delivery address block of an order cell. The text views are cached once when the
 * layout is inflated. Each bind then reads the cell's BIZ address component and fills the address
 * line, recipient name and phone, clearing them when the data is absent. The nested factory lets
 * the cell renderer create these holders from a Context.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.android.order.kit.R;
import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.AddressComponent;

public class AddressHolder extends AbsHolder {
    private TextView addressView;
    private TextView nameView;
    private TextView phoneView;
    private TextView nameTitleView;

    @Override
    protected boolean bindDataInternal(Object data) {
        return bindAddress((OrderCell) data);
    }

    public AddressHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeViewInternal(ViewGroup parent) {
        // The four views are cached here and used unguarded in bindAddress, so this must run
        // before any bind. nameTitleView in particular is called directly and does not go through
        // setTextView.
        ViewGroup view = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.order_detail_address, parent, false);
        addressView = (TextView) view.findViewById(R.id.tv_deliver_address);
        nameView = (TextView) view.findViewById(R.id.tv_deliver_name);
        nameTitleView = (TextView) view.findViewById(R.id.tv_deliver_name_title);
        phoneView = (TextView) view.findViewById(R.id.tv_deliver_phone);
        return view;
    }

    /**
     * Returns false only for a null cell or a null component list. A cell without an address
     * component still returns true after its fields are blanked.
     */
    protected boolean bindAddress(OrderCell orderCell) {
        boolean result;
        if (orderCell == null
                || orderCell.getComponentList() == null) {
            result = false;
        } else {

            AddressComponent addressComponent = (AddressComponent) orderCell.getComponent(ComponentType.BIZ, ComponentTag.ADDRESS);
            if (addressComponent != null) {
                if (TextUtils.isEmpty(addressComponent.getValue())) {
                    setTextView(addressView, null);
                } else {
                    // With value "A" and transit "B" the line reads 收货地址：A  转运至：B. With no transit
                    // value the second part is left off.
                    StringBuffer addrStr = new StringBuffer()
                            .append("收货地址：").append(addressComponent.getValue());
                    if (!TextUtils.isEmpty(addressComponent.getTransitValue())) {
                        addrStr.append("  转运至：")
                                .append(addressComponent.getTransitValue());
                    }
                    setTextView(addressView, addrStr.toString());
                }

                // name
                if (TextUtils.isEmpty(addressComponent.getName())) {
                    // The name title label is hidden together with an empty name so no bare label
                    // is left on screen.
                    setTextView(nameView, null);
                    nameTitleView.setVisibility(View.GONE);
                } else {
                    setTextView(nameView, addressComponent.getName());
                    nameTitleView.setVisibility(View.VISIBLE);
                }

                // The mobile number wins when present; otherwise the fixed phone is shown as is,
                // even if it is empty too.
                if (!TextUtils.isEmpty(addressComponent.getMobilePhone())) {
                    setTextView(phoneView, addressComponent.getMobilePhone());
                } else {
                    setTextView(phoneView, addressComponent.getPhone());
                }
            } else {
                // Blanks every field so values from an earlier bind do not stay visible.
                setTextView(addressView, null);
                setTextView(nameView, null);
                setTextView(phoneView, null);
                nameTitleView.setVisibility(View.GONE);
            }
            result = true;
        }
        return result;
    }

    public static class AddressHolderFactory implements ICellHolderFactory<AddressHolder> {
        @Override
        public AddressHolder create(Context context) {
            return new AddressHolder(context);
        }
    }
}
