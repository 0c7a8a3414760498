/*
 * Binds one view to data. It evaluates each dynamic expression stored in the view's property
 * against the controller, then merges in the fixed properties. It passes the result to the
 * constructor registered for the view's type and finally attaches event handlers. Event handlers
 * are bound even when there are no dynamic expressions.
 */
package com.taobao.android.dinamic;

import android.view.View;

import com.taobao.android.dinamic.expression.ExpressionEvaluator;
import com.taobao.android.dinamic.log.DinamicLog;
import com.taobao.android.dinamic.model.GoodsListEntryController;
import com.taobao.android.dinamic.property.EventHandlerBinder;
import com.taobao.android.dinamic.property.ViewProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

final class ViewBinder {
    static void bindView(View view, GoodsListEntryController controller) {
        ViewProperty property = ViewPropertyHelper.getViewProperty(view);
        Map<String, String> dinamicProperty = property.dinamicProperty;
        // With no dynamic expressions, bindDataImpl is never called, so fixed properties alone are
        // not applied on this path.
        if (!dinamicProperty.isEmpty()) {
            Map<String, Object> data = new HashMap<>();
            ArrayList<String> bindedPropertyName = new ArrayList<>(10);
            // evaluate each dynamic expression against the current data context
            for (String key : dinamicProperty.keySet()) {
                Object result = ExpressionEvaluator
                        .getValue(dinamicProperty.get(key), property.viewIdentify,
                                controller);
                data.put(key, result);
                if (result == null && DinamicEnvironment.isDebugable()) {
                    DinamicLog.i("Dinamic",
                            String.format("表达式 %s=%s 解析出来的结果为null", key, dinamicProperty.get(key)));
                }
            }
            // Taken before the merge below, so the list names only evaluated keys; a fixed value
            // then overwrites any evaluated value with the same key.
            bindedPropertyName.addAll(data.keySet());
            data.putAll(property.fixedProperty);
            DinamicEnvironment.getViewConstructor(property.viewIdentify)
                    .bindDataImpl(view, data, bindedPropertyName, controller);
        }
        EventHandlerBinder.bindEventHandler(view, controller);
    }
}
