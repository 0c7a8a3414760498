/*
 * Chooses a row type for each item of the home list and supplies shared extras to the holders.
 * Each ViewHolderType field pairs a numeric id, a second number and a layout with a factory for
 * its holder class. getViewType picks a type by the item's class and, for JuItemSummary, by its
 * mixType. The constructor registers the adapter as its own selector, which HomeDataController
 * passes into ItemList when appending goods, and fills the extras Bundle that createExtras
 * returns.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.model.brand.BrandModel;
import com.taobao.ju.android.common.widget.recycler.model.BrandMoreItem;
import com.taobao.ju.android.homepage.viewholder.ABrandNGoodsVH;

/**
 * jhs home adapter...
 */
public class HomeRecyclerAdapter extends AnimaAdapter implements ViewTypeResolver {

    /**
     * Header row for HeaderParamItem, built as a BlockGroupHolder; like every type below,
     * createViewHolder delegates to a createHolder method that returns the concrete holder class.
     */
    ViewHolderType headerType = new ViewHolderType(0x01, 2, R2.layout.jhs_home_recycler_item_header) {
        @Override
        public AnimaViewHolder createViewHolder(Context context, ViewGroup group, View view) {
            BlockGroupHolder blockVH = createHolder(context, group, view);
            return blockVH;
        }

        public BlockGroupHolder createHolder(Context context, ViewGroup group, View view) {
            return new BlockGroupHolder(context, view);
        }
    };

    /**
     * Brand row for a BrandModel that is not a BrandMoreItem.
     */
    ViewHolderType brandType = new ViewHolderType(0x02, 2, R2.layout.jhs_recycler_brand_horizontal) {
        @Override
        public AnimaViewHolder createViewHolder(Context context, ViewGroup group, View view) {
            return createHolder(context, group, view);
        }

        public BrandHorizontalViewHolder createHolder(Context context, ViewGroup group, View view) {
            return new BrandHorizontalViewHolder(context, view);
        }
    };

    /**
     * Row for the BrandMoreItem that expands the brand list.
     */
    ViewHolderType brandMoreType = new ViewHolderType(0x03, 2, R2.layout.jhs_recycler_brand_more) {
        @Override
        public AnimaViewHolder createViewHolder(Context context, ViewGroup group, View view) {
            return createHolder(context, group, view);
        }

        public BrandMoreViewHolder createHolder(Context context, ViewGroup group, View view) {
            return new BrandMoreViewHolder(context, view);
        }
    };

    /**
     * Goods row for mixType 1, and the fallback for unlisted mixType values and unrecognized
     * items.
     */
    ViewHolderType goodsType = new ViewHolderType(0x04, 1, R2.layout.jhs_recycler_item_goods) {
        @Override
        public AnimaViewHolder createViewHolder(Context context, ViewGroup group, View view) {
            return createHolder(context, group, view);
        }

        public SummaryViewHolder createHolder(Context context, ViewGroup group, View view) {
            return new SummaryViewHolder(context, view);
        }
    };

    /**
     * Row for a JuItemSummary with mixType 2.
     */
    ViewHolderType brandVerticalType = new ViewHolderType(0x05, 1, R2.layout.jhs_home_recycler_brand_vertical) {
        @Override
        public AnimaViewHolder createViewHolder(Context context, ViewGroup group, View view) {
            return createHolder(context, group, view);
        }

        public JuItemSummaryHolder createHolder(Context context, ViewGroup group, View view) {
            return new JuItemSummaryHolder(context, view);
        }
    };

    /**
     * Row for mixType 3.
     */
    ViewHolderType eventMarketingType = new ViewHolderType(0x06, 2, R2.layout.jhs_home_recycler_event_marketing) {
        @Override
        public AnimaViewHolder createViewHolder(Context context, ViewGroup group, View view) {
            return createHolder(context, group, view);
        }

        public EventMarketingHolder createHolder(Context context, ViewGroup group, View view) {
            return new EventMarketingHolder(context, view);
        }
    };

    /**
     * Row for mixType 4.
     */
    ViewHolderType activityChannelType = new ViewHolderType(0x07, 1, R2.layout.jhs_home_recycler_event_activity_and_channel) {
        @Override
        public AnimaViewHolder createViewHolder(Context context, ViewGroup group, View view) {
            return createHolder(context, group, view);
        }

        public ChannelItemHolder createHolder(Context context, ViewGroup group, View view) {
            return new ChannelItemHolder(context, view);
        }
    };

    /**
     * Text row for HeaderTextItem, which HomeDataController.showBrandTitle puts in slot 5.
     */
    ViewHolderType footerType = new ViewHolderType(0x08, 2, R2.layout.jhs_home_recycler_item_footer) {
        @Override
        public AnimaViewHolder createViewHolder(Context context, ViewGroup group, View view) {
            return createHolder(context, group, view);
        }

        public JutouFooterHolder createHolder(Context context, ViewGroup group, View view) {
            return new JutouFooterHolder(context, view);
        }
    };

    /**
     * Row for FooterMoreItem, the more-goods footer in slot 4.
     */
    ViewHolderType footerGoodsMoreType = new ViewHolderType(0x09, 2, R2.layout.jhs_home_recycler_item_footer_goods_more) {
        @Override
        public AnimaViewHolder createViewHolder(Context context, ViewGroup group, View view) {
            return createHolder(context, group, view);
        }

        public FooterLoadMoreHolder createHolder(Context context, ViewGroup group, View view) {
            return new FooterLoadMoreHolder(context, view);
        }
    };


