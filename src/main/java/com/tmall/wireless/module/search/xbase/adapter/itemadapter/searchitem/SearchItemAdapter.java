/*
 * Renders a dynamically built card in a staggered grid cell. findView measures the screen and
 * column width, creates one reusable OreoDataModel and gets the OreoViewManager from the manager.
 * bindData computes the cell height, clears the old content, fills the model from either a
 * SearchItemDO or a ModuleItem, and asks the manager to create the view with this adapter as the
 * callback. onSuccess sizes the returned view to the stored itemHeight and adds it, so that field
 * is shared between binding and the callback; onException only logs.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem;

import com.tmall.wireless.search.R;

import android.content.Context;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tmall.oreo.cache.OreoCacheManager;
import com.tmall.oreo.cache.OreoEntity;
import com.tmall.wireless.common.util.DeviceScreenUtil;
import com.tmall.wireless.module.search.component.OreoViewManager;
import com.tmall.wireless.module.search.component.XOreoCallback;
import com.tmall.wireless.module.search.component.model.OreoDataModel;
import com.tmall.wireless.module.search.component.model.OreoSrpModel;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbase.resultbean.ModuleItem;
import com.tmall.wireless.module.search.xmodel.xbase.dictylist.item.ResultItem;

import java.util.Map;

public class SearchItemAdapter extends BaseItemAdapter<ResultItem> implements XOreoCallback {

    private FrameLayout itemContainer;

    private int columnWidth;

    private int screenWidth;

    private int itemHeight;

    private int itemMargin;

    private OreoDataModel oreoDataModel;

    private OreoViewManager renderService;

    protected SearchItemAdapter(Context context) {
        super(context);
    }

    @Override
    public void findView(View parent) {
        this.screenWidth = DeviceScreenUtil.getScreenWidth();
        itemMargin = parent.getContext().getResources().getDimensionPixelSize(R.dimen.tm_search_dimen_half_default_margin);
        // This is half the screen minus three item margins: for example, a 1080 px screen with a
        // 12 px margin gives 540 - 36 = 504 px.
        this.columnWidth = (this.screenWidth / 2) - itemMargin * 3;
        // One model exists per adapter and is overwritten on every bind instead of being created
        // per item.
        oreoDataModel = new OreoDataModel();
        renderService = mManager.getTriger(OreoViewManager.class);
        // The container field and the placeholder background are only set when the root is a
        // FrameLayout.
        if (parent instanceof FrameLayout) {
            this.itemContainer = (FrameLayout) parent;
            this.itemContainer.setBackgroundResource(R.drawable.tm_search_component_grid_dynamic_placeholder);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_dynamic_component_item_container;
    }

    @Override
    public void bindData(final ResultItem rawData, int position) {
        if (rawData instanceof SearchItemDO) {
            final OreoSrpModel data = ((SearchItemDO) rawData).srpModule;
            // The height is the module's base height scaled from a 320-unit width to the screen,
            // plus the ratio times the column width, plus one margin on each side. With a 1080
            // screen, margin 12, column 504, heightWaterflow 100 and ratio 0.5, this gives 337.5 +
            // 252 = 589.5, cut to 589, plus 24 for a total of 613.
            this.itemHeight = (int) (data.heightWaterflow * screenWidth / 320f + data.ratioWaterflow
                    * columnWidth)
                 + itemMargin *  2;
            // This clears content rendered for an earlier item so it does not stay in the recycled
            // container.
            while (itemContainer.getChildCount() > 0) {
                itemContainer.removeViewAt(0);
            }
            // A non-positive height skips rendering and is clamped to 0, so the cell collapses.
            if (itemHeight > 0) {

                oreoDataModel.data = data.data;
                oreoDataModel.globalData = data.globalData;
                oreoDataModel.height = data.heightWaterflow;
                oreoDataModel.moduleName = data.moduleNameWaterflow;

                cacheModuleContent(data);

                this.renderService.syncCreateOreoView(oreoDataModel, this);
            } else {
                this.itemHeight = 0;
            }
            ViewGroup.LayoutParams layoutParam;
            // Existing grid params are reused with only their height changed; otherwise new
            // full-width grid params are created and attached to the container.
            if (StaggeredGridLayoutManager.LayoutParams.class.isInstance(itemContainer.getLayoutParams())) {
                layoutParam = itemContainer.getLayoutParams();
            } else {
                layoutParam = new StaggeredGridLayoutManager.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
                this.itemContainer.setLayoutParams(layoutParam);
            }
            layoutParam.height = itemHeight;
            
        } else {
            final ModuleItem module = (ModuleItem) rawData;
            // The adapter position is written back onto the module object.
            module.position = position;
            // Unlike the branch above, no margins are added here.
            this.itemHeight = (int) (module.flowHeight * screenWidth / 320f + module.ratioWaterflow
                    * columnWidth);
            while (itemContainer.getChildCount() > 0) {
                itemContainer.removeViewAt(0);
            }
            if (itemHeight > 0) {

                oreoDataModel.data = module.data;
                oreoDataModel.globalData = module.globalData;
                oreoDataModel.height = module.flowHeight;
                oreoDataModel.moduleName = module.flowModuleName;

                this.renderService.syncCreateOreoView(oreoDataModel, this);
            } else {
                this.itemHeight = 0;
            }
            ViewGroup.LayoutParams moduleLayoutParam;
            if (StaggeredGridLayoutManager.LayoutParams.class.isInstance(itemContainer.getLayoutParams())) {
                moduleLayoutParam = itemContainer.getLayoutParams();
            } else {
                moduleLayoutParam = new StaggeredGridLayoutManager.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
                this.itemContainer.setLayoutParams(moduleLayoutParam);
            }
            moduleLayoutParam.height = itemHeight;
        }
        
    }

    @Override
    public void onSuccess(View view, OreoDataModel model, Map<String, Object> extra) {
       
        // The rendered view takes the itemHeight of the latest bind: existing FrameLayout params
        // only get their height changed, and otherwise new full-width params are set.
        if (FrameLayout.LayoutParams.class.isInstance(view.getLayoutParams())) {
            FrameLayout.LayoutParams layoutParam = (FrameLayout.LayoutParams) view.getLayoutParams();
            if (layoutParam.height != itemHeight) {
                layoutParam.height = itemHeight;
            }
        } else {
            view.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        }
        itemContainer.addView(view);
    }

    @Override
    public void onException(String viewTypeName, Exception e,
            Map<String, Object> extra) {
        // Failures are only logged; the container keeps its placeholder background and the height
        // set in bindData.
        Log.e("SearchItemAdapter", "Render dynamic item exception: " + viewTypeName + "  e="
                + ((e == null) ? null : e.getMessage()));

    }

    /**
     * Stores an entry built from moduleContent in the shared OreoCacheManager, keyed by
     * moduleNameWaterflow, with the UI cache disabled; nothing is stored when the content is null
     * or empty. It is called only from the SearchItemDO branch, before the render call.
     */
    private void cacheModuleContent(OreoSrpModel data) {
        if (!TextUtils.isEmpty(data.moduleContent)) {
            OreoEntity entity = new OreoEntity();
            entity.disableUiCache = true;
            entity.env = "online";
            entity.isValid = true;
            entity.oreoName = data.moduleNameWaterflow;
            entity.oreoData = data.moduleContent;
            OreoCacheManager.getInstance().putCacheEntry(entity.oreoName, entity, false);
        }
    }

}
