/*
 * Shows a product's properties as a list of "name: value" rows. onCreateView inflates the layout
 * and attaches an inner adapter that reads the shared mDatas list. setProps replaces mDatas with
 * the PropsNode's propList and, if the list view already exists, asks its adapter to redraw.
 * setProps may run before or after the view is built: if it runs first, the adapter simply reads
 * the list once it is attached. Each row keeps its two text views in a holder stored in the row's
 * tag, and setupView fills them by position.
 */
package com.taobao.ju.android.detail.fragment;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.actionbar.JuActionBar;
import com.taobao.ju.android.ui.common.JuFragment;
import com.taobao.android.detail.sdk.model.node.PropsNode;

import java.util.List;

public class DetailSpecFragment extends JuFragment {

    private ListView mListView;
    private PropsNode props;
    private List<Pair<String, String>> mDatas;

    @Override
    public void onRetry() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jhs_detail_frag_item_spec, null);
        mListView = (ListView)view.findViewById(R.id.jhs_itemSpec_listview);
        mListView.setAdapter(new DetailSpecAdapter());
        return view;
    }

    class DetailSpecAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // A null list counts as empty, so the list view can be attached before any props
            // arrive.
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
            SpecViewHolder holder;
            // Rows are recycled, so a holder is built only for a freshly inflated row; a reused
            // row gets its holder back from the tag.
            if(convertView == null) {
                holder = new SpecViewHolder();
                convertView = View.inflate(getActivity(), R.layout.jhs_detail_spec_item , null);
                holder.nameView = (TextView) convertView.findViewById(R.id.jhs_tv_name);
                holder.contentView = (TextView) convertView.findViewById(R.id.jhs_tv_content);
                convertView.setTag(holder);
            } else {
                holder = (SpecViewHolder) convertView.getTag();
            }
            setupView(holder, position);
            return convertView;
        }
    }

    public void setProps(PropsNode props) {
        this.props = props;
        // props must be non-null here; its propList may be null, which the adapter treats as zero
        // rows.
        mDatas = this.props.propList;
        // Before onCreateView, mListView is null and no refresh is needed, because the adapter
        // reads mDatas when it is created.
        if (mListView != null && mListView.getAdapter() instanceof BaseAdapter) {
            ((BaseAdapter) mListView.getAdapter()).notifyDataSetChanged();
        }
    }

    private void setupView(SpecViewHolder holder, int position) {
        if(mDatas != null) {
            Pair<String, String> data = mDatas.get(position);
            // For the pair ("Color", "Red") the name view shows "Color: " and the content view
            // shows "Red".
            holder.nameView.setText(data.first + ": ");
            holder.contentView.setText(data.second);
        }
    }

    @Override
    protected void onJuActionBarUpdate(JuActionBar juActionBar) {
    }

    class SpecViewHolder {
        public TextView nameView;
        public TextView contentView;
    }
}
