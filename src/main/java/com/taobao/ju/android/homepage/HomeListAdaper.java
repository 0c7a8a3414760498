/*
 * Recycler adapter for a home page list that maps each data object to a ViewType and builds that
 * type's view holder. getViewType is registered as the selector in the constructor and picks a
 * type by the object's class. Each ViewType field pairs a numeric id with a layout and a holder
 * factory. The constructor also fills a Bundle with the pager position, the category name and a
 * fixed page type, which callers read through getExtralBundle. It also configures a
 * RecycledViewPool that is handed to every BrandHorizontalNViewHolder.
 */
package com.taobao.ju.android.homepage;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.model.JuBrandSummary;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.model.brand.BrandModel;
import com.taobao.ju.android.common.widget.recycler.BaseRecyclerAdapter;
import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.common.widget.recycler.ViewType;
import com.taobao.ju.android.common.widget.recycler.ViewTypeSelector;
import com.taobao.ju.android.common.widget.recycler.model.BrandMoreItem;
import com.taobao.ju.android.common.widget.recycler.viewholder.BrandHorizontalViewHolder;
import com.taobao.ju.android.common.widget.recycler.viewholder.BrandMoreViewHolder;
import com.taobao.ju.android.common.widget.recycler.viewholder.GoodsViewHolder;
import com.taobao.ju.android.homepage.model.BoxHeaderItem;
import com.taobao.ju.android.homepage.model.BoxItem;
import com.taobao.ju.android.homepage.model.FooterJutouItem;
import com.taobao.ju.android.homepage.model.FooterLoadingMoreItem;
import com.taobao.ju.android.homepage.model.JuBannerItem;
import com.taobao.ju.android.homepage.model.JuThemeSummary;
import com.taobao.ju.android.homepage.model.NextBatchItem;
import com.taobao.ju.android.homepage.viewholder.BannerViewHolder;
import com.taobao.ju.android.homepage.viewholder.BoxViewHolder;
import com.taobao.ju.android.homepage.viewholder.BrandHorizontalNViewHolder;
import com.taobao.ju.android.homepage.viewholder.FooterJutouViewHolder;
import com.taobao.ju.android.homepage.viewholder.FooterLoadingMoreViewHolder;
import com.taobao.ju.android.homepage.viewholder.NextBatchViewHolder;
import com.taobao.ju.android.homepage.viewholder.ThemeHomeViewHolder;

public class HomeListAdaper extends BaseRecyclerAdapter implements ViewTypeSelector {
    /**
     * The same instance is returned to every caller, so changes made through getExtralBundle are
     * seen by all of them.
     */
    private final Bundle mBundle ;
    /**
     * One pool for the whole adapter. It is passed to each BrandHorizontalNViewHolder so that
     * their views can be recycled between rows.
     */
    RecyclerView.RecycledViewPool mPool = new RecyclerView.RecycledViewPool();

    public HomeListAdaper(Context context,  int pagerPos, String categoryName) {
        super(context);
        mBundle = new Bundle();
        mBundle.putInt("pagerPos", pagerPos);
        mBundle.putString("categoryName", categoryName);

        mBundle.putString("pagetype", "jrt");

        // The limits are set before any holder receives the pool, so every holder sees the same
        // caps.
        mPool.setMaxRecycledViews(0,10);
        mPool.setMaxRecycledViews(1,2);
        // Runs after the field initializers, so every ViewType field is already built by the time
        // the selector can call getViewType.
        setViewTypeSelector(this);
    }

    @Override
    public ViewType getViewType(Object o) {
        // Header and footer both arrive as BoxItem, and any BoxItem that is not a BoxHeaderItem is
        // treated as a footer.
        if (o instanceof BoxItem) {
            if (o instanceof BoxHeaderItem) {
                return this.BoxHeaderViewType;
            } else {
                return this.BoxFooterViewType;
            }
        } else if (o instanceof BrandModel) {
            // Any BrandModel other than a BrandMoreItem uses the horizontal brand layout.
            if (o instanceof BrandMoreItem) {
                return this.BrandMoreViewType;
            } else {
                return this.BrandHorizontalViewType;
            }
        } else if (o instanceof JuItemSummary) {
            return this.GoodsViewType;
        } else if (o instanceof JuBrandSummary) {
            return this.BrandHorizontalNViewType;
        } else if (o instanceof JuBannerItem) {
            return this.BannerViewType;
        } else if (o instanceof JuThemeSummary) {
            return this.ThemeViewType;
        } else if (o instanceof NextBatchItem) {
            return this.NextBatchViewType;
        } else if (o instanceof FooterJutouItem) {
            return this.FooterJutouViewType;
        } else if (o instanceof FooterLoadingMoreItem) {
            return this.FooterLoadingMoreViewType;
        }
        // Unmatched objects, including null since instanceof is false for it, fall back to the
        // goods type.
        return GoodsViewType;
    }

