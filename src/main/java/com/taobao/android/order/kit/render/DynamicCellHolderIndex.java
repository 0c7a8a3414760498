/*
 * Wraps another cell holder index and adds template-driven holders. Cells with a usable dynamic
 * template get view types from 1000 upward and dynamic holders instead of native ones.
 * bindDynamicTemplates has to run first: it stores the component once and records each template
 * name. getCellType takes the dynamic path only for names recorded there. A template that is
 * missing, switched off, not workable or marked broken falls back to the delegate, as does any
 * cell without dynamic data. When a holder fails to create, the error listener switches its
 * template off and asks for an adapter refresh.
 */
package com.taobao.android.order.kit.render;

import android.content.Context;
import android.util.Log;

import com.taobao.android.dinamic.tempate.DTemplateManager;
import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.component.biz.DynamicHolder;
import com.taobao.android.order.kit.dynamic.DynamicEventRegistry;
import com.taobao.android.order.kit.dynamic.DynamicParserRegistry;
import com.taobao.android.order.kit.dynamic.DynamicViewRegistry;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.biz.DynamicComponent;

import java.util.HashMap;
import java.util.Map;

public class DynamicCellHolderIndex implements ICellHolderIndex {

    static final String TAG = DynamicCellHolderIndex.class.getSimpleName();

    /** 已损坏而需降级的模板名 */
    private static Map<String, Boolean> brokenTemplates = new HashMap<>();

    /**
     * When this is null, the index reports size 0 and type 0 and creates no holders.
     */
    private ICellHolderIndex delegate;

    private DynamicComponent dynamicComponent;
    /**
     * Dynamic view types start at 1000, and each new dynamic cell type takes the next number.
     */
    private int nextDynamicCellType = 1000;
    /**
     * Template names seen by bindDynamicTemplates; getCellType checks only whether a key is
     * present.
     */
    private Map<String, Integer> dynamicTypes = new HashMap<>();
    /**
     * Keyed by the dynamic cell type, so cells of one type share one view type across calls.
     */
    private Map<String, Integer> dynamicCellTypes = new HashMap<>();

    /**
     * Every holder this index creates gets this same listener, and it reads this index's listener
     * field.
     */
    DynamicHolder.OnDynamicLoadErrorListener errorListener = new DynamicLoadErrorListener(this);

    public DynamicCellHolderIndex(ICellHolderIndex delegate) {
        this.delegate = delegate;
        // View, parser and handler registration runs on every construction, before any holder is
        // created.
        DynamicViewRegistry.registerView();
        DynamicParserRegistry.registerParser();
        DynamicEventRegistry.registerHandler();
        // 模板升级策略：默认允许版本降级
        DTemplateManager.templateManagerWithModule("tradeManager")
                .setCacheStrategy(DTemplateManager.CacheStrategy.STRATEGY_ALLOW_VERSION_DEGRADE);

    }

    @Override
    public int size() {
        // With a delegate the result is always 3000, whatever either map holds.
        if (delegate == null) {
            return 0;
        }
        delegate.size();
        dynamicTypes.size();
        // 返回固定的类型总数
        return 3000;
    }

    @Override
    public int type(String cellType) {
        // 注意动态模板中没有用到这个方法，而当前方法没有考虑动态cell
        return delegate == null ? 0 : delegate.type(cellType);
    }

    @Override
    public int getCellType(OrderCell data) {
        if (delegate == null){
            return 0;
        }

        String type = data.getDynamicCellTypeString();
        DynamicComponent.TemplateData templateData = data.getDynamicTemplateData();

        // A cell without a dynamic type or template data uses its native cell type string.
        if (type == null || templateData == null) {
            return delegate.type(data.getCellTypeString());
        }

        // The template must pass isTemplateUsable and must also have been recorded by
        // bindDynamicTemplates; otherwise the native type is used.
        if (isTemplateUsable(templateData) == false || dynamicTypes.get(templateData.name) == null) {
            return delegate.type(data.getCellTypeString());
        }

        // Example: the first dynamic type "a" gets 1000 and "b" gets 1001; a later "a" returns
        // 1000 again. clear does not reset this numbering.
        if (dynamicCellTypes.get(type) == null) {
            dynamicCellTypes.put(type, nextDynamicCellType++);
        }

        return dynamicCellTypes.get(type);
    }
    @Override
    public void clear(){
        if (delegate != null) {
            delegate.clear();
        }
    }

    @Override
    public AbsHolder<? extends OrderCell> createView(OrderCell data, Context container) {
        if (delegate == null){
            return null;
        }

        String cellType = data.getDynamicCellTypeString();

        // This looks the template up by dynamic cell type in the bound component, while
        // getCellType used the cell's own template data.
        if (dynamicComponent != null) {
            DynamicComponent.TemplateData templateData = dynamicComponent.getTemplateData(cellType);
            if (isTemplateUsable(templateData)) {
                // DynamicHolders picks a type-specific factory if one is registered, otherwise a
                // plain holder.
                DynamicHolder holder = DynamicHolders.newDynamicHolder(cellType, container, templateData);
                holder.setOnDynamicLoadErrorListener(errorListener);
                return holder;
            }
        }

        return delegate.createView(data, container);

    }

    public void bindDynamicTemplates(DynamicComponent component) {
        // Binding happens once: after a component is stored, later ones are ignored, even when the
        // first has no templates.
        if (component == null || dynamicComponent != null) {
            return;
        }

        dynamicComponent = component;

        Map<String, DynamicComponent.TemplateData> templates = dynamicComponent.getTemplates();

        if (templates == null) {
            return;
        }

        for (Map.Entry<String, DynamicComponent.TemplateData> json : templates.entrySet()) {
            DynamicComponent.TemplateData data = json.getValue();

            // The value stored is size(), which is 3000 with a delegate; only the key's presence
            // is used.
            if (dynamicTypes.get(data.name) == null) {
                dynamicTypes.put(data.name, size());
            }
        }
    }

    private boolean isTemplateUsable(DynamicComponent.TemplateData templateData) {
        boolean ok = true;
        // The checks run in order and stop at the first failure; only the last two log an error.
        if (dynamicComponent == null || templateData == null || templateData.name == null) {
            ok = false;
        } else if (templateData.useSwitch == false) {
            ok = false;
        } else if (templateData.canWorkable == false) {
            Log.e(TAG, "useDynamicTemplate 模板不存在，不可使用该模板： " + templateData.name);
            ok = false;
        } else if (brokenTemplates.containsKey(templateData.name)) {
            Log.e(TAG, "useDynamicTemplate 模板已损坏，降级该模板：" + templateData.name);
            ok = false;
        }

        return ok;
    }


    /**
     * Set by the host; DynamicLoadErrorListener reads it directly and skips the refresh when it is
     * null.
     */
    CellHolderListener listener;

    public void setListener(CellHolderListener listener) {
        this.listener = listener;
    }

    public interface CellHolderListener {
        void onRefreshAdapter();
    }
}
