/*
 * Evaluates the small expressions used in dynamic templates. variableDataParser trims the source
 * and picks one of four forms: a single-quoted constant, which is unwrapped and returned as text;
 * subdata(...), resolved against the current data; platform('...'), which gives true only for
 * Android, ignoring case; and anything else, resolved against rootData. The other three methods
 * handle the quoted form.
 */
package com.taobao.android.order.kit.dynamic.helper;

import com.taobao.android.order.kit.dynamic.parser.DataParser;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表达式工具类
 */
public class ExpressionHelper {
    public static final String COMMA          = "'&comma;'";

    /**
     * Maps the escaped comma literal to a quoted comma before unwrapping, so "'&comma;'" becomes
     * "," and any other quoted text is only unwrapped.
     */
    public static String getRealConstant(String data) {
        // The comparison is exact, so the escaped comma is only recognised once the text is
        // already trimmed, as variableDataParser does.
        return getDynamicConstant(COMMA.equals(data) ? "','" : data);
    }

    /**
     * True when the trimmed text starts and ends with a single quote; null gives false.
     */
    public static boolean isDynamicConstant(String dataStr) {
        boolean isDynamicConstant = false;
        if (dataStr != null) {
            dataStr = dataStr.trim();
            if (dataStr.startsWith("'") && dataStr.endsWith("'")) {
                isDynamicConstant = true;
            }
        }
        return isDynamicConstant;
    }

    /**
     * Drops the first and last character of the trimmed text without checking them, so " 'abc' "
     * gives "abc", and text shorter than two characters throws.
     */
    public static String getDynamicConstant(String dataStr) {
        if (dataStr != null) {
            dataStr = dataStr.trim();
            return dataStr.substring(1, dataStr.length() - 1);
        }
        return dataStr;
    }

    /**
     * 解析常量、subdata(...) 和 platform('...') 表达式, 其余表达式基于 rootData 解析
     */
    public static Object variableDataParser(String source, Object data, Object rootData) {
        Object result = null;
        if (source != null) {
            source = source.trim();
            com.taobao.android.dinamic.expression.parser.d parser = new com.taobao.android.dinamic.expression.parser.d();
            if (isDynamicConstant(source)) {
                source = getRealConstant(source);
                result = source;
            } else if (source.startsWith("subdata")) {
                // The group stops at the first closing parenthesis, so "subdata(a.b)" gives "a.b",
                // which DataParser.TMDataParser resolves against data before the parser runs;
                // without a match the raw source is parsed.
                String pattern = "subdata\\s*\\((.*?)\\)";
                Pattern p = Pattern.compile(pattern);
                Matcher m = p.matcher(source);
                if (m.find()) {
                    String specificDynamicName = m.group(1).trim();
                    source = DataParser.TMDataParser(specificDynamicName, data);
                }
                result = parser.parser(source, data);
            } else if (source.startsWith("platform")) {
                String pattern = "platform\\s*\\(\\s*'(.*?)'\\s*\\)";
                Pattern p = Pattern.compile(pattern);
                Matcher m = p.matcher(source);
                if (m.find()) {
                    String OS =  m.group(1).trim();
                    // Returns a Boolean directly and skips the parser: platform('android') gives
                    // true, platform('iOS') gives false, and text without a quoted argument also
                    // gives false.
                    return "Android".equalsIgnoreCase(OS);
                }
                return false;
            } else {
                // Any other expression is resolved and parsed against rootData, not against the
                // current data.
                String subSource = DataParser.TMDataParser(source, rootData);
                result = parser.parser(subSource, rootData);
            }
        }
        return result;
    }
}
