/*
 * Reads one field of a template step chosen by two event ids. The first two parts are resolved by
 * DynamicDataUtils.variableDataParser and turned into strings. TemplateManager then looks up the
 * matching TemplateBasicInfo, and the third part, a constant compared without regard to case,
 * picks which field to return. For "text", extra info from the cell's order-operation component,
 * when keyed by the target event id, takes priority over the template text. An empty expression, a
 * part count other than three or an unknown field name is reported and gives null.
 */
package com.taobao.android.order.kit.dynamic.parser;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.order.kit.component.holder.CellViewHolder;
import com.taobao.android.order.kit.dynamic.utils.DynamicContextUtils;
import com.taobao.android.order.kit.dynamic.utils.DynamicDataUtils;
import com.taobao.order.TemplateManager;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.OrderComponent;
import com.taobao.order.component.biz.OrderOpComponent;
import com.taobao.order.template.TemplateBasicInfo;

import java.util.Map;

/**
 * 表达式：
 * <p>
 * @tmtemplate{eventId, 具体目标String,目标Value}
 * <p>
 * <p>
 * 目标类型:
 * - 'text' 文本
 * - 'eventId' 详情目标eventId
 * - 'nextEventId' 详情目标下个点的eventId
 * - 'code' 具体code标签
 * - 'isDoAny' 是否为执行任一此事件
 * - 'highlight' 是否为当前步骤
 * <p>
 * 示例：
 * @tmtemplate{data.mailStatusTemplateBubbleLabel,"eventId",'text'};
 */
public class TemplateParser extends com.taobao.android.dinamic.expression.parser.a {

    /**
     * Tag sent with every failure report this parser makes.
     */
    public static final String PARSER_TAG = "tmtemplate";

    @Override
    public Object parser(String expression, com.taobao.android.dinamic.b.a params) {
        Object result = null;
        if (params != null) {
            Object data = params.getOriginalData();
            Object currentData = params.getCurrentData();
            Object context = params.getDinamicContext();
            CellViewHolder absHolder = DynamicContextUtils.getAbsHolder(context);
            if (TextUtils.isEmpty(expression)) {
                ParserFailureReporter.commitParserFailedRun(PARSER_TAG, expression, "expression is empty", absHolder);
            } else {
                // The expression is split on every comma, and the parts are not trimmed before
                // use.
                String[] nodes = expression.split(",");
                if (nodes.length != 3) {
                    ParserFailureReporter.commitParserFailedRun(PARSER_TAG, expression, "expression length is not 3", absHolder);
                } else {
                    Object firstResult = DynamicDataUtils.variableDataParser(nodes[0], currentData, data);              // 第一个参数为当前模板的eventId
                    Object secondResult = DynamicDataUtils.variableDataParser(nodes[1], currentData, data);             // 第二个参数为目标eventId

                    // Either id may be null here when its part resolves to null; it is passed to
                    // findValidBasicInfo as it is.
                    String eventId = (firstResult != null ? firstResult.toString() : null);
                    String targetEventId = (secondResult != null ? secondResult.toString() : null);

                    TemplateBasicInfo templateBasicInfo = TemplateManager.getInstance().findValidBasicInfo(eventId,targetEventId);


                    // The value getRealConstant returns for the third part, such as 'text',
                    // selects the branch below.
                    String expectedValue = DynamicDataUtils.getRealConstant(nodes[2]);

                    if ("text".equalsIgnoreCase(expectedValue)) {
                        // 期待获取文本相关的数据，这里优先从 orderOP 里面读取
                        if (context != null && context instanceof Map && ((Map) context).get("cell") instanceof OrderCell) {
                            OrderCell cell = (OrderCell) ((Map) context).get("cell");
                            // The ORDEROP component is tried first, and SUB_ORDER_OP is used only
                            // when no OrderOpComponent is found there.
                            OrderComponent component = cell.getComponent(ComponentType.BIZ, ComponentTag.ORDEROP);
                            OrderOpComponent opComponent = (component instanceof OrderOpComponent) ? (OrderOpComponent) component : null;
                            if (opComponent == null) {
                                // 主订单找不到的时候，取子订单
                                component = cell.getComponent(ComponentType.BIZ, ComponentTag.SUB_ORDER_OP);
                                opComponent = (component instanceof OrderOpComponent) ? (OrderOpComponent) component : null;
                            }
                            JSONObject opObj = (opComponent != null ? opComponent.getExtraInfo() : null);
                            // A match returns at once, so the template text is ignored whenever
                            // the extra info has a key equal to targetEventId, even when that key
                            // maps to null.
                            if (opObj != null && opObj.containsKey(targetEventId)) {
                                return opObj.getString(targetEventId);
                            }
                        }
                        // Each field falls back to null when no template matches, except isDoAny
                        // and highlight.
                        result = templateBasicInfo != null ? templateBasicInfo.text : null;
                    } else if ("eventId".equalsIgnoreCase(expectedValue)) {
                        result = templateBasicInfo != null ? templateBasicInfo.eventId : null;
                    } else if ("nextEventId".equalsIgnoreCase(expectedValue)) {
                        result = templateBasicInfo != null ? templateBasicInfo.nextEventId : null;
                    } else if ("code".equalsIgnoreCase(expectedValue)) {
                        result = templateBasicInfo != null ? templateBasicInfo.code : null;
                    } else if ("isDoAny".equalsIgnoreCase(expectedValue)) {
                        // A missing template gives the string "false"; otherwise String.valueOf
                        // returns the field's string form.
                        result = String.valueOf(templateBasicInfo != null ? templateBasicInfo.isDoAny : "false");
                    } else if ("highlight".equalsIgnoreCase(expectedValue)) {
                        result = String.valueOf(templateBasicInfo != null ? templateBasicInfo.highlight : "false");
                    } else {
                        // An unrecognized name is reported with the name appended, and result
                        // stays null.
                        ParserFailureReporter.commitParserFailedRun(PARSER_TAG, expression, "result is not match any exist value: " + expectedValue, absHolder);
                    }
                }
            }
        }
        return result;
    }
}
