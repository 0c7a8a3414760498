/*
 * Renders a server-described dynamic module inside one cell of a staggered grid. findView measures
 * a half-screen column, gets the OreoHost and shows a placeholder background. bindData computes
 * the cell height, clears the previous module's views, fills the shared OreoDataModel and asks the
 * host to build a view, passing this item as the callback. onSuccess sizes the returned view to
 * the computed height and adds it, while onException only logs. The itemHeight field is shared
 * between bindData and onSuccess, so the callback uses the height of the latest bind, and findView
 * must run before bindData.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem;

import android.content.Context;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taobao.ju.android.R;
import com.tmall.oreo.cache.OreoCacheManager;
import com.tmall.oreo.cache.OreoEntity;
import com.tmall.wireless.common.util.DeviceScreenUtil;
import com.tmall.wireless.module.search.component.OreoHost;
import com.tmall.wireless.module.search.component.XOreoCallback;
import com.tmall.wireless.module.search.component.model.OreoDataModel;
import com.tmall.wireless.module.search.component.model.OreoSrpModel;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbase.resultbean.ModuleItem;
import com.tmall.wireless.module.search.xmodel.xbase.dictylist.item.ResultItem;

import java.util.Map;

public class DynamicComponentItem extends BaseItemAdapter<ResultItem> implements XOreoCallback {
	
	/**
	 * Root view of the cell; it is assigned only when the inflated root is a FrameLayout.
	 */
	private FrameLayout container; 
	
    /**
     * Created once per item; each bind overwrites its fields and hands the same instance to the
     * host.
     */
    private OreoDataModel dataModel;
	
	/**
	 * Height computed by the latest bindData; onSuccess reads it to size the rendered view.
	 */
	private int itemHeight;
	
	private int screenWidth;
	
	private int columnWidth;
	
	private int halfMargin;
	
	private OreoHost oreoViewCreator;

    protected DynamicComponentItem(Context context) {
        super(context);
    }

    @Override
    public void findView(View view) {
    	 screenWidth = DeviceScreenUtil.getScreenWidth();
    	 halfMargin = view.getContext().getResources().getDimensionPixelSize(
                 R.dimen.tm_search_dimen_half_default_margin);
    	 // Width of one of two columns. For example, a 1080 px screen with halfMargin 12 gives 540
    	 // - 36 = 504.
    	 columnWidth = screenWidth / 2 - halfMargin * 3 ;
    	 dataModel = new OreoDataModel();
    	 oreoViewCreator = owner.getTriger(OreoHost.class);
    	 
    	 if (view instanceof FrameLayout) {
             container = (FrameLayout) view;
             container.setBackgroundResource(R.drawable.tm_search_component_grid_dynamic_placeholder);
         }
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_dynamic_component_item_container;
    }

    @Override
    public void bindData(ResultItem model,int pos) {
        if (model instanceof SearchItemDO) {
        	SearchItemDO item = (SearchItemDO) model;
        	OreoSrpModel srpModel = item.srpModule;
        	// Width ratio times column width, plus a height given against a 320-wide baseline and
        	// scaled to the screen, plus top and bottom half margins. With 504, ratio 1.0, height
        	// 60, screen 1080 and halfMargin 12: 504 + 202.5 = 706.5, cast to 706, plus 24 gives
        	// 730.
        	itemHeight = (int)(columnWidth * srpModel.ratioWaterflow + srpModel.heightWaterflow * screenWidth / 320.0F) + halfMargin * 2;
        	// A recycled container still holds the previous module's view, so all children are
        	// removed before rendering.
        	while (container.getChildCount() > 0) {
                container.removeViewAt(0);
            }
            // A non-positive height is clamped to 0 and nothing is rendered; the layout params
            // below then collapse the cell.
            if (itemHeight <= 0) {
                itemHeight = 0;
            } else {
                dataModel.data = srpModel.data;
                dataModel.globalData = srpModel.globalData;
                dataModel.height = srpModel.heightWaterflow;
                dataModel.moduleName = srpModel.moduleNameWaterflow;
                // 缓存模块内容
                cacheModuleContent(srpModel);
                // The cache entry above is written before this call, under the same name now in
                // dataModel.moduleName.
                oreoViewCreator.syncCreateOreoView(dataModel, this);
            }
            // The grid reads the cell's height from StaggeredGridLayoutManager params, so existing
            // params are updated in place or replaced with full-width ones.
            if (StaggeredGridLayoutManager.LayoutParams.class.isInstance(container.getLayoutParams())) {
            	StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) container
                        .getLayoutParams();
                params.height = itemHeight;
            } else {
            	StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,itemHeight);
                params.height = itemHeight;
                container.setLayoutParams(params);
            }
        } else {
            
            // Any model that is not SearchItemDO is cast to ModuleItem. This branch adds no margins
            // and leaves the container's layout params as they are.
            ModuleItem moduleItem = (ModuleItem) model;
            moduleItem.position = pos;
            itemHeight = (int) (columnWidth * moduleItem.ratioWaterflow +
                    moduleItem.flowHeight * screenWidth / 320.0F);

            // 先移除上一条数据的子视图
            while (container.getChildCount() > 0) {
                container.removeViewAt(0);
            }

            // No view is requested for a zero or negative height, and the container stays empty.
            if (itemHeight > 0) {
                dataModel.data = moduleItem.data;
                dataModel.globalData = moduleItem.globalData;
                dataModel.height = moduleItem.flowHeight;
                dataModel.moduleName = moduleItem.flowModuleName;

                oreoViewCreator.syncCreateOreoView(dataModel, this);
            }
        }
    }
    
    @Override
    public void onSuccess(View view, OreoDataModel dataModel,
    		Map<String, Object> bizArgs) {
    	FrameLayout.LayoutParams params = null;
    	// The rendered view gets full width and the bound height, so it fills the cell sized in
    	// bindData.
    	if(FrameLayout.LayoutParams.class.isInstance(view.getLayoutParams())) {
    		params = (FrameLayout.LayoutParams) view.getLayoutParams();
    		if (params.height != itemHeight) {
    			params.height = itemHeight;
    		}
    	} else {
    		params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, itemHeight);
    		view.setLayoutParams(params);
    	}
        container.addView(view);
    }
    
    @Override
    public void onException(String message, Exception e,
    		Map<String, Object> bizArgs) {
    	// A null exception prints as "null" instead of throwing.
    	String msg = "Render dynamic item exception: " + message + "  e="
                + ((e == null) ? null : e.getMessage());
        Log.e("SearchItemAdapter", msg);
    }
    
    /**
     * 缓存模块内容
     * @param item
     */
    private void cacheModuleContent(OreoSrpModel item) {
    	// Only runs for non-empty module content; the entry is keyed by moduleNameWaterflow and
    	// marked valid and online, with UI cache disabled.
    	if(!TextUtils.isEmpty(item.moduleContent)) {
    		OreoCacheManager mgr = OreoCacheManager.getInstance();
    		OreoEntity oreoEntity = new OreoEntity();
    		oreoEntity.disableUiCache = true;
    		oreoEntity.env = "online";
    		oreoEntity.isValid = true;
    		oreoEntity.oreoName = item.moduleNameWaterflow;
    		oreoEntity.oreoData = item.moduleContent;
    		mgr.putCacheEntry(oreoEntity.oreoName, oreoEntity, false);
    	}
    }

}
