/*
 * Chooses, for each order cell, between a template-driven DynamicHolder and the view type and
 * holder of a fallback ICellHolderIndex. bindDynamicTemplates must be given a DynamicComponent
 * before any cell can go dynamic, because canUseDynamicTemplate refuses while none is bound.
 * getCellType hands out view types from 1000 for usable dynamic cell types, and createView builds
 * the matching holder through DynamicHolderRegistry. When a holder fails to create, its template's
 * switch is turned off and the listener is asked to refresh, so later lookups on that template use
 * the fallback.
 */
package com.taobao.android.order.kit.render;

import android.content.Context;
import android.util.Log;

import com.taobao.android.dinamic.tempate.DTemplateManager;
import com.taobao.android.order.kit.component.biz.DynamicHolder;
import com.taobao.android.order.kit.component.holder.CellViewHolder;
import com.taobao.android.order.kit.dynamic.DynamicEventRegistrar;
import com.taobao.android.order.kit.dynamic.DynamicParserRegistrar;
import com.taobao.android.order.kit.dynamic.ViewRegistrar;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.biz.DynamicComponent;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DynamicCellHolderIndex implements ICellHolderIndex {

    private static final String TAG = DynamicCellHolderIndex.class.getSimpleName();

    /**
     * Supplies view types and holders for every cell that cannot go dynamic; when null, size, type
     * and getCellType return 0 and createView returns null.
     */
    private ICellHolderIndex fallbackIndex;

    /**
     * Dynamic view types start at 1000 and go up by one for each dynamic cell type not yet in
     * dynamicCellTypes.
     */
    private int nextCellType = 1000;

    /**
     * Maps each dynamic cell type string to the view type it was first given, so one string keeps
     * the same type for the life of this instance.
     */
    private Map<String, Integer> dynamicCellTypes = new HashMap<String, Integer>();

    /**
     * Holds the name of each bound template; getCellType only checks that a name is present, and
     * the stored value is whatever size() returned at binding, 3000 with a fallback set.
     */
    private Map<String, Integer> templateTypes = new HashMap<String, Integer>();

    // 有缺陷的模板缓存
    private static Map<String, Boolean> brokenTemplates = new HashMap<String, Boolean>();

    /**
     * Set by the first non-null bindDynamicTemplates call; while null no template is usable and
     * createView goes straight to the fallback.
     */
    private DynamicComponent dynamicComponent;

    /**
     * Told to refresh the adapter after a template is switched off, so cells can be typed again;
     * may be null, in which case nothing is refreshed.
     */
    private CellHolderListener listener;

    public interface CellHolderListener {
        void onRefreshAdapter();
    }

    /**
     * Registers the dynamic views, parsers and event handlers, then sets the cache strategy of the
     * tradeManager template manager; this runs again on each construction.
     */
    public DynamicCellHolderIndex(ICellHolderIndex fallbackIndex) {
        this.fallbackIndex = fallbackIndex;
        ViewRegistrar.registerView();
        DynamicParserRegistrar.registerParser();
        DynamicEventRegistrar.registerHandler();

        // 允许版本降级
        DTemplateManager.templateManagerWithModule("tradeManager").setCacheStrategy(DTemplateManager.CacheStrategy.STRATEGY_ALLOW_VERSION_DEGRADE);
    }

    @Override
    public int size() {
        if (fallbackIndex == null) {
            return 0;
        }
        // With a fallback set, the count is always 3000. Dynamic types counted from 1000 stay
        // below it only while fewer than 2000 dynamic cell types have been assigned.
        int typeCount = fallbackIndex.size() + templateTypes.size();
        // 固定返回足够大的类型总数
        return 3000;
    }

    @Override
    public int type(String s) {
        return fallbackIndex == null ? 0 : fallbackIndex.type(s);
    }

    @Override
    public int getCellType(OrderCell cell) {
        if (fallbackIndex == null) {
            return 0;
        }
        String dynamicCellType = cell.getDynamicCellTypeString();
        DynamicComponent.TemplateData templateData = cell.getDynamicTemplateData();
        // A cell goes dynamic only if it has both a dynamic type string and template data, the
        // template passes canUseDynamicTemplate and its name was bound; any failure falls back to
        // the view type of the cell's plain type string.
        if (dynamicCellType == null || templateData == null) {
            return fallbackIndex.type(cell.getCellTypeString());
        }
        if (!canUseDynamicTemplate(templateData)) {
            return fallbackIndex.type(cell.getCellTypeString());
        }

        if (templateTypes.get(templateData.name) == null) {
            return fallbackIndex.type(cell.getCellTypeString());
        }
        // Cells with the same dynamic cell type share one view type, kept on later calls.
        if (dynamicCellTypes.get(dynamicCellType) == null) {
            // For example the first two distinct strings a and b get 1000 and 1001, and a later a
            // returns 1000 again.
            dynamicCellTypes.put(dynamicCellType, nextCellType++);
        }
        return dynamicCellTypes.get(dynamicCellType);
    }

    @Override
    public void clear() {
        if (fallbackIndex != null) {
            fallbackIndex.clear();
        }
    }

    /**
     * Shared by every DynamicHolder made here. On a create failure it clears useSwitch on that
     * holder's TemplateData, so canUseDynamicTemplate rejects that object from then on, and it
     * asks the listener, if set, to refresh. Bind-data errors are ignored.
     */
    DynamicHolder.OnDynamicLoadErrorListener loadErrorListener = new DynamicHolder.OnDynamicLoadErrorListener() {
        @Override
        public void onDynamicCreateError(DynamicHolder holder) {
            DynamicComponent.TemplateData templateData = holder.getTemplate();
            templateData.useSwitch = false;
            Log.e(TAG, "onDynamicCreateError 模板创建失败，降级该模板：" + templateData.name);
            if (listener != null) {
                listener.onRefreshAdapter();
            }
        }

        @Override
        public void onDynamicBindDataError(DynamicHolder holder) {
        }
    };

    @Override
    public CellViewHolder<? extends OrderCell> createView(OrderCell cell, Context context) {
        if (fallbackIndex == null) {
            return null;
        }
        String dynamicCellType = cell.getDynamicCellTypeString();
        CellViewHolder<? extends OrderCell> cellHolder = null;
        if (dynamicComponent != null) {
            // The template is looked up here by the cell's dynamic type string, while getCellType
            // reads the cell's own template data; a usable template yields a registry-built holder
            // wired to loadErrorListener.
            DynamicComponent.TemplateData templateData = dynamicComponent.getTemplateData(dynamicCellType);
            if (canUseDynamicTemplate(templateData)) {
                DynamicHolder dynamicHolder = DynamicHolderRegistry.newDynamicHolder(dynamicCellType, context, templateData);
                cellHolder = dynamicHolder;
                dynamicHolder.setOnDynamicLoadErrorListener(loadErrorListener);
                return cellHolder;
            }
        }
        CellViewHolder<? extends OrderCell> view = fallbackIndex.createView(cell, context);

        return view;
    }

    /**
     * 绑定动态模版，为每个模板分配类型，仅首次绑定生效
     */
    public void bindDynamicTemplates(DynamicComponent dynamicComponent) {
        if (dynamicComponent == null) {
            return;
        }
        // Only the first non-null component is kept; later calls return without reading their
        // templates.
        if (this.dynamicComponent != null) {
            return;
        }

        this.dynamicComponent = dynamicComponent;
        Map<String, DynamicComponent.TemplateData> temps = this.dynamicComponent.getTemplates();
        if (temps == null) {
            return;
        }
        Set<Map.Entry<String, DynamicComponent.TemplateData>> entrySet = temps.entrySet();
        for (Map.Entry<String, DynamicComponent.TemplateData> entry : entrySet) {
            DynamicComponent.TemplateData templateData = entry.getValue();
            if (templateTypes.get(templateData.name) == null) {
                // A name already present is skipped, so entries sharing a template name leave one
                // entry.
                templateTypes.put(templateData.name, size());
            }
        }
    }

    /**
     * @return 返回true,表示使用动态模板，反之使用原有模板
     */
    private boolean canUseDynamicTemplate(DynamicComponent.TemplateData templateData) {
        // Checks run in order: a bound component, non-null data and name, the switch on, the
        // template workable, and the name absent from the static broken set shared by all
        // instances; the last two log an error when they fail.
        if (dynamicComponent == null) {
            return false;
        }
        if (templateData == null || templateData.name == null) {
            return false;
        }
        //模板开关关闭
        if (!templateData.useSwitch) {
            return false;
        }
        //本地模板不存在
        if (!templateData.canWorkable) {
            Log.e(TAG, "useDynamicTemplate 模板不存在，不可使用该模板： " + templateData.name);
            return false;
        }
        //模板出现过缺陷
        if (brokenTemplates.containsKey(templateData.name)) {
            Log.e(TAG, "useDynamicTemplate 模板已损坏，降级该模板：" + templateData.name);
            return false;
        }

        return true;
    }

    public void setListener(CellHolderListener listener) {
        this.listener = listener;
    }
}
