/*
 * Applies named template filters to a value: pipe looks up a public static method of this class by
 * name with the shape (Object, Object[]), invokes it with the base value and the argument array,
 * and returns its result. Any lookup or invocation failure, including an exception thrown inside a
 * filter, makes pipe return base unchanged, so a bad filter name or a bad argument leaves the
 * value as it was. Filters that read arguments start at index 1, and none of them reads index 0.
 * The arithmetic and comparison filters share toFloatOrZero or toIntOrZero, which turn anything
 * that is not a plain unsigned number into 0.
 */
package com.alipay.android.app.template.markup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Method;

/**
 *
 * @description 管道对象
 */
public class Pipes {
    private static final Object[] DEFAULT_ARGS = new Object[] { "a", "b" };
    /**
     * Object[].class, taken from DEFAULT_ARGS; pipe's lookup needs it as the second parameter
     * type, so only methods declared (Object, Object[]) can be reached.
     */
    private static final Class<?> ARGS_CLASS = DEFAULT_ARGS.getClass();

    /**
     * 通过反射解析表达式
     * 
     */
    public static Object pipe(Object base, String exp, Object... args) {
        try {
            // getMethod sees only public methods, so the private helpers below can never be
            // selected by exp, and neither can pipe itself, whose second parameter is a String.
            Method method = Pipes.class
                    .getMethod(exp, Object.class, ARGS_CLASS);
            // The receiver is ignored because the targets are static, and args is passed as one
            // element so it fills the Object[] parameter. An ArrayIndexOutOfBoundsException from a
            // filter that reads args[1] when it is absent arrives here wrapped and falls into the
            // catch.
            return method.invoke(Pipes.class, base, args);
        } catch (Exception e) {
            return base;
        }
    }

    /**
     * 数据过长时，截取后面以...结尾 如base=2345678，参数i = 3
     * base=(234...)
     */
    public static String chop(Object base, Object[] paramValues) {
        String strBase = String.valueOf(base);
        // Integer.valueOf throws for text that is not an integer, such as "3.5", and pipe then
        // returns base. A null base is measured as the text "null".
        int intLength = Integer.valueOf(String.valueOf(paramValues[1]));
        // A string whose length equals the limit is returned whole, with no "..." added.
        if (strBase != null && strBase.length() > intLength) {
            return strBase.substring(0, intLength) + "...";
        } else {
            return strBase;
        }
    }

    /**
     * 判断相同主要用于一些条件变换 如base=2,参数i=2
     * base=true
     */
    public static boolean equals(Object base, Object[] paramValues) {
        // Both sides compare as strings, so the number 2 equals the text "2", and a null base
        // equals the text "null".
        String strBase = String.valueOf(base);
        String strEg = String.valueOf(paramValues[1]);
        if (strBase != null) {
            return strBase.equals(strEg);
        } else {
            return false;
        }
    }

    /**
     * 判断不相同
     */
    public static boolean notequals(Object base, Object[] paramValues) {
        return !equals(base, paramValues);
    }

    /**
     * 是否为空，包括空格，如base=null或" "时结果为true
     */
    public static boolean empty(Object base, Object[] paramValues) {
        boolean result = true;
        if (base != null) {
            if (base instanceof JSONObject) {
                result = ((JSONObject) base).size() == 0;
            } else if (base instanceof JSONArray) {
                result = ((JSONArray) base).size() == 0;
            } else {
                // Other values use their trimmed string form, so the number 0 is not empty while "
                // " is.
                result = String.valueOf(base).trim().length() == 0;
            }
        }
        return result;
    }

    /**
     * 和empty相反
     */
    public static boolean notempty(Object base, Object[] paramValues) {
        return !empty(base, paramValues);
    }

    /**
     * 转小写
     */
    public static String downcase(Object base, Object[] paramValues) {
        return base == null ? "" : String.valueOf(base).toLowerCase();
    }

    /**
     * 转大写
     */
    public static String upcase(Object base, Object[] paramValues) {
        return base == null ? "" : String.valueOf(base).toUpperCase();
    }

    public static String trim(Object base, Object[] paramValues) {
        return base == null ? "" : String.valueOf(base).trim();
    }

    public static String round(Object base, Object[] paramValues) {
        // Math.round rounds halves up, so 2.5 gives "3" and -2.5 gives "-2". Non-numeric text
        // throws NumberFormatException, which makes pipe return base.
        return base == null ? "" : String.valueOf(Math.round(Double.parseDouble(String.valueOf(base))));
    }

