/*
 * Decides whether a JSON targeting rule matches this device and user. evaluate parses the rule
 * text and passes its type (default $and) and criterions array to evaluateCriterions. That method
 * short-circuits over the entries, recursing into nested $and/$or groups and sending every other
 * entry to evaluateOperator. evaluateOperator fetches the device-side value named by fieldName,
 * coerces it and the rule's fieldValue to strings, longs, dotted versions or a two-element array
 * as the operator needs, then applies one of the small comparison helpers. A missing value on
 * either side, an unknown field name or operator, or malformed JSON makes a check false.
 */
package com.tmall.wireless.ant.rule;

import android.text.TextUtils;

import com.tmall.wireless.ant.crowd.CrowdInfoLoader;
import com.tmall.wireless.ant.crowd.CrowdServiceItem;
import com.tmall.wireless.ant.spi.DeviceInfoProvider;
import com.tmall.wireless.ant.utils.AntGlobals;
import com.tmall.wireless.ant.utils.AntLogger;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CriteriaEvaluator {
    /**
     * 是否相等
     */
    private boolean isEqual(String fieldName, Object value, Object fieldValue) {
        // Equality needs both sides to be of the same class, Long with Long or String with String;
        // any other pairing, such as an Integer rule value against a Long device value, falls
        // through to false.
        if (value instanceof Long && fieldValue instanceof Long) {
            AntLogger.info("equal Long value:" + value + " fieldValue:" + fieldValue);
            return value.equals(fieldValue) ? true : false;
        }
        if (value instanceof String && fieldValue instanceof String) {
            AntLogger.info("equal String value:" + value + " fieldValue:" + fieldValue);
            return value.equals(fieldValue) ? true : false;
        }
        // Crowd membership: the device value is the shared CrowdInfoLoader.sCrowdServiceMaps map,
        // looked up by the rule's string value. A present, valid, unexpired entry matches. An
        // expired one is removed from that shared map, so this lookup has a side effect and later
        // evaluations miss the entry outright.
        if ("service.crowd".equals(fieldName) && value instanceof ConcurrentHashMap && fieldValue instanceof String) {
            AntLogger.info("equal HashMap value:" + value, toString() + " fieldValue:" + fieldValue);
            ConcurrentHashMap mapValue = (ConcurrentHashMap) value;
            CrowdServiceItem crowdServiceItem = (CrowdServiceItem) mapValue.get(fieldValue);
            if (crowdServiceItem != null && crowdServiceItem.valid) {
                AntLogger.info("evaluate equal CrowdServiceItem " + crowdServiceItem.toString());
                boolean isExpired = CrowdInfoLoader.isItemExpired(System.currentTimeMillis(), crowdServiceItem);
                if (isExpired) {
                    mapValue.remove(fieldValue);
                }
                return !isExpired;
            }
        }
        return false;
    }

    /**
     * 是否不想等
     */
    private boolean isNotEqual(Object value, Object fieldValue) {
        // Uses the same class pairing as isEqual, so mismatched types are false here too; a Long
        // device value against a String rule value is therefore neither equal nor not equal.
        if (value instanceof Long && fieldValue instanceof Long) {
            AntLogger.info("notEqual value:" + value + " fieldValue:" + fieldValue);
            return !value.equals(fieldValue) ? true : false;
        }
        if (value instanceof String && fieldValue instanceof String) {
            AntLogger.info("notEqual value:" + value + " fieldValue:" + fieldValue);
            return !value.equals(fieldValue) ? true : false;
        }
        return false;
    }

    /**
     * 正则表达式匹配
     */
    private boolean matchesRegex(String value, String fieldValue) {
        // String.matches needs the whole value to match, so "abc" against "b" is false but against
        // ".*b.*" is true. A malformed pattern throws PatternSyntaxException, which propagates out
        // of evaluate because only JSONException is caught there.
        boolean result = value.matches(fieldValue);
        return result;
    }

    /**
     * 包含操作
     */
    private boolean containsString(String value, String fieldValue) {
        AntLogger.info("contains value:" + value + " fieldValue:" + fieldValue);
        // Both strings are already non-empty, because evaluateOperator checks this before calling
        // here and before calling the other string helpers.
        boolean result = value.contains(fieldValue);
        return result;
    }

    /**
     * 以什么开头
     */
    private boolean startsWithString(String value, String fieldValue) {
        AntLogger.info("startsWith value:" + value + " fieldValue:" + fieldValue);
        boolean result = value.startsWith(fieldValue);
        return result;
    }

    /**
     * 以什么结尾
     */
    private boolean endsWithString(String value, String fieldValue) {
        AntLogger.info("endsWith value:" + value + " fieldValue:" + fieldValue);
        boolean result = value.endsWith(fieldValue);
        return result;
    }

    /**
     * 大于moreThan
     */
    private boolean isMoreThan(long value, long fieldValue) {
        AntLogger.info("moreThan value:" + value + " fieldValue:" + fieldValue);
        boolean result = value > fieldValue ? true : false;
        return result;
    }

    /**
     * 小于lessThan
     */
    private boolean isLessThan(long value, long fieldValue) {
        AntLogger.info("lessThan value:" + value + " fieldValue:" + fieldValue);
        boolean result = value < fieldValue ? true : false;
        return result;
    }

    /**
     * 大于等于moreThanOrEqual
     */
    private boolean isMoreThanOrEqual(long value, long fieldValue) {
        AntLogger.info("moreThanOrEqual value:" + value + " fieldValue:" + fieldValue);
        boolean result = value >= fieldValue ? true : false;
        return result;
    }


    /**
     * 小于等于lessThanOrEqual
     */
    private boolean isLessThanOrEqual(long value, long fieldValue) {
        AntLogger.info("lessThanOrEqual value:" + value + " fieldValue:" + fieldValue);
        boolean result = value <= fieldValue ? true : false;
        return result;
    }


    /**
     * between
     */
    private boolean isBetween(long value, long fieldMinValue, long fieldMaxValue) {
        AntLogger.info("between value:" + value + " fieldMinValue:" + fieldMinValue + " fieldMaxValue:" + fieldMaxValue);
        // Both bounds are inclusive, so 5 with [5, 10] matches. The bounds are not reordered, so a
        // reversed pair such as [10, 5] matches no value.
        boolean result = (value >= fieldMinValue && value <= fieldMaxValue) ? true : false;
        return result;
    }

    private boolean isLogicalOperator(String logicalOp) {
        // A criterion whose type is one of these is treated as a nested group rather than as a
        // field comparison.
        return "$and".equals(logicalOp) || "$or".equals(logicalOp);
    }

    /**
     * 根据规则决定需要执行什么样的动作
     * 规则决策引擎
     */
    public boolean evaluate(String crow) {
        // Starts as false so that a JSONException during parsing leaves the rule unmatched.
        boolean finalResult = false;
        try {
            JSONObject jsonObject = new JSONObject(crow);
            String type = jsonObject.optString("type");
            // 如果类型为和或者，则继续解析，否则返回命中失败
            if (TextUtils.isEmpty(type)) {
                // An absent or empty type is treated as $and. Any type other than $and or $or
                // still reaches evaluateCriterions, which then returns false.
                type = "$and";
            }
            JSONArray criterionsArray = jsonObject.optJSONArray("criterions");
            // A missing or empty criterions array matches unconditionally, whatever the type:
            // {"type":"$or"} evaluates to true here, unlike an empty nested $or group.
            if (criterionsArray != null && criterionsArray.length() > 0) {
                finalResult = evaluateCriterions(type, criterionsArray);
            } else {
                finalResult = true;
            }
        } catch (JSONException e) {
            AntLogger.exception(e);
            finalResult = false;
        }

        return finalResult;
    }

    /**
     * $and returns false at the first failing entry and true if none fails; $or returns true at
     * the first passing entry and false if none passes. So an empty array gives true for $and and
     * false for $or. An unknown type, or an entry that is not a JSON object, gives false.
     */
    private boolean evaluateCriterions(String type, JSONArray criterions) {
        boolean criteriaResult = false;
        try {
            // 解析rule（json数组）
            if ("$and".equals(type)) {
                for (int i = 0; i < criterions.length(); i++) {
                    JSONObject criterion = criterions.getJSONObject(i);
                    String fieldName = criterion.optString("fieldName"); // key
                    Object fieldValue = criterion.opt("fieldValue");// rule value
                    String fieldType = criterion.optString("type");
                    // For a nested group only its own type and criterions are read. A missing
                    // criterions array becomes empty, so a bare {"type":"$and"} entry passes and a
                    // bare {"type":"$or"} entry fails.
                    if (isLogicalOperator(fieldType)) {
                        JSONArray nested = criterion.optJSONArray("criterions");
                        if (!evaluateCriterions(fieldType, nested != null ? nested : new JSONArray())) {
                            return false;
                        }
                        continue;
                    }
                    if (evaluateOperator(fieldName, fieldValue, fieldType)) {
                        continue;
                    } else {
                        return false;
                    }
                }
                return true;
            } else if ("$or".equals(type)) {
                for (int i = 0; i < criterions.length(); i++) {
                    JSONObject criterion = criterions.getJSONObject(i);
                    String fieldName = criterion.optString("fieldName");
                    Object fieldValue = criterion.opt("fieldValue");// rule value
                    String fieldType = criterion.optString("type");
                    if (isLogicalOperator(fieldType)) {
                        JSONArray nested = criterion.optJSONArray("criterions");
                        if (evaluateCriterions(fieldType, nested != null ? nested : new JSONArray())) {
                            return true;
                        }
                        continue;
                    }
                    if (evaluateOperator(fieldName, fieldValue, fieldType)) {
                        return true;
                    } else {
                        continue;
                    }
                }
                return false;
            }
        } catch (JSONException e) {
            AntLogger.exception(e);
        }

        return criteriaResult;
    }

    private boolean evaluateOperator(String fieldName, Object fieldValue, String fieldCondition) {
        boolean operatorResult = false;

        // A criterion lacking fieldName or type evaluates to false, which fails an enclosing $and
        // group.
        if (!TextUtils.isEmpty(fieldName) && !TextUtils.isEmpty(fieldCondition)) {
            AntLogger.info("relationalOperate fieldName:" + fieldName + " fieldType:" + fieldCondition);
            // Unknown field names yield null, and every operator below then returns false,
            // including $ne.
            Object value = fetchDeviceValue(fieldName);//device value
            if ("$eq".equals(fieldCondition)) { //相等
                // $eq and $ne need both sides non-null; matching the classes of the two values is
                // left to isEqual and isNotEqual.
                if (value != null && fieldValue != null) {
                    operatorResult = isEqual(fieldName, value, fieldValue);
                }
            } else if ("$ne".equals(fieldCondition)) { //不等于
                if (value != null && fieldValue != null) {
                    operatorResult = isNotEqual(value, fieldValue);
                }
            } else if ("$re".equals(fieldCondition)) {
                // String operators accept any non-null value through toStringValue, so a Long
                // 12345 is compared as "12345". An empty string on either side makes the check
                // false.
                String strValue = toStringValue(value);
                String strParamValue = toStringValue(fieldValue);
                if (!TextUtils.isEmpty(strValue) && !TextUtils.isEmpty(strParamValue)) {
                    operatorResult = matchesRegex(strValue, strParamValue);
                }
            } else if ("$ct".equals(fieldCondition)) { //contains
                String strValue = toStringValue(value);
                String strParamValue = toStringValue(fieldValue);
                if (!TextUtils.isEmpty(strValue) && !TextUtils.isEmpty(strParamValue)) {
                    operatorResult = containsString(strValue, strParamValue);
                }
            } else if ("$sw".equals(fieldCondition)) { //以什么开头
                String strValue = toStringValue(value);
                String strParamValue = toStringValue(fieldValue);
                if (!TextUtils.isEmpty(strValue) && !TextUtils.isEmpty(strParamValue)) {
                    operatorResult = startsWithString(strValue, strParamValue);
                }
            } else if ("$ew".equals(fieldCondition)) { //以什么结尾
                String strValue = toStringValue(value);
                String strParamValue = toStringValue(fieldValue);
                if (!TextUtils.isEmpty(strValue) && !TextUtils.isEmpty(strParamValue)) {
                    operatorResult = endsWithString(strValue, strParamValue);
                }
            } else if ("$gt".equals(fieldCondition)) { // more
                //value1与value2存在版本比较的情况
                if ("mtop.appVersion".equals(fieldName)) {
                    // Version fields are compared segment by segment instead of as numbers,
                    // because a value such as "10.2.0" cannot be parsed by toLongValue.
                    operatorResult = VersionComparator.greaterThan(value, fieldValue);
                } else {
                    // Numeric strings are parsed as doubles and truncated, so "3.9" compares as 3.
                    // Unparsable strings and non-numeric objects make the check false.
                    Long longValue = toLongValue(value);
                    Long longParamValue = toLongValue(fieldValue);
                    if (longValue != null && longParamValue != null) {
                        operatorResult = isMoreThan(longValue, longParamValue);
                    }
                }
            } else if ("$gte".equals(fieldCondition)) { // more_than_or_euqal
                if ("mtop.appVersion".equals(fieldName)) {
                    // For versions, at-or-above means textual equality after trimming, or
                    // greaterThan. "1.0" against "1.0.0" is neither, so it is false.
                    operatorResult = (VersionComparator.equals(value, fieldValue) || VersionComparator.greaterThan(value, fieldValue)) ? true : false;
                } else {
                    Long longValue = toLongValue(value);
                    Long longParamValue = toLongValue(fieldValue);
                    if (longValue != null && longParamValue != null) {
                        operatorResult = isMoreThanOrEqual(longValue, longParamValue);
                    }
                }
            } else if ("$lt".equals(fieldCondition)) { // less
                if ("mtop.appVersion".equals(fieldName)) {
                    // For versions, less-than swaps the arguments of greaterThan instead of
                    // negating it, so equal versions are not counted as less.
                    operatorResult = VersionComparator.greaterThan(fieldValue, value);
                } else {
                    Long longValue = toLongValue(value);
                    Long longParamValue = toLongValue(fieldValue);
                    if (longValue != null && longParamValue != null) {
                        operatorResult = isLessThan(longValue, longParamValue);
                    }
                }
            } else if ("$lte".equals(fieldCondition)) { // less_than_or_euqal
                if ("mtop.appVersion".equals(fieldName)) {
                    operatorResult = (VersionComparator.equals(value, fieldValue) || VersionComparator.greaterThan(fieldValue, value)) ? true : false;
                } else {
                    Long longValue = toLongValue(value);
                    Long longParamValue = toLongValue(fieldValue);
                    if (longValue != null && longParamValue != null) {
                        operatorResult = isLessThanOrEqual(longValue, longParamValue);
                    }
                }
            } else if ("$bt".equals(fieldCondition)) {
                // Between is not version-aware: an appVersion such as "10.2.0" fails toLongValue
                // and makes the check false. The rule value must be a JSON array of exactly two
                // entries read as longs, min then max. An entry that cannot be read as a long is
                // logged and the check is false.
                Long longValue = toLongValue(value);
                JSONArray arrayParamValue = toJsonArray(fieldValue);
                if (longValue != null && arrayParamValue != null && arrayParamValue.length() == 2) {
                    Long arrayParamValueFirst = null;
                    Long arrayParamValueSecond = null;
                    try {
                        arrayParamValueFirst = arrayParamValue.getLong(0);
                        arrayParamValueSecond = arrayParamValue.getLong(1);
                    } catch (JSONException e) {
                        AntLogger.exception(e);
                    }
                    if (arrayParamValueFirst != null && arrayParamValueSecond != null) {
                        operatorResult = isBetween(longValue, arrayParamValueFirst, arrayParamValueSecond);
                    }
                }
             }
        }
        return operatorResult;
    }

    private String toStringValue(Object object) {
        // Strings pass through unchanged and other non-null objects go through String.valueOf, so
        // Double 1.5 becomes "1.5". Null stays null and is then rejected by the callers' emptiness
        // checks.
        if (object instanceof String) {
            return (String) object;
        }
        if (object != null) {
            return String.valueOf(object);
        }
        return null;
    }

    private Long toLongValue(Object object) {
        // Numbers are truncated toward zero via longValue, so 2.9 becomes 2. Strings go through
        // Double.parseDouble, so "1e3" gives 1000 and "abc" gives null. Any other type, or null,
        // gives null.
        if (object instanceof Long) {
            return (Long) object;
        }
        if (object instanceof Number) {
            return ((Number) object).longValue();
        }
        if (object instanceof String) {
            try {
                return (long) Double.parseDouble((String)object);
            } catch (NumberFormatException e) {

            }
        }
        return null;
    }

    private JSONArray toJsonArray(Object object) {
        // Only an actual JSONArray is accepted; a string such as "[1,10]" gives null, which fails
        // $bt.
        if (object instanceof JSONArray) {
            return (JSONArray) object;
        } else {
            return null;
        }
    }

    private static Object fetchDeviceValue(String fieldName) {
        // Maps a fixed set of field names onto DeviceInfoProvider.sDeviceInfoFetcher and
        // AntGlobals.sContext, both read on each call; any other name, or an empty one, returns
        // null. For service.crowd the shared map object itself is returned, which is how isEqual
        // can remove expired entries from it.
        Object valueItem = null;
        if (!TextUtils.isEmpty(fieldName)) {
            DeviceInfoProvider provider = DeviceInfoProvider.sDeviceInfoFetcher;
            if ("mtop.deviceId".equals(fieldName)) {
                valueItem = provider.getUtdid(AntGlobals.sContext);
            } else if ("mtop.userId".equals(fieldName)) {
                valueItem = provider.getUserId();
            } else if ("mtop.appName".equals(fieldName)) {
                valueItem = provider.getTtidModel().appName;
            } else if ("mtop.platform".equals(fieldName)) {
                valueItem = provider.getTtidModel().platform;
            } else if ("mtop.appVersion".equals(fieldName)) {
                valueItem = provider.getTtidModel().appVersion;
            } else if ("device.channel".equals(fieldName)) {
                valueItem = provider.getTtidModel().channel;
            } else if ("device.userNick".equals(fieldName)) {
                valueItem = provider.getExternalInfoModel().nickName;
            } else if ("device.city".equals(fieldName)) {
                valueItem = provider.getExternalInfoModel().cityName;
            } else if ("service.crowd".equals(fieldName)) {
                valueItem = CrowdInfoLoader.sCrowdServiceMaps;
            }
        }
        return valueItem;
    }
}
