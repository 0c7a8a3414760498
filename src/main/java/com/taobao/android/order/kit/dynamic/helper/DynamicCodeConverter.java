/*
 * Builds the list of OrderAction entries for a dynamic template from a list of operation codes.
 * For each code it starts from the locally configured BasicInfo that TemplateManager holds under
 * the template key. The per-code text, url, highlight and open-target maps then override it. A
 * warning is raised for any code that ends up with no text, or with neither a url nor an event id.
 */
package com.taobao.android.order.kit.dynamic.helper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.order.kit.action.OrderAction;
import com.taobao.order.monitor.OrderMonitor;
import com.taobao.order.monitor.WarnType;
import com.taobao.order.template.BasicInfo;
import com.taobao.order.template.TemplateManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 动态模板OrderAction转换Helper
 */
public class DynamicCodeConverter {
    /**
     * 将原始数据解析成OrderAction列表
     * @param orderCodeList 原始code列表
     * @param tplKey 动态模板的模板key
     * @param textData 文本数据
     * @param urlData URL数据
     * @param highlightData 是否高亮的结果
     * @param openTargetData 跳转控制
     * @return OrderAction列表
     */
    public static List<OrderAction> convertCodeList(List<String> orderCodeList, String tplKey, JSONObject textData, JSONObject urlData, JSONObject highlightData, JSONObject openTargetData){
        List<OrderAction> actionList = new ArrayList<>();
        //参数合法性检测
        if (orderCodeList == null || orderCodeList.size() == 0 || TextUtils.isEmpty(tplKey)) return actionList;

        for(String code : orderCodeList){
            if (!TextUtils.isEmpty(code)){
                //通过本地预制配置与当前Action进行打包
                BasicInfo action = null;
                // The template map is fetched again for every code. A null map, or a code missing
                // from it, falls through to a bare BasicInfo that carries only the code, so
                // orderAction.event is never null below.
                Map<String, BasicInfo> templateMap = TemplateManager.getTemplateManager().getViewTemplateMap(tplKey);
                if(templateMap != null && templateMap.containsKey(code)){
                    action = templateMap.get(code);
                }
                //打包事件
                OrderAction orderAction = new OrderAction();
                if (action != null) {
                    orderAction.highlight = action.highlight;
                    orderAction.text = action.text;
                    orderAction.event = action;
                }
                else {
                    action = new BasicInfo();
                    action.code = code;
                    orderAction.event = action;
                }
                if (urlData != null && urlData.containsKey(code)){
                    orderAction.url = urlData.getString(code);
                }
                // Server values win over local config. Because containsKey is true for a key
                // mapped to null, a present-but-null text entry replaces the configured text with
                // null.
                if (textData != null && textData.containsKey(code)){
                    orderAction.text = textData.getString(code);
                }
                if (highlightData != null && highlightData.containsKey(code)){
                    // Any value other than the exact string highlight, including null or
                    // HIGHLIGHT, sets highlight to false. This also overrides a true value from
                    // the local config.
                    orderAction.highlight = "highlight".equals(highlightData.getString(code));
                }
                if (openTargetData != null && openTargetData.containsKey(code)){
                    orderAction.openTarget = openTargetData.getString(code);
                }
                //code异常处理
                if (TextUtils.isEmpty(orderAction.text) || (TextUtils.isEmpty(orderAction.url) && TextUtils.isEmpty(orderAction.event.eventId))){
                    //code不合法
                    OrderMonitor.onWarn(WarnType.EVENT_INVALID, "21008", "下发的操作事件无效,Code = " + code);
                }
                actionList.add(orderAction);
            }
        }
        //输出转换后的结果
        return actionList;
    }
}
