/*
 * Sends one failure alarm per call for a dynamic-template expression that could not be evaluated.
 * Null or empty inputs become empty strings. The page name, template name and template version are
 * read from the holder when one is given, so every field in the JSON payload is a string.
 */
package com.taobao.android.order.kit.dynamic.parser;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.monitor.AppMonitorUtils;
import com.taobao.order.component.biz.DynamicComponent;

public class ParserFailureReporter {

    /**
     * A null holder is accepted; the page and template fields then stay empty.
     */
    public static void commitParserFailedRun(String parserTag, String expression, String reason, AbsHolder holder){
        if(TextUtils.isEmpty(parserTag)){
            parserTag = "";
        }
        if(TextUtils.isEmpty(reason)){
            reason = "";
        }
        if(TextUtils.isEmpty(expression)){
            expression = "";
        }

        String pageOfHolder = "";
        String templateName = "";
        String templateVersion = "";

        if(holder != null) {
            //错误发生时的页面名称
            pageOfHolder = holder.getPageOfHolder();
            if(TextUtils.isEmpty(pageOfHolder)){
                pageOfHolder = "";
            }

            //错误发生时的模版名称及版本信息
            DynamicComponent.TemplateData templateData = holder.getTemplate();
            if (templateData != null) {
                templateName = templateData.name;
                if (TextUtils.isEmpty(templateName)) {
                    templateName = "";
                }
                templateVersion = templateData.version;
                if(TextUtils.isEmpty(templateVersion)){
                    templateVersion = "";
                }
            }
        }

        JSONObject weexError = new JSONObject();
        weexError.put("pageName", pageOfHolder);
        weexError.put("templateName", templateName);
        weexError.put("templateVersion", templateVersion);
        weexError.put("parserName", parserTag);
        weexError.put("expression", expression);

        // The payload text and the reason are passed together with fixed category and code
        // strings.
        AppMonitorUtils.alarmCommitFail("TDMComponentError", "dinamic", weexError.toJSONString(), "5000", reason);
    }

}
