/*
 * Alert dialog whose only content is a grey list showing one string per row, with the caller's
 * click listener reporting the tapped row position. The adapter is created in an instance
 * initializer, so it exists before newInstance builds the list view and attaches it. setData swaps
 * the backing list later and tells the adapter to redraw.
 */
package com.taobao.ju.android.ui.trade;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.verify.Verifier;

import java.util.List;

public class CascadeSkuDialog extends AlertDialog {
    private ListView listView;

    private AdapterView.OnItemClickListener itemClickListener;

    private BaseAdapter adapter;

    /**
     * Backing list read by the adapter. Null means the list shows no rows, and a row position is
     * an index into this list.
     */
    List<String> data;

    /**
     * The list view and click listener are attached only here. A dialog made by calling a
     * constructor directly gets no content view from this class.
     */
    public static CascadeSkuDialog newInstance(Context context, AdapterView.OnItemClickListener itemClickListener) {
        CascadeSkuDialog dialog = new CascadeSkuDialog(context);
        dialog.itemClickListener = itemClickListener;
        dialog.listView = new ListView(dialog.getContext());
        dialog.listView.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // Converts 10 dp to pixels and rounds to the nearest pixel. At density 2.0 this gives
        // (int)(20 + 0.5) = 20, and at density 1.5 it gives (int)(15.5) = 15.
        int padding = (int) (10 * dialog.getContext().getResources().getDisplayMetrics().density + 0.5);
        dialog.listView.setPadding(0, padding, 0, padding);
        // The adapter field is already set at this point, because the instance initializer ran
        // inside the constructor call above.
        dialog.listView.setAdapter(dialog.adapter);
        dialog.listView.setOnItemClickListener(dialog.itemClickListener);
        // Zero spacing lets the grey list fill the dialog from edge to edge.
        dialog.setView(dialog.listView, 0, 0, 0, 0);
        return dialog;
    }

    public CascadeSkuDialog(Context context) {
        super(context);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public CascadeSkuDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 作为一个普通控件，不需要关心什么弹出关闭的逻辑
    }

    protected CascadeSkuDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The adapter always exists here, so notifying it makes the list ask again for the count and
     * rows of the new list.
     */
    public void setData(List<String> data) {
        this.data = data;
        adapter.notifyDataSetChanged();
    }

    {
        // This instance initializer runs in every constructor right after the super call, so
        // adapter is never null when newInstance or setData use it.
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                // A null list is reported as zero rows instead of throwing.
                return data == null ? 0 : data.size();
            }

            @Override
            public Object getItem(int position) {
                // Called only for positions below getCount, and getCount is 0 while data is null.
                return data.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Rows are recycled. A simple_list_item_1 row is inflated and painted white only
                // when none is passed in, so white rows stand out against the grey list padding.
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(
                            android.R.layout.simple_list_item_1, parent, false);
                    convertView.setBackgroundColor(Color.WHITE);
                }

                ((TextView) convertView).setText(data.get(position));
                return convertView;
            }
        };
    }
}
