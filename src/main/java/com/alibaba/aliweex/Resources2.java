/*
 * Holds hard-coded int constants grouped into five static nested classes by the kind each class
 * name gives, with no methods or lookup logic. Each field is a static final int set from a
 * literal. The Java compiler therefore copies its value into every class that reads it, so a
 * changed number here only reaches callers after they are recompiled as well.
 */
package com.alibaba.aliweex;

/**
 * Declared final and holding only static members, so code reads the constants through the nested
 * class names, for example Resources2.IdRes.gridView.
 */
public final class Resources2 {
    /**
     * Only two constants, with consecutive values 2131034164 and 2131034165.
     */
    public static final class AnimRes {
        public static final int huichang_elevator_back_rotate = 2131034164;
        public static final int huichang_elevator_first_rotate = 2131034165;
    }

    /**
     * Declaration order does not follow value order: actionsheet_button_cancel_bg is lower than
     * actionsheet_button_first_bg, so no code should assume the two orders match.
     */
    public static final class DrawableRes2 {
        public final static int actionsheet_button_first_bg = 2130837642;
        public final static int actionsheet_button_last_bg = 2130837643;
        public final static int actionsheet_button_normal_bg = 2130837644;
        public final static int actionsheet_button_cancel_bg = 2130837641;
        public final static int huichang_elevator_location = 2130838151;
        public final static int wa_content_error_logo = 2130839421;
        public final static int nearlyaround = 2130838748;
        public final static int badge = 2130837848;
        public final static int huichang_elevator_pulldown = 2130838152;
        public final static int huichang_nearlyaround_tv_bg = 2130838153;
    }

    /**
     * Mixes public static final and public final static; modifier order has no effect, and both
     * forms give the same compile-time constants.
     */
    public static final class IdRes {
        public final static int upMongolia = 2131759063;
        public static final int action_sheet_msg = 2131755019;
        public static final int btn_action_sheet_cancel = 2131755690;
        public static final int action_sheet_index = 2131755018;
        public static final int ly_action_sheet_container = 2131755689;
        public final static int btn_action_sheet_action = 2131755688;
        public final static int wa_common_error_text = 2131759093;
        public final static int gridView = 2131756479;
        public final static int tabbar_image = 2131755252;
        public final static int nearlyaround_title = 2131756744;
        public final static int nearlyaround_title1 = 2131756745;
        public final static int loc_icon = 2131756747;
        public final static int loc_text = 2131756748;
        public final static int countdown_title = 2131756727;
        public final static int countdown_day_hint = 2131756729;
        public final static int countdown_hour_hint = 2131756731;
        public final static int countdown_min_hint = 2131756733;
        public final static int countdown_day = 2131756728;
        public final static int countdown_hour = 2131756730;
        public final static int countdown_min = 2131756732;
        public final static int countdown_sec = 2131756734;
        public final static int countdown_sec_hint = 2131756735;
        public final static int transform_3d_preview = 2131755266;
        public final static int wx_fragment_error = 2131755300;
        public final static int downText = 2131756739;
        public final static int itembar = 2131756737;
        public final static int pullImage = 2131756741;
        public final static int pullButton = 2131756740;
        public final static int horizontalscroll = 2131756738;
        public static final int wa_content_error_root = 2131759092;
        public final static int linear_bg = 2131756736;
        /**
         * LayoutRes declares the same field name with a different value, so a reference must name
         * the nested class. Static-importing both and using the bare name would be an ambiguous
         * reference.
         */
        public final static int huichang_marquee_layout = 2131756743;
        public final static int linear =2131755415 ;
        public final static int downMongolia = 2131756478;
        public final static int nearlyaround_linear = 2131756746;
        public final static int weex_render_view = 2131755298;
        public final static int huichang_marquee_scroll_view = 2131756742;
    }

    public static final class LayoutRes {
        public final static int actionsheet_container = 2130968632;
        public static final int actionsheet_button = 2130968631;
        public final static int huichang_countdown_layout = 2130968914;
        public final static int weex_degrade_layout = 2130969659;
        public final static int downpop_window = 2130968845;
        public final static int huichang_marquee_layout = 2130968916;
        public final static int huichang_elevator_layout = 2130968915;
        public final static int huichang_nearlyaround_layout = 2130968917;
        public final static int huichang_tbelevatortext_layout = 2130968918;
        public final static int uppop_window = 2130969647;
        public final static int weex_root_layout = 2130969660;
        public final static int weex_content_error = 2130969658;
    }

    public static final class StringRes {
        public static final int action_sheet_cancel_title = 2131296747;
        public static final int weex_performance_log_switch = 2131298325;
        public final static int app_name = 2131296878;
        public final static int common_error_data = 2131296898;
    }

}