    /**
     * The first constructor number is distinct across all eleven types here, running from 1 to 11.
     * The box header and footer share one layout and holder class and differ only in that number.
     */
    ViewType BoxHeaderViewType = new ViewType<BoxViewHolder, BoxItem>(1, 2, R.layout.jhs_home_recycler_item_header) {
        @Override
        public BaseViewHolder getViewHolder(Context context, ViewGroup parent, View view) {
            return new BoxViewHolder(context, view);
        }
    };

    ViewType BoxFooterViewType = new ViewType<BoxViewHolder, BoxItem>(2, 2, R.layout.jhs_home_recycler_item_header) {
        @Override
        public BaseViewHolder getViewHolder(Context context, ViewGroup parent, View view) {
            return new BoxViewHolder(context, view);
        }
    };

    ViewType BrandHorizontalViewType = new ViewType<BrandHorizontalViewHolder, BrandModel>(3, 2, R.layout.jhs_recycler_brand_horizontal) {
        @Override
        public BaseViewHolder getViewHolder(Context context, ViewGroup parent, View view) {
            return new BrandHorizontalViewHolder(context, view);
        }
    };

    ViewType BrandMoreViewType = new ViewType<BrandMoreViewHolder, BrandMoreItem>(4, 2, R.layout.jhs_recycler_brand_more) {
        @Override
        public BaseViewHolder getViewHolder(Context context, ViewGroup parent, View view) {
            return new BrandMoreViewHolder(context, view);
        }
    };


    /**
     * This is the only type whose second constructor argument is 1 rather than 2.
     */
    ViewType GoodsViewType = new ViewType<GoodsViewHolder, JuItemSummary>(5, 1, R.layout.jhs_recycler_item_goods) {
        @Override
        public BaseViewHolder getViewHolder(Context context, ViewGroup parent, View view) {
            return new GoodsViewHolder(context, view);
        }
    };

    /**
     * Unlike the other holders, this one also receives the shared mPool.
     */
    ViewType BrandHorizontalNViewType = new ViewType<BrandHorizontalNViewHolder, JuBrandSummary>(6, 2, R.layout.jhs_home_recycler_brand_horizontal_n) {
        @Override
        public BaseViewHolder getViewHolder(Context context, ViewGroup parent, View view) {
            return new BrandHorizontalNViewHolder(context, view, mPool);
        }
    };

    ViewType BannerViewType = new ViewType<BannerViewHolder, JuBannerItem>(7, 2, R.layout.jhs_home_recycler_event_marketing) {
        @Override
        public BaseViewHolder getViewHolder(Context context, ViewGroup parent, View view) {
            return new BannerViewHolder(context, view);
        }
    };

    ViewType NextBatchViewType = new ViewType<NextBatchViewHolder, NextBatchItem>(8, 2, R.layout.jhs_home_recycler_item_nextbatch) {
        @Override
        public BaseViewHolder getViewHolder(Context context, ViewGroup parent, View view) {
            return new NextBatchViewHolder(context, view);
        }
    };


    /**
     * Paired with FooterJutouItem, which getViewType checks before FooterLoadingMoreItem.
     */
    ViewType FooterJutouViewType = new ViewType<FooterJutouViewHolder, FooterJutouItem>(9, 2, R.layout.jhs_home_recycler_item_footer) {
        @Override
        public BaseViewHolder getViewHolder(Context context, ViewGroup parent, View view) {
            return new FooterJutouViewHolder(context, view);
        }
    };

    ViewType FooterLoadingMoreViewType = new ViewType<FooterLoadingMoreViewHolder, FooterLoadingMoreItem>(10, 2, R.layout.jhs_home_recycler_item_footer_loading_more) {
        @Override
        public BaseViewHolder getViewHolder(Context context, ViewGroup parent, View view) {
            return new FooterLoadingMoreViewHolder(context, view);
        }
    };

    ViewType ThemeViewType = new ViewType<ThemeHomeViewHolder, JuThemeSummary>(11, 2, R.layout.jhs_home_recycler_item_theme) {
        @Override
        public BaseViewHolder getViewHolder(Context context, ViewGroup parent, View view) {
            return new ThemeHomeViewHolder(context, view);
        }
    };

    /**
     * Returns the live Bundle holding pagerPos, categoryName and pagetype.
     */
    public Bundle getExtralBundle() {
        return mBundle;
    }
}
