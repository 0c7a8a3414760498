/*
 * Renders a dynamic list cell through an Oreo host. findView keeps the FrameLayout root, gives it
 * a placeholder background and looks up the host. bindData works out the cell height from the
 * model, removes the previous children, fills the shared dataModel and asks the host for a view,
 * passing this adapter as the callback. onSuccess gives the returned view the computed height and
 * adds it to the container. containerHeight and dataModel are instance state that every bind
 * overwrites, so onSuccess uses the height from the latest bindData.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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

/**
 * Renders one list cell through the Oreo host. It accepts SearchItemDO or ModuleItem and sizes its
 * FrameLayout container from the model before the rendered view arrives in onSuccess.
 */
public class OreoDynamicItemAdapter extends BaseItemAdapter<ResultItem> implements XOreoCallback {

    // 适配数据
    private int screenWidth = DeviceScreenUtil.getScreenWidth();

    private OreoHost oreoService;

    /**
     * One model is reused for every bind, and each render request first overwrites its four fields
     * with the current item's values.
     */
    private OreoDataModel dataModel = new OreoDataModel();

    /**
     * Height in pixels from the latest bindData, applied to the container's RecyclerView params
     * and to each rendered view in onSuccess.
     */
    private int containerHeight;

    /**
     * Set only when the inflated root is a FrameLayout; bindData and onSuccess depend on findView
     * having set it.
     */
    private FrameLayout container;

    public OreoDynamicItemAdapter(Context context) {
        super(context);
    }

    @Override
    public void findView(View view) {
        // Looked up on every findView. When it is null, the SearchItemDO branch skips rendering and
        // the cell keeps only its sized placeholder.
        oreoService = triggerHost.getTriger(OreoHost.class);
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
    public void bindData(ResultItem data, int position) {
        final OreoSrpModel srpModule;
        if (data instanceof SearchItemDO) {
            srpModule = ((SearchItemDO)data).srpModule;
            // Design heights are based on a 320-unit width and are scaled to the screen, then
            // ratioList times the screen width is added; for example, heightList 160, ratioList 0
            // and a 1080-pixel screen give 160 * 1080 / 320 = 540.
            containerHeight = (int) (srpModule.heightList * screenWidth / 320.0f + srpModule.ratioList * screenWidth);

            // A recycled cell still holds the view from its last bind, so it is cleared to leave
            // the new rendered view as the only child.
            while (container.getChildCount() > 0) {
                container.removeViewAt(0);
            }

            if (containerHeight > 0) {
                // 绑定数据和回调，开始渲染
                dataModel.data = srpModule.data;
                dataModel.globalData = srpModule.globalData;
                dataModel.height = srpModule.heightList;
                dataModel.moduleName = srpModule.moduleNameList;

                if (oreoService != null) {
                    // 构建毫秒模板缓存
                    cacheModuleContent(srpModule);
                    oreoService.syncCreateOreoView(dataModel, this);
                }
            } else {
                // A negative result is clamped to 0 because -1 and -2 are the MATCH_PARENT and
                // WRAP_CONTENT constants and would not act as a plain height.
                containerHeight = 0;
            }

            // 设置容器的layoutParams
            RecyclerView.LayoutParams rvLayoutParams;
            // The inflated layout's params may be of another type, so they are replaced by
            // RecyclerView params that fill the width.
            if (!RecyclerView.LayoutParams.class.isInstance(container.getLayoutParams())) {
                rvLayoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, containerHeight);
                container.setLayoutParams(rvLayoutParams);
            } else {
                rvLayoutParams = (RecyclerView.LayoutParams) container.getLayoutParams();
            }
            // When the params already exist, the same object is changed in place and
            // setLayoutParams is not called again.
            rvLayoutParams.height = containerHeight;
        } else if (data instanceof ModuleItem) {
            ModuleItem item = (ModuleItem)data;
            item.position = position;
            containerHeight = (int) (item.listHeight * screenWidth / 320.0f + item.ratioList * screenWidth);

            while (container.getChildCount() > 0) {
                container.removeViewAt(0);
            }

            if (containerHeight > 0) {
                // 绑定数据和回调，开始渲染
                dataModel.data = item.data;
                dataModel.globalData = item.globalData;
                dataModel.height = item.listHeight;
                dataModel.moduleName = item.listModuleName;

                if (oreoService != null) {
                    oreoService.syncCreateOreoView(dataModel, this);
                }
            }
        }

    }

    @Override
    public void onSuccess(View view, OreoDataModel oreoDataModel, Map<String, Object> map) {
        // The rendered view keeps its FrameLayout params with only the height changed; params of
        // any other type are replaced by full-width ones at containerHeight.
        if (FrameLayout.LayoutParams.class.isInstance(view.getLayoutParams())) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();

            if (layoutParams.height != containerHeight) {
                layoutParams.height = containerHeight;
            }
        } else {
            view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, containerHeight));
        }

        container.addView(view);
    }

    @Override
    public void onException(String cellname, Exception e, Map<String, Object> map) {
        // No view is added on failure, so the cell keeps its cleared, placeholder-backed container
        // at the computed height.
        Log.e("SearchItemAdapter",
                "Render dynamic item exception: " + cellname + "  e=" + (e == null ? null : e.getMessage()));
    }

    /**
     * 构建毫秒模板缓存内容
     *
     * @param srpModule srp返回的模板内容
     */
    private void cacheModuleContent(OreoSrpModel srpModule) {
        // Empty content caches nothing. Otherwise an entry marked valid, with UI caching disabled,
        // is stored under moduleNameWaterflow.
        if (!TextUtils.isEmpty(srpModule.moduleContent)) {
            OreoEntity oreoEntity = new OreoEntity();
            oreoEntity.disableUiCache = true;
            oreoEntity.env = "online";
            oreoEntity.isValid = true;
            oreoEntity.oreoName = srpModule.moduleNameWaterflow;
            oreoEntity.oreoData = srpModule.moduleContent;
            OreoCacheManager.getInstance().putCacheEntry(oreoEntity.oreoName, oreoEntity, false);
        }
    }
}
