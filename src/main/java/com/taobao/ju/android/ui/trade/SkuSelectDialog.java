/*
 * Alert dialog that shows a list of strings for the user to pick one from. newInstance stores the
 * item-click listener before the list view is built, so the listener gets attached to the list.
 * Callers then supply the values through setData. The inner adapter reads those values on each
 * redraw and inflates one text row layout per item.
 */
package com.taobao.ju.android.ui.trade;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.taobao.verify.Verifier;

import java.util.List;

public class SkuSelectDialog extends AlertDialog {

    /**
     * Use this rather than the constructors, which do not create the list view.
     */
    public static SkuSelectDialog newInstance(Context context
            , AdapterView.OnItemClickListener itemClickListener) {

        SkuSelectDialog instance = new SkuSelectDialog(context);
        instance.itemClickListener = itemClickListener;
        instance.setupListView();
        return instance;
    }

    private ListView listView;
    List<String> selectValues;
    private AdapterView.OnItemClickListener itemClickListener;
    private BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            // A null list shows as empty; getItem and getView assume a non-null list and a valid
            // position.
            return selectValues == null ? 0 : selectValues.size();
        }

        @Override
        public Object getItem(int position) {
            return selectValues.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv;
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                View itemView = inflater.inflate(R.layout.jhs_gi_sku_gridview, null);
                // The row layout's root view must be a TextView, since it is cast directly.
                tv = (TextView) itemView;
            }else {
                tv = (TextView) convertView;
            }
            tv.setText(selectValues.get(position));
            return tv;
        }
    };

    public SkuSelectDialog(Context context) {
        super(context);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public SkuSelectDialog(Context context, int theme) {
        super(context, theme);
    }

    private void setupListView() {
        listView = new ListView(getContext());
        listView.setBackgroundColor(Color.parseColor("#EEEEEE"));

        float density = getContext().getResources().getDisplayMetrics().density;
        // Converts 10 dp to pixels with rounding, e.g. density 1.5 gives 15.5, which truncates to
        // 15 px.
        int padding = (int) (density * 10 + 0.5);//px值
        listView.setPadding(0, padding, 0, padding);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        // Zero spacing lets the list fill the dialog's content area edge to edge.
        setView(listView, 0, 0, 0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    public void setData(List<String> data) {
        // Keeps a reference to the caller's list rather than a copy, then redraws the rows.
        selectValues = data;
        adapter.notifyDataSetChanged();
    }
}
