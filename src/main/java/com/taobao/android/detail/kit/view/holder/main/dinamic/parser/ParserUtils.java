/*
 * Recognises and unwraps parenthesised expressions that the detail parsers hand to dataParser.
 */
package com.taobao.android.detail.kit.view.holder.main.dinamic.parser;

public class ParserUtils {
    public static boolean isDinamicExpresion(String exp) {
        // Callers must pass non-null text, because trim() runs before the null test.
        exp = exp.trim();
        return exp != null && exp.startsWith("(") && exp.endsWith(")");
    }

    public static String getDinamicExpresion(String exp) {
        exp = exp.trim();
        // Call only after isDinamicExpresion holds: " (x) " gives "x" and "()" gives "".
        return exp.substring(1, exp.length() - 1);
    }

}
