package com.taobao.ju.android.order.search.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.taobao.ju.android.order.R;
import com.taobao.ju.android.order.search.factory.HistoryHolderFactory;
import com.taobao.ju.android.order.search.pojo.component.SearchBaseComponent;
import com.taobao.ju.android.order.search.viewholder.SearchViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The order search page's list (its history header and keys): one row a component, its view type and holder from
 * HistoryHolderFactory.
 */
public class SearchComponentAdapter extends BaseAdapter {

    private final Activity activity;
    private final List<SearchBaseComponent> datas = new ArrayList<SearchBaseComponent>();

    public SearchComponentAdapter(Activity activity) {
        this.activity = activity;
    }

    /** Shows this list in the page's history list view. */
    public void makeView() {
        ((ListView) activity.findViewById(R.id.order_history_lv)).setAdapter(this);
    }

    public void bindData(List<SearchBaseComponent> components) {
        datas.clear();
        datas.addAll(components);
        notifyDataSetChanged();
    }

    public List<SearchBaseComponent> getDatas() {
        return datas;
    }

    public void addData(List<SearchBaseComponent> components, int index) {
        datas.addAll(index, components);
        notifyDataSetChanged();
    }

    public void removeData(List<SearchBaseComponent> components) {
        datas.removeAll(components);
        notifyDataSetChanged();
    }

    public void clearData() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return HistoryHolderFactory.RecommendViewHolderType.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        return HistoryHolderFactory.getViewType(datas.get(position).getClass());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchBaseComponent component = datas.get(position);
        SearchViewHolder holder = convertView == null ? null : (SearchViewHolder) convertView.getTag();
        if (holder == null) {
            holder = HistoryHolderFactory.getViewHolder(activity, component.getClass());
            convertView = holder.makeView(parent);
            convertView.setTag(holder);
        }
        holder.bindData(component);
        return convertView;
    }
}
