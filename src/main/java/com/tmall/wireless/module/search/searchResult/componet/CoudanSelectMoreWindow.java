/*
 * Shows a list of Discount options in a full-screen dialog that slides up from the bottom of the
 * screen. onCreate builds the dialog and its content view, and setData must come after it: setData
 * finds the ListView inside that content, attaches a new adapter and shows the dialog. Tapping the
 * background or a row marked selected only closes the dialog. Tapping an unselected row closes it
 * and sends event 4101 with that Discount to the listener. The context must be an Activity,
 * because onCreate casts it to one to read the display size.
 */
package com.tmall.wireless.module.search.searchResult.componet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.ui.TMSearchImageView;
import com.tmall.wireless.search.R;

import java.util.List;

public class CoudanSelectMoreWindow {
    Context context;
    Dialog dialog;
    ITMUIEventListener listener;
    ListView listView;

    /**
     * Binds the Discount list to rows, and each row's click listener ends the dialog's life.
     */
    class DiscountAdapter extends BaseAdapter {
        List<Discount> mData;

        public DiscountAdapter(List<Discount> data) {
            this.mData = data;
        }

        @Override
        public int getCount() {
            // A null list and an empty list both give 0 rows, so the list simply shows nothing.
            return this.mData == null || this.mData.size() == 0 ? 0 : this.mData.size();
        }

        @Override
        public Object getItem(int position) {
            return this.mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Reuses a recycled row through the ViewHolder kept in its tag and only inflates when
         * there is none. The click listener is replaced on every bind, because a recycled row may
         * last have shown an item with the other selected state.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            CoudanSelectMoreWindow.DiscountAdapter.ViewHolder holder;
            if (convertView == null) {
                holder = new CoudanSelectMoreWindow.DiscountAdapter.ViewHolder();
                convertView = LayoutInflater.from(CoudanSelectMoreWindow.this.context).inflate(R.layout.tm_search_coudan_select_more_discount_item, parent, false);
                holder.icon = (TMSearchImageView)convertView.findViewById(R.id.tm_search_coudan_discount_list_item_icon);
                holder.text = (TextView)convertView.findViewById(R.id.tm_search_coudan_discount_list_item_txt);
                holder.selectedMark = (ImageView)convertView.findViewById(R.id.tm_search_coudan_discount_is_select);
                convertView.setTag(holder);
            } else {
                // The tag is always a ViewHolder here, because every row inflated above is tagged
                // before it is returned.
                holder = (CoudanSelectMoreWindow.DiscountAdapter.ViewHolder)convertView.getTag();
            }

            holder.icon.setImageUrl(this.mData.get(position).icon);
            holder.text.setText(this.mData.get(position).text);
            // The row shows the check mark and its listener only dismisses, so choosing the option
            // already in force sends no event.
            if (this.mData.get(position).selected) {
                holder.selectedMark.setVisibility(View.VISIBLE);
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (CoudanSelectMoreWindow.this.dialog.isShowing()) {
                            CoudanSelectMoreWindow.this.dialog.dismiss();
                        }
                    }
                });
            } else {
                // INVISIBLE rather than GONE keeps the mark's space, so selected and unselected
                // rows keep the same layout.
                holder.selectedMark.setVisibility(View.INVISIBLE);
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (CoudanSelectMoreWindow.this.dialog.isShowing()) {
                            CoudanSelectMoreWindow.this.dialog.dismiss();
                        }

                        if (CoudanSelectMoreWindow.this.listener != null) {
                            // The Discount is read from mData when the click happens, using the
                            // position captured at bind time.
                            CoudanSelectMoreWindow.this.listener.onTrigger(4101, DiscountAdapter.this.mData.get(position));
                        }

                    }
                });
            }

            return convertView;
        }

        class ViewHolder {
            TMSearchImageView icon;
            ImageView selectedMark;
            TextView text;
        }
    }

    /**
     * Only stores its arguments; no dialog exists until onCreate runs.
     */
    public CoudanSelectMoreWindow(Context context, ITMUIEventListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void onCreate() {
        // Every later call that uses the dialog (setData and the click listeners) depends on this
        // field being set here.
        this.dialog = new Dialog(this.context, R.style.TMSearchFullscreenDialog);
        View contentView = LayoutInflater.from(this.context).inflate(R.layout.tm_search_coudan_select_more_list_layout, null);
        // A tap on the content view itself, outside the list rows that handle their own clicks,
        // closes the dialog.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CoudanSelectMoreWindow.this.dialog.isShowing()) {
                    CoudanSelectMoreWindow.this.dialog.dismiss();
                }

            }
        });
        // Throws ClassCastException if the context given to the constructor is not an Activity.
        Display display = ((Activity)this.context).getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        // Sizes the content to the whole display, so the layout's area outside the list fills the
        // screen and catches taps that dismiss.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
        this.dialog.setContentView(contentView, params);
    }

    /**
     * Calling this before onCreate fails, because the dialog is still null. Each call builds a new
     * adapter over the given list.
     */
    public void setData(List<Discount> list) {
        this.listView = (ListView)this.dialog.findViewById(R.id.tm_search_coudan_discount_list);
        this.listView.setAdapter(new DiscountAdapter(list));
        Window window = this.dialog.getWindow();
        // 80 is Gravity.BOTTOM, so the dialog window sits at the bottom edge and the animation
        // style below plays on show and dismiss.
        window.setGravity(80);
        window.setWindowAnimations(R.style.srp_show_coudan_select_list_anim);
        this.dialog.show();
    }


}
