/*
 * Shows two horizontally scrolling lists of recommended items, section 0 for the reply's seeMore
 * category and section 1 for its buyMore category. bindView starts a load with this holder as the
 * listener. The root stays GONE until a reply arrives. Each section hides itself when its category
 * is empty, and an empty reply or a failed request removes all child views and reports the error
 * with identifiers from the view model. Each row passes itself, this holder and the section's
 * avType to separate click and add-to-cart listeners.
 */
package com.taobao.android.detail.kit.view.holder.main.market;


import com.taobao.android.detail.kit.R;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.market.MarketMonitor;
import com.taobao.android.detail.kit.market.MarketTracker;
import com.taobao.android.detail.kit.utils.ImageLoaders;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.protocol.adapter.image.DisplayOptions;
import com.taobao.android.detail.sdk.request.market.MarketRecommendCategory;
import com.taobao.android.detail.sdk.request.market.MarketRecommendData;
import com.taobao.android.detail.sdk.request.market.MarketRecommendItem;
import com.taobao.android.detail.sdk.request.market.MarketRecommendResult;
import com.taobao.android.detail.sdk.vmodel.main.MarketRecommendViewModel;
import com.taobao.android.trade.boost.request.mtop.RequestListener;

import java.util.ArrayList;
import java.util.HashMap;

import mtopsdk.mtop.domain.MtopResponse;

