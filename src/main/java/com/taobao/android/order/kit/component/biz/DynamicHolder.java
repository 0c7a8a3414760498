/*
 * Shows an order cell through a template under the "tradeManager" module. The constructor resolves
 * the exact template from the given name, URL and version, makeViewInternal builds the view from
 * it, and bindCell pushes each cell's original data into that view. Binding is skipped when the
 * cell key matches the last successful bind, and that decision reaches the base class through
 * isRebindData. Creation and bind failures go to an optional listener, and creation failures are
 * also reported to the order monitor.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.dinamic.tempate.DTemplateManager;
import com.taobao.android.dinamic.tempate.DinamicTemplate;
import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.order.monitor.OrderMonitor;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.biz.DynamicComponent;

import java.util.HashMap;
import java.util.Map;

public class DynamicHolder extends AbsHolder {
    private static final String TAG = DynamicHolder.class.getSimpleName();
    protected View                       view;
    /**
     * Key of the last cell bound successfully. It is null until then, which forces the first bind.
     */
    private String cellKey    = null;
    /**
     * Starts true and is overwritten by isCellChanged each time a bind gets that far.
     * isNeedReportRebindData returns it as is.
     */
    public  boolean isRebindData        = true;
    protected com.taobao.android.dinamic.b viewGenerator;
    protected DinamicTemplate                             template;
    protected DynamicComponent.TemplateData               templateData;
    protected OnDynamicLoadErrorListener                  errorListener;

    @Override
    protected boolean bindDataInternal(Object data) {
        return bindCell((OrderCell) data);
    }

    public DynamicHolder(Context context, DynamicComponent.TemplateData templateData) {
        super(context);
        viewGenerator = com.taobao.android.dinamic.b.viewGeneratorWithModule("tradeManager");
        template = new DinamicTemplate();
        template.name = templateData.name;
        template.templateUrl = templateData.url;
        template.version = templateData.version;
        // The template built above only carries the lookup keys; it is replaced by whatever the
        // template manager returns for them.
        template = DTemplateManager.templateManagerWithModule("tradeManager").fetchExactTemplate(template);
        this.templateData = templateData;
    }

    @Override
    protected View makeViewInternal(ViewGroup parent) {
        com.taobao.android.dinamic.view.c viewResult = viewGenerator.createView(parent.getContext(), parent, template);
        View result;
        // Three cases count as failure: no result, no view, or a render that did not succeed.
        if (viewResult == null ||
                viewResult.getView() == null ||
                !viewResult.isRenderSuccess()) {
            String msg = null;
            if (viewResult == null) {
                msg = "视图创建viewResult为空";
            } else if (viewResult.getDinamicError() != null) {
                msg = viewResult.getDinamicError().getAllErrorDescription();
            } else {
                msg = "";
            }
            // Name and version fall back to an empty string when the template is null or the field
            // is empty, so the JSON report always has both keys.
            String templateName = "";

            if (template != null) {
                templateName = template.name;
                if (TextUtils.isEmpty(templateName)) {
                    templateName = "";
                }

            }

            String templateVersion = "";
            if (template != null) {
                templateVersion = template.version;
                if (TextUtils.isEmpty(templateVersion)) {
                    templateVersion = "";
                }
            }

            JSONObject iContent = new JSONObject();
            iContent.put("templateName", templateName);
            iContent.put("templateVersion", templateVersion);
            OrderMonitor.alarmCommitFail("TDMComponentError", "dinamic", iContent.toJSONString(), "3000", msg);

            if (errorListener != null) {
                errorListener.onDynamicCreateError(this);
            }
            // Failure leaves view unchanged; if it was never set, bindCell returns false without
            // binding.
            result = null;
        } else {
            // When creation succeeds, view holds the generated view itself. In debug mode the
            // returned view is a wrapper around it, and bindCell binds to the inner one.
            view = viewResult.getView();
            result = view;
            if (result instanceof ViewGroup) {
                if (isDebug()) { //add text for debug
                    long time = System.currentTimeMillis();
                    result = new FrameLayout(parent.getContext());
                    String dinamicName = "";
                    String dinamicVersion = "";
                    if (viewResult != null && viewResult.getDinamicTemplate() != null) {
                        dinamicName = viewResult.getDinamicTemplate().name;
                        dinamicVersion = viewResult.getDinamicTemplate().version;
                    }
                    TextView dTagTV = new TextView(parent.getContext());
                    dTagTV.setText("d: " + dinamicName + " : " + dinamicVersion);
                    // Alpha 0x33 makes the grey label about 20 percent opaque so it overlays the
                    // content faintly.
                    dTagTV.setTextColor(Color.argb(0x33, 0x33, 0x33, 0x33));
                    dTagTV.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
                    ((ViewGroup) result).addView(view);
                    ((ViewGroup) result).addView(dTagTV);
                    time = System.currentTimeMillis() - time;
                }

            }
        }

        return result;
    }

    protected boolean bindCell(OrderCell cell) {
        boolean result = false;
        // All three must hold. With view null the change check is not run, so isRebindData keeps
        // its previous value.
        if (view != null && cell != null && isCellChanged(cell)) {
            // The cell and this holder are handed to the template binding as extra parameters
            // alongside the cell's original data.
            Map<String, Object> extraParams = new HashMap<String, Object>();
            extraParams.put("cell", cell);
            extraParams.put("holder", this);
            com.taobao.android.dinamic.view.c bindRst = viewGenerator.bindData(view, cell.getOriginData(), extraParams);
            if (bindRst == null || !bindRst.isBindDataSuccess()) {
                if (errorListener != null) {
                    errorListener.onDynamicBindDataError(this);
                }
            } else {
                // The key is recorded only on success, so a failed bind is retried on the next
                // call with the same cell.
                cellKey = cell.getCellKey();
                result = true;

            }
        }

        return result;
    }

    @Override
    protected boolean isNeedReportRebindData() {
        return isRebindData;
    }

    private boolean isCellChanged(OrderCell cell) {
        boolean changed;
        // Example: after cell "A" is bound, another bind with key "A" yields false, while key "B"
        // or a null last key yields true.
        if (cellKey == null || cell == null) {
            changed = true;
        } else {
            changed = !cellKey.equals(cell.getCellKey());
        }
        isRebindData = changed;
        return changed;
    }

    @Override
    public DynamicComponent.TemplateData getTemplate() {
        return templateData;
    }

    public void setOnDynamicLoadErrorListener(OnDynamicLoadErrorListener listener) {
        this.errorListener = listener;
    }

    public interface OnDynamicLoadErrorListener {
        void onDynamicCreateError(DynamicHolder holder);

        void onDynamicBindDataError(DynamicHolder holder);
    }
}