    /**
     * java中size主要用于集合和Map相关的数据集合，Jsonsize也主要用于数据集合中，vm中不限制
     * 数据类型，JsonArray和JsonObject的size有区别，所以根据类型进行区分
     */
    public static int size(Object base, Object[] param) {
        if (base == null) {
            return 0;
        } else if (base instanceof JSONArray) {
            return ((JSONArray) base).size();
        } else if (base instanceof JSONObject) {
            return ((JSONObject) base).size();
        } else {
            // Any other value counts the characters of its string form, so the number 1234 has
            // size 4.
            return String.valueOf(base).length();
        }
    }

    /**
     * 长度，同size
     */
    public static int length(Object base, Object[] param) {
        return size(base, param);
    }

    /**
     * 数据反转，数组等集合中的数据则按照下标进行反转，如果是字符串则按照字符进行反转
     * 如base = {1,2,3,4,5} 结果 base = {5,4,3,2,1},如果是JsonObject
     * 则直接返回原数据
     */
    public static Object reverse(Object base, Object[] param) {
        if (base == null) {
            // A null base comes back as the empty string.
            base = "";
        } else if (base instanceof JSONArray) {
            JSONArray jArray = (JSONArray) base;
            // The reversed copy goes into a new array, and the input JSONArray is left as it was.
            JSONArray jNew = new JSONArray();
            for (int i = jArray.size() - 1; i >= 0; i--) {
                jNew.add(jArray.get(i));
            }
            base = jNew;
        } else if (!(base instanceof JSONObject)) {
            // Numbers and other values come back as reversed strings, so 120 gives "021".
            base = new StringBuilder(String.valueOf(base)).reverse().toString();
        }
        return base;
    }

    /**
     * 拼接字符串，从第二个参数开始依次拼接到base后
     */
    public static String join(Object base, Object[] paramValues) {
        StringBuilder sbBase = new StringBuilder();
        // A null base is appended as "null". With base "a" and args [x, "b", "c"] the result is
        // "abc".
        sbBase.append(base);

        int paramLength = paramValues.length;

        for (int i = 1; i < paramLength; i++) {
            sbBase.append(paramValues[i]);
        }

        return sbBase.toString();
    }

    /**
     * 数字字符串按float解析，其他情况按照0处理
     */
    private static float toFloatOrZero(Object obj) {
        String base = String.valueOf(obj);
        // The pattern allows only digits and dots, so signs, exponents and spaces give 0; for
        // example "-3" becomes 0. The second check rejects "" and strings made only of dots. Text
        // such as "1..2" passes both checks, then parseFloat throws and pipe returns base.
        String reg = "\\d*\\.*\\d*";
        float result = 0f;
        if (base.matches(reg) && base.replace(".", "").length() > 0) {
            result = Float.parseFloat(base);
        }
        return result;
    }

    /**
     * Uses the same acceptance rule as toFloatOrZero, but truncates the value to an int before
     * returning it as a float.
     */
    private static float toIntOrZero(Object obj) {
        String base = String.valueOf(obj);
        String reg = "\\d*\\.*\\d*";
        float result = 0f;
        if (base.matches(reg) && base.replace(".", "").length() > 0) {
            // A decimal counts by its whole part, so "1.5" gives 1; values beyond the int range
            // stop at its ends.
            result = (int) Double.parseDouble(base);
        }
        return result;
    }

    /**
     * Only text equal to "true", ignoring case, gives true; null and anything else give false.
     */
    private static boolean toBoolean(Object base) {
        return Boolean.parseBoolean(String.valueOf(base));
    }

    /**
     * 多个非数字类型直接按照数值0进行计算
     */
    public static float add(Object base, Object[] param) {
        // Folds left over the args from index 1, and non-numeric operands count as 0. With no args
        // beyond index 0, the numeric value of base is returned.
        float result = toFloatOrZero(base);
        int paramLength = param.length;
        for (int i = 1; i < paramLength; i++) {
            float b = toFloatOrZero(param[i]);
            result += b;
        }
        return result;
    }

    public static float sub(Object base, Object[] param) {
        // For base "10" and args [x, "3", "2"] the result is 10 - 3 - 2 = 7 - 2 = 5.
        float result = toFloatOrZero(base);
        int paramLength = param.length;
        for (int i = 1; i < paramLength; i++) {
            float b = toFloatOrZero(param[i]);
            result -= b;
        }
        return result;
    }

