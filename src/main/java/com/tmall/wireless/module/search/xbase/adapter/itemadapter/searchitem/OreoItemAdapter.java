/*
 * Shows a server-built module inside a FrameLayout list cell, for either a SearchItemDO carrying
 * an srpModule or a ModuleItem. findView fetches the OreoViewManager from mManager and must run
 * before bindData. bindData works out a pixel height from the item's height and ratio, clears the
 * cell, copies the module fields into the shared dataModel and asks the manager to build the view,
 * passing this adapter as the callback. onSuccess sizes the built view to the same height and adds
 * it to the cell. For SearchItemDO, any prefetched module content is first put into the cache.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tmall.oreo.cache.OreoEntity;
import com.tmall.wireless.common.util.DeviceScreenUtil;
import com.tmall.wireless.search.R;
import com.tmall.wireless.module.search.component.OreoViewManager;
import com.tmall.wireless.module.search.component.XOreoCallback;
import com.tmall.wireless.module.search.component.model.OreoDataModel;
import com.tmall.wireless.module.search.component.model.OreoSrpModel;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbase.resultbean.ModuleItem;
import com.tmall.wireless.module.search.xmodel.xbase.dictylist.item.ResultItem;

import java.util.Map;

/**
 * 这是 Oreo 的 Adapter
 */
public class OreoItemAdapter extends BaseItemAdapter<ResultItem> implements XOreoCallback {

    /**
     * Stays null if the inflated view is not a FrameLayout.
     */
    private FrameLayout                       container;
    /**
     * Height from the latest bindData. onSuccess reads it, so a callback uses whatever height the
     * last bind set.
     */
    private int                               height;
    private OreoViewManager oreoComponent = null;
    /**
     * One instance is overwritten on every bind rather than created per item.
     */
    private OreoDataModel                     dataModel;
    private int                               screenWidth;

    public OreoItemAdapter(Context context) {
        super(context);
        this.screenWidth = DeviceScreenUtil.getScreenWidth();
        dataModel = new OreoDataModel();
    }

    @Override
    public void findView(View view) {
        oreoComponent = mManager.getTriger(OreoViewManager.class);
        if (view instanceof FrameLayout) {
            container = (FrameLayout) view;
            container.setBackgroundResource(R.drawable.tm_search_component_list_dynamic_placeholder);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_dynamic_component_item_container_list;
    }

    @Override
    public void bindData(ResultItem dataItem, int position) {
        if(dataItem instanceof SearchItemDO)
        {
            OreoSrpModel srpModel = ((SearchItemDO)dataItem).srpModule;
            // Height is the list height scaled by screenWidth/320 plus a share of the width:
            // heightList 160, width 720 and ratioList 0.1 give 360 + 72 = 432.
            height = (int) (srpModel.heightList * screenWidth / 320.0f + screenWidth * srpModel.ratioList);
            // Views from earlier binds are removed, because onSuccess adds a new child on every
            // successful build.
            while (container.getChildCount() > 0) {
                container.removeViewAt(0);
            }
            if(height >0) {
                dataModel.data = srpModel.data;
                dataModel.globalData = srpModel.globalData;
                dataModel.height = srpModel.heightList;
                dataModel.moduleName = srpModel.moduleNameList;
                if(oreoComponent!=null) {
                    cacheModuleContent(srpModel);
                    oreoComponent.syncCreateOreoView(dataModel, this);
                }
            }
            else {
                // A zero or negative height collapses the cell, and no view is requested.
                height = 0;
            }

            ViewGroup.LayoutParams layoutParams;
            // Existing RecyclerView params are edited in place; otherwise new params are created
            // and set.
            if (RecyclerView.LayoutParams.class.isInstance(container.getLayoutParams())) {
                layoutParams = container.getLayoutParams();
            } else {
                layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                container.setLayoutParams(layoutParams);
            }
            layoutParams.height = height;
        }
        else if(dataItem instanceof ModuleItem)
        {
            ModuleItem moduleobj = (ModuleItem)dataItem;
            // The position is stored on the item itself.
            moduleobj.position = position;

            // Same formula, using listHeight and ratioList.
            height = (int) (moduleobj.listHeight * screenWidth / 320.0f + screenWidth * moduleobj.ratioList);
            while (container.getChildCount() > 0) {
                container.removeViewAt(0);
            }
            if(height >0) {
                dataModel.data = moduleobj.data;
                dataModel.globalData = moduleobj.globalData;
                dataModel.height = moduleobj.listHeight;
                dataModel.moduleName = moduleobj.listModuleName;
                if(oreoComponent!=null) {
                    oreoComponent.syncCreateOreoView(dataModel,this);
                }
            }
            else {
                height = 0;
            }
            ViewGroup.LayoutParams moduleLayoutParams;
            if (RecyclerView.LayoutParams.class.isInstance(container.getLayoutParams())) {
                moduleLayoutParams = container.getLayoutParams();
            } else {
                moduleLayoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                container.setLayoutParams(moduleLayoutParams);
            }
            moduleLayoutParams.height = height;
        }
    }

    @Override
    public void onSuccess(View view, OreoDataModel dataModel, Map<String, Object> stringObjectMap) {
        // Existing FrameLayout params get the adapter's height; any other params are replaced with
        // full-width params of that height.
        if (FrameLayout.LayoutParams.class.isInstance(view.getLayoutParams())) {
            FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            if (frameLayoutParams.height != height) {
                frameLayoutParams.height = height;
            }
        } else {
            ViewGroup.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            view.setLayoutParams(frameLayoutParams);
        }

        container.addView(view);
    }

    @Override
    public void onException(String s, Exception e, Map<String, Object> map) {
        Log.e("SearchItemAdapter", "Render dynamic item exception: " + s + "  e=" + (e == null ? null : e.getMessage()));
    }

    /**
     * Puts prefetched content into the cache under moduleNameWaterflow so the build can find it;
     * empty or null content is skipped.
     */
    private void cacheModuleContent(OreoSrpModel model) {
        //缓存预拉取的数据
        if(!TextUtils.isEmpty(model.moduleContent)) {
            OreoEntity cacheEntity = new OreoEntity();
            cacheEntity.disableUiCache = true;
            cacheEntity.env = "online";
            cacheEntity.isValid = true;
            cacheEntity.oreoName = model.moduleNameWaterflow;
            cacheEntity.oreoData = model.moduleContent;

            com.tmall.oreo.cache.OreoCacheManager.getInstance().putCacheEntry(cacheEntity.oreoName ,cacheEntity,false);
        }
    }
}
