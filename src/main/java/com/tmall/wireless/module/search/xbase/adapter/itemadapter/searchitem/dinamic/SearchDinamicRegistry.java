/*
 * Sets up template views and event handlers for search result items. init passes three view
 * constructors and six event handlers under fixed names to registerView and registerEventHandler.
 * Handlers later call findItemTagView to get from a tapped view back to the ItemTag stored on its
 * item view.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.dinamic;

import android.view.View;

import com.taobao.android.dinamic.exception.DinamicException;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.xbiz.standard.ActionFeatureListener;
import com.tmall.wireless.module.search.xbiz.supermarket.listener.AddShoppingCartListener;
import com.tmall.wireless.module.search.xmodel.xbase.dictylist.item.ResultItem;

public class SearchDinamicRegistry {

    /**
     * Holds the item, its position and its listeners; handlers read these from the tag of the
     * item's view.
     */
    public static class ItemTag {
        public ResultItem itemObject;
        public int position;
        public ITMUIEventListener adapterListener;
        public ActionFeatureListener actionAdapterListener;
        public AddShoppingCartListener addShoppingCartListener;
    }

    /**
     * Recursive walk: returns the view itself when its tag is an ItemTag, otherwise repeats on the
     * parent, and returns null once it reaches null.
     */
    static View findItemTagView(View view) {
        if (view == null)
            return null;

        if (view.getTag() instanceof ItemTag) {
            return view;
        } else {
            return findItemTagView((View) view.getParent());
        }
    }

    public static void init() {

        // All registrations share one try, so a DinamicException from any call skips the calls
        // after it and only prints the stack trace.
        try {
            //视图注册
            com.taobao.android.dinamic.e.registerView("TMSPriceView", new PriceTextViewConstructor());
            com.taobao.android.dinamic.e.registerView("TMSOreoIconListView", new TMSOreoIconListViewConstructor());
            com.taobao.android.dinamic.e.registerView("TMSTitleView", new TitleViewConstructor());

            //事件注册
            com.taobao.android.dinamic.e.registerEventHandler("tmsPK", new PkEventHandler());
            com.taobao.android.dinamic.e.registerEventHandler("tmsCart", new CartEventHandler());
            com.taobao.android.dinamic.e.registerEventHandler("tmsOpenUrl", new OpenUrlEventHandler());
            com.taobao.android.dinamic.e.registerEventHandler("tmsMiniDetail", new MiniDetailEventHandler());
            com.taobao.android.dinamic.e.registerEventHandler("tmsSKUUnfold",new SkuUnfoldEventHandler());
            com.taobao.android.dinamic.e.registerEventHandler("tmsBrandIntro", new BrandIntroEventHandler());
        } catch (DinamicException e1) {
            e1.printStackTrace();
        }
    }
}
