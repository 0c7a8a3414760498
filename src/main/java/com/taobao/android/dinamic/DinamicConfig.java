/*
 * Holds the shared constants of the Dinamic engine: view type names, the markers and keywords of
 * its expression syntax, keys for template and interpreter versions, and Android resource ids
 * meant as view tag keys. Most members are final compile-time constants. DEFAULT_VERSION,
 * COMPILER_NAME, INTERPRETER_NAME and ISCACHE are public non-final statics, so any code can
 * reassign them at runtime and every later reader sees the new value. The R.id values come from
 * the app's generated resource class, so this class only compiles alongside those resources.
 */
package com.taobao.android.dinamic;

import com.taobao.android.dinamic.context.ExpressionFunctions;
import com.taobao.ju.android.R;

public class DinamicConfig {

    //dinamic的版本号
    public static String DEFAULT_VERSION = "1.0";

    // 取模板版本号
    public static String COMPILER_NAME = "__compiler_version__";
    // 取模板解释器版本版本号
    public static String INTERPRETER_NAME = "__interpreter_version__";

    /**
     * Identifiers for the supported view types, written exactly as they stand, including the
     * spelling of D_DEPRECATED.
     */
    public static final String D_VIEW = "DView";
    public static final String D_FRAME_LAYOUT = "DFrameLayout";
    public static final String D_LINEAR_LAYOUT = "DLinearLayout";
    public static final String D_IMAGE_VIEW = "DImageView";
    public static final String D_TEXT_VIEW = "DTextView";
    public static final String D_DEPRECATED = "DdeprecatedView";
    public static final String D_LOOP_LINEAR_LAYOUT = "DLoopLinearLayout";
    public static final String D_HORIZONTAL_SCROLL_LAYOUT = "DHorizontalScrollLayout";
    public static final String D_COUNT_DOWN_TIMER_VIEW = "DCountDownTimerView";


    /**
     * The standard Android namespace URI for attributes declared by the app itself rather than by
     * the framework.
     */
    public static final String RES_AUTO_NAMESPACE = "http://schemas.android.com/apk/res-auto";




    public static final String D_MODULE_DEFAULT = "default";

    //降级的时候，统一制定降级view
    public static final int EMPTY_VIEW_TYPE = -1;

    public static final String DONOT_NEED_BIND_CHILD = "noneNeedBindChild";


    //语法表达式
    public static final String DINAMIC_PREFIX = "$";
    public static final String DINAMIC_PREFIX_AT = "@";
    /**
     * The same character as DINAMIC_PREFIX, held as a char rather than a String.
     */
    public static final char DINAMIC_PREFIX_CHAR = '$';
    //从依赖的元素中，取数据
    public static final String DATA_PREFIX = "data";
    public static final String SUBDATA_PREFIX = "subdata";
    public static final String FIND_PREFIX = "afnd";

    public static final String MATCH_PREFIX = "if";

    //条件关系
    public static final String EQUAL_PREFIX = "eq";         //相等
    public static final String NOT_PREFIX = "not";          //取反
    public static final String AND_PREFIX = "and";          //并且
    public static final String OR_PREFIX = "or";            //或者
    public static final String TRIPLE_PREFIX = "triple";    //三目运算


    //字符串运算
    public static final String CONSTANT_PREFIX = "const";
    public static final String LENGTH_PREFIX = "len";

    public static final String FESTIVAL_PREFIX = "festival";

    public static final String CONCAT_PREFIX = "concat";    //拼接字符串

    public static final String SUBSTR_PREFIX = "substr";    //返回子串
    public static final String TRIM_PREFIX = "trim";        //去空格

    public static final String DGET_PREFIX = "dget";

    public static final String UPPER_PREFIX = "uc";         //转大写
    public static final String LOWER_PREFIX = "lc";         //转小写

    public static final String AGET_PREFIX = "aget";        //数组操作符，取指定位置的数据

    public static final String ELSE_PREFIX = "else";

    //返回FLOAT表示、运算
    public static final String FLOAT_EQUAL = "feq";
    /**
     * "fgt" is a prefix of "fgte" and "flt" of "flte", so any lookup that matches these keywords
     * with startsWith has to try the longer keyword first, or "fgte" would be read as "fgt".
     */
    public static final String FLOAT_BIGGER_EQUAL_PREFIX = "fgte";
    public static final String FLOAT_BIGGER_PREFIX = "fgt";
    public static final String FLOAT_LITTER_EQUAL_PREFIX = "flte";
    public static final String FLOAT_LITTER_PREFIX = "flt";

    //返回Integer表示、运算
    public static final String INT_EQUAL = "ieq";
    /**
     * The same prefix overlap holds here: "igt" begins "igte" and "ilt" begins "ilte".
     */
    public static final String INT_BIGGER_EQUAL_PREFIX = "igte";
    public static final String INT_BIGGER_PREFIX = "igt";
    public static final String INT_LITTER_EQUAL_PREFIX = "ilte";
    public static final String INT_LITTER_PREFIX = "ilt";
    //Double运算
    public static final double ESPINON = 0.000000001;

    //模板类型
    public static final String DEFAULT_TEMPLATE_TYPE = "layout";

    /**
     * Non-final, so it can be switched at runtime.
     */
    public static boolean ISCACHE = true;

    public static final ExpressionFunctions NL = new ExpressionFunctions();

    public static final String TAG_DINAMIC_ROOT_VIEW  = "dinamicRootView";
    /**
     * Generated resource ids, which is the form View.setTag(int, Object) requires for its key;
     * TAG_DINAMIC_ROOT_VIEW above is a plain String and cannot serve as such a key.
     */
    public static final int TAG_ROOT_VIEW_RESULT = R.id.dinamicViewResult;
    public static final int TAG_DINAMIC_BIND_DATA_LIST = R.id.dinamicBindDataList;

    /**
     * Also generated resource ids, usable as keys for View.setTag(int, Object).
     */
    public static final int PROPERTY_KEY = R.id.dinamicPropertyTag;
    public static final int VIEW_TYPE_KEY = R.id.dinamicViewType;

}
