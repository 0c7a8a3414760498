/*
 * Renders a row of hot navigation entries inside the search waterfall list. findView takes the UI
 * event listener from the manager and keeps the container view. bindData then takes the entry list
 * from either a goods search object or a module item, and hands the list, the container and the
 * listener to TMSearchLinearHotBuilder to fill the row. findView must run before bindData, because
 * that is where the container and listener are set.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.taobao.ju.android.R;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.TMSearchLinearHotBuilder;
import com.tmall.wireless.module.search.dataobject.GoodsSearchDataObject;
import com.tmall.wireless.module.search.dataobject.TMNaviHotInfo;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbase.resultbean.ModuleItem;
import com.tmall.wireless.module.search.xmodel.xbase.dictylist.item.ResultItem;

import java.util.ArrayList;

public class TMSearchWaterfallNavigationAdapter extends BaseItemAdapter<ResultItem> {

    private LinearLayout navigationContainer;
    /**
     * Fetched once in findView and passed unchanged to the builder on every bind.
     */
    private ITMUIEventListener listener;

    protected TMSearchWaterfallNavigationAdapter(Context context) {
        super(context);
    }

    @Override
    public void findView(View view) {
        // The container view must be a LinearLayout, or the cast below throws.
        listener = mManager.getTriger(ITMUIEventListener.class);
        navigationContainer = (LinearLayout) view;
    }

    @Override
    public int getLayoutId() {
        // The root of this layout becomes the view that findView casts to LinearLayout.
        return R.layout.tm_search_navigation_item_container;
    }

    @Override
    public void bindData(ResultItem bean, int position) {
        // A bean of neither type leaves this empty list to be passed on. For a ModuleItem,
        // navhotData must not be null.
        ArrayList<TMNaviHotInfo> mTMNaviHotInfos = new ArrayList<TMNaviHotInfo>();
        if(bean instanceof GoodsSearchDataObject){
            // The builder receives this object's own naviHot list, not a copy.
            mTMNaviHotInfos = ((GoodsSearchDataObject)bean).naviHot;
        }else if(bean instanceof ModuleItem){
            mTMNaviHotInfos = ((ModuleItem) bean).navhotData.navHotList;
        }
        //填充的控件
        TMSearchLinearHotBuilder.fillHotNaviViewInWaterfallMode(mContext,this.navigationContainer,mTMNaviHotInfos,listener);
    }
}
