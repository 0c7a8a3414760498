// Stand-in for the Alipay cashier's statistics constants (com.alipay.android.msp.framework.statistics.constants, in no
// part): each mark of the log format, with the escaped form that replaces it inside a value.
package com.alipay.android.msp.framework.statistics.constants;

public class StatisticConstants {

    public static final String[] RECORD_START = {"[", "%5B"};
    public static final String[] RECORD_END = {"]", "%5D"};
    public static final String[] CONTAINER_START = {"(", "%28"};
    public static final String[] CONTAINER_END = {")", "%29"};
    public static final String[] CONTAINER_SEPARATOR = {";", "%3B"};
    public static final String[] CONTAINER_ARRAY_SEPARATOR = {"|", "%7C"};
    public static final String[] FIELD_SEPARATOR = {",", "%2C"};
    public static final String[] FIELD_SEPARATOR_ARRAY = {"^", "%5E"};
}
