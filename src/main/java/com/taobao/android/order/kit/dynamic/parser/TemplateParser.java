/*
 * Returns one field of a template item for configurable styles. A three-part expression resolves a
 * module type and an action type from the current and original data. These are used to look up the
 * matching TemplateItem through OrderEngine, and the third part picks which field to return. For
 * the text field, an override from the cell's order-op component takes priority over the template
 * text.
 */
package com.taobao.android.order.kit.dynamic.parser;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.dynamic.helper.DynamicComponentHelper;
import com.taobao.android.order.kit.dynamic.helper.ExpressionHelper;
import com.taobao.order.OrderEngine;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.BaseComponent2;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.OrderOpComponent;
import com.taobao.order.template.TemplateItem;

import java.util.Map;

/**
 * 为样式配置功能提供文字内容
 */
public class TemplateParser extends com.taobao.android.dinamic.expression.parser.a {

    public static final String PARSER_TAG = "tmtemplate";

    @Override
    public Object parser(String expression, com.taobao.android.dinamic.a.a context) {
        Object result = null;
        if(context != null){
            Object originalData = context.getOriginalData();
            Object data = context.getCurrentData();
            Object dinamicContext = context.getDinamicContext();

            AbsHolder holder = DynamicComponentHelper.getAbsHolder(dinamicContext);

            if(TextUtils.isEmpty(expression)){
                ParserFailureReporter.commitParserFailedRun(PARSER_TAG, expression, "expression is empty", holder);
                return result;
            }

            // The parts are the module type source, the action type source and the field name,
            // e.g. '${op.type},${op.action},text'.
            String[] segments = expression.split(",");
            if(segments.length != 3){
                ParserFailureReporter.commitParserFailedRun(PARSER_TAG, expression, "expression length is not 3", holder);
                return result;
            }

            Object object1 = ExpressionHelper.variableDataParser(segments[0], data, originalData);
            Object object2 = ExpressionHelper.variableDataParser(segments[1], data, originalData);


            String moduleType = object1 != null ? object1.toString() : null;
            String actionType = object2 != null ? object2.toString() : null;
            // The lookup runs before the field name is checked. Either type may be null when its
            // source resolves to nothing.
            TemplateItem templateItem = OrderEngine.getInstance().findValidBasicInfo(moduleType, actionType);


            String constant = ExpressionHelper.getRealConstant(segments[2]);
            // Field names match case-insensitively. An unknown name is reported and leaves result
            // null.
            if("text".equalsIgnoreCase(constant)){
                //返回item控件的文案
                //模版文案中某些文案可以由服务端下发制定
                if(dinamicContext != null && dinamicContext instanceof Map && ((Map) dinamicContext).get("cell") instanceof OrderCell){
                    OrderCell orderCell = (OrderCell) ((Map) dinamicContext).get("cell");
                    BaseComponent2 baseComponent = orderCell.getComponent(ComponentType.BIZ, ComponentTag.ORDEROP);
                    OrderOpComponent orderOpComponent = null;
                    if(baseComponent instanceof OrderOpComponent){
                        orderOpComponent = (OrderOpComponent)baseComponent;
                    }
                    if(orderOpComponent == null){
                        BaseComponent2 baseComponent2 = orderCell.getComponent(ComponentType.BIZ, ComponentTag.SUB_ORDER_OP);
                        if(baseComponent2 instanceof OrderOpComponent){
                            orderOpComponent = (OrderOpComponent)baseComponent2;
                        }
                    }
                    JSONObject transfer = null;
                    if(orderOpComponent != null){
                        transfer = orderOpComponent.getExtraInfo();
                    }
                    // The extra info is looked up by the action type string. A hit returns at once
                    // without consulting the template item.
                    if(transfer != null && transfer.containsKey(actionType)){
                        result = transfer.getString(actionType);
                        return result;
                    }
                }
                // Without a usable override, the template text is used, or null when no item
                // matched.
                result = templateItem != null ? templateItem.text : null;
            }else if("eventId".equalsIgnoreCase(constant)){
                //返回item控件的客户端事件配置
                result = templateItem != null ? templateItem.eventId : null;
            }else if("nextEventId".equalsIgnoreCase(constant)){
                //返回item控件的客户端事件配置
                result = templateItem != null ? templateItem.nextEventId : null;
            }else if("code".equalsIgnoreCase(constant)){
                result = templateItem != null ? templateItem.code : null;
            }else if("isDoAny".equalsIgnoreCase(constant)){
                // isDoAny and highlight are returned as strings, with 'false' when no template
                // item was found.
                result = String.valueOf(templateItem != null ? templateItem.isDoAny : "false");
            }else if("highlight".equalsIgnoreCase(constant)){
                result = String.valueOf(templateItem != null ? templateItem.highlight : "false");
            }else{
                //无法找出匹配的返回字段
                ParserFailureReporter.commitParserFailedRun(PARSER_TAG, expression, "result is not match any exist value: " + constant, holder);
            }
        }

        return result;
    }

}
