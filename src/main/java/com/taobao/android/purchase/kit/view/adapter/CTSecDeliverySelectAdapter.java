/*
 * Shows delivery options as checkable rows and narrows them with a text filter. getView inflates
 * or recycles a row, and its CTSecDeliveryViewHolder binds the title, icon, price and description.
 * The holder ticks the checkbox when the option's id is in selectedIds and stores the option as
 * the checkbox tag for a single external OnCheckedChangeListener. getFilter hands out one lazily
 * created DataFilter, which on its first run copies the current list into originalValues, matches
 * against that copy, and swaps the result into list before notifying the view. Row clicks go to a
 * CtSecDeliveryClickListener built with this adapter.
 */
package com.taobao.android.purchase.kit.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.inject.hooks.ImageLoader2;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.OptionItem;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.OptionItem2;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 配送选项选择适配器，支持按名称过滤
 *
 */
public class CTSecDeliverySelectAdapter extends BaseAdapter implements Filterable {

    private Context context;

    public List<OptionItem2> list;
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    /**
     * Ids of checked options, compared against each option's getId with contains, so it must hold
     * the same id strings the options return. The constructor substitutes an empty list for null
     * so that this lookup never meets a null list.
     */
    public List<String> selectedIds;

    public CTSecDeliverySelectAdapter(Context context, List<OptionItem2> list, List<String> selectedIds){
        this.context = context;
        this.list = list;
        this.selectedIds = selectedIds;
        if(this.selectedIds == null){
            this.selectedIds = new ArrayList<String>();
        }
    }

    /**
     * Replaces the list as given, with no null substitution and no refresh; callers must pass a
     * non-null list and call notifyDataSetChanged themselves to redraw the rows.
     */
    public void setSelectedIds(List<String> ids){
        this.selectedIds = ids;
    }

    @Override
    public int getCount() {
        // list holds the items currently shown, and publishResults may replace it with a filtered
        // list, so the count always follows the latest filter result.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CTSecDeliveryViewHolder holder;
        if(convertView==null){
            // The row is inflated with no parent. The holder and the click listener are attached
            // only here, and recycled rows reuse both.
            convertView = View.inflate(context, R.layout.purchase_panel_cun_tao_select_item, null);;
            holder = new CTSecDeliveryViewHolder();
            holder.initView(convertView);
            convertView.setTag(holder);
            convertView.setOnClickListener(new CtSecDeliveryClickListener(this));
        } else{
            holder = (CTSecDeliveryViewHolder)convertView.getTag();
        }

        holder.bindData(list.get(position), position);

        return convertView;
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public class CTSecDeliveryViewHolder {
        public AliImageView ivIcon;
        public TextView ivPrice;

        CheckBox checkBox;
        protected TextView titleView;
        protected TextView descView;
        View dividerView;


        public void initView(View view){
            if (view != null) {
                titleView = (TextView) view.findViewById(R.id.tv_title);
                descView = (TextView) view.findViewById(R.id.tv_desc);
                ivIcon = (AliImageView) view.findViewById(R.id.img_icon);
                ivPrice = (TextView) view.findViewById(R.id.tv_deliver_price);

                checkBox = (CheckBox) view.findViewById(R.id.cb_check);
                dividerView = view.findViewById(R.id.v_divider);
                checkBox.setButtonDrawable(R.drawable.purchase_checkbox_selector);
            }
        }

        public void bindData(OptionItem2 option, int position){
            if (!TextUtils.isEmpty(option.getTitle())) {
                titleView.setText(option.getTitle());
            }
            // The listener is detached before setChecked so that restoring a recycled checkbox
            // does not fire a toggle for the new option. It is reattached once the state is set.
            checkBox.setOnCheckedChangeListener(null);

            // The tag carries the bound option so the shared listener can tell which option a
            // toggle belongs to.
            checkBox.setTag(option);
            checkBox.setChecked(selectedIds.contains(option.getId()));

            checkBox.setOnCheckedChangeListener(onCheckedChangeListener);

            // The last row hides its divider with INVISIBLE rather than GONE, keeping its space so
            // every row has the same height.
            if (position == (list.size() - 1)) {
                dividerView.setVisibility(View.INVISIBLE);
            } else {
                dividerView.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(option.getIcon())) {
                ivIcon.setVisibility(View.GONE);
            } else {
                ivIcon.setVisibility(View.VISIBLE);
                ImageLoader2.loadImage(option.getIcon(), ivIcon);
            }

            String price = option.getPrice();
            String desc = option.getDesc();
            boolean needThroughLine = option.needThroughLine();
            // The strike-through flag is cleared first on every bind, because a recycled view may
            // still carry it from an option that needed a through line.
            ivPrice.setPaintFlags(ivPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            // With no price, the description text moves into the price view and the separate
            // description view is hidden.
            if (TextUtils.isEmpty(price)) {
                descView.setVisibility(View.GONE);
                ivPrice.setText(desc);
            }else {
                if (!TextUtils.isEmpty(desc)) {
                    descView.setVisibility(View.VISIBLE);
                    descView.setText(desc);
                } else {
                    descView.setVisibility(View.GONE);
                }

                if (needThroughLine) {
                    int currentFlags = ivPrice.getPaintFlags();
                    ivPrice.setPaintFlags(currentFlags | Paint.STRIKE_THRU_TEXT_FLAG);
                }

                ivPrice.setText(price);
            }
        }

    }

    private DataFilter mFilter;

    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new DataFilter();
        }
        return mFilter;
    }

    public List<OptionItem2> originalValues;

    private class DataFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {

            FilterResults results = new FilterResults();

            // The snapshot is taken on the first filtering only. Every later filter, including an
            // empty query, works from this copy rather than from list.
            if (originalValues == null) {
                originalValues = new ArrayList<OptionItem2>(list);
            }

            if (prefix==null || prefix.length()==0) {
                ArrayList<OptionItem2> values = new ArrayList<OptionItem2>(originalValues);
                results.values = values;
                results.count = values.size();
            } else {
                // Matching ignores case and accepts the query anywhere in the name: for example,
                // "exp" matches both "Express" and "Same-day express".
                String prefixString = prefix.toString().toLowerCase();

                ArrayList<Object> values = new ArrayList<Object>(originalValues);

                final int count = values.size();
                final ArrayList<OptionItem> newValues = new ArrayList<OptionItem>();

                for (int i = 0; i < count; i++) {
                    final OptionItem valueText = (OptionItem) values.get(i);
                    final String valueTextStr = valueText.getName().toLowerCase();

                    if (valueTextStr.indexOf(prefixString) != -1) {
                        newValues.add(valueText);
                    }
                }
                results.values = newValues;
                results.count = newValues.size();
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // The shown list becomes the filter result. An empty result calls
            // notifyDataSetInvalidated instead of notifyDataSetChanged.
            list = (List<OptionItem2>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }

        }
    }
}
