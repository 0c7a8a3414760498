/*
 * Helpers that recognise an expression wrapped in parentheses and take out its inner text, both
 * ignoring surrounding whitespace.
 */
package com.taobao.android.detail.kit.view.holder.main.expression;

/** 动态模版表达式工具类*/
public class ExpressionUtil {

    public static boolean isDinamicExpresion(String str) {
        str = str.trim();
        return null != str && str.startsWith("(") && str.endsWith(")");
    }

    /**
     * Callers check isDinamicExpresion first. This method drops the first and last character after
     * trimming, so " (x.y) " gives "x.y" and "()" gives "".
     */
    public static String getDinamicExpresion(String str) {
        str = str.trim();
        return str.substring(1, str.length() - 1);
    }
}
