/*
 * A filterable adapter for OptionItem rows, each with a checkbox that is checked when the item's
 * id appears in selectedIds. Views are recycled through a ViewHolder tag, and each row's
 * SelectClickListener flips its checkbox; changes reach callers only through the checked-change
 * listener, which finds the OptionItem in the checkbox tag. getFilter narrows list to items whose
 * name contains the typed text, ignoring case, and works from a copy of the unfiltered items that
 * it takes the first time it runs.
 */
package com.taobao.android.purchase.kit.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.OptionItem;

import java.util.ArrayList;
import java.util.List;

public class SelectAdapter<T extends OptionItem> extends BaseAdapter implements Filterable {

    private Context context;

    /**
     * The items now shown; each filter result replaces this reference.
     */
    public List<T> list;
    /**
     * Ids of checked rows; the adapter only reads it, so callers update it and then refresh the
     * views.
     */
    public List<String> selectedIds;
    /**
     * Null until the first filter run, which copies list into it; every later filter works from
     * this copy, so items assigned to list afterwards are not seen by the filter.
     */
    public List<T> originalValues;

    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    private DataFilter mFilter;

    public SelectAdapter(Context context, List<T> list, List<String> selectedIds){
        this.context = context;
        this.list = list;
        this.selectedIds = selectedIds;

        // A null id list becomes an empty one, so every row starts unchecked.
        if(this.selectedIds==null){
            this.selectedIds = new ArrayList<String>();
        }
    }

    public void setSelectedIds(List<String> selectedIds) {
        this.selectedIds = selectedIds;
    }

    @Override
    public int getCount() {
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

        if(convertView==null){
            convertView = View.inflate(context, R.layout.purchase_panel_select_item,null);
            ViewHolder holder = new ViewHolder();
            holder.memo = (TextView) convertView.findViewById(R.id.tv_memo);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_check);
            holder.divider = convertView.findViewById(R.id.v_divider);

            holder.checkBox.setButtonDrawable(R.drawable.purchase_checkbox_selector);

            convertView.setTag(holder);
            convertView.setOnClickListener(new SelectClickListener(this));
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();
        // Positions index the current list, which after filtering holds only the matching items.
        OptionItem item = (OptionItem) list.get(position);
        holder.title.setText(item.getName());

        // Detaching the listener while the box is set to this row's state keeps binding from
        // reporting a change the user never made.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setTag(item);
        holder.checkBox.setChecked(selectedIds.contains(item.getId()));
        holder.checkBox.setOnCheckedChangeListener(onCheckedChangeListener);
        // The last row hides its divider; INVISIBLE keeps the space it takes up.
        holder.divider.setVisibility(position==list.size()-1?View.INVISIBLE:View.VISIBLE);

        // A row with a memo shows the memo and hides its divider whatever its position.
        if(!TextUtils.isEmpty(item.getMemo())) {
            holder.memo.setVisibility(View.VISIBLE);
            holder.memo.setText(item.getMemo());
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.memo.setVisibility(View.GONE);
        }

        return convertView;
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    @Override
    public Filter getFilter() {
        // Created once and reused, so the snapshot in originalValues survives between filter
        // calls.
        if (mFilter == null) {
            mFilter = new DataFilter();
        }
        return mFilter;
    }

    static class ViewHolder{
        TextView title;
        TextView memo;
        CheckBox checkBox;
        View divider;
    }

    private class DataFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // The snapshot is taken once, from whatever list holds at that moment; Filter runs
            // this method on a worker thread.
            if (originalValues == null) {
                originalValues = new ArrayList<T>(list);
            }

            // A null or empty constraint gives back a copy of all the original items.
            if (constraint == null || constraint.length() == 0) {
                ArrayList<T> list = new ArrayList<T>(originalValues);
                results.values = list;
                results.count = list.size();
            } else {
                // Matching finds the text anywhere in the lowercased name, not only at its start:
                // "ship" matches "Free Shipping".
                String prefixString = constraint.toString().toLowerCase();
                final ArrayList<T> values = new ArrayList<T>(originalValues);
                final ArrayList<T> newValues = new ArrayList<T>();

                for (T value : values) {
                    if(value.getName().toLowerCase().indexOf(prefixString) != -1) {
                        newValues.add(value);
                    }
                }

                results.values = newValues;
                results.count = newValues.size();
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The shown list is swapped for the results; no matches invalidates the data set
            // instead of only reporting a change.
            list = (List<T>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
