/*
 * Binds data to one view. It evaluates each dynamic property expression of the view against the
 * bind context, merges the fixed properties over those results, and hands the merged map to the
 * view's constructor. It then attaches event handlers whether or not any properties were bound.
 */
package com.taobao.android.dinamic;

import android.view.View;

import com.taobao.android.dinamic.context.BindDataContext;
import com.taobao.android.dinamic.expression.ExpressionEvaluator;
import com.taobao.android.dinamic.log.DinamicLog;
import com.taobao.android.dinamic.property.EventHandlerUtil;
import com.taobao.android.dinamic.property.ViewProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 属性绑定器
 */
final class PropertyBinder {

    //属性绑定
    static void bindProperties(View view,
                               BindDataContext bindDataContext) {
        // viewConfig is dereferenced right away, so a view with no ViewProperty fails here with a
        // NullPointerException.
        ViewProperty viewConfig = ViewPropertyUtil.getViewProperty(view);
        Map dinamicPropertyMap = viewConfig.dinamicProperty;
        // When the map is empty, evaluation and bindDataImpl are both skipped, but event handlers
        // are still bound after the if.
        if (dinamicPropertyMap.isEmpty()) {
            //没有动态属性
        } else {
            // A HashMap accepts null, so expressions that evaluate to null are stored under their
            // name too.
            Map<String, Object> realValueMap = new HashMap<String, Object>();

            //动态属性，先计算结果
            ArrayList<String> originPropertyList = new ArrayList<>(10);
            for (Object _k : dinamicPropertyMap.keySet()) {
                String origin = (String) _k;
                Object result = ExpressionEvaluator
                        .getValue((String) dinamicPropertyMap.get(origin), viewConfig.viewIdentify,
                                  bindDataContext);
                realValueMap.put(origin, result);
                // Null results are only logged, and only in debug mode; they still reach
                // bindDataImpl.
                if (null == result && DinamicEngine.isDebugable()) {
                    DinamicLog.i("Dinamic",
                                 String.format("表达式 %s=%s 解析出来的结果为null", origin,
                                               dinamicPropertyMap.get(_k)));
                }
            }
            // This list is taken before the fixed properties are merged in, so it names only the
            // dynamic properties. If a fixed property shares a name, say "text", its value
            // overwrites the evaluated one in the map, but "text" stays in this list.
            originPropertyList.addAll(realValueMap.keySet());

            //动态属性的结果  + 静态属性
            realValueMap.putAll(viewConfig.fixedProperty);

            //通知View进行属性绑定
            DinamicEngine.getViewConstructor(viewConfig.viewIdentify)
                         .bindDataImpl(view, realValueMap, originPropertyList, bindDataContext);

        }
        //绑定自己的动作绑定
        EventHandlerUtil.bindEventHandler(view, bindDataContext);
    }

}
