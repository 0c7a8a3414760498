/*
 * Supplies gift rows to a list: each item's gift type picks the row class, a CountDownGiftView for
 * type 0 and a NormalGiftView for anything else, and fillData binds the GiftViewModel to it. Data
 * comes from setDataSource and selection from setSelectedPosition, and getView reads both. getView
 * also clears the selection when the selected item is not selectable. The row for position 0 is
 * built once and kept until onDestroy, which empties the list and destroys that cached row.
 */
package com.taobao.ju.android.live.gift.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.taobao.ju.android.live.R;
import com.taobao.ju.android.live.gift.view.CountDownGiftView;
import com.taobao.ju.android.live.gift.view.GiftView;
import com.taobao.ju.android.live.gift.view.NormalGiftView;
import com.taobao.ju.android.live.gift.viewmodel.CustomGiftInfoModel;
import com.taobao.ju.android.live.gift.viewmodel.GiftViewModel;

import java.util.ArrayList;
import java.util.List;

public class GiftListAdapter extends BaseAdapter {

    /**
     * Index of the selected item, where -1 means none; getSelectedModel returns null for any value
     * outside the list.
     */
    private int mSelectedPosition = -1;

    private GiftView mGiftViewPosition0;

    private List<GiftViewModel> mDataSource = new ArrayList<>();
    private Context mContext;

    public GiftListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the given list itself rather than a copy, so the clear() in onDestroy also empties the
     * caller's list.
     */
    public void setDataSource(List<GiftViewModel> dataSource) {
        mDataSource = dataSource;
    }

    public void setSelectedPosition(int selectedPosition) {
        mSelectedPosition = selectedPosition;
    }

    /**
     * Unlike getModelByPosition there is no range check, so an out-of-range position throws
     * IndexOutOfBoundsException.
     */
    public boolean isSelectable(int position) {
        return mDataSource.get(position).customGiftInfoModel.selectable;
    }

    public GiftViewModel getModelByPosition(int position) {
        if (position >= 0 && position < mDataSource.size()) {
            return mDataSource.get(position);
        } else {
            return null;
        }
    }

    public CustomGiftInfoModel getCustomModelByPosition(int position) {
        return mDataSource.get(position).customGiftInfoModel;
    }

    public GiftViewModel getSelectedModel() {
        if (mSelectedPosition >= 0 && mSelectedPosition < mDataSource.size()) {
            return mDataSource.get(mSelectedPosition);
        }
        return null;
    }

    @Override
    public int getCount() {
        return mDataSource.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;

        // The model is read first because its gift type decides which view class makeView builds.
        GiftViewModel viewModel = mDataSource.get(position);

        if (convertView == null) {
            // the view at position 0 is kept and reused
            if (position == 0) {
                if (mGiftViewPosition0 == null) {
                    mGiftViewPosition0 = makeView(viewModel.getGiftType());
                }
                view = mGiftViewPosition0;
            } else {
                view = makeView(viewModel.getGiftType());
            }
        } else {
            view = convertView;
        }
        if (view == null) {
            view = new View(mContext);
        } else {
            // Recycled and newly made views are always filled. The cached position-0 view is filled
            // only when the parent's child count equals position, meaning it is the next child to be added.
            if (convertView != null || view != mGiftViewPosition0 || parent.getChildCount() == position) {
                ((GiftView) view).fillData(viewModel);
            }
        }


        // Example: with mSelectedPosition 3 and item 3 not selectable, the row is painted white
        // and the selection is reset to -1, so getSelectedModel then returns null.
        if (position != mSelectedPosition) {
            view.setBackgroundColor(0xFFFFFFFF);
        } else {
            if (viewModel.customGiftInfoModel.selectable) {
                view.setBackgroundResource(R.drawable.jhs_live_gift_list_item_selected);
            } else {
                view.setBackgroundColor(0xFFFFFFFF);
                mSelectedPosition = -1;
            }
        }


        return view;
    }

    @Override
    public int getItemViewType(int position) {
        return mDataSource.get(position).getGiftType();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Type 0 gives a countdown row; type 1 and every other value fall through to a normal row.
     */
    private GiftView makeView(int type) {
        GiftView view;
        switch (type) {
            case 0:
                view = new CountDownGiftView(mContext);
                break;
            case 1:
            default:
                view = new NormalGiftView(mContext);
                break;
        }
        return view;
    }

    /**
     * Clearing and notifying makes the list drop its rows before the cached position-0 view is
     * destroyed.
     */
    public void onDestroy() {
        if (mDataSource != null) {
            mDataSource.clear();
            notifyDataSetChanged();
        }
        if (mGiftViewPosition0 != null)
            mGiftViewPosition0.onDestroy();
    }
}
