/*
 * Holds the shared constants of the Dinamic engine as static fields: view type names, expression
 * function prefixes, view tag ids and a null placeholder. There are no methods. Several fields are
 * not final, so any caller can reassign them at runtime and every later reader sees the new value.
 */
package com.taobao.android.dinamic;

import com.taobao.android.dinamic.model.NullPlaceholder;

/**
 * Constants shared by the Dinamic template engine: view type names,
 * expression prefixes and view tag keys.
 */
public class DinamicConstants {
    /**
     * Public and not final, so any code can switch this flag at runtime; it starts out true.
     */
    public static boolean ISCACHE = true;

    /**
     * This field and the two after it are not final either, so code running after class loading
     * can replace their values for every user.
     */
    public static String DEFAULT_VERSION                   = "1.0";
    public static String COMPILER_NAME                     = "__compiler_version__";
    public static String INTERPRETER_NAME                  = "__interpreter_version__";
    public static final String MATCH_PREFIX                = "if";
    public static final String RES_AUTO_NAMESPACE          = "http://schemas.android.com/apk/res-auto";
    public static final String DINAMIC_PREFIX              = "$";
    public static final String DINAMIC_PREFIX_AT           = "@";
    /**
     * The same character as DINAMIC_PREFIX, kept as a char so it can be compared with a single
     * character directly.
     */
    public static final char   DINAMIC_PREFIX_CHAR         = '$';
    public static final String TAG_DINAMIC_ROOT_VIEW       = "dinamicRootView";
    /**
     * Resource ids used as keys with View.setTag(int, Object) and getTag(int), so several values
     * can hang on one view without overwriting each other.
     */
    public static final int    PROPERTY_KEY                = R.id.dinamicPropertyTag;
    public static final int    VIEW_TYPE_KEY               = R.id.dinamicViewType;
    public static final int    TAG_ROOT_VIEW_RESULT        = R.id.dinamicViewResult;
    public static final int    TAG_DINAMIC_BIND_DATA_LIST  = R.id.dinamicBindDataList;
    /**
     * One shared instance, so a reference comparison with NL is enough to recognise it.
     */
    public static final NullPlaceholder NL             = new NullPlaceholder();
    public static final String DEFAULT_TEMPLATE_TYPE       = "layout";
    public static final String D_FRAME_LAYOUT              = "DFrameLayout";
    public static final String D_LINEAR_LAYOUT             = "DLinearLayout";
    public static final String D_LOOP_LINEAR_LAYOUT        = "DLoopLinearLayout";
    public static final String D_TEXT_VIEW                 = "DTextView";
    public static final String D_VIEW                      = "DView";
    public static final String D_HORIZONTAL_SCROLL_LAYOUT  = "DHorizontalScrollLayout";
    public static final String D_IMAGE_VIEW                = "DImageView";
    public static final String DONOT_NEED_BIND_CHILD       = "noneNeedBindChild";
    public static final int EMPTY_VIEW_TYPE                = -1;
    public static final String D_DEPRECATED                = "DdeprecatedView";
    public static final String D_COUNT_DOWN_TIMER_VIEW    = "DCountDownTimerView";
    public static final String D_MODULE_DEFAULT            = "default";
    public static final String TRIPLE_PREFIX               = "triple";
    public static final String CONCAT_PREFIX               = "concat";
    public static final String EQUAL_PREFIX                = "eq";
    public static final String NOT_PREFIX                  = "not";
    public static final String OR_PREFIX                   = "or";
    public static final String AND_PREFIX                  = "and";
    public static final String INT_LITTER_PREFIX           = "ilt";
    /**
     * Each longer variant (ilte, igte, flte, fgte) begins with its shorter form, so a startsWith
     * check against ilt also succeeds for ilte; a matcher has to test the longer prefix first.
     */
    public static final String INT_LITTER_EQUAL_PREFIX     = "ilte";
    public static final String INT_BIGGER_PREFIX           = "igt";
    public static final String INT_BIGGER_EQUAL_PREFIX     = "igte";
    public static final String LENGTH_PREFIX               = "len";
    public static final String SUBSTR_PREFIX               = "substr";
    public static final String TRIM_PREFIX                 = "trim";
    public static final String CONSTANT_PREFIX             = "const";
    public static final String FLOAT_EQUAL                 = "feq";
    public static final String INT_EQUAL                   = "ieq";
    public static final String FLOAT_LITTER_PREFIX         = "flt";
    public static final String FLOAT_LITTER_EQUAL_PREFIX   = "flte";
    public static final String FLOAT_BIGGER_PREFIX         = "fgt";
    public static final String FLOAT_BIGGER_EQUAL_PREFIX   = "fgte";
    public static final String ELSE_PREFIX                 = "else";
    public static final String UPPER_PREFIX                = "uc";
    public static final String DGET_PREFIX                 = "dget";
    public static final String LOWER_PREFIX                = "lc";
    public static final String AGET_PREFIX                 = "aget";
    /**
     * A double equal to 1e-9, unlike the String prefixes around it.
     */
    public static final double ESPINON                         = 0.000000001;
    public static final String FIND_PREFIX                 = "afnd";
    public static final String DATA_PREFIX                  = "data";
    public static final String SUBDATA_PREFIX               = "subdata";
    public static final String FESTIVAL_PREFIX               = "festival";
}
