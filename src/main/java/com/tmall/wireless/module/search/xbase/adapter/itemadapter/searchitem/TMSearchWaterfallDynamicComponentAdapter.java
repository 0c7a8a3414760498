/*
 * Renders server-described dynamic components as cells in a two-column staggered search grid.
 * findView measures the screen and margin once and keeps the root FrameLayout as a placeholder.
 * bindData derives a cell height from the item's ratio and height fields, empties the placeholder,
 * fills the shared OreoDataModel and asks OreoProxy to build the view, with this adapter as the
 * callback. onSuccess then sizes the returned view to the stored holderHeight and adds it to the
 * placeholder, while onException only logs. Goods items also write their template content into
 * OreoCacheManager before the request.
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
import com.tmall.wireless.common.util.TMDeviceUtil;
import com.tmall.wireless.module.search.component.OreoProxy;
import com.tmall.wireless.module.search.component.XOreoCallback;
import com.tmall.wireless.module.search.component.model.OreoDataModel;
import com.tmall.wireless.module.search.component.model.OreoSrpModel;
import com.tmall.wireless.module.search.dataobject.GoodsSearchDataObject;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbase.resultbean.ModuleItem;
import com.tmall.wireless.module.search.xmodel.xbase.dictylist.item.ResultItem;

import java.util.Map;

/**
 * 瀑布流2列组件
 */
public class TMSearchWaterfallDynamicComponentAdapter extends BaseItemAdapter<ResultItem> implements XOreoCallback {

    /**
     * Reused for every bind; bindData overwrites its four fields before each render request, so it
     * holds only the latest item's values.
     */
    private OreoDataModel mDataModel;
    private OreoProxy mOreoProxy;

    /**
     * Root cell view that rendered component views are added to; it stays null when the inflated
     * root is not a FrameLayout.
     */
    private FrameLayout placeHolder;
    private int screenWidth;
    private int decorInset;
    private int picWidth;
    /**
     * Pixel height computed by the latest bindData and read later by onSuccess to size the
     * rendered view.
     */
    private int holderHeight;

    protected TMSearchWaterfallDynamicComponentAdapter(Context context) {
        super(context);
    }

    @Override
    public void findView(View view) {
        screenWidth = TMDeviceUtil.getScreenWidth();
        decorInset = view.getContext().getResources().getDimensionPixelSize(R.dimen.tm_search_dimen_half_default_margin);
        // Picture width for one column is half the screen minus three insets; for example, a 1080
        // px screen with a 12 px inset gives 540 - 36 = 504.
        picWidth = screenWidth / 2 - 3 * decorInset;

        mDataModel = new OreoDataModel();
        mOreoProxy = mManager.getTriger(OreoProxy.class);

        if (view instanceof FrameLayout) {
            placeHolder = (FrameLayout) view;
            placeHolder.setBackgroundResource(R.drawable.tm_search_component_grid_dynamic_placeholder);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_dynamic_component_item_container;
    }

    @Override
    public void bindData(ResultItem bean, int mposition) {
        //铺货的数据
        if (bean instanceof GoodsSearchDataObject) {
            OreoSrpModel srpModel = ((GoodsSearchDataObject) bean).srpModule;
            // Picture height from the aspect ratio, plus extra height scaled from a 320-unit-wide
            // design to the screen, plus one inset above and one below; for example, 504 * 1.0 +
            // 1080 * 64 / 320 + 24 = 744.
            holderHeight = (int) (picWidth * srpModel.ratioWaterflow + screenWidth * srpModel.heightWaterflow / 320f) + (decorInset << 1);

            // Removes views left over from whatever item this recycled cell showed before, so only
            // the new component appears.
            while (placeHolder.getChildCount() > 0) {
                placeHolder.removeViewAt(0);
            }

            if (holderHeight > 0) {
                mDataModel.data = srpModel.data;
                mDataModel.globalData = srpModel.globalData;
                mDataModel.height = srpModel.heightWaterflow;
                mDataModel.moduleName = srpModel.moduleNameWaterflow;
                // Stores the template before the render request, keyed by the same name that was
                // put into mDataModel.moduleName.
                updateOreoCache(srpModel);
                mOreoProxy.syncCreateOreoView(mDataModel, this);
            } else {
                // A negative result is clamped to zero, so the cell collapses instead of being
                // given a negative layout height.
                holderHeight = 0;
            }

            // Sets the height on the grid's own params; any other params are replaced with
            // staggered-grid params of full width (-1) and holderHeight.
            if (StaggeredGridLayoutManager.LayoutParams.class.isInstance(placeHolder.getLayoutParams())) {
                placeHolder.getLayoutParams().height = holderHeight;
            } else {
                StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(-1, holderHeight);
                placeHolder.setLayoutParams(layoutParams);
                placeHolder.getLayoutParams().height = holderHeight;
            }
            //请求接口的数据
        } else {
            // Any other bean is cast to ModuleItem; unlike the goods branch, this path adds no
            // insets, writes no cache entry, leaves the cell's layout params unchanged and does
            // not reset a negative height.
            ModuleItem moduleItem = (ModuleItem) bean;
            moduleItem.position = mposition;
            holderHeight = (int) (picWidth * moduleItem.ratioWaterflow + screenWidth * moduleItem.flowHeight / 320f);
            while (placeHolder.getChildCount() > 0) {
                placeHolder.removeViewAt(0);
            }

            if (holderHeight > 0) {
                mDataModel.data = moduleItem.data;
                mDataModel.globalData = moduleItem.globalData;
                mDataModel.height = moduleItem.flowHeight;
                mDataModel.moduleName = moduleItem.flowModuleName;
                mOreoProxy.syncCreateOreoView(mDataModel, this);
            }
        }
    }

    @Override
    public void onSuccess(View view, OreoDataModel oreoDataModel, Map<String, Object> map) {
        // Gives the rendered view full width (-1) and the latest bindData height, reusing its
        // FrameLayout params when it already has them.
        if (FrameLayout.LayoutParams.class.isInstance(view.getLayoutParams())) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
            if (lp.height != holderHeight)
                lp.height = holderHeight;
        } else {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, holderHeight);
            view.setLayoutParams(lp);
        }
        placeHolder.addView(view);
    }

    @Override
    public void onException(String oreoName, Exception e, Map<String, Object> map) {
        // Only logs the failure, so the placeholder stays empty and shows the background set in
        // findView.
        Log.e("SearchItemAdapter", "Render dynamic item exception: " + oreoName + "  e=" + (e == null ? null : e.getMessage()));
    }

    private void updateOreoCache(OreoSrpModel oreoModel) {
        // Nothing is cached when the content is null or empty.
        if (!TextUtils.isEmpty(oreoModel.moduleContent)) {
            OreoEntity oreoEntity = new OreoEntity();
            oreoEntity.disableUiCache = true;
            oreoEntity.env = "online";
            oreoEntity.isValid = true;
            oreoEntity.oreoName = oreoModel.moduleNameWaterflow;
            oreoEntity.oreoData = oreoModel.moduleContent;
            OreoCacheManager.getInstance().putCacheEntry(oreoEntity.oreoName, oreoEntity, false);
        }
    }

}
