/*
 * Renders the delivery-address cell of an order. makeViewInternal inflates the layout and caches
 * its four text views, and bindDataInternal then fills them from the cell's BIZ/ADDRESS component
 * through bindAddress. The cached views are reused on every bind, so makeViewInternal must run
 * before any binding. Each bind sets or clears every view, so no text from an earlier cell
 * remains.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.android.order.kit.R;
import com.taobao.android.order.kit.component.holder.CellViewHolder;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.OrderComponent;
import com.taobao.order.component.biz.AddressComponent;

public class AddressHolder extends CellViewHolder {

    /**
     * Label shown beside the receiver name; it is hidden whenever there is no name to label.
     */
    private TextView nameTitleView;
    private TextView phoneView;
    private TextView addressView;
    private TextView nameView;

    public AddressHolder(Context cx) {
        super(cx);
    }
    
    @Override
    protected boolean bindDataInternal(Object data) {
        return bindAddress((OrderCell) data);
    }

    @Override
    protected View makeViewInternal(ViewGroup parent) {
        ViewGroup root = (ViewGroup) LayoutInflater.from(getContext())
                                                   .inflate(R.layout.order_detail_address,
                                                            parent, false);

        addressView = (TextView) root.findViewById(R.id.tv_deliver_address);
        nameView = (TextView) root.findViewById(R.id.tv_deliver_name);
        nameTitleView = (TextView) root.findViewById(R.id.tv_deliver_name_title);
        phoneView = (TextView) root.findViewById(R.id.tv_deliver_phone);
        return root;
    }

    /**
     * 地址组件
     *
     * @param data
     */
    @SuppressWarnings("unchecked")
    protected boolean bindAddress(OrderCell data) {

        // Returns true once the cell has a component list, even when no address component is found
        // and all views are cleared; only a null cell or a null list yields false.
        boolean result = false;
        if (data != null && data.getComponentList() != null) {
            OrderComponent rootCom = (AddressComponent) data.getComponent(ComponentType.BIZ,
                                                                                                   ComponentTag.ADDRESS);
            if (rootCom != null) {

                String addressStr, nameStr, phoneStr;
                AddressComponent component = (AddressComponent) rootCom;
                if (TextUtils.isEmpty(component.getValue())) {
                    setTextView(addressView, null);
                } else {
                    // The address gets a fixed label in front. When a transit value exists, two
                    // spaces, a second label and that value follow, e.g. value "A" and transit "B"
                    // give "收货地址：A  转运至：B".
                    StringBuffer sb1 = new StringBuffer();
                    sb1.append("收货地址：");
                    sb1.append(component.getValue());
                    addressStr = sb1.toString();
                    if (!TextUtils.isEmpty(component.getTransitValue())) {
                        StringBuffer sb = new StringBuffer();
                        sb.append(addressStr);
                        sb.append("  转运至：");
                        sb.append(component.getTransitValue());
                        addressStr = sb.toString();
                    }
                    setTextView(addressView, addressStr);
                }
                if (TextUtils.isEmpty(component.getName())) {
                    setTextView(nameView, null);
                    nameTitleView.setVisibility(View.GONE);// 没有就USER信息部直接显示
                } else {
                    nameStr = component.getName();
                    setTextView(nameView, nameStr);
                    nameTitleView.setVisibility(View.VISIBLE);
                }
                // The mobile number takes precedence over the landline; with no mobile number,
                // getPhone() is shown as is, even if it is empty.
                if (!TextUtils.isEmpty(component.getMobilePhone())) {
                    phoneStr = component.getMobilePhone();
                    setTextView(phoneView, phoneStr);
                } else {
                    phoneStr = component.getPhone();
                    setTextView(phoneView, phoneStr);
                }

            } else {
                // With no address component every field is blanked and the name label hidden, so a
                // recycled view shows nothing from the previous order.
                setTextView(addressView, null);
                setTextView(nameView, null);
                setTextView(phoneView, null);
                nameTitleView.setVisibility(View.GONE);
            }
            result = true;
        }

        return result;
    }

    /**
     * Factory handed to the renderer so it can create a fresh AddressHolder for a given context.
     */
    public static class AddressHolderFactory implements ICellHolderFactory<AddressHolder> {

        @Override
        public AddressHolder create(Context cx) {
            return new AddressHolder(cx);
        }

    }
}
