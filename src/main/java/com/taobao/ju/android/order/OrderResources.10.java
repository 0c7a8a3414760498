/*
 * Holds integer resource ids for the order module as named constants, grouped by resource kind
 * into the nested classes Dimen and Color2. Callers read a field by name and pass the int to
 * whatever API resolves it, so the names are the contract and the numbers matter only as lookup
 * keys. The classes hold no mutable state and need no call order. Most fields are constant
 * variables that the compiler copies into calling classes. Five fields in Dimen are blank finals
 * filled by a static initializer, so reads of them go through the field at run time and trigger
 * initialization of Dimen.
 */
package com.taobao.ju.android.order;

/** Generated resource ids used by the order module. */
public final class OrderResources {

    /** Dimension resource ids. */
    public static final class Dimen {
        /**
         * This field and the next four are blank finals with no initializer, so the static block
         * at the end of this class must assign each exactly once or the class will not compile.
         * Because they are not constant variables, a reference from another class reads the field
         * when it runs rather than copying the number in. For the same reason they cannot appear
         * as switch case labels or annotation values, which the constant fields below allow.
         */
        public static final int order_batch_btn_h;
        public static final int order_batch_btn_padding;
        public static final int order_batch_btn_right;
        public static final int order_btn_padding;
        public static final int order_no_data_height;
        /**
         * Fields from here on are initialized with int literals, so each is a constant variable.
         * The compiler copies its value into every class that names it, and reading it does not
         * cause Dimen to be initialized. If one of these numbers changes, callers compiled against
         * the old value keep the old number until they are recompiled.
         */
        public static final int tm_splash_traffic_ban_bottom = 2131361909;
        public static final int tm_standard_width0 = 2131361910;
        /**
         * Names in this group are sorted as text, not by the number in the name. So width1 is
         * 2131361911, width10 is 2131361912, and width2 is 2131361922. The ids follow that text
         * order, one apart.
         */
        public static final int tm_standard_width1 = 2131361911;
        public static final int tm_standard_width10 = 2131361912;
        public static final int tm_standard_width11 = 2131361913;
        public static final int tm_standard_width12 = 2131361914;
        public static final int tm_standard_width13 = 2131361915;
        public static final int tm_standard_width14 = 2131361916;
        public static final int tm_standard_width15 = 2131361917;
        public static final int tm_standard_width16 = 2131361918;
        public static final int tm_standard_width17 = 2131361919;
        public static final int tm_standard_width18 = 2131361920;
        public static final int tm_standard_width19 = 2131361921;
        /**
         * Worked example of why ids must be looked up by name: tm_standard_width0 + 2 gives
         * 2131361912, which is tm_standard_width10, not this field. The true value of
         * tm_standard_width2 is 2131361922, ten places later.
         */
        public static final int tm_standard_width2 = 2131361922;
        public static final int tm_standard_width20 = 2131361923;
        public static final int tm_standard_width21 = 2131361924;
        public static final int tm_standard_width22 = 2131361925;
        public static final int tm_standard_width23 = 2131361926;
        public static final int tm_standard_width24 = 2131361927;
        public static final int tm_standard_width25 = 2131361928;
        public static final int tm_standard_width26 = 2131361929;
        public static final int tm_standard_width27 = 2131361930;
        public static final int tm_standard_width28 = 2131361931;
        public static final int tm_standard_width29 = 2131361932;
        /**
         * tm_standard_width3 sits at 2131361933 because it comes after the width20 to width29 and
         * width2 entries in text order. A loop building ids by adding an index to width0 would
         * land on the wrong entries here too.
         */
        public static final int tm_standard_width3 = 2131361933;
        public static final int tm_standard_width30 = 2131361934;
        public static final int tm_standard_width31 = 2131361935;
        public static final int tm_standard_width32 = 2131361936;
        public static final int tm_standard_width33 = 2131361937;
        public static final int tm_standard_width34 = 2131361938;
        public static final int tm_standard_width35 = 2131361939;
        public static final int tm_standard_width36 = 2131361940;
        public static final int tm_standard_width4 = 2131361941;
        public static final int tm_standard_width5 = 2131361942;
        public static final int tm_standard_width6 = 2131361943;
        public static final int tm_standard_width7 = 2131361944;
        public static final int tm_standard_width8 = 2131361945;
        /**
         * This is the last of the numbered width entries, at 2131361946, which closes the run that
         * began with tm_splash_traffic_ban_bottom at 2131361909.
         */
        public static final int tm_standard_width9 = 2131361946;
        /**
         * This id, 2131362822, is far from the width run that ends at 2131361946, even though the
         * names sort next to each other. Sharing a name prefix therefore says nothing about how
         * close two ids are.
         */
        public static final int tm_standard_width_one_dp = 2131362822;
        /**
         * The tm_tab entries run from 2131362098 to 2131362106 without a break. They are not next
         * to the width ids, so ranges must not be inferred from name order.
         */
        public static final int tm_tab_indicator_height = 2131362098;
        public static final int tm_tab_logo_cat_height = 2131362099;
        public static final int tm_tab_logo_cat_left_margin = 2131362100;
        public static final int tm_tab_logo_cat_width = 2131362101;
        public static final int tm_tab_logo_left_margin = 2131362102;
        public static final int tm_tab_logo_search_height = 2131362103;
        public static final int tm_tab_logo_search_width = 2131362104;
        public static final int tm_tab_search_bar_btn_height = 2131362105;
        public static final int tm_tab_search_bar_btn_width = 2131362106;
        /**
         * This id, 2131361947, follows tm_standard_width9 at 2131361946, while its neighbours by
         * name come from the 2131362098 range. Name order and number order differ throughout this
         * class.
         */
        public static final int tm_tegou_menu_margin = 2131361947;
        public static final int tm_theme_goods_image_padding = 2131362107;
        public static final int tm_theme_goods_margin = 2131362108;
        public static final int tm_title_cust_bt_height = 2131362109;
        public static final int tm_title_cust_bt_width = 2131362110;
        public static final int tm_tm_fm_latest_margin = 2131362111;
        /**
         * tm_treeList_group_name_length is 2131361948, again in the lower range, between entries
         * that use 2131362107 and up. Keep name lookup as the only way to reach a value.
         */
        public static final int tm_treeList_group_name_length = 2131361948;
        public static final int tm_user_header_username_margin = 2131362112;
        public static final int tm_user_icon_bg_width = 2131362113;
        public static final int tm_user_icon_height = 2131362114;
        public static final int tm_user_icon_inner_width = 2131362115;
        /**
         * The tooltip entries take 2131362823 to 2131362830 in a row, right after
         * tm_standard_width_one_dp at 2131362822. The text order and the number order agree here
         * by chance, and other groups show that this cannot be relied on.
         */
        public static final int tooltip_corner_radius = 2131362823;
        public static final int tooltip_horizontal_padding = 2131362824;
        public static final int tooltip_margin = 2131362825;
        public static final int tooltip_precise_anchor_extra_offset = 2131362826;
        public static final int tooltip_precise_anchor_threshold = 2131362827;
        public static final int tooltip_vertical_padding = 2131362828;
        public static final int tooltip_y_offset_non_touch = 2131362829;
        public static final int tooltip_y_offset_touch = 2131362830;
        /**
         * The uik entries start at 2131362855, leaving a gap after the tooltip run that ends at
         * 2131362830. Gaps like this mean no range check of the form first to last can decide
         * whether an int belongs to this class.
         */
        public static final int uik_AlbumBottomBarHeight = 2131362855;
        public static final int uik_AlbumBottomBarPaddingHorizontal = 2131362856;
        public static final int uik_action_bar_height = 2131362857;
        public static final int uik_action_icon_height = 2131362858;
        public static final int uik_action_icon_width = 2131362859;
        public static final int uik_action_message_border_width = 2131362860;
        public static final int uik_action_message_dot_height = 2131362861;
        /**
         * Gaps also appear inside a group. uik_action_message_dot_height is 2131362861 and this
         * field is 2131362864, so the number one above a known id is not always another field in
         * this class.
         */
        public static final int uik_action_message_dot_width = 2131362864;
        public static final int uik_action_message_num_size = 2131362865;
        public static final int uik_action_message_one_num_height = 2131362866;
        /**
         * uik_action_message_one_num_height is 2131362866 and this width is 2131362869, a step of
         * three. Each height and width pair here must be read as two separate fields.
         */
        public static final int uik_action_message_one_num_width = 2131362869;
        public static final int uik_action_message_text_size_10 = 2131362870;
        public static final int uik_action_message_two_num_height = 2131362871;
        /**
         * Same pattern as the one_num pair: 2131362871 for the height and 2131362874 for this
         * width.
         */
        public static final int uik_action_message_two_num_width = 2131362874;
        public static final int uik_action_view_height = 2131362875;
        public static final int uik_action_view_width = 2131362876;
        public static final int uik_choice_height = 2131362877;
        public static final int uik_choice_padding = 2131362878;
        public static final int uik_choice_text_size = 2131362879;
        public static final int uik_choice_width = 2131362880;
        public static final int uik_divider_height = 2131362881;
        /**
         * The uik_error entries run from 2131362882 to 2131362896 in one block. The misspelled
         * name uik_errorSubTitleSzie a few lines below is the real field name, and callers must
         * use it exactly as written.
         */
        public static final int uik_errorButtonHeight = 2131362882;
        public static final int uik_errorButtonMargin = 2131362883;
        public static final int uik_errorButtonRadius = 2131362884;
        public static final int uik_errorButtonStroke = 2131362885;
        public static final int uik_errorButtonTextSize = 2131362886;
        public static final int uik_errorButtonWidth = 2131362887;
        public static final int uik_errorIconFontSize = 2131362888;
        public static final int uik_errorIconMarginBottom = 2131362889;
        public static final int uik_errorIconMarginTop = 2131362890;
        public static final int uik_errorIconSize = 2131362891;
        public static final int uik_errorSubTitleHeight = 2131362892;
        public static final int uik_errorSubTitleSzie = 2131362893;
        public static final int uik_errorTextMarginBottom = 2131362894;
        public static final int uik_errorTitleHeight = 2131362895;
        public static final int uik_errorTitleSize = 2131362896;
        /**
         * This id, 2131362897, comes straight after uik_errorTitleSize at 2131362896, and the
         * uik_md entries continue from 2131362898.
         */
        public static final int uik_immersive_action_bar_height = 2131362897;
        /**
         * The uik_md dialog entries run from 2131362898 to 2131362936 with no gaps. Names such as
         * uik_mdBttonFrameVerticalPadding and uik_mdButtonPaddingHorizontalInternalexternal are
         * the actual identifiers, so any rename must change every caller too.
         */
        public static final int uik_mdActionCornerRadius = 2131362898;
        public static final int uik_mdBgCornerRadius = 2131362899;
        public static final int uik_mdBttonFrameVerticalPadding = 2131362900;
        public static final int uik_mdButtonHeight = 2131362901;
        public static final int uik_mdButtonInsetHorizontal = 2131362902;
        public static final int uik_mdButtonInsetVertical = 2131362903;
        public static final int uik_mdButtonMinWidth = 2131362904;
        public static final int uik_mdButtonPaddingFrameSide = 2131362905;
        public static final int uik_mdButtonPaddingHorizontal = 2131362906;
        public static final int uik_mdButtonPaddingHorizontalInternalexternal = 2131362907;
        public static final int uik_mdButtonPaddingVertical = 2131362908;
        public static final int uik_mdButtonTextPaddingHorizontal = 2131362909;
        public static final int uik_mdButtonTextSize = 2131362910;
        public static final int uik_mdCardMarginBottom = 2131362911;
        public static final int uik_mdContentPaddingBottom = 2131362912;
        public static final int uik_mdContentPaddingTop = 2131362913;
        public static final int uik_mdContentTextSize = 2131362914;
        public static final int uik_mdDialogFrameMargin = 2131362915;
        public static final int uik_mdDividerHeight = 2131362916;
        public static final int uik_mdIconMargin = 2131362917;
        public static final int uik_mdIconMaxSize = 2131362918;
        public static final int uik_mdListItemControlMargin = 2131362919;
        public static final int uik_mdListItemHeight = 2131362920;
        public static final int uik_mdListItemMarginLeft = 2131362921;
        public static final int uik_mdListItemTextSize = 2131362922;
        public static final int uik_mdListItemVerticalMargin = 2131362923;
        public static final int uik_mdListItemVerticalMarginChoice = 2131362924;
        public static final int uik_mdMaxBoundedHeight = 2131362925;
        public static final int uik_mdMaxCardHeight = 2131362926;
        public static final int uik_mdMaxCardWidth = 2131362927;
        public static final int uik_mdNeutralButtonMargin = 2131362928;
        public static final int uik_mdSimpleItemHeight = 2131362929;
        public static final int uik_mdSimpleListIcon = 2131362930;
        public static final int uik_mdSimpleListIconMargin = 2131362931;
        public static final int uik_mdSimpleListTextSize = 2131362932;
        public static final int uik_mdTitleFrameMarginBottom = 2131362933;
        public static final int uik_mdTitleFrameMarginBottomLess = 2131362934;
        public static final int uik_mdTitleTextSize = 2131362935;
        public static final int uik_mdTitleVerticalPadding = 2131362936;
        /**
         * The uik_progress entries take 2131362937 to 2131362942, following the md run directly.
         */
        public static final int uik_progressBarMarginBottom = 2131362937;
        public static final int uik_progressBarMarginTop = 2131362938;
        public static final int uik_progressSize = 2131362939;
        public static final int uik_progressTextSize = 2131362940;
        public static final int uik_progress_light_height = 2131362941;
        public static final int uik_progress_light_width = 2131362942;
        /**
         * The public menu ids skip numbers: 2131362943 to 2131362946 here, then 2131362948,
         * 2131362950 and 2131362960. Values missing from that span are not fields of this class.
         */
        public static final int uik_public_menu_item_height = 2131362943;
        public static final int uik_public_menu_item_message_dot_marginRight = 2131362944;
        public static final int uik_public_menu_item_message_one_marginRight = 2131362945;
        public static final int uik_public_menu_item_message_two_marginRight = 2131362946;
        /**
         * This id, 2131362948, leaves 2131362947 out of this class, and the next field skips
         * 2131362949.
         */
        public static final int uik_public_menu_item_width = 2131362948;
        public static final int uik_public_menu_max_height = 2131362950;
        /**
         * After 2131362950 the next id is 2131362960, a jump of ten. uik_ringSize then goes on at
         * 2131362961 with no more gaps through the end of Dimen.
         */
        public static final int uik_public_menu_padding_vertical = 2131362960;
        public static final int uik_ringSize = 2131362961;
        public static final int uik_ringWidth = 2131362962;
        /**
         * uik_spacing_1 to uik_spacing_5 are 2131362963 to 2131362967. Here the number in the name
         * and the id step together, but this only holds because each suffix is a single digit.
         */
        public static final int uik_spacing_1 = 2131362963;
        public static final int uik_spacing_2 = 2131362964;
        public static final int uik_spacing_3 = 2131362965;
        public static final int uik_spacing_4 = 2131362966;
        public static final int uik_spacing_5 = 2131362967;
        /**
         * The snackbar entries run from 2131362968 to 2131362975.
         * uik_tbSnackbarPaddingVertical2lines is a separate id from uik_tbSnackbarPaddingVertical,
         * one above it.
         */
        public static final int uik_tbSnackbarActionMinHeight = 2131362968;
        public static final int uik_tbSnackbarActionMinWidth = 2131362969;
        public static final int uik_tbSnackbarMargin = 2131362970;
        public static final int uik_tbSnackbarPaddingHorizontal = 2131362971;
        public static final int uik_tbSnackbarPaddingVertical = 2131362972;
        public static final int uik_tbSnackbarPaddingVertical2lines = 2131362973;
        public static final int uik_tbSnackbarRadius = 2131362974;
        public static final int uik_tbSnackbarTextSize = 2131362975;
        /**
         * The toast ids 2131362976 to 2131362978 are the last uik entries. The uikit_TS run that
         * follows starts at 2131362979.
         */
        public static final int uik_toastHeight = 2131362976;
        public static final int uik_toastPadding = 2131362977;
        public static final int uik_toastRadius = 2131362978;
        /**
         * uikit_TS_0 to uikit_TS_7 are 2131362979 to 2131362986. Unlike the width group, all
         * suffixes here are single digits, so text order and number order agree.
         */
        public static final int uikit_TS_0 = 2131362979;
        public static final int uikit_TS_1 = 2131362980;
        public static final int uikit_TS_2 = 2131362981;
        public static final int uikit_TS_3 = 2131362982;
        public static final int uikit_TS_4 = 2131362983;
        public static final int uikit_TS_5 = 2131362984;
        public static final int uikit_TS_6 = 2131362985;
        /**
         * This is the last constant in Dimen. Values for the five blank finals at the top are
         * given in the static block below, not here.
         */
        public static final int uikit_TS_7 = 2131362986;

