/*
 * Maps server mixType codes to ViewType factories for a recycler list, where each ViewType pairs a
 * type id, a second value of 1 or 2, a layout and a holder factory. get returns holders that bind
 * real data, getEmpty returns placeholder holders for the same codes, and both fall back to UNKNOW
 * for any code they do not list. getBox instead builds a new BoxViewType for each box model, keyed
 * by the model's key, which sizes the layout's default view to the model's page ratio and loads
 * its background asynchronously.
 */
package com.taobao.ju.android.homepage;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.model.JuBrandSummary;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.common.widget.recycler.ViewType;
import com.taobao.ju.android.common.widget.recycler.viewholder.BrandHorizontalNViewHolder;
import com.taobao.ju.android.common.widget.recycler.viewholder.GoodsViewHolder;
import com.taobao.ju.android.homepage.model.boxlist.Response;
import com.taobao.ju.android.homepage.viewholder.BoxViewHolder;
import com.taobao.ju.android.homepage.viewholder.EmptyCardViewHolder;
import com.taobao.ju.android.homepage.viewholder.NavViewHolder;
import com.taobao.ju.android.homepage.viewholder.OptionFooterViewHolder;
import com.taobao.ju.android.homepage.viewholder.OptionHeaderViewHolder;
import com.taobao.ju.android.homepage.viewholder.SinglePictureViewHolder;
import com.taobao.ju.android.homepage.viewholder.UnknowViewHolder;
import com.taobao.ju.android.homepage.viewholder.card.BestPriceViewHolder;
import com.taobao.ju.android.homepage.viewholder.card.HotViewHolder;
import com.taobao.ju.android.homepage.viewholder.card.QualityLifeViewHolder;
import com.taobao.ju.android.sdk.utils.HardwareUtil;
import com.taobao.phenix.intf.Phenix;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class ViewTypes {

    /**
     * Shares the goods layout and value 1 with Goods but uses type id 1 instead of 11.
     */
    private static ViewType EmptyGoods = new ViewType(1, 1, R.layout.jhs_recycler_item_goods) {

        @Override
        public BaseViewHolder getViewHolder(Context context, ViewGroup parent, View view) {
            // Overrides onViewIdel, bind and onClick with empty bodies, so the placeholder shows
            // the bare layout with no data and no click handling.
            return new GoodsViewHolder(context, view) {
                public void onViewIdel(boolean requestComplete) {
                }

                @Override
                public void bind(JuItemSummary model, int position) {
                }

                public void onClick(View v) {
                }
            };
        }
    };

    private static ViewType EmptyBrands = new ViewType(2, 2,
            R.layout.jhs_recycler_brand_horizontal_n) {

        @Override
        public BaseViewHolder getViewHolder(Context context, ViewGroup parent, View view) {
            // Placeholder brand rows get a null pool, unlike Brands, which supplies a shared one.
            return new BrandHorizontalNViewHolder(context, view, null){
                @Override
                public void bind(JuBrandSummary model, int position) {
                }

                public void onClick(View v) {
                }
            };
        }
    };

    private static ViewType Goods = new ViewType(11, 1, R.layout.jhs_recycler_item_goods) {

        @Override
        public BaseViewHolder getViewHolder(Context context, ViewGroup parent, View view) {
            return new GoodsViewHolder(context, view);
        }
    };

    private static ViewType Brands = new ViewType(12, 2,
            R.layout.jhs_recycler_brand_horizontal_n) {

        // One pool per Context, shared by every brand row created for that Context. The map holds
        // its keys and its pools weakly.
        private Map<Context, WeakReference<RecyclerView.RecycledViewPool>> pools = new WeakHashMap<>();

        @Override
        public BaseViewHolder getViewHolder(Context context, ViewGroup parent, View view) {
            // The weak reference may have been cleared once no holder keeps the pool alive; in
            // that case, or for a Context seen for the first time, a new pool is made and stored.
            WeakReference<RecyclerView.RecycledViewPool> ref = pools.get(context);
            RecyclerView.RecycledViewPool pool = ref != null ? ref.get() : null;
            if (pool == null) {
                pool = new RecyclerView.RecycledViewPool();
                pools.put(context, new WeakReference<>(pool));
            }
            return new BrandHorizontalNViewHolder(context, view, pool);
        }
    };

    private static ViewType SinglePicture = new ViewType(16, 1,
            R.layout.jhs_home_recycler_item_single_picture) {
        @Override
        public BaseViewHolder getViewHolder(Context context, ViewGroup parent, View view) {
            return new SinglePictureViewHolder(context, view);
        }
    };

    /**
     * OPTION_HEADER, OPTION_FOOTER and NAV are public and are not returned by get or getEmpty.
     */
    public static ViewType OPTION_HEADER = new ViewType(21, 2, R.layout.jhs_home2_item_option_header) {
        @Override
        public BaseViewHolder getViewHolder(Context context, ViewGroup parent, View view) {
            return new OptionHeaderViewHolder(context, view);
        }
    };

    public static ViewType OPTION_FOOTER = new ViewType(22, 2, R.layout.jhs_home2_item_option_footer) {
        @Override
        public BaseViewHolder getViewHolder(Context context, ViewGroup parent, View view) {
            return new OptionFooterViewHolder(context, view);
        }
    };

    public static ViewType NAV = new ViewType(23, 2, R.layout.jhs_home2_item_nav) {
        @Override
        public BaseViewHolder getViewHolder(Context context, ViewGroup parent, View view) {
            return new NavViewHolder(context, view);
        }
    };

    /**
     * The three empty card types share one default card layout and differ only in type id (24, 25,
     * 26) and holder subclass.
     */
    public static ViewType EmptyBestPrice = new ViewType<EmptyCardViewHolder.BestPrice, Object>(24, 2, R.layout.jhs_home_recycler_item_card_default) {
        @Override
        public EmptyCardViewHolder.BestPrice getViewHolder(Context context, ViewGroup parent, View view) {
            return new EmptyCardViewHolder.BestPrice(context, view);
        }
    };

    public static ViewType EmptyHot = new ViewType<EmptyCardViewHolder.Hot, Object>(25, 2, R.layout.jhs_home_recycler_item_card_default) {
        @Override
        public EmptyCardViewHolder.Hot getViewHolder(Context context, ViewGroup parent, View view) {
            return new EmptyCardViewHolder.Hot(context, view);
        }
    };

    public static ViewType EmptyQualityLife  = new ViewType<EmptyCardViewHolder.QualityLife, Object>(26, 2, R.layout.jhs_home_recycler_item_card_default) {
        @Override
        public EmptyCardViewHolder.QualityLife getViewHolder(Context context, ViewGroup parent, View view) {
            return new EmptyCardViewHolder.QualityLife(context, view);
        }
    };

    /**
     * Real card types use ids 27 to 29, separate from their empty counterparts 24 to 26.
     */
    private static ViewType BestPrice = new ViewType<BestPriceViewHolder, Object>(27, 2, R.layout.jhs_home_recycler_item_bestprice) {
        @Override
        public BestPriceViewHolder getViewHolder(Context context, ViewGroup parent, View view) {
            return new BestPriceViewHolder(context, view);
        }
    };

    private static ViewType Hot = new ViewType<HotViewHolder, Object>(28, 2, R.layout.jhs_home_recycler_item_card_hot) {
        @Override
        public HotViewHolder getViewHolder(Context context, ViewGroup parent, View view) {
            return new HotViewHolder(context, view);
        }
    };

    private static ViewType QualityLife = new ViewType<QualityLifeViewHolder, Object>(29, 2, R.layout.jhs_home_recycler_item_qualitylife) {
        @Override
        public QualityLifeViewHolder getViewHolder(Context context, ViewGroup parent, View view) {
            return new QualityLifeViewHolder(context, view);
        }
    };



    /**
     * Unlike the shared static types, each instance carries its own box model, which drives sizing
     * and the background image of the holder's view.
     */
    public static class BoxViewType extends ViewType<BoxViewHolder, Object>{
        public Response.Model model;
        public BoxViewType(int type, int column, int layout,Response.Model model) {
            super(type, column, layout);
            this.model=model;
        }

        @Override
        public BoxViewHolder getViewHolder(final Context context, ViewGroup parent, final View view) {
            // Both page dimensions must be positive, which also keeps the division below from
            // dividing by zero.
            if(model!=null && model.pageHeight>0 && model.pageWidth>0){
                final int defaultHight=model.pageHeight;
                final int defaultWidth=model.pageWidth;
                final View mBoxDefault = view.findViewById(R.id.jhs_home_item_box_default);
                if(mBoxDefault!=null){
                    ViewGroup.LayoutParams viewGroupLayoutParams =mBoxDefault.getLayoutParams();
                    // Height keeps the model's aspect ratio at full screen width, multiplying
                    // before the integer division: a 1080 screen with page 750x300 gives
                    // 1080*300/750 = 432.
                    viewGroupLayoutParams.height= HardwareUtil.getScreenWidth(context)*defaultHight/defaultWidth;
                    viewGroupLayoutParams.width=HardwareUtil.getScreenWidth(context);
                    mBoxDefault.setLayoutParams(viewGroupLayoutParams);
                }
                //异步加载网络资源
                if(!TextUtils.isEmpty(model.defaultBg)){
                    // The background is fetched asynchronously and set on the default view only
                    // when the load succeeds with a non-null drawable.
                    Phenix.instance().load(model.defaultBg).succListener(new IPhenixListener<SuccPhenixEvent>() {
                        @Override
                        public boolean onHappen(SuccPhenixEvent succPhenixEvent) {
                            BitmapDrawable drawable=succPhenixEvent.drawable;
                            if(drawable!=null){
                                if(mBoxDefault!=null){
                                    mBoxDefault.setBackgroundDrawable(drawable);
                                }
                            }
                            return false;
                        }
                    }).fetch();
                }
            }

            // A holder is returned in every case, even when the model is null or has no usable
            // size.
            return new BoxViewHolder(context, view);
        }
    }


    /**
     * Fallback for unlisted codes, with type id 100 and its own layout.
     */
    public static ViewType UNKNOW = new ViewType<UnknowViewHolder, Object>(100, 2, R.layout.jhs_home_recycler_item_unknow) {
        @Override
        public UnknowViewHolder getViewHolder(Context context, ViewGroup parent, View view) {
            return new UnknowViewHolder(context, view);
        }
    };


    /**
     * Code 18 gets EmptyGoods here while get(18) returns SinglePicture, so its placeholder uses
     * the goods layout and value 1 rather than the single-picture layout.
     */
    public static ViewType getEmpty(int mixType) {
        if (mixType == 1) {
            return EmptyGoods;
        } else if (mixType == 2) {
            return EmptyBrands;
        } else if (mixType == 18) {
            return EmptyGoods;
        } else if (mixType == 20) {
            return EmptyBestPrice;
        } else if (mixType == 21) {
            return EmptyHot;
        } else if (mixType == 22) {
            return EmptyQualityLife;
        }
        return UNKNOW;
    }

    /**
     * Codes 1, 2, 18, 20, 21 and 22 map to Goods, Brands, SinglePicture, BestPrice, Hot and
     * QualityLife; any other code, including 0 or negatives, gives UNKNOW.
     */
    public static ViewType get(int mixType) {
        if (mixType == 1) {
            return Goods;
        } else if (mixType == 2) {
            return Brands;
        } else if (mixType == 18) {
            return SinglePicture;
        } else if (mixType == 20) {
            return BestPrice;
        } else if (mixType == 21) {
            return Hot;
        } else if (mixType == 22) {
            return QualityLife;
        }
        return UNKNOW;
    }
    /**
     * A new instance is built on every call with its type id taken from model.getKey(), so the
     * model must be non-null.
     */
    public static ViewType getBox(Response.Model  model) {
       return new BoxViewType(model.getKey(), 2, R.layout.jhs_home2_item_box,model);
    }
}