    /**
     * Row for mixType 5.
     */
    ViewHolderType pitType = new ViewHolderType(0x0A, 1, R2.layout.jhs_home_recycler_item_a_pit_n_brand) {
        @Override
        public AnimaViewHolder createViewHolder(Context context, ViewGroup group, View view) {
            return createHolder(context, group, view);
        }

        public BrandGroupViewHolder createHolder(Context context, ViewGroup group, View view) {
            return new BrandGroupViewHolder(context, view);
        }
    };


    /**
     * Row for EmptyItem, the loading-more placeholder in slot 6, drawn by an EmptyHolder.
     */
    ViewHolderType footerLoadingMoreType = new ViewHolderType(0x0B, 2, R2.layout.jhs_home_recycler_item_footer_loading_more) {
        @Override
        public AnimaViewHolder createViewHolder(Context context, ViewGroup group, View view) {
            return createHolder(context, group, view);
        }

        public EmptyHolder createHolder(Context context, ViewGroup group, View view) {
            return new EmptyHolder(context, view);
        }
    };

    /**
     * Row for mixType 6.
     */
    ViewHolderType keywordsType = new ViewHolderType(0x0C, 1, R2.layout.jhs_home_recycler_item_keywords) {
        @Override
        public AnimaViewHolder createViewHolder(Context context, ViewGroup group, View view) {
            return createHolder(context, group, view);
        }

        public KeywordListHolder createHolder(Context context, ViewGroup group, View view) {
            return new KeywordListHolder(context, view);
        }
    };

    /**
     * Row for mixType 7, drawn by an ABrandNGoodsVH holder.
     */
    ViewHolderType brandGoodsType = new ViewHolderType(0x0D, 2, R2.layout.jhs_home_recycler_item_a_brand_n_goods) {
        @Override
        public AnimaViewHolder createViewHolder(Context context, ViewGroup group, View view) {
            return createHolder(context, group, view);
        }

        public ABrandNGoodsVH createHolder(Context context, ViewGroup group, View view) {
            return new ABrandNGoodsVH(context, view);
        }
    };

    /**
     * Row for mixType 17; mixType 8 to 16 has no type of its own.
     */
    ViewHolderType hotSaleType = new ViewHolderType(0x0E, 2, R2.layout.jhs_home_recycler_hot_sale) {
        @Override
        public AnimaViewHolder createViewHolder(Context context, ViewGroup group, View view) {
            return createHolder(context, group, view);
        }

        public HotSaleHolder createHolder(Context context, ViewGroup group, View view) {
            return new HotSaleHolder(context, view);
        }
    };

    /**
     * Stores the pager position, category name and a fixed page type in extras, then sets this
     * adapter as the selector, so its getViewType decides row types.
     */
    public HomeRecyclerAdapter(Context context, int mPagerPos, String mCategoryName) {
        super(context);
        // extras is already non-null here, because field initializers run before the constructor
        // body even though the field is declared further down.
        extras.putInt("pagerPos", mPagerPos);
        extras.putString("categoryName", mCategoryName);
        extras.putString("pagetype", "jrt");
        setSelector(this);
    }

    /**
     * Branches are tested in order and the first match wins; an item matching none of them falls
     * back to goodsType, so this never returns null.
     */
    @Override
    public ViewHolderType getViewType(Object item) {
        ViewHolderType vt;
        if (item instanceof HeaderParamItem) {
            vt = headerType;

        } else if (item instanceof BrandModel) {
            // BrandMoreItem is tested inside the BrandModel branch and before brandType, so an
            // expand item is never drawn as a plain brand.
            if (item instanceof BrandMoreItem) {
                vt = brandMoreType;

            } else {
                vt = brandType;
            }

        } else if (item instanceof JuItemSummary) {
            // mixType 8 to 16 reaches the final else and is drawn as goods, e.g. mixType 9 gives
            // goodsType; HomeDataController has already dropped values below 1 or above 17.
            JuItemSummary li = (JuItemSummary) item;
            if (li.mixType == 1) {
                //商品
                vt = goodsType;

            } else if (li.mixType == 2) {
                //品牌
                vt = brandVerticalType;

            } else if (li.mixType == 3) {
                //营销活动
                vt = eventMarketingType;

            } else if (li.mixType == 4) {
                //聚划算 活动 和 频道入口
                vt = activityChannelType;

            } else if (li.mixType == 5) {
                //品牌坑
                vt = pitType;

            } else if (li.mixType == 6) {
                //关键词
                vt = keywordsType;

            } else if (li.mixType == 7) {
                //“一个品牌,N个商品”
                vt = brandGoodsType;

            } else if (li.mixType == 17) {
                //聚划算爆款
                vt = hotSaleType;

            } else {
                vt = goodsType;
            }

        } else if (item instanceof HeaderTextItem) {
            // A HeaderTextItem is drawn with footerType.
            vt = footerType;

        } else if (item instanceof FooterMoreItem) {
            vt = footerGoodsMoreType;

        } else if (item instanceof EmptyItem) {
            vt = footerLoadingMoreType;

        } else {
            vt = goodsType;
        }

        return vt;
    }

    /**
     * createExtras returns this same Bundle on each call rather than a new one.
     */
    private final Bundle extras = new Bundle();

    @Override
    public Bundle createExtras() {
        return extras;
    }

}
