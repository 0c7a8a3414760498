/*
 * Shows an item's specification properties as "name: value" rows in a ListView. setProps takes the
 * property pairs from a PropsNode and refreshes the adapter if the list already exists. The inner
 * adapter reads that shared pair list, reports zero rows until it is set, and recycles row views
 * through a holder stored in each view's tag.
 */
package com.taobao.ju.android.detail.fragment;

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
import com.taobao.ju.android.detail.DetailResources;

import java.util.List;

public class BottomSpecFragment extends Fragment {

    private ListView mListView;
    private List<Pair<String, String>> mDatas;
    private PropsNode props;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(DetailResources.LayoutResource.jhs_detail_frag_item_spec, null);
        mListView=(ListView) view.findViewById(DetailResources.IdResource.jhs_itemSpec_listview);
        // The adapter reads mDatas on every call, so props set before this point show up as soon
        // as the list is built.
        mListView.setAdapter(new DetailSpecAdapter());
        return view;
    }

    public void setProps(PropsNode props){
        this.props = props;
        // Reads propList straight from the node, so the node must not be null.
        this.mDatas = this.props.propList;
        // Notifies only when the list and a BaseAdapter exist; before onCreateView the new data is
        // picked up when the adapter is first created.
        if (mListView != null && mListView.getAdapter() instanceof BaseAdapter) {
            ((BaseAdapter) mListView.getAdapter()).notifyDataSetChanged();
        }
    }

    private void setupView(SpecHolder holder, int position) {
        if(mDatas != null) {
            Pair<String, String> pair = mDatas.get(position);
            // Example: the pair ("Color", "Red") shows "Color: " in the name view and "Red" in the
            // value view.
            holder.nameView.setText(pair.first + ": ");
            holder.valueView.setText(pair.second);
        }
    }

    class DetailSpecAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list gives zero rows, so nothing is drawn before setProps.
            return mDatas != null ? mDatas.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mDatas != null ? mDatas.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SpecHolder holder;
            // Inflates and caches the two text views once per row view, and reuses them through
            // the tag when the view is recycled.
            if(convertView == null) {
                holder = new SpecHolder();
                convertView = View.inflate(getActivity(), DetailResources.LayoutResource.jhs_detail_spec_item, null);
                holder.nameView = (TextView)convertView.findViewById(DetailResources.IdResource.jhs_tv_name);
                holder.valueView = (TextView)convertView.findViewById(DetailResources.IdResource.jhs_tv_content);
                convertView.setTag(holder);
            } else {
                holder = (SpecHolder)convertView.getTag();
            }
            setupView(holder, position);
            return convertView;
        }

    }

    class SpecHolder {
        public TextView nameView;
        public TextView valueView;
    }
}
