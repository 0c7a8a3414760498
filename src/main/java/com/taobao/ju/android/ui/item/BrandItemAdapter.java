/*
 * Turns a list of BrandModel rows into two row kinds: brand cards for models with a banner, and a
 * "more" button row for models without one. getItemViewType picks the kind, and getView inflates
 * or reuses the matching layout and fills it. The button row is held weakly so resetLoadMoreView
 * can undo the loading state that onLoadMoreItemClicked sets. Subclasses supply the items and the
 * initViewTypes step that this constructor calls.
 */
package com.taobao.ju.android.ui.item;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.ju.android.common.model.brand.BrandModel;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.R;
import com.taobao.ju.android.sdk.util.DisplayUtils;
import com.taobao.ju.android.utils.TimeFormatUtils;

import java.lang.ref.WeakReference;

public abstract class BrandItemAdapter extends BaseAdapter {

    /**
     * View type ids. ListView needs each value from getItemViewType to lie in
     * 0..getViewTypeCount()-1, so with a count of 2 these must stay 0 and 1 in some order.
     */
    protected int mBrandType = 0;
    protected int mBtnType = 1;
    public Context mContext;
    //查看更多按钮
    private WeakReference<View> mLoadMoreViewRef;
    protected int mColor = Color.parseColor("#fa215f");
    protected int mJutouColor = Color.parseColor("#19aa6b");
    /**
     * Chooses between the two discount colours. It is read only when a brand row is first
     * inflated, so later changes reach newly inflated rows only.
     */
    protected boolean mIsJutou = false;

    public BrandItemAdapter(Context context) {
        this.mContext = context;
        // Runs inside this constructor, before any subclass field initializer or constructor body
        // has run.
        initViewTypes();
    }

    protected abstract void initViewTypes();

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Expects getItem to return a non-null BrandModel for every position; a null or empty
        // juBanner selects the button row.
        BrandModel model = (BrandModel) getItem(position);
        if (TextUtils.isEmpty(model.juBanner))
            return mBtnType;
        else
            return mBrandType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = convertView;

