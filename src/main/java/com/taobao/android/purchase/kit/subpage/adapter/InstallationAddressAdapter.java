/*
 * Lists the service address options of a ServiceAddressComponent, one row per option with name,
 * phone, a default label, a joined address line, an unusable marker and a check icon. The
 * component can be replaced through setAddressComponent, which triggers a refresh, and every count
 * and item is read from it on each call. Rows reuse child views through a holder kept in the view
 * tag. The check icon marks only the usable option whose id matches the component's selected id.
 */
package com.taobao.android.purchase.kit.subpage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.widget.basic.IconFontView;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ServiceAddressOption;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ServiceAddressComponent;

import java.util.List;

public class InstallationAddressAdapter extends BaseAdapter {

    private Context                context;
    private ServiceAddressComponent addressComponent;

    /**
     * 地址列表适配器
     * 
     * @param addressComponent 地址数据
     */
    public InstallationAddressAdapter(Context context, ServiceAddressComponent addressComponent) {
        this.context = context;
        this.addressComponent = addressComponent;
    }

    /**
     * Notifying after the swap makes the list query count and rows again from the new component.
     */
    public void setAddressComponent(ServiceAddressComponent addressComponent) {
        this.addressComponent = addressComponent;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Zero when either the component or its option list is null.
        int size = 0;

        if (addressComponent != null) {
            List<ServiceAddressOption> addresses = addressComponent.getOptions();
            size = addresses == null ? 0 : addresses.size();
        }
        return size;
    }

    @Override
    public ServiceAddressOption getItem(int position) {
        ServiceAddressOption addr = null;
        if (addressComponent != null) {
            List<ServiceAddressOption> addresses = addressComponent.getOptions();
            // Null for a missing list; otherwise List.get throws for an out-of-range position.
            addr = addresses == null ? null : addresses.get(position);
        }
        return addr;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AddressViewHolder holder = null;
        if (convertView == null) {
            holder = new AddressViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.purchase_page_installationaddress_item,
                                                               null);
            holder.title = (TextView) convertView.findViewById(R.id.item_title);
            holder.phone = (TextView) convertView.findViewById(R.id.item_phone);
            holder.defaultLabel = (TextView) convertView.findViewById(R.id.item_default);
            holder.desc = (TextView) convertView.findViewById(R.id.item_desc);
            holder.check = (IconFontView) convertView.findViewById(R.id.item_check);
            holder.invalid = (TextView) convertView.findViewById(R.id.item_invaild);
            convertView.setTag(holder);
        } else {
            holder = (AddressViewHolder) convertView.getTag();
        }

        // getView dereferences the option directly, so it relies on getCount having bounded the
        // position to a non-null list.
        ServiceAddressOption address = getItem(position);
        holder.title.setText(address.getFullName());
        holder.phone.setText(address.getMobile());
        // GONE removes the label's space entirely for non-default addresses.
        holder.defaultLabel.setVisibility(address.isDefaultAddress() ? View.VISIBLE : View.GONE);
        holder.desc.setText(fullAddress(address));
        holder.invalid.setVisibility(address.isUsable() ? View.GONE : View.VISIBLE);

        // Shown only when the option is usable, a selected id exists and the ids match ignoring
        // case; with selected id "a12", a usable option "A12" shows the icon, while an unusable
        // option "A12" does not.
        if (address.isUsable() && !TextUtils.isEmpty(addressComponent.getSelectedId())) {
            if (address.getId().equalsIgnoreCase(addressComponent.getSelectedId())) {
                holder.check.setVisibility(View.VISIBLE);
            } else {
                holder.check.setVisibility(View.GONE);
            }
        } else {
            // Each branch sets the visibility explicitly so a recycled row never keeps another
            // option's icon.
            holder.check.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * 组装地址信息
     */
    private String fullAddress(ServiceAddressOption address) {
        // Each of province, city, area and detail is trimmed and appended only when non-empty and
        // not the literal text null in any case, with a single space before every part after
        // province; province " X ", city "null", area "Y" gives "X Y", while an empty province
        // with city "Y" gives " Y".
        StringBuilder sb = new StringBuilder("");
        if (address != null) {
            if (!TextUtils.isEmpty(address.getProvinceName()) && !address.getProvinceName().trim().equalsIgnoreCase("null")) {
                sb.append(address.getProvinceName().trim());
            }
            if (!TextUtils.isEmpty(address.getCityName()) && !address.getCityName().trim().equalsIgnoreCase("null")) {
                sb.append(" ").append(address.getCityName().trim());
            }
            if (!TextUtils.isEmpty(address.getAreaName()) && !address.getAreaName().trim().equalsIgnoreCase("null")) {
                sb.append(" ").append(address.getAreaName().trim());
            }
            if (!TextUtils.isEmpty(address.getAddressDetail()) && !address.getAddressDetail().trim().equalsIgnoreCase("null")) {
                sb.append(" ").append(address.getAddressDetail().trim());
            }
        }
        return sb.toString();
    }

    /**
     * Non-static inner holder whose fields are assigned once when a row is inflated.
     */
    class AddressViewHolder {
        TextView    title;
        TextView    phone;
        TextView    defaultLabel;
        TextView    desc;
        IconFontView check;
        TextView    invalid;
    }
}
