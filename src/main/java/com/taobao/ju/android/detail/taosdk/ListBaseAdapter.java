/*
 * The row root is a FrameLayout that wraps the inflated layout unless isNeedRemoveItemFrame
 * returns true. The root is tagged with its BaseDetailComponent holder, and every holder seen is
 * recorded in holders. When a recycled row's holder shows another item, the adapter searches
 * holders for the one already bound to this position's item and swaps the two rows' content and
 * holders instead of rebinding. Subclasses supply view2Holder and bindView. destroy drops the
 * references kept in the holders.
 */
package com.taobao.ju.android.detail.taosdk;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.taobao.android.detail.protocol.facade.LogFacade;
import com.taobao.ju.android.detail.model.comment.ItemState;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for ItemState rows that reuses bound rows. A row is rebound only when its holder shows
 * another item or the item is marked isChanged. Every element of mData must be an ItemState.
 */
public abstract class ListBaseAdapter extends BaseAdapter {
    protected List<?> mData;
    protected int mResource;
    protected LayoutInflater mInflater;
    /**
     * Holds every holder created here or found on a recycled row's tag; the swap search reads it,
     * and destroy empties it.
     */
    protected ArrayList<BaseDetailComponent> holders;

    public ListBaseAdapter(Context context, int resource, List<?> data) {
        this(context, resource);
        mData = data;
    }

    public ListBaseAdapter(Context context, int resource) {
        this.mResource = resource;
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        holders = new ArrayList<BaseDetailComponent>();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    public void setDataList(List<?> data) {
        mData = data;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return (mData == null) ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids follow positions and do not stay attached to items.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        return createViewFromResource(position, convertView, parent, mResource);
    }

    protected View onInflate(int resId, ViewGroup root,
                             boolean attachToRoot) {
        // With a non-null root, LayoutInflater.inflate attaches the layout to root and returns
        // root, which is why the framed path reads the content from fl.getChildAt(0).
        return mInflater.inflate(resId, root);
    }

    private View createViewFromResource(int position,
                                        View convertView, ViewGroup parent, int resource) {
        // A position past the end of the list returns the recycled view unchanged, which can be
        // null.
        if (position >= mData.size()) {
            return convertView;
        }

        ItemState model = (ItemState) mData.get(position);

        BaseDetailComponent holder;
        View view = convertView;
        int listSize = holders.size();

        if (view != null) {
            holder = (BaseDetailComponent) view.getTag();
            // Recycled rows may carry holders this list has not seen; they are added once.
            if (holder != null && !holders.contains(holder)) {
                holders.add(holder);
            }

            // The holder already shows this item, so an unchanged item is returned with no
            // binding.
            if (!(holder == null || holder.commentModel != model)) { // 装配过了
                if (!model.isChanged()) { // 没有变化
                    return view;
                }

            } else { // viewholder和model没对应，重排View
                // check listview drag

                if (position != 0) {

                    // The swap search is skipped for position 0. listSize was read before the add
                    // above, so a holder added in this call is not searched.
                    for (int i = 0; i < listSize; i++) {

                        BaseDetailComponent swapHolder = holders
                                .get(i);
                        if (swapHolder.commentModel == model) {

                            // 实际上做了换位操作了
                            if (view == swapHolder.contentView) {

                                // A holder whose row is this very view needs no swap.
                                continue;
                            }

                            LogFacade.Logd("ListBaseAdapter", "rebind pos:"
                                    + position);
                            // The swap exchanges child 0 of both rows, then their contentView
                            // links and tags. Afterwards this view carries swapHolder, which is
                            // already bound to model, and the other row gets the old holder. Both
                            // rows must be ViewGroups whose first child is the content.
                            View swapChild = ((ViewGroup) view).getChildAt(0);
                            View model_swapChild = ((ViewGroup) swapHolder.contentView)
                                    .getChildAt(0);
                            ((ViewGroup) view).removeViewAt(0);
                            ((ViewGroup) swapHolder.contentView).removeViewAt(0);
                            ((ViewGroup) view).addView(model_swapChild);
                            ((ViewGroup) swapHolder.contentView)
                                    .addView(swapChild);
                            BaseDetailComponent tmpHolder = (BaseDetailComponent) view.getTag();
                            tmpHolder.contentView = swapHolder.contentView;
                            swapHolder.contentView = view;

                            tmpHolder.contentView.setTag(tmpHolder);
                            view.setTag(swapHolder);

                            view.requestLayout();
                            view.invalidate();

                            // A changed item does not return; the loop continues and the row is
                            // rebound below through the swapped holder.
                            if (!model.isChanged()) {
                                return view;
                            } // 只装配变化了的,如果没有发生变化,就直接返回原View
                        }
                    }
                }
            }
        }

        long begNano = System.nanoTime();
        long midNano = 0;
        if (view == null) {

            // The framed path wraps the layout in a new FrameLayout; the other path makes the
            // inflated layout itself the row root. In both paths the holder is linked to the root
            // both ways and recorded.
            if (!isNeedRemoveItemFrame()) {

                FrameLayout fl = new FrameLayout(mInflater.getContext());

                view = fl;
                onInflate(resource, fl, false);
                holder = view2Holder(fl.getChildAt(0));

                fl.setTag(holder);

                holder.contentView = view;
                holders.add(holder);
            } else {

                view = onInflate(resource, null, false);
                holder = view2Holder(view);

                view.setTag(holder);

                holder.contentView = view;
                holders.add(holder);

            }
            midNano = System.nanoTime();

        } else {
            // For a recycled row the tag may now be a holder the swap put there.
            holder = (BaseDetailComponent) view.getTag();
        }

        // The model is assigned before bindView, so bindView sees the holder already pointing at
        // the item it binds.
        if (holder.commentModel != model || model.isChanged()) {
            holder.commentModel = model;
            bindView(holder, model);
            long endNano = System.nanoTime();

            // For example, begNano 0, midNano 3,000,000 and endNano 10,000,000 log 3/7/10 ms. For
            // a recycled row midNano stays 0, so the inflate slot shows "--" and the bind slot
            // shows the total.
            long inflateTime = (midNano - begNano) / 1000000;
            long bindTime = (endNano - begNano) / 1000000 - inflateTime;
            long totalTime = (endNano - begNano) / 1000000;

            LogFacade.Logd(this.getClass().getName() + " getView",
                    "inflate/bindView/getView = "
                            + (midNano == 0 ? "--" : Long.toString(inflateTime))
                            + "/" + (midNano == 0 ? Long.toString(totalTime)
                            : Long.toString(bindTime)) + "/"
                            + Long.toString(totalTime));
        }

        return view;
    }

    /**
     * Each holder's model and view references are nulled before the list is cleared.
     */
    public void destroy() {
        for (int i = 0, count = holders.size(); i < count; ++i) {
            if (holders.get(i) != null) {
                holders.get(i).commentModel = null;
                holders.get(i).contentView = null;
            }
        }
        holders.clear();
    }

    protected abstract BaseDetailComponent view2Holder(View view);

    protected abstract void bindView(final BaseDetailComponent holder, ItemState model);

    /**
     * The default false wraps every row in a FrameLayout; overriding it to true uses the inflated
     * layout itself as the row root.
     */
    public boolean isNeedRemoveItemFrame() {
        return false;
    }

}