        int type = getItemViewType(position);
        if (type == mBtnType) {
            if (itemView == null) {
                itemView = View.inflate(mContext, R.layout.jhs_brand_get_more, null);
            }

            // Fallbacks used when the model at this position is null: the default label and no
            // count.
            String text = "更多品牌";
            int itemSize = 0;

            BrandModel model = (BrandModel) getItem(position);
            if (model != null) {
                text = model.name;
                itemSize = model.itemCount;
            }

            TextView textView = (TextView) itemView.findViewById(R.id.jhs_tv);
            textView.setText(text);
            TextView tv = (TextView) itemView.findViewById(R.id.jhs_more_brand_num);
            ImageView iv = (ImageView) itemView.findViewById(R.id.jhs_more_brand_img);
            // The count text and its icon are shown together only for a positive count; 0 hides
            // both.
            if(itemSize > 0) {
                tv.setVisibility(View.VISIBLE);
                iv.setVisibility(View.VISIBLE);
                tv.setText(itemSize + "");
            } else {
                tv.setVisibility(View.GONE);
                iv.setVisibility(View.GONE);
            }

            // Keeps the first button row seen until it is collected, so the weak reference never
            // keeps the list's view alive.
            if (mLoadMoreViewRef == null || mLoadMoreViewRef.get() == null) {
                mLoadMoreViewRef = new WeakReference<View>(itemView);
            }
            return itemView;
        }
        else {
            if (itemView == null) {
                itemView = View.inflate(mContext, R.layout.jhs_li_brand_new, null);
                ViewHolder holder = new ViewHolder();
                holder.logoImg = (JuImageView) itemView.findViewById(R.id.jhs_brand_logo);
                holder.discount = (TextView) itemView.findViewById(R.id.jhs_brand_off);
                // The colour is applied once here at inflation, not on each rebind.
                holder.discount.setTextColor(mIsJutou?mJutouColor:mColor);
                ((TextView) itemView.findViewById(R.id.jhs_brand_off_label)).setTextColor(mIsJutou?mJutouColor:mColor);
                holder.bannerImg = (JuImageView) itemView.findViewById(R.id.jhs_brand_img);
                holder.slogan = (TextView) itemView.findViewById(R.id.jhs_brand_img_desc);
                holder.leftTime = (TextView) itemView.findViewById(R.id.jhs_brand_left_time);
                holder.soldCount = (TextView) itemView.findViewById(R.id.jhs_itemCount);
                holder.actionBtn = (TextView) itemView.findViewById(R.id.jhs_brand_action);

                itemView.setTag(holder);

                // The banner height is half of screen width minus 20 dp. For example, 1080 px wide
                // at density 3 gives (1080 − 60) / 2 = 510 px.
                int w = DisplayUtils.getScreenWidth(mContext) - (int) (DisplayUtils.getDensity(mContext) * 20);
                ViewGroup.LayoutParams lp = holder.bannerImg.getLayoutParams();
                lp.height = w / 2;
                holder.bannerImg.setLayoutParams(lp);
            }

            // Rows of this type always carry the holder set at inflation, since ListView recycles
            // views only within their own type.
            ViewHolder holder = (ViewHolder) itemView.getTag();
            BrandModel model = (BrandModel) getItem(position);
            if (model != null) {
                // Writes "0" back into the model, so later binds see the replaced value.
                if (model.juDiscount == null) {
                    model.juDiscount = "0";
                }

                String discount = model.juDiscount;
                holder.discount.setText(discount);

                // With no online state only the sold count is hidden; leftTime and actionBtn keep
                // whatever a recycled row last showed.
                if (model.online == null) {
                    holder.soldCount.setVisibility(View.GONE);
                }
                else {
                    holder.soldCount.setVisibility(View.VISIBLE);
                    if (model.online.equals("true")) {
                        String count = model.itemCount + "";
                        String s = "";
                        // For example, itemCount 120 shows "120" followed by the sold text, while
                        // 49 or less shows the zero-sales text instead.
                        if (model.itemCount >= 50)
                            s = count + mContext.getResources().getString(R.string.jhs_item_sold_desc);
                        else
                            s = mContext.getResources().getString(R.string.jhs_item_sold_zero_desc);
                        holder.leftTime.setText(TimeFormatUtils.formatLeftTime(model.onlineEndTimeLong, false));
                        holder.soldCount.setText(s);
                        holder.actionBtn.setText("马上抢");
                        holder.actionBtn.setTextColor(mColor);
                    }
                    else {
                        // Any online value other than "true" is treated as not yet started: it
                        // shows the start time, the upcoming label and the second action colour.
                        holder.leftTime.setText(TimeFormatUtils.formatBeginTime(0, model.onlineStartTimeLong, true));
                        holder.soldCount.setText("即将开始");
                        holder.actionBtn.setText("去看看");
                        holder.actionBtn.setTextColor(mJutouColor);
                    }
                }

                if (model.juBanner != null) {
                    holder.bannerImg.setImageUrl(model.juBanner);
                }
                else {
                    // Clearing the image stops a recycled row from showing the previous brand's
                    // banner; the logo below is handled the same way.
                    holder.bannerImg.setImageBitmap(null);
                }

                if (model.juLogo != null) {
                    holder.logoImg.setImageUrl(model.juLogo);
                }
                else {
                    holder.logoImg.setImageDrawable(null);
                }

                holder.slogan.setText(model.juSlogo);
            }
            return itemView;
        }
    }

    class ViewHolder {
        public JuImageView bannerImg;
        public JuImageView logoImg;
        public TextView discount;
        public TextView slogan;
        public TextView soldCount;
        public TextView leftTime;
        public TextView actionBtn;
    }

    /**
     * Empty hook for subclasses to react to list scroll state.
     */
    public void onScrollStateChanged(ListView listView, int scrollState) {

    }

    /**
     * 忽略为null的observer
     */
    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }

    /**
     * 加载更多，当加载更多按钮被点击时调用
     * @param view 列表loadmore type的itemview
     */
    public void onLoadMoreItemClicked(View view) {
        // Acts only on the load-more container and ignores any other view. It swaps the label for
        // a progress indicator until resetLoadMoreView restores it.
        if (view != null && view.getId() == R.id.jhs_load_more_container) {
            view.findViewById(R.id.jhs_item_view).setVisibility(View.GONE);
            view.findViewById(R.id.jhs_loading_progress).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 重置加载更多的view
     */
    public void resetLoadMoreView() {
        // Does nothing when no button row has been bound yet or when it has been collected.
        if (mLoadMoreViewRef != null && mLoadMoreViewRef.get() != null) {
            View loadMoreView = mLoadMoreViewRef.get();
            if (loadMoreView != null) {
                loadMoreView.findViewById(R.id.jhs_item_view).setVisibility(View.VISIBLE);
                loadMoreView.findViewById(R.id.jhs_loading_progress).setVisibility(View.GONE);
            }
        }
    }
}