        static {
            // This block runs once, when Dimen is initialized, and sets the five blank finals. It
            // runs on the first read of one of those five fields, not on a read of a constant
            // field. Each must be assigned exactly once. Dropping a line is a compile error, and
            // so is a second assignment. The order of these statements does not matter because
            // none reads another.
            order_batch_btn_h = 2131362653;
            order_batch_btn_padding = 2131362654;
            order_batch_btn_right = 2131362655;
            order_btn_padding = 2131362656;
            // order_no_data_height gets 2131362679, twenty-three above order_btn_padding at
            // 2131362656. The four assignments before it are consecutive, but this one is not.
            order_no_data_height = 2131362679;
        }
    }

    /** Color resource ids. */
    public static final class Color2 {
        /**
         * Color2 ids use a different number range from Dimen, starting at 2131623938 here. Both
         * are plain ints, though, so the compiler will not stop a color id from being passed where
         * a dimension id is expected.
         */
        public static final int A_orange = 2131623938;
        public static final int B_A = 2131623939;
        public static final int C_white = 2131623940;
        /**
         * DialogTextColor is 2131623941, placed in order with the letter-prefixed names around it
         * because uppercase letters sort before lowercase.
         */
        public static final int DialogTextColor = 2131623941;
        public static final int E_black_light_3 = 2131623942;
        public static final int F_black_light_4 = 2131623943;
        public static final int G = 2131623944;
        public static final int G_black_light_5 = 2131623945;
        public static final int H_orange_light_1 = 2131623946;
        public static final int K_black_light_6 = 2131623947;
        /**
         * The PT_F entries jump to 2131623998 to 2131624000 after K_black_light_6 at 2131623947.
         * The ids between are not fields of this class.
         */
        public static final int PT_F_K = 2131623998;
        public static final int PT_F_L = 2131623999;
        public static final int PT_F_M = 2131624000;
        public static final int T = 2131624033;
        /**
         * TC_A_A to TC_A_H are 2131624034 to 2131624041 in a row, with TC_D_D at 2131624042 right
         * after.
         */
        public static final int TC_A_A = 2131624034;
        public static final int TC_A_B = 2131624035;
        public static final int TC_A_C = 2131624036;
        public static final int TC_A_D = 2131624037;
        public static final int TC_A_E = 2131624038;
        public static final int TC_A_F = 2131624039;
        public static final int TC_A_G = 2131624040;
        public static final int TC_A_H = 2131624041;
        public static final int TC_D_D = 2131624042;
        /**
         * TextColorBlack and TextColorGray are 2131624043 and 2131624044. The abc entries that
         * follow continue from 2131624045.
         */
        public static final int TextColorBlack = 2131624043;
        public static final int TextColorGray = 2131624044;
        public static final int abc_ab_background_dark = 2131624045;
        public static final int abc_ab_background_normal = 2131624046;
        public static final int abc_action_bar_bottom_divider_color = 2131624047;
        /**
         * Inside the abc group the ids switch between two ranges.
         * abc_action_bar_bottom_divider_color is 2131624047 and this one is 2131625164, then
         * abc_default_dark goes back to 2131624048. A check on whether an id falls in one range
         * would miss the other.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 2131625164;
        public static final int abc_background_cache_hint_selector_material_light = 2131625165;
        public static final int abc_btn_colored_borderless_text_material = 2131625166;
        public static final int abc_btn_colored_text_material = 2131625167;
        public static final int abc_color_highlight_material = 2131625168;
        public static final int abc_default_dark = 2131624048;
        public static final int abc_default_normal = 2131624049;
        /**
         * Another jump to the upper range: 2131625169 and 2131625170, between abc_default_normal
         * at 2131624049 and abc_input_method_navigation_guard at 2131624050.
         */
        public static final int abc_hint_foreground_material_dark = 2131625169;
        public static final int abc_hint_foreground_material_light = 2131625170;
        public static final int abc_input_method_navigation_guard = 2131624050;
        public static final int abc_primary_text_disable_only_material_dark = 2131625171;
        public static final int abc_primary_text_disable_only_material_light = 2131625172;
        public static final int abc_primary_text_material_dark = 2131625173;
        public static final int abc_primary_text_material_light = 2131625174;
        /**
         * abc_search_url_text is 2131625175 in the upper range, while its three variants just
         * below, normal, pressed and selected, are 2131624051 to 2131624053 in the lower range.
         */
        public static final int abc_search_url_text = 2131625175;
        public static final int abc_search_url_text_normal = 2131624051;
        public static final int abc_search_url_text_pressed = 2131624052;
        public static final int abc_search_url_text_selected = 2131624053;
        public static final int abc_secondary_text_material_dark = 2131625176;
        public static final int abc_secondary_text_material_light = 2131625177;
        public static final int abc_subtitle_color = 2131624054;
        public static final int abc_subtitle_dark = 2131624055;
        public static final int abc_subtitle_normal = 2131624056;
        /**
         * The abc_tint entries are 2131625178 to 2131625183, all in the upper range.
         * abc_title_color then drops back to 2131624057.
         */
        public static final int abc_tint_btn_checkable = 2131625178;
        public static final int abc_tint_default = 2131625179;
        public static final int abc_tint_edittext = 2131625180;
        public static final int abc_tint_seek_thumb = 2131625181;
        public static final int abc_tint_spinner = 2131625182;
        public static final int abc_tint_switch_track = 2131625183;
        public static final int abc_title_color = 2131624057;
        public static final int abc_title_dark = 2131624058;
        public static final int abc_title_normal = 2131624059;
        public static final int accent_material_dark = 2131624060;
        public static final int accent_material_light = 2131624061;
        /**
         * The action bar colors start at 2131624087, a gap after accent_material_light at
         * 2131624061.
         */
        public static final int actionBarBgColor = 2131624087;
        public static final int actionBarIconColor = 2131624088;
        public static final int action_dot_num_bg_color = 2131624089;
        public static final int action_dot_num_line_color = 2131624090;
        public static final int action_icon_bg_color = 2131624091;
        public static final int action_num_color = 2131624092;
        /**
         * appcompat_default_icon is 2131624157, far past action_num_color at 2131624092. Gaps like
         * this occur all through Color2.
         */
        public static final int appcompat_default_icon = 2131624157;
        public static final int avsdk_progress = 2131624158;
        public static final int avsdk_white_a = 2131624159;
        public static final int avsdk_white_b = 2131624160;
        public static final int b = 2131624161;
        public static final int background = 2131624163;
        public static final int backgroundCatColor = 2131624164;
        public static final int background_floating_material_dark = 2131624165;
        public static final int background_floating_material_light = 2131624166;
        public static final int background_material_dark = 2131624167;
        public static final int background_material_light = 2131624168;
        public static final int big_E = 2131624169;
        public static final int black = 2131624170;
        public static final int bright_foreground_disabled_material_dark = 2131624171;
        public static final int bright_foreground_disabled_material_light = 2131624172;
        public static final int bright_foreground_inverse_material_dark = 2131624173;
        public static final int bright_foreground_inverse_material_light = 2131624174;
        public static final int bright_foreground_material_dark = 2131624175;
        public static final int bright_foreground_material_light = 2131624176;
        public static final int bs_dark_divider_color = 2131624177;
        public static final int bs_divider_color = 2131624178;
        public static final int button_material_dark = 2131624179;
        public static final int button_material_light = 2131624180;
        public static final int cardview_dark_background = 2131624181;
        public static final int cardview_light_background = 2131624182;
        public static final int cardview_shadow_end_color = 2131624183;
        public static final int cardview_shadow_start_color = 2131624184;
        /**
         * colorAccent is 2131624186 and colorPrimary is 2131624190, so the ids between them are
         * not fields here.
         */
        public static final int colorAccent = 2131624186;
        public static final int colorPrimary = 2131624190;
        public static final int colorPrimaryDark = 2131624191;
        public static final int common_background_color_gray = 2131624195;
        public static final int d = 2131624196;
        public static final int default_circle_indicator_fill_color = 2131624197;
        public static final int default_circle_indicator_page_color = 2131624198;
        public static final int default_circle_indicator_stroke_color = 2131624199;
        public static final int default_line_indicator_selected_color = 2131624200;
        public static final int default_line_indicator_unselected_color = 2131624201;
        public static final int default_title_indicator_footer_color = 2131624202;
        public static final int default_title_indicator_selected_color = 2131624203;
        public static final int default_title_indicator_text_color = 2131624204;
        public static final int default_underline_indicator_selected_color = 2131624205;
        public static final int design_bottom_navigation_shadow_color = 2131624206;
        /**
         * design_error is 2131625186, in the upper range, while the design_fab entries around it
         * are 2131624207 to 2131624213. design_tint_password_toggle below is in the upper range as
         * well, at 2131625187.
         */
        public static final int design_error = 2131625186;
        public static final int design_fab_shadow_end_color = 2131624207;
        public static final int design_fab_shadow_mid_color = 2131624208;
        public static final int design_fab_shadow_start_color = 2131624209;
        public static final int design_fab_stroke_end_inner_color = 2131624210;
        public static final int design_fab_stroke_end_outer_color = 2131624211;
        public static final int design_fab_stroke_top_inner_color = 2131624212;
        public static final int design_fab_stroke_top_outer_color = 2131624213;
        public static final int design_snackbar_background_color = 2131624214;
        public static final int design_tint_password_toggle = 2131625187;
        /**
         * detail_action_bar_divider_bg is 2131624229, and the next field,
         * detail_item_price_rate_text_color, is 2131624295. Many ids in between are not declared
         * here.
         */
        public static final int detail_action_bar_divider_bg = 2131624229;
        public static final int detail_item_price_rate_text_color = 2131624295;
        public static final int dim_foreground_disabled_material_dark = 2131624345;
        public static final int dim_foreground_disabled_material_light = 2131624346;
        public static final int dim_foreground_material_dark = 2131624347;
        public static final int dim_foreground_material_light = 2131624348;
        public static final int double11_actionbar_bg = 2131624349;
        public static final int double11_default_icon = 2131624350;
        public static final int double11_msg_background = 2131624351;
        public static final int double11_msg_border = 2131624352;
        public static final int double11_msg_num = 2131624353;
        /**
         * The dw_interactive entries run from 2131624354 to 2131624371 without gaps. The numeric
         * suffixes in names like black_12 and white_60 are part of the name only and do not set
         * the id.
         */
        public static final int dw_interactive_black_error = 2131624354;
        public static final int dw_interactive_sdk_black_12 = 2131624355;
        public static final int dw_interactive_sdk_black_40 = 2131624356;
        public static final int dw_interactive_sdk_black_50 = 2131624357;
        public static final int dw_interactive_sdk_black_60 = 2131624358;
        public static final int dw_interactive_sdk_black_a = 2131624359;
        public static final int dw_interactive_sdk_gray_a = 2131624360;
        public static final int dw_interactive_sdk_gray_b = 2131624361;
        public static final int dw_interactive_sdk_orange_50 = 2131624362;
        public static final int dw_interactive_sdk_orange_a = 2131624363;
        public static final int dw_interactive_sdk_progress = 2131624364;
        public static final int dw_interactive_sdk_red_a = 2131624365;
        public static final int dw_interactive_sdk_transparent = 2131624366;
        public static final int dw_interactive_sdk_white = 2131624367;
        public static final int dw_interactive_sdk_white_30 = 2131624368;
        public static final int dw_interactive_sdk_white_60 = 2131624369;
        public static final int dw_interactive_sdk_white_a = 2131624370;
        public static final int dw_interactive_sdk_white_b = 2131624371;
        public static final int dw_loading_back = 2131624372;
        public static final int dw_tbavsdk_black_a = 2131624373;
        /**
         * error_color_material is 2131624374. foreground_material_dark then jumps to 2131624388.
         */
        public static final int error_color_material = 2131624374;
        public static final int foreground_material_dark = 2131624388;
        public static final int foreground_material_light = 2131624389;
        public static final int highlighted_text_material_dark = 2131624392;
        public static final int highlighted_text_material_light = 2131624393;
        public static final int hiv_danmaku_dialog_bg_color = 2131624394;
        public static final int hiv_shadow_black = 2131624395;
        public static final int ict_grey_dash_line = 2131624396;
        /**
         * The jhs entries are named colors sorted by text, starting at 2131624399. The run has
         * gaps: BurlyWood is 2131624411 and CadetBlue is 2131624415, Cyan is 2131624422 and
         * DarkBlue is 2131624424.
         */
        public static final int jhs_AliceBlue = 2131624399;
        public static final int jhs_AntiqueWhite = 2131624400;
        public static final int jhs_Aqua = 2131624401;
        public static final int jhs_Aquamarine = 2131624402;
        public static final int jhs_Azure = 2131624403;
        public static final int jhs_Beige = 2131624404;
        public static final int jhs_Bisque = 2131624405;
        public static final int jhs_Black = 2131624406;
        public static final int jhs_BlanchedAlmond = 2131624407;
        public static final int jhs_Blue = 2131624408;
        public static final int jhs_BlueViolet = 2131624409;
        public static final int jhs_Brown = 2131624410;
        public static final int jhs_BurlyWood = 2131624411;
        public static final int jhs_CadetBlue = 2131624415;
        public static final int jhs_Chartreuse = 2131624416;
        public static final int jhs_Chocolate = 2131624417;
        public static final int jhs_Coral = 2131624418;
        public static final int jhs_CornflowerBlue = 2131624419;
        public static final int jhs_Cornsilk = 2131624420;
        public static final int jhs_Crimson = 2131624421;
        public static final int jhs_Cyan = 2131624422;
        /**
         * DarkBlue at 2131624424 leaves 2131624423 out of this class. So the step from one jhs
         * name to the next is not always one.
         */
        public static final int jhs_DarkBlue = 2131624424;
        public static final int jhs_DarkCyan = 2131624425;
        public static final int jhs_DarkGoldenrod = 2131624426;
        public static final int jhs_DarkGray = 2131624427;
        public static final int jhs_DarkGreen = 2131624428;
        public static final int jhs_DarkKhaki = 2131624429;
        public static final int jhs_DarkMagenta = 2131624430;
        public static final int jhs_DarkOliveGreen = 2131624431;
        public static final int jhs_DarkOrange = 2131624432;
        public static final int jhs_DarkOrchid = 2131624433;
        public static final int jhs_DarkSalmon = 2131624434;
        public static final int jhs_DarkSeaGreen = 2131624435;
        public static final int jhs_DarkSlateBlue = 2131624436;
        public static final int jhs_DarkSlateGray = 2131624437;
        public static final int jhs_DarkTurquoise = 2131624438;
        public static final int jhs_DarkViolet = 2131624439;
        public static final int jhs_DeepPink = 2131624440;
        public static final int jhs_DeepSkyBlue = 2131624441;
        public static final int jhs_DimGray = 2131624442;
        public static final int jhs_DodgerBlue = 2131624443;
        public static final int jhs_FireBrick = 2131624444;
        public static final int jhs_FloralWhite = 2131624445;
        public static final int jhs_ForestGreen = 2131624446;
        public static final int jhs_Fuchsia = 2131624447;
        /**
         * Gainsboro is 2131624449 while Fuchsia just above is 2131624447, another skipped value
         * inside the jhs group.
         */
        public static final int jhs_Gainsboro = 2131624449;
        public static final int jhs_GhostWhite = 2131624450;
        public static final int jhs_Gold = 2131624451;
        public static final int jhs_Goldenrod = 2131624452;
        /**
         * jhs_Gray, 2131624453, is the last field in Color2. Code that needs the last color must
         * name this field rather than compute an end point from the first id.
         */
        public static final int jhs_Gray = 2131624453;
    }
}
