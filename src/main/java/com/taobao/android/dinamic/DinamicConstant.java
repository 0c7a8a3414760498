/*
 * Holds shared constants: the keyword strings of a "$"-prefixed expression syntax, names of view
 * types, Android resource ids used as keys, a shared Null instance and a small double. Every field
 * is static, so each value is one process-wide copy. ISCACHE, DEFAULT_VERSION, COMPILER_NAME and
 * INTERPRETER_NAME are not final, so a write to any of them at runtime is seen by all code that
 * reads them afterwards.
 */
package com.taobao.android.dinamic;

import com.taobao.android.dinamic.model.Null;
import com.taobao.ju.android.R;

public class DinamicConstant {
    public static boolean ISCACHE = true;
    public static String DEFAULT_VERSION = "1.0";
    public static String COMPILER_NAME = "__compiler_version__";
    public static String INTERPRETER_NAME = "__interpreter_version__";
    /**
     * The char and the String hold the same '$' and must be changed together if the prefix ever
     * changes.
     */
    public final static char DINAMIC_PREFIX_CHAR = '$';
    public final static String DINAMIC_PREFIX = "$";
    public final static String DINAMIC_PREFIX_AT = "@";
    public final static String DATA_PREFIX = "data";
    public final static String DGET_PREFIX= "dget";
    public final static String AGET_PREFIX = "aget";
    public final static String FIND_PREFIX = "afnd";
    public final static String SUBDATA_PREFIX = "subdata";
    public final static String CONSTANT_PREFIX = "const";
    public final static String MATCH_PREFIX = "if";
    public final static String EQUAL_PREFIX = "eq";
    public final static String NOT_PREFIX = "not";
    public final static String ELSE_PREFIX = "else";
    public final static String CONCAT_PREFIX = "concat";
    public final static String TRIM_PREFIX = "trim";
    public final static String LENGTH_PREFIX = "len";
    public final static String SUBSTR_PREFIX = "substr";
    /**
     * Several keywords are leading parts of others ("fgt" of "fgte", "flt" of "flte", "igt" of
     * "igte", "ilt" of "ilte"), so they differ only when compared as whole strings.
     */
    public final static String FLOAT_BIGGER_PREFIX = "fgt";
    public final static String FLOAT_BIGGER_EQUAL_PREFIX = "fgte";
    public final static String FLOAT_LITTER_PREFIX = "flt";
    public final static String FLOAT_LITTER_EQUAL_PREFIX = "flte";
    public final static String INT_BIGGER_PREFIX = "igt";
    public final static String INT_BIGGER_EQUAL_PREFIX = "igte";
    public final static String INT_LITTER_PREFIX = "ilt";
    public final static String INT_LITTER_EQUAL_PREFIX = "ilte";
    public final static String FLOAT_EQUAL= "feq";
    public final static String INT_EQUAL = "ieq";
    public final static String UPPER_PREFIX = "uc";
    public final static String LOWER_PREFIX = "lc";
    public final static String FESTIVAL_PREFIX = "festival";
    public final static String AND_PREFIX = "and";
    public final static String OR_PREFIX = "or";
    public final static String TRIPLE_PREFIX = "triple";
    public final static String TAG_DINAMIC_ROOT_VIEW = "dinamicRootView";

    //the key is used to set template
    public final static int VIEW_TYPE_KEY = R.id.dinamicViewType;

    public final static String RES_AUTO_NAMESPACE = "http://schemas.android.com/apk/res-auto";

    //module
    public final static String D_MODULE_DEFAULT= "default";

    //view
    public final static String DEFAULT_TEMPLATE_TYPE = "layout";
    public final static String D_DEPRECATED = "DdeprecatedView";
    public final static String D_TEXT_VIEW = "DTextView";
    public final static String D_IMAGE_VIEW= "DImageView";
    public final static String D_FRAME_LAYOUT= "DFrameLayout";
    public final static String D_LINEAR_LAYOUT = "DLinearLayout";
    public final static String D_VIEW = "DView";
    public final static String D_LOOP_LINEAR_LAYOUT = "DLoopLinearLayout";
    public final static String D_HORIZONTAL_SCROLL_LAYOUT = "DHorizontalScrollLayout";
    public final static String D_COUNT_DOWN_TIMER_VIEW = "DCountDownTimerView";

    /**
     * Uses -1 for the empty view type.
     */
    public static final int EMPTY_VIEW_TYPE = -1;

    public final static String DONOT_NEED_BIND_CHILD = "noneNeedBindChild";
    public final static int PROPERTY_KEY = R.id.dinamicPropertyTag;
    public final static int TAG_ROOT_VIEW_RESULT = R.id.dinamicViewResult;
    public final static int TAG_DINAMIC_BIND_DATA_LIST = R.id.dinamicBindDataList;

    /**
     * Created once when the class loads; every reader of NL gets this same instance.
     */
    public static final Null NL = new Null();

    /**
     * Final, so unlike ISCACHE this 1e-9 cannot be changed at runtime.
     */
    public static final double ESPINON = 1e-9;


}
