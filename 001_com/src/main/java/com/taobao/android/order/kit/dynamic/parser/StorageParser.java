/*
 * Evaluates an expression against the storage component of the order cell found in the dynamic
 * context. The component's data is wrapped in a temporary object
 * {"cellType":"storage","cellData":[data]}. That object is handed, with the expression, to a new
 * dataParser instance, so expressions reach the data through those two keys. A missing cell is
 * reported and gives null; a cell without a storage component gives null with no report.
 */
package com.taobao.android.order.kit.dynamic.parser;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.order.kit.component.holder.CellViewHolder;
import com.taobao.android.order.kit.dynamic.utils.DynamicContextUtils;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.biz.StorageComponent;

import java.util.HashMap;

public class StorageParser extends com.taobao.android.dinamic.expression.parser.a {

    /**
     * Tag sent with the failure report this parser makes.
     */
    public static final String PARSER_TAG = "tmstorage";

    @Override
    public Object parser(final String expression, com.taobao.android.dinamic.b.a params) {
        Object result = null;

        if (params != null) {
            Object context = params.getDinamicContext();
            CellViewHolder cellViewHolder = DynamicContextUtils.getAbsHolder(context);
            OrderCell cell = DynamicContextUtils.getOrderCell(context);
            if (cell != null) {
                // 获取底层存储组件
                StorageComponent storageCmp = cell.getStorageComponent();
                if (storageCmp != null) {
                    // 构造临时 JSON 对象
                    JSONArray dataArr = new JSONArray();
                    dataArr.add(storageCmp.getData());
                    // The anonymous HashMap subclass fills itself in its initializer block;
                    // dataArr is usable inside it because it is effectively final.
                    JSONObject dataObj = new JSONObject(new HashMap<String, Object>() {
                        {
                            put("cellType", "storage");
                            put("cellData", dataArr);
                        }
                    });
                    result = new com.taobao.android.dinamic.expression.parser.d().parser(expression, dataObj);
                }
            } else {
                ParserFailureReporter.commitParserFailedRun(PARSER_TAG, expression, "get native cell failed", cellViewHolder);
            }
        }
        return result;
    }
}
