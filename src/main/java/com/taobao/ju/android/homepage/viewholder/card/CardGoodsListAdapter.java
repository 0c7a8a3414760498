/*
 * Feeds a horizontal list of goods cards. It picks one holder class per card from the item's
 * baseInfo.itemStyle and binds each JuCardsSummary.Item to it. Every bound holder goes into a set
 * so onResume, onPause and onDestroy reach them all; the set only grows until onDestroy empties
 * it. A flag raised by setData and clearData lets the first SingleGoodCardItemViewHolder bound at
 * position 0 run its animation once per data change. setData keeps the very list it is given, and
 * the card holders compare against it to skip rebinding.
 */
package com.taobao.ju.android.homepage.viewholder.card;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.homepage.R;
import com.taobao.ju.android.homepage.model.JuCardsSummary;
import com.taobao.ju.android.homepage.viewholder.card.carditem.BaseCardItemViewHolder;
import com.taobao.ju.android.homepage.viewholder.card.carditem.FullCutCardItemViewHolder;
import com.taobao.ju.android.homepage.viewholder.card.carditem.GoodLogoCardItemViewHolder;
import com.taobao.ju.android.homepage.viewholder.card.carditem.HalfPriceCardItemViewHolder;
import com.taobao.ju.android.homepage.viewholder.card.carditem.MoreCardItemViewHolder;
import com.taobao.ju.android.homepage.viewholder.card.carditem.SingleGoodCardItemViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CardGoodsListAdapter extends RecyclerView.Adapter<BaseCardItemViewHolder> {

    /**
     * View type constants; getItemViewType gives each the same number as the itemStyle it comes
     * from, and 0 covers every other case.
     */
    private static final int STYLE_DEFAULT = 0;
    private static final int STYLE_HALF_PRICE = 1;
    private static final int STYLE_FULL_CUT = 2;
    private static final int STYLE_SINGLE_GOOD = 3;
    private static final int STYLE_GOOD_LOGO = 4;
    private static final int STYLE_MORE = 5;

    private Context mContext;
    /**
     * Starts as an empty list so getData is non-null before the first setData; clearData later
     * sets it to null.
     */
    private List<JuCardsSummary.Item> mItems = new ArrayList<JuCardsSummary.Item>();
    /**
     * Keeps every holder that has been bound, recycled ones included, so lifecycle calls still
     * reach them. A set keeps one entry per holder however often it is rebound.
     */
    private Set<BaseCardItemViewHolder> mHolders = new HashSet<BaseCardItemViewHolder>();
    private boolean isChangeData = true; //标识位, 标识数据是否已改变 避免重复绑定viewHolder导致多次触发动画

    public CardGoodsListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public BaseCardItemViewHolder onCreateViewHolder(ViewGroup parent, int style) {
        // Every style inflates the same root layout; only the holder class that fills it differs.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.jhs_home_card_root, parent, false);

        //根据不同的类型, 返回不同的ViewHolder
        BaseCardItemViewHolder viewHolder;
        switch (style) {
            case STYLE_FULL_CUT:
                viewHolder = new FullCutCardItemViewHolder(mContext, rootView);
                break;
            case STYLE_HALF_PRICE:
                viewHolder = new HalfPriceCardItemViewHolder(mContext, rootView);
                break;
            case STYLE_SINGLE_GOOD:
                viewHolder = new SingleGoodCardItemViewHolder(mContext, rootView);
                break;
            case STYLE_GOOD_LOGO:
                viewHolder = new GoodLogoCardItemViewHolder(mContext, rootView);
                break;
            case STYLE_MORE:
                viewHolder = new MoreCardItemViewHolder(mContext, rootView);
                break;
            // STYLE_DEFAULT and any unknown type get the base holder.
            default:
                viewHolder = new BaseCardItemViewHolder(mContext, rootView);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseCardItemViewHolder holder, int position) {
        if (holder != null) {
            // Tracked before the bounds check, so even a holder whose position is out of range
            // receives lifecycle calls.
            mHolders.add(holder);

            if (mItems != null && mItems.size() > position) {
                holder.bind(mItems.get(position));

                //只有第一个才会触发
                if(position == 0 && isChangeData && holder instanceof SingleGoodCardItemViewHolder){
                    isChangeData = false; //用完就销毁
                    ((SingleGoodCardItemViewHolder) holder).doAnimationWithoutCheck();
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // mItems is null after clearData, which this turns into an empty list.
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        int style = STYLE_DEFAULT;

        // A position past the end, or an item without baseInfo, falls back to the default style.
        if (mItems != null && mItems.size() > position) {
            if (mItems.get(position).baseInfo != null) {
                // Example: itemStyle 3 gives STYLE_SINGLE_GOOD and so a
                // SingleGoodCardItemViewHolder; itemStyle 0 or 7 leaves STYLE_DEFAULT.
                switch (mItems.get(position).baseInfo.itemStyle) {
                    case 1:
                        style = STYLE_HALF_PRICE;
                        break;
                    case 2:
                        style = STYLE_FULL_CUT;
                        break;
                    case 3:
                        style = STYLE_SINGLE_GOOD;
                        break;
                    case 4:
                        style = STYLE_GOOD_LOGO;
                        break;
                    case 5:
                        style = STYLE_MORE;
                        break;
                }
            }
        }
        return style;
    }

    public void setData(List<JuCardsSummary.Item> items) {
        if (items != null) {
            isChangeData = true;
            // Stores the caller's list itself, not a copy, which makes the reference check in the
            // card holders' bind work.
            mItems = items;
            notifyDataSetChanged();
        } else {
            isChangeData = true;
            // A null list empties the current list in place rather than replacing it.
            mItems.clear();
            notifyDataSetChanged();
        }
    }

    public List<JuCardsSummary.Item> getData() {
        return mItems;
    }

    /**
     * After this getData returns null, and getItemCount returns 0.
     */
    public void clearData() {
        isChangeData = true;
        mItems = null;
        notifyDataSetChanged();
    }

    @Override
    public void onViewRecycled(BaseCardItemViewHolder holder) {
        super.onViewRecycled(holder);
        // Passes recycling on to the item holder's own onViewRecycled.
        holder.onViewRecycled();
    }

    public void onResume(){
        // Reaches every holder ever bound, not just the ones on screen.
        if(mHolders != null){
            Iterator<BaseCardItemViewHolder> iterator = mHolders.iterator();
            while (iterator.hasNext()){
                iterator.next().onResume();
            }
        }
    }

    public void onPause(){
        if(mHolders != null){
            Iterator<BaseCardItemViewHolder> iterator = mHolders.iterator();
            while (iterator.hasNext()){
                iterator.next().onPause();
            }
        }
    }

    public void onDestroy(){
        if(mHolders != null){
            Iterator<BaseCardItemViewHolder> iterator = mHolders.iterator();
            while (iterator.hasNext()){
                iterator.next().onDestroy();
            }

            // Emptied after destroying so later lifecycle calls do not reach destroyed holders.
            mHolders.clear();
        }
    }

    /**
     * Returns the live set, so changes made by callers change the adapter's tracking.
     */
    public Set<BaseCardItemViewHolder> getHolders(){
        return mHolders;
    }
}
