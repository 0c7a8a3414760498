/*
 * Lists the service address options of a ServiceAddressComponent, one row each, showing name,
 * mobile number and address, plus a default marker and an unusable marker. The count and the items
 * are read from the component's options on every call, so changes to the component show after a
 * refresh. A row shows its check mark only when the option is usable and its id matches the
 * component's selected id, ignoring case. Every bind attaches a new
 * InstallationAddressClickListener carrying this adapter and that row's option.
 */
package com.taobao.android.purchase.kit.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.widget.basic.IconFontView;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ServiceAddressComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ServiceAddressOption;

import java.util.List;

/**
 * 安装地址组件适配器
 *
 */
public class InstallationAddressAdapter extends BaseAdapter{
    private Context context;
    ServiceAddressComponent serviceAddressComponent;

    public InstallationAddressAdapter(Context context, ServiceAddressComponent serviceAddressComponent) {
        this.context = context;
        this.serviceAddressComponent = serviceAddressComponent;
    }

    @Override
    public int getCount() {
        // A missing component or a null option list yields zero rows.
        int count = 0;
        if(serviceAddressComponent != null){
            List<ServiceAddressOption> list = serviceAddressComponent.getOptions();
            if(list != null){
                count = list.size();
            }
        }

        return count;
    }

    @Override
    public ServiceAddressOption getItem(int position) {
        // Returns null under the same conditions that make getCount zero.
        ServiceAddressOption item = null;
        if(serviceAddressComponent != null){
            List<ServiceAddressOption> list = serviceAddressComponent.getOptions();
            if(list != null){
                item = list.get(position);
            }
        }

        return item;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        InstallationAddressViewHolder holder;
        if(convertView == null){
            holder = new InstallationAddressViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.purchase_panel_installation_address_item, null);
            holder.nameView = (TextView)convertView.findViewById(R.id.tv_title);
            holder.phoneView = (TextView) convertView.findViewById(R.id.item_phone);
            holder.defaultView = (TextView) convertView.findViewById(R.id.item_default);
            holder.descView = (TextView) convertView.findViewById(R.id.tv_desc);
            holder.checkView = (IconFontView) convertView.findViewById(R.id.item_check);
            holder.invalidView = (TextView) convertView.findViewById(R.id.item_invaild);
            convertView.setTag(holder);
        }else{
            holder = (InstallationAddressViewHolder)convertView.getTag();
        }

        // Positions passed to getView lie below getCount, so getItem returns an option here.
        ServiceAddressOption item = getItem(position);
        holder.nameView.setText(item.getFullName());
        holder.phoneView.setText(item.getMobile());
        holder.defaultView.setVisibility(item.isDefaultAddress() ? View.VISIBLE : View.GONE);
        holder.descView.setText(item.getFullAddress());

        // Unusable addresses show the invalid label. By the check below, they never show the check
        // mark, even when their id is the selected one.
        holder.invalidView.setVisibility(item.isUsable() ? View.GONE : View.VISIBLE);

        // An empty selected id means no row is checked. For example, with selected id "a1", a
        // usable option with id "A1" is marked.
        if(item.isUsable() && !TextUtils.isEmpty(serviceAddressComponent.getSelectedId()) && item.getId().equalsIgnoreCase(serviceAddressComponent.getSelectedId())){
            holder.checkView.setVisibility(View.VISIBLE);
        }else{
            holder.checkView.setVisibility(View.GONE);
        }

        // The listener is recreated on each bind because a recycled view must point to the option
        // it now shows, not the one it was first built for.
        convertView.setOnClickListener(new InstallationAddressClickListener(this, item));

        return convertView;
    }

    class InstallationAddressViewHolder {
        TextView nameView;
        TextView phoneView;
        TextView defaultView;
        TextView descView;
        IconFontView checkView;
        TextView invalidView;
    }
}
