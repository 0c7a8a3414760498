/*
 * Shows a packing list as one line of text per item: the name, then the count in parentheses. Row
 * striping comes from AbsRecyclerViewAdapter. The list is held by reference and can be replaced
 * through setDatas.
 */
package com.taobao.android.detail.kit.view.adapter.desc;


import com.taobao.android.detail.kit.R;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.android.detail.sdk.vmodel.desc.PackingListViewModel;

import java.util.ArrayList;

public class PackingListAdapter extends AbsRecyclerViewAdapter {

    private ArrayList<PackingListViewModel.PackingListItemModel> datas;
    private int mDefaultColor ;
    public PackingListAdapter(Context context,ArrayList<PackingListViewModel.PackingListItemModel> data) {
        super(context);
        this.datas = data;
        mDefaultColor = mContext.getResources().getColor(R.color.detail_transparent);
    }

    /**
     * Only swaps the reference; the view shows the new list after the caller notifies the adapter.
     */
    public void setDatas(ArrayList<PackingListViewModel.PackingListItemModel> datas) {
        this.datas = datas;
    }

    public void setmDefaultColor(int mDefaultColor) {
        this.mDefaultColor = mDefaultColor;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder = null;
        // Inflated without a parent, so the layout_* attributes on the item layout's root are not
        // applied.
        viewHolder = new BodyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.detail_desc_packing_list_item, null));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Stripes the row background first, then sets the text.
        super.onBindViewHolder(viewHolder, i);
        TextView tv = ((BodyViewHolder)viewHolder).getTextView();
        StringBuffer buffer = new StringBuffer();
        buffer.append(datas.get(i).name);
        // A count of zero or less shows the bare name; name "Charger" with number 2 gives
        // "Charger(2)", and a null name is appended by StringBuffer as "null".
        if (datas.get(i).number > 0) {
            buffer.append("(");
            buffer.append(datas.get(i).number);
            buffer.append(")");
        }
        tv.setText(buffer.toString());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which also keeps onBindViewHolder from ever reading it.
        return datas == null ? 0 : datas.size();
    }

    /**
     * Caches the item_tv lookup so each bind avoids a view search.
     */
    public class BodyViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        public BodyViewHolder(View itemView) {
            super(itemView);
            textView = (TextView)itemView.findViewById(R.id.item_tv);
        }

        public TextView getTextView() {return textView;}
    }

}
