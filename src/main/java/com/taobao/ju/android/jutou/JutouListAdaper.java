/*
 * Recycler adapter for one category page. It picks a row type from each item's class and carries a
 * Bundle that describes the page. Each ViewType is built from this adapter, two numbers and a row
 * layout. The like helper is loaded lazily through an injected loader the first time it is
 * requested, and it is initialized with that same Bundle.
 */
package com.taobao.ju.android.jutou;

import android.content.Context;
import android.os.Bundle;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.model.brand.BrandModel;
import com.taobao.ju.android.common.widget.recycler.BaseRecyclerAdapter;
import com.taobao.ju.android.common.widget.recycler.ViewTypeSelector;
import com.taobao.ju.android.common.widget.recycler.ViewType;
import com.taobao.ju.android.common.widget.recycler.model.BrandMoreItem;
import com.taobao.ju.android.jutou.model.FooterLoadingMoreItem;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.Injector;
import com.taobao.tao.purchase.inject.InjectLoader;
import com.taobao.ju.android.injectproviders.IJutouLikeHelperProvider;

public class JutouListAdaper extends BaseRecyclerAdapter implements ViewTypeSelector{

    /**
     * Shared row types. Each is created once per adapter and returned by getViewType for every
     * matching item.
     */
    ViewType BrandMoreViewType = new BrandMoreType(this,3,2, R.layout.jhs_recycler_brand_more);
    ViewType BrandHorizontalViewType = new BrandHorizontalType(this,2,2, R.layout.jhs_recycler_brand_horizontal);
    ViewType GoodsViewType = new GoodsType(this,4,1, R.layout.jhs_recycler_item_goods); 
    ViewType FooterLoadingMoreViewType = new FooterLoadingMoreType(this,5,2, R.layout.jhs_jutou_recycler_item_footer_loading_more);
  

    private final Context mContext;

   
    private final Bundle mBundle ;
    
    
    private IJutouLikeHelperProvider mJutouLikeHelperProvider;
    
    @ExternalInject
    public InjectLoader<IJutouLikeHelperProvider> mJutouLikeHelperProviderLoader;
    
    
    public JutouListAdaper(Context context,int position,String pagerTitle) {
        super(context);
        // Injection runs first, so the loader field is filled before getLikeHelper can read it.
        Injector.inject(this);
        this.mContext = context;
        // Page context handed to the like helper: pager position, category name and a fixed page
        // type.
        mBundle = new Bundle();
        mBundle.putInt("pagerPos", position);
        mBundle.putString("categoryName", pagerTitle);
        mBundle.putString("pagetype", "jt");
        // The adapter acts as its own selector, so every row goes through getViewType.
        setViewTypeSelector(this);
    }

    @Override
    public ViewType getViewType(Object obj) {
        // BrandMoreItem is checked inside the BrandModel branch, so it is only recognized when it
        // is also a BrandModel; other brands use the horizontal layout.
        if(obj instanceof BrandModel){
            if(obj instanceof BrandMoreItem){
                return BrandMoreViewType;                
            } else {                
                return BrandHorizontalViewType;                
            }
        } else if(obj instanceof JuItemSummary) {   
            return GoodsViewType;
        } else if(obj instanceof FooterLoadingMoreItem) {
            return FooterLoadingMoreViewType;
       }
        // Any other object, including null, is rendered as a goods row.
        return GoodsViewType;
    }
   
    
    @Override
    public Bundle getExtralBundle() {
        return mBundle;
    }

  
   
    public IJutouLikeHelperProvider getLikeHelper(){
        // The provider is fetched and initialized only once, on the first call with a loader that
        // yields a non-null value. If no loader is injected, every call returns null.
        if(mJutouLikeHelperProvider == null &&
                mJutouLikeHelperProviderLoader != null &&
                mJutouLikeHelperProviderLoader.get() != null){
            mJutouLikeHelperProvider = mJutouLikeHelperProviderLoader.get();
            mJutouLikeHelperProvider.init(mContext, this, getExtralBundle());
        }
        return mJutouLikeHelperProvider; 
    }

}
