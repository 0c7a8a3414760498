/*
 * Maps expression type names to implementation classes and evaluates expressions with them.
 * Evaluation fetches a shared instance from ExpressionCache, resolves operands from the
 * component's data pool and hands the two values to the expression; unregister and clearAllCustom
 * keep the class map and the instance cache in step.
 */
package com.taobao.weapp.expression;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.data.dataobject.WeAppExpressionDO;
import com.taobao.weapp.register.WeAppRegisterManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 表达式注册表
 *
 */
public class ExpressionRegistry extends WeAppRegisterManager {
    private static Map<String, Class<? extends WeAppExpression>> classRegistry = new ConcurrentHashMap<String, Class<? extends WeAppExpression>>();

    /**
     * 注册自定义表达式
     */
    public static boolean register(String type, Class<? extends WeAppExpression> clazz) {
        if (type == null || TextUtils.isEmpty(type) || clazz == null)
            return false;
        else
            return register("expression", classRegistry, type, clazz, null);
    }

    public static boolean executorBooleanExpression(String expressionType, Object left, Object right) {
        // An entirely empty comparison (no type, no operands) counts as satisfied; an unknown type
        // or any non-Boolean result counts as false.
        if (TextUtils.isEmpty(expressionType) && left == null && right == null)
            return true;
        WeAppExpression expression = ExpressionCache.getExpression(expressionType);
        if (expression == null)
            return false;
        Object ret = expression.execute(left, right);
        if(ret!=null && ret instanceof  Boolean){
            return (Boolean)ret;
        }else{
            return false;
        }

    }

    public static Object executeExpression(WeAppExpressionDO expressionDO,WeAppComponent component){
        if(expressionDO == null)
            return null;
        WeAppExpression expression = ExpressionCache.getExpression(expressionDO.type);
        if(expression==null)
            return null;
        Object left = expressionDO.left;
        Object right = expressionDO.right;
        // Sub-expressions are used only when both sides exist; their results then take the place
        // of the literal operands.
        if(expressionDO.leftExpression!=null && expressionDO.rightExpression!=null){
            left = executeExpression(expressionDO.leftExpression,component);
            right = executeExpression(expressionDO.rightExpression,component);
        }
        Object leftValue = null;
        Object rightValue = null;
        // Each operand, literal or computed, is turned into a string and used as a data-pool key,
        // so a left operand "price" yields whatever the pool holds under "price".
        if(left!=null){
            leftValue = component.getDataManager().getObjectFromDataPool(left.toString());
        }
        if(right!=null){
            rightValue = component.getDataManager().getObjectFromDataPool(right.toString());
        }
        return expression.execute(leftValue,rightValue);
    }

    public static Object executeExpression(Map<String,Object> exporessionMap,WeAppComponent component){
        if(exporessionMap == null || component==null)
            return null;
        // Round-trips the map through JSON text so fastjson can bind it onto a WeAppExpressionDO
        // before evaluating it.
        WeAppExpressionDO expresionDO = JSON.parseObject(JSON.toJSONString(exporessionMap),WeAppExpressionDO.class);
        return  executeExpression(expresionDO,component);
    }

    public static boolean unregister(String type) {
        if (classRegistry == null || TextUtils.isEmpty(type)) {
            return false;
        }
        // The cached instance is dropped too, so a later lookup does not keep serving the removed
        // type.
        classRegistry.remove(type);
        ExpressionCache.remove(type);
        return true;
    }

    public static Class<? extends WeAppExpression> getExpression(String type) {
        return (Class<? extends WeAppExpression>) get(classRegistry, type, WeAppExpressionType.values());
    }

    public static void clearAllCustom() {
        clearAllCustom(classRegistry);
        ExpressionCache.clearAllCustom();
    }
}