    public static float division(Object base, Object[] param) {
        float result = toFloatOrZero(base);
        int paramLength = param.length;
        for (int i = 1; i < paramLength; i++) {
            float b = toFloatOrZero(param[i]);
            // Float division does not throw: a zero or non-numeric divisor gives Infinity, or NaN
            // when the running result is also 0.
            result /= b;
        }
        return result;
    }

    public static float multiply(Object base, Object[] param) {
        float result = toFloatOrZero(base);
        int paramLength = param.length;
        for (int i = 1; i < paramLength; i++) {
            float b = toFloatOrZero(param[i]);
            result *= b;
        }
        return result;
    }

    public static float intAdd(Object base, Object[] param) {
        // Each operand is truncated before it is added, so "1.9" plus "1.9" gives 2.
        float result = toIntOrZero(base);
        int paramLength = param.length;
        for (int i = 1; i < paramLength; i++) {
            float b = toIntOrZero(param[i]);
            result += b;
        }
        return result;
    }

    public static float intSub(Object base, Object[] param) {
        float result = toIntOrZero(base);
        int paramLength = param.length;
        for (int i = 1; i < paramLength; i++) {
            float b = toIntOrZero(param[i]);
            result -= b;
        }
        return result;
    }

    public static float intDivision(Object base, Object[] param) {
        float result = toIntOrZero(base);
        int paramLength = param.length;
        for (int i = 1; i < paramLength; i++) {
            float b = toIntOrZero(param[i]);
            // The operands are truncated but the division stays in float, so base "7" with arg "2"
            // gives 3.5, and so do "7.9" with "2.9".
            result /= b;
        }
        return result;
    }

    public static float intMultiply(Object base, Object[] param) {
        float result = toIntOrZero(base);
        int paramLength = param.length;
        for (int i = 1; i < paramLength; i++) {
            float b = toIntOrZero(param[i]);
            result *= b;
        }
        return result;
    }

    /**
     * <代码示例> base 大于paramValues 1 则返回true </代码示例>
     */
    public static boolean gt(Object base, Object[] paramValues) {
        // Negative numbers read as 0, so gt of "-5" and "0" is false, and lt of them is false too.
        return toFloatOrZero(base) > toFloatOrZero(paramValues[1]);

    }

    /**
     * <代码示例> base 小于 paramValues 1 则返回true </代码示例>
     */
    public static boolean lt(Object base, Object[] paramValues) {
        return toFloatOrZero(base) < toFloatOrZero(paramValues[1]);
    }

    public static boolean and(Object base, Object[] paramValues) {
        boolean result = toBoolean(base);
        int paramLength = paramValues.length;
        // The loop stops at the first false value. With no args beyond index 0 the result is just
        // toBoolean(base).
        for (int i = 1; result && i < paramLength; i++) {
            result = result && toBoolean(paramValues[i]);
        }
        return result;
    }

    public static boolean or(Object base, Object[] paramValues) {
        boolean result = toBoolean(base);
        int paramLength = paramValues.length;
        // The loop stops at the first true value.
        for (int i = 1; !result && i < paramLength; i++) {
            result = result || toBoolean(paramValues[i]);
        }
        return result;
    }

    public static boolean not(Object base, Object[] paramValues) {
        return !toBoolean(base);
    }

    /**
     * 判断base中是否包含paramValue[1] 如base="hello",i=ll,结果为true 包括String,JsonObject和
     * JsonArray
     */
    public static boolean contains(Object base, Object[] paramValues) {
        boolean result = false;
        // Only String bases are searched as text, so a number or any other type gives false.
        if (base instanceof String) {
            result = base != null && String.valueOf(base).contains(String.valueOf(paramValues[1]));
        } else if (base instanceof JSONObject) {
            result = ((JSONObject) base).containsKey(String.valueOf(paramValues[1]));
        } else if (base instanceof JSONArray) {
            // Searches the serialized JSON text rather than comparing elements, so [12] contains
            // "1" and even "[".
            result = ((JSONArray) base).toJSONString().contains(String.valueOf(paramValues[1]));
        }
        return result;
    }

    /**
     * 选择判断 base第一个参数为条件，第二部分为满足时取值,第三部分为不满足时取值
     */
    public static Object choose(Object base, Object[] paramValues) {
        // base counts as true only for the text "true", ignoring case. args needs at least three
        // entries, otherwise the out-of-range index makes pipe return base.
        return Boolean.parseBoolean(String.valueOf(base)) ? paramValues[1] : paramValues[2];
    }
}
