/*
 * Renders each list row as a component cloned from one cell template, and keeps the owning list
 * controller's next-page parameters current. view2Holder builds a component from a copy of the
 * template and stores it in a ViewHolder. bindView puts a row map into that component and
 * refreshes it with the row's index, skipping the work when the holder already shows the same map
 * and the engine reports no change. bindNextPageKeyParam writes the paging map onto a
 * WeAppListViewController.
 */
package com.taobao.weapp.view.adapter;

import android.app.Activity;
import android.view.View;

import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.component.WeAppComponentFactory;
import com.taobao.weapp.component.defaults.WeAppListView;
import com.taobao.weapp.data.dataobject.WeAppComponentDO;
import com.taobao.weapp.utils.ApkDebugUtils;
import com.taobao.weapp.utils.WeAppLogger;
import com.taobao.weapp.view.controller.ViewController;
import com.taobao.weapp.view.controller.WeAppListViewController;

import java.util.List;
import java.util.Map;

public class WeAppCellViewAdapter extends ViewAdapter {

    /**
     * Cell template; while it is null, view2Holder returns null.
     */
    private WeAppComponentDO mComDO;

    private WeAppEngine mEngine;

    private boolean isFirstLoad = true;

    /**
     * Owning controller, used to cache bound cells on a WeAppListView and to receive next-page
     * parameters.
     */
    private ViewController mViewController;

    public WeAppCellViewAdapter(Activity context, List<?> dataList) {
        super(context, dataList);
    }

    public WeAppCellViewAdapter(Activity context, ViewController controller, WeAppComponentDO componentDO, WeAppEngine engine,
            List<?> dataList) {
        // The two-argument constructor leaves engine, template and controller null, so no holders
        // are built and no paging parameters are written.
        this(context, dataList);
        this.mContext = context;
        this.mEngine = engine;
        this.mComDO = componentDO;
        this.mViewController = controller;
    }

    @Override
    protected void bindView(ViewHolder holder, Map<String, Object> item) {

        if (holder == null) {
            return;
        }

        WeAppComponent component;
        // Rebinding happens when there is no engine, the engine reports a changed data list, or
        // the holder holds a different map; the check is by identity, so an equal but new map
        // still rebinds.
        if (mEngine == null || mEngine.isDataListChanged() || holder.data == null || holder.data != item) {
            // holder.data is updated before the component check, so a holder with no component
            // still records the row.
            holder.data = item;
            component = holder.component;
            if (component == null) {
                return;
            }

            // -1 is what refreshView receives when the index is absent or unparsable, or when
            // there is no config object.
            int listIndex = -1;
            //更新WeAppComponentDO中的数据状态
            WeAppComponentDO dataDO = component.getConfigurableViewDO();
            if (dataDO != null && item != null) {
                Object tempIndex = item.get(INDEX_KEY);
                if (tempIndex != null) {
                    try {
                        // The index is parsed from toString, so an Integer or a numeric string
                        // both work, for example "4" gives 4; a parse failure is swallowed and
                        // leaves -1.
                        listIndex = Integer.parseInt(tempIndex.toString());
                        dataDO.setListIndex(listIndex);
                    } catch (Exception e) {
                    }
                }
            }
            component.refreshView(listIndex);

            // 缓存cell组件
            if (mViewController != null && mViewController.getComponent() != null && mViewController.getComponent() instanceof WeAppListView) {
                WeAppListView weAppListView = (WeAppListView) mViewController.getComponent();
                weAppListView.addCellToCache(component);
            }
        } else {
            if (ApkDebugUtils.isApkDebugable()) {
                WeAppLogger.print("WeAppOpt list src data equals dest,donot set and refresh");
            }
        }
    }

    @Override
    protected ViewHolder view2Holder() {
        ViewHolder holder = null;
        if (mComDO != null) {
            holder = new ViewHolder();
            // Each holder works on its own clone of the template, with its id set to cellroot.
            WeAppComponentDO dataDO = mComDO.clone();
            dataDO.id = "cellroot";
            WeAppComponent component = WeAppComponentFactory.newInstance(mContext, dataDO, null, mEngine, null);
            // If the factory returns no component or one without a view, the holder is still
            // returned, but with null component and contentView.
            if (component != null && component.getView() != null) {
                holder.component = component;
                holder.contentView = component.getView();
            }
        }
        return holder;
    }

    @Override
    protected void bindNextPageKeyParam(Map<String, Object> lastMap) {

        // The result replaces the controller's paramMap, which requestNextPage sends as it is.
        if (mViewController != null && mViewController instanceof WeAppListViewController) {
            WeAppListViewController controller = (WeAppListViewController) mViewController;
            controller.paramMap = controller.getNextPageParam(lastMap, mNextPageKey);
        }
    }

    /**
     * Per-row state kept as the row view's tag; data is the last map bound and is compared by
     * identity in bindView.
     */
    public static class ViewHolder {
        public View contentView;

        public String viewId;

        public WeAppComponent component;
        
        public Object data;
    }

}
