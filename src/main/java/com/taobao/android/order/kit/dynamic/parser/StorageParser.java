/*
 * Evaluates an expression against the storage component of the current order cell instead of the
 * template data. The storage data is wrapped into a cell-shaped JSON object, and the expression
 * parser is run on that object. A missing cell is reported, while a cell without storage simply
 * yields null.
 */
package com.taobao.android.order.kit.dynamic.parser;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.dynamic.helper.DynamicComponentHelper;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.biz.StorageComponent;

import java.util.HashMap;

/**
 * 从当前cell的storage组件中取值
 */
public class StorageParser extends com.taobao.android.dinamic.expression.parser.a {

    public static final String PARSER_TAG = "tmstorage";

    @Override
    public Object parser(String expression, com.taobao.android.dinamic.a.a context) {
        Object result = null;
        if(context != null){
            Object dinamicContext = context.getDinamicContext();

            AbsHolder holder = DynamicComponentHelper.getAbsHolder(dinamicContext);

            OrderCell nativeCell = DynamicComponentHelper.getOrderCell(dinamicContext);
            if(nativeCell != null){

                StorageComponent storage = nativeCell.getStorageComponent();

                if(storage != null){

                    // The storage data becomes the only element of cellData, and cellType reads
                    // 'storage'.
                    final JSONArray storageList = new JSONArray();
                    storageList.add(storage.getData());
                    //将storage数据包装成cell结构，供表达式取值
                    final JSONObject cell = new JSONObject(new HashMap<String, Object>(){
                        {
                            put("cellType", "storage");
                            put("cellData", storageList);
                        }
                    });

                    com.taobao.android.dinamic.expression.parser.d dParser = new com.taobao.android.dinamic.expression.parser.d();
                    // The whole expression is passed on unchanged; no empty or shape check happens
                    // here.
                    result = dParser.parser(expression, cell);
                    //${cellType}返回storage
                }
            }else{
                ParserFailureReporter.commitParserFailedRun(PARSER_TAG, expression, "get native cell failed", holder);
            }
        }

        return result;
    }

}
