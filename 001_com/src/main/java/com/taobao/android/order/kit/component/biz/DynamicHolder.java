/*
 * Renders an order cell with a server-provided dynamic template instead of a fixed layout. The
 * constructor resolves the template named by TemplateData through the "tradeManager" template
 * manager. makeViewInternal builds the view from that template, reports render failures to
 * monitoring and to the error listener, and keeps the inner template view in rootView. bindData3
 * then binds each cell's original data into that view, skipping a cell whose key matches the last
 * successful bind.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.dinamic.ViewGenerator;
import com.taobao.android.dinamic.tempate.DTemplateManager;
import com.taobao.android.dinamic.tempate.DinamicTemplate;
import com.taobao.android.dinamic.view.ViewResult;
import com.taobao.android.order.kit.component.holder.CellViewHolder;
import com.taobao.android.order.kit.monitor.AppMonitorReporter;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.biz.DynamicComponent;

import java.util.HashMap;
import java.util.Map;

public class DynamicHolder extends CellViewHolder{

    private static final String TAG = DynamicHolder.class.getSimpleName();
    
    /**
     * Key of the last cell bound successfully; while it is null, the next bind always runs.
     */
    private String cellKey = null;
    /**
     * Set by every shouldRebind call and read by isNeedReportRebindData; false means the last bind
     * was skipped.
     */
    public boolean isRebindData = true;//重绑数据是否有效

    public static interface OnDynamicLoadErrorListener {
        public void onDynamicCreateError(DynamicHolder holder);

        public void onDynamicBindDataError(DynamicHolder holder);
    }

    protected DinamicTemplate dinamicTemplate;
    protected View rootView;
    protected ViewGenerator viewGenerator;
    protected DynamicComponent.TemplateData templateData;
    
    protected OnDynamicLoadErrorListener errorListener;

    public DynamicHolder(Context context , DynamicComponent.TemplateData data) {
        super(context);
        viewGenerator = ViewGenerator.viewGeneratorWithModule("tradeManager");
        dinamicTemplate = new DinamicTemplate();
        dinamicTemplate.name = data.name;
        dinamicTemplate.templateUrl = data.url;
        dinamicTemplate.version = data.version;

        // The descriptor built above is replaced by whatever fetchExactTemplate returns, and that
        // result is what makeViewInternal renders.
        dinamicTemplate = DTemplateManager.templateManagerWithModule("tradeManager").fetchExactTemplate(dinamicTemplate);
        templateData = data;

    }

    @Override
    protected boolean bindDataInternal(Object data) {
        return bindData3((OrderCell)data);
    }
    

    @Override
    protected View makeViewInternal(ViewGroup parent) {
        ViewResult viewResult = viewGenerator.createView(parent.getContext(), parent, dinamicTemplate);
        View dynamicView = null;
        // Failure covers a null result, a result without a view, or a render that did not succeed;
        // on this path rootView is not assigned and null is returned.
        if (viewResult == null || viewResult.getView() == null || !viewResult.isRenderSuccess()) {
            // 动态模板渲染失败
            String errorDesc = "";
            if (viewResult == null) {
                errorDesc = "视图创建viewResult为空";
            } else if (viewResult.getDinamicError() != null) {
                errorDesc = viewResult.getDinamicError().getAllErrorDescription();
            }
            String templateName = "";
            String templateVersion = "";
            if (dinamicTemplate != null) {
                templateName = dinamicTemplate.name;
                if (TextUtils.isEmpty(templateName)) {
                    templateName = "";
                }
                templateVersion = dinamicTemplate.version;
                if (TextUtils.isEmpty(templateVersion)) {
                    templateVersion = "";
                }
            }
            
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("templateName", templateName);
            jsonObject.put("templateVersion", templateVersion);
            // The alarm carries the template name and version as JSON, with empty strings when
            // they are unknown, plus the collected error text.
            AppMonitorReporter.alarmCommitFail("TDMComponentError" , "dinamic" , jsonObject.toJSONString() , "3000" , errorDesc);
            if(errorListener != null){
                errorListener.onDynamicCreateError(this);
            }
        } else {

            // rootView keeps the template's own view even when a debug wrapper is returned below,
            // so bindData3 binds into the template view rather than the wrapper.
            rootView = viewResult.getView();
            dynamicView = rootView;
            // 调试模式下用带模板名称和版本水印的FrameLayout包裹视图
            if (rootView instanceof ViewGroup && isDebug()) {
                long s = System.currentTimeMillis();
                FrameLayout frameLayout = new FrameLayout(parent.getContext());
                dynamicView = frameLayout;
                String templateName = "";
                String templateVersion = "";
                if (viewResult != null && viewResult.getDinamicTemplate() != null) {
                    templateName = viewResult.getDinamicTemplate().name;
                    templateVersion = viewResult.getDinamicTemplate().version;
                }
                TextView textView = new TextView(parent.getContext());
                textView.setText("d: " + templateName + " : " + templateVersion);
                textView.setTextColor(0x33333333);
                textView.setLayoutParams(new FrameLayout.LayoutParams(-2, -2, 0x10));
                frameLayout.addView(rootView);
                frameLayout.addView(textView);
                Log.v("watermark", "dynamic: time: " + (System.currentTimeMillis() - s));
            }
        }

        return dynamicView;
    }


    /**
     * 动态组件绑定数据
     * 
     * @param cell
     * @return
     */
    protected boolean bindData3(OrderCell cell) {
        boolean result = false;
        // Without a rendered view or a cell, nothing is bound and false is returned.
        if (rootView != null && cell != null) {
            if(shouldRebind(cell)){
                Map<String, Object> options = new HashMap<String, Object>();
                options.put("cell", cell);
                options.put("holder", this);
                ViewResult result2= viewGenerator.bindData(rootView, cell.getOriginData(),
                        options);
                if(result2!=null&&result2.isBindDataSuccess()){
                    // cellKey is stored only on success, so a failed bind is retried the next time
                    // the same cell arrives.
                    cellKey = cell.getCellKey();
                    result = true;
                }else{
                    if(errorListener!=null){
                        errorListener.onDynamicBindDataError(this);
                    }
                }
            }
        }
        return result;
    }
    
    @Override
    protected boolean isNeedReportRebindData() {
        return isRebindData;
    }
    
    /**
     * Decides whether to bind and records the answer in isRebindData. After a successful bind of
     * key "A", another "A" returns false and a "B" returns true; a null cell or a null stored key
     * returns true.
     */
    private boolean shouldRebind(OrderCell cell){
        boolean flag = true;
        if(cellKey ==null || cell == null){
            flag = true;
        }else{
            flag = !cellKey.equals(cell.getCellKey());
        }
        isRebindData = flag;
        return flag;
    }
    
    @Override
    public DynamicComponent.TemplateData getTemplate() {
        return templateData;
    }
    
    /**
     * Optional listener for create and bind failures; when it is null, a create failure reaches
     * only monitoring and a bind failure is dropped.
     */
    public void setOnDynamicLoadErrorListener(OnDynamicLoadErrorListener onDynamicLoadErrorListener){
        this.errorListener = onDynamicLoadErrorListener;
    }

}
