/*
 * Shows an item's specification as name/value pairs in a ListView, taking the pairs from a
 * PropsNode given through setProps. The adapter reads mDatas whenever the list asks for counts or
 * rows, so an empty list is shown until data is set.
 */
package com.taobao.ju.android.detail.fragment;


import com.taobao.ju.android.detail.R;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.android.detail.sdk.model.node.PropsNode;
import java.util.List;

public class BottomSpecFragment extends Fragment {

    private ListView jhs_lv_spec;
    private List<Pair<String, String>> mDatas;
    private PropsNode props;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jhs_detail_frag_item_spec, null);
        jhs_lv_spec = (ListView) view.findViewById(R.id.jhs_itemSpec_listview);
        // 使用自定义的adapter,绑定本地数据
        jhs_lv_spec.setAdapter(new DetailSpecAdapter());
        return view;
    }

    /**
     * Only stores the pair list; setProps does not refresh the adapter.
     */
    public void setProps(PropsNode props) {
        this.props = props;
        mDatas = this.props.propList;
    }


    private void setupView(SpecViewHolder holder, int position) {
            // With no data getCount returns 0, so this check only guards direct calls.
            if(mDatas == null){
                return;
            }
            Pair<String, String> pair = mDatas.get(position);
            // A pair such as ("Color", "Red") shows "Color: " in the name column and "Red" in the
            // content column.
            holder.nameView.setText(pair.first + ": ");
            holder.contentView.setText(pair.second);
    }

    // 规格item的ViewHolder
    class SpecViewHolder {
        public TextView nameView;
        public TextView contentView;
    }

    /**
     * 单品规格的adapter
     */
    class DetailSpecAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list counts as zero rows, so getView is never asked for a position before
            // setProps.
            return mDatas != null ? mDatas.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mDatas != null ? mDatas.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            // Rows have no ids of their own, so the position serves as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SpecViewHolder holder;
            // A new row is inflated only when there is no recycled view; its holder is kept in the
            // view's tag so recycled rows skip the findViewById lookups.
            if (convertView == null) {
                holder = new SpecViewHolder();
                convertView = View.inflate(getActivity(), R.layout.jhs_detail_spec_item, null);
                holder.nameView = (TextView)convertView.findViewById(R.id.jhs_tv_name);
                holder.contentView = (TextView)convertView.findViewById(R.id.jhs_tv_content);
                convertView.setTag(holder);
            } else {
                holder = (SpecViewHolder) convertView.getTag();
            }
            setupView(holder, position);

            return convertView;
        }
    }
}
