/*
 * Picks one of two constant strings depending on whether an order operation should be highlighted.
 * The four arguments name the template id field, the service code field, the highlight constant
 * and the normal constant. The template looked up through OrderEngine gives the default flag. An
 * order operation component found on the cell in the expression context can override that flag per
 * service code, and the chosen constant is returned. An empty expression, a wrong argument count
 * or a non-constant choice is reported and gives null.
 */
package com.taobao.android.order.kit.dynamic.parser;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.dynamic.helper.DynamicComponentHelper;
import com.taobao.android.order.kit.dynamic.helper.ExpressionHelper;
import com.taobao.order.OrderEngine;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.BaseComponent2;
import com.taobao.order.component.biz.OrderOpComponent;
import com.taobao.order.template.TemplateItem;

import java.util.Map;

/**
 * 参数含义分别是，TemplateId,serviceCode,for highlight,for not highlight
 *
 */
public class TemplateHighlightParser extends com.taobao.android.dinamic.expression.parser.a {

    public static final String PARSER_TAG = "tmtemplatehighlight";

    @Override
    public Object parser(String args, com.taobao.android.dinamic.a.a dinamicExpression) {
        String result = null;
        if (dinamicExpression == null) {
            return result;
        }
        Object original = dinamicExpression.getOriginalData();
        Object data = dinamicExpression.getCurrentData();
        Object context = dinamicExpression.getDinamicContext();
        AbsHolder holder = DynamicComponentHelper.getAbsHolder(context);

        if (TextUtils.isEmpty(args)){
            ParserFailureReporter.commitParserFailedRun(PARSER_TAG,
                                                        args,
                                                        "expression is empty",
                                                        holder);
            return result;
        }

        String[] strings = args.split(",");

        if (strings.length != 4) {
            ParserFailureReporter.commitParserFailedRun(PARSER_TAG,
                                                        args,
                                                        "expression length is not 4",
                                                        holder);
            return result;
        }

        // 解析出TemplateId和serviceCode
        Object data1 = ExpressionHelper.variableDataParser(strings[0], data, original);
        Object data2 = ExpressionHelper.variableDataParser(strings[1], data, original);
        // A field that resolves to null is passed on as a null id or code.
        String templateId = data1 != null ? data1.toString() : null;
        String serviceCode = data2 != null ? data2.toString() : null;

        // 根据模板信息判断是否高亮
        TemplateItem validBasicTemplate = OrderEngine.getInstance().findValidBasicInfo(templateId, serviceCode);
        // When no valid template is found, the operation is not highlighted.
        boolean isHghlight = validBasicTemplate != null ? validBasicTemplate.highlight : false;

        // 订单操作组件的 extraStyle 可覆盖高亮设置
        if (context != null && context instanceof Map) {
            // The override applies only when the context is a Map holding an OrderCell under
            // "cell".
            Object cell = ((Map)context).get("cell");
            if (cell instanceof OrderCell) {
                BaseComponent2 orderOpComponent = ((OrderCell)cell).getComponent(
                        ComponentType.BIZ,
                        ComponentTag.ORDEROP);
                OrderOpComponent bizOrderOpComponent = orderOpComponent instanceof OrderOpComponent ? (OrderOpComponent)orderOpComponent
                        : null;
                // The order-level operation component is preferred. The sub-order one is used only
                // when the first is missing or of another type.
                if (bizOrderOpComponent == null) {
                    BaseComponent2 subOrderOpComponent = ((OrderCell)cell).getComponent(
                            ComponentType.BIZ,
                            ComponentTag.SUB_ORDER_OP);
                    bizOrderOpComponent = subOrderOpComponent instanceof OrderOpComponent ?
                            (OrderOpComponent)subOrderOpComponent
                            : null;
                }
                JSONObject extraStyle = bizOrderOpComponent != null ? bizOrderOpComponent.getExtraStyle() : null;
                // An entry for the service code decides the flag outright: "highlight" turns it on
                // and any other value turns it off, even if the template says highlight. For
                // example, with extraStyle {"pay":"highlight"} and service code "pay", the result
                // is the third argument.
                if (extraStyle != null && extraStyle.containsKey(serviceCode)) {
                    isHghlight = "highlight".equals(extraStyle.getString(serviceCode));
                }
            }
        }

        // 根据高亮情况返回相应的数据
        if (isHghlight) {
            // Only the constant for the branch taken is checked, so a non-constant in the other
            // slot goes unreported.
            if (!ExpressionHelper.isDynamicConstant(strings[2])) {
                ParserFailureReporter.commitParserFailedRun(PARSER_TAG,
                                                            args,
                                                            "expression (" + strings[2] + ") is not constant",
                                                            holder);
            } else {
                result = ExpressionHelper.getRealConstant(strings[2]);
            }
        } else {
            if (!ExpressionHelper.isDynamicConstant(strings[3])) {
                ParserFailureReporter.commitParserFailedRun(PARSER_TAG,
                                                            args,
                                                            "expression (" + strings[3] + ") is not constant",
                                                            holder);
            } else {
                result = ExpressionHelper.getRealConstant(strings[3]);
            }
        }
        return result;
    }
}