/** 商品详情推荐模块*/
public class MarketRecommendViewHolder extends DetailViewHolder<MarketRecommendViewModel>
        implements RequestListener<MarketRecommendData, MtopResponse> {
    /**
     * Passed to the tracker calls to identify this module.
     */
    static public String TAG = "MarketRecommendViewHolder";

    /**
     * The order matters: onSuccess binds seeMore to index 0 and buyMore to index 1, and the
     * sections array has the same length of 2.
     */
    private static final int[] containerIds = {
            R.id.see_container,
            R.id.buy_container,
    };

    private ViewGroup container;
    private CategorySection[] sections = new CategorySection[2];

    public MarketRecommendViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createRootView(Context context) {
        container = (ViewGroup) View.inflate(context, R.layout.detail_market_recommend, null);
        // The sections are built after container is assigned, because each CategorySection looks
        // up its views inside it.
        for (int i = 0; i < sections.length; i++) {
            sections[i] = new CategorySection(containerIds[i]);
        }

        container.setVisibility(View.GONE);
        return container;
    }

    @Override
    protected void bindView(MarketRecommendViewModel itemData) {
        //获取商品推荐数据, 默认隐藏
        data.load(context, MarketRecommendViewHolder.this);
        MarketTracker.touchMarketRecommendRequestSend(TAG);
    }

    @Override
    public void onSuccess(MarketRecommendData response) {
        // A null reply or a missing resultValue counts as an error.
        if (response == null || response.resultValue == null) {
            hasTrackData();
            return;
        }

        MarketRecommendResult result = response.resultValue;
        // bindCategory makes each section VISIBLE or GONE depending on whether its list is empty.
        sections[0].bindCategory(result.seeMore);
        sections[1].bindCategory(result.buyMore);

        // When neither section is visible, the error path removes the children. The root is still
        // made visible afterwards, but it then has nothing to show.
        if (sections[0].container.getVisibility() == View.VISIBLE
                || sections[1].container.getVisibility() == View.VISIBLE) {
        } else {
            hasTrackData();
        }

        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(MtopResponse response) {
        hasTrackData();
    }

    /**
     * Removing all child views leaves the module without content. The error report carries the
     * item id, or "" when there is no view model, plus tpId, sellerId and logicArea when the view
     * model exists.
     */
    private void hasTrackData() {
        if (container != null) {
            container.removeAllViews();
        }
        HashMap<String, String> params = new HashMap<>();
        if (data != null) {
            params.put("tpId", data.tpId);
            params.put("sellerId", data.sellerId);
            params.put("logicArea", data.logicArea);
        }
        MarketMonitor.monitorMarketRecommendRequestError(data != null ? data.itemId : "", params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the child views, including both sections' lists, as the holder is torn down.
        if (container != null) {
            container.removeAllViews();
        }
    }

    /**
     * Views of one recommended item row. The section's avType is passed to both of its listeners.
     */
    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        /** The holder this row belongs to (its pulled-out listeners read it). */
        final MarketRecommendViewHolder owner = MarketRecommendViewHolder.this;
        public View mContainer;
        public AliImageView mItemIcon;
        public ImageView mAddCart;
        public TextView mItemTitle;
        public TextView mItemPrice;
        public View mDivider;

        public RecyclerViewHolder(View container, String avType) {
            super(container);

            mContainer = container;
            mItemIcon = (AliImageView) mContainer.findViewById(R.id.item_icon);
            mAddCart = (ImageView) mContainer.findViewById(R.id.add_cart);
            mItemTitle = (TextView) mContainer.findViewById(R.id.item_title);
            mItemPrice = (TextView) mContainer.findViewById(R.id.item_price);
            mDivider = mContainer.findViewById(R.id.divider);

            // A tap on the row goes to RecommendItemClickListener, and a tap on the cart icon goes
            // to AddCartClickListener.
            mContainer.setOnClickListener(new RecommendItemClickListener(this, MarketRecommendViewHolder.this, avType));
            mAddCart.setOnClickListener(new AddCartClickListener(this, MarketRecommendViewHolder.this, avType));
        }
    }

    /**
     * Keeps its own list, so later changes to a list passed in do not affect the rows. avType is
     * fixed per adapter.
     */
    class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
        private ArrayList<MarketRecommendItem> data;
        private String avType;

        public RecyclerViewAdapter(String avType) {
            this.data = new ArrayList<MarketRecommendItem>();
            this.avType = avType;
        }

        public RecyclerViewAdapter(ArrayList<MarketRecommendItem> data, String avType) {
            this.avType = avType;
            this.data = new ArrayList<MarketRecommendItem>();
            // The list passed in is copied only when non-empty, so null leaves the adapter with
            // zero rows.
            this.data.clear();
            if(data != null && !data.isEmpty()){
                this.data.addAll(data);
            }

        }

        public void setData(ArrayList<MarketRecommendItem> data) {
            // Replaces the contents rather than appending. null or an empty list leaves zero rows,
            // and notifyDataSetChanged then rebinds every visible row.
            this.data.clear();
            if(data != null && !data.isEmpty()){
                this.data.addAll(data);
            }

            notifyDataSetChanged();
        }

        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with no parent, so layout parameters from a parent are not applied.
            View container = View.inflate(parent.getContext(), R.layout.detail_market_recommend_item, null);
            RecyclerViewHolder holder = new RecyclerViewHolder(container, avType);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerViewHolder holder, int position) {
            MarketRecommendItem item = data.get(position);
            // Stores the item id on the row view.
            holder.mContainer.setTag(item.itemId);

            // Only the first row has no divider. Rows 1 and later show one.
            holder.mDivider.setVisibility(position > 0 ? View.VISIBLE : View.GONE);

            if (!TextUtils.isEmpty(item.picUrl)) {
                // When the image fails to load, the row shows detail_img_load_fail instead.
                DisplayOptions options = new DisplayOptions.Builder().setImageResOnFail(R.drawable.detail_img_load_fail).build();
                ImageLoaders.getLoader(context).loadImage(holder.mItemIcon, item.picUrl, null, null, options);
            }

            if (!TextUtils.isEmpty(item.price)) {
                holder.mItemPrice.setVisibility(View.VISIBLE);
                holder.mItemPrice.setText(item.price);
            } else {
                // An empty price or title becomes INVISIBLE rather than GONE, so rows keep the
                // same shape.
                holder.mItemPrice.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(item.title)) {
                holder.mItemTitle.setVisibility(View.VISIBLE);
                holder.mItemTitle.setText(item.title);
            } else {
                holder.mItemTitle.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    /**
     * One titled horizontal list inside its own container. The adapter is created on the first
     * non-empty bind and reused afterwards.
     */
    class CategorySection {
        public ViewGroup container;
        public TextView title;
        public RecyclerView recyclerView;
        private RecyclerViewAdapter adapter;

        public CategorySection(int containerId) {
            container = (ViewGroup) MarketRecommendViewHolder.this.container.findViewById(containerId);
            title = (TextView) container.findViewById(R.id.title);
            recyclerView = (RecyclerView) container.findViewById(R.id.recycler_view);
            // The horizontal LinearLayoutManager is what makes each section scroll sideways.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
        }

        public void bindCategory(MarketRecommendCategory category) {
            // A null category, a null list or an empty list hides the section.
            if (category == null || category.datalist == null || category.datalist.isEmpty()) {
                container.setVisibility(View.GONE);
                return;
            }

            container.setVisibility(View.VISIBLE);
            title.setText(category.title);
            if (adapter == null) {
                String avType;
                // avType is "SeeMore" only when the category id equals this fixed string, and
                // "BuyMore" for any other id. Since the adapter is created once, later binds keep
                // the first avType.
                avType = "2015052019".equals(category.id) ? "SeeMore" : "BuyMore";
                adapter = new RecyclerViewAdapter(avType);
                recyclerView.setAdapter(adapter);
            }

            adapter.setData(category.datalist);
            // Success is tracked once per non-empty section, so a single reply can record it zero,
            // one or two times.
            MarketTracker.touchMarketRecommendRequestSuccess(TAG);
        }
    }
}
