/*
 * Holds a fixed table of int keys for dimension resources in the nested Dimen class, which other
 * code reads as ResourceIds.Dimen.<name>. Nothing runs here beyond field initialization. Every
 * field except jhs_height_bottom_tab is a compile-time constant that javac copies into each class
 * that reads it; jhs_height_bottom_tab is filled in by Dimen's static block when Dimen
 * initializes. Fields are listed in text order of their names. Their numbers come from a few
 * ascending runs that are interleaved in that order, plus some values that fit no run.
 */
package com.taobao.ju.android.resources;

/**
 * Being final, it cannot be subclassed, and it has no fields or methods of its own, so it serves
 * only as the outer name for Dimen. Dimen is a static nested class, so loading or initializing
 * ResourceIds does not initialize Dimen; that happens separately, on Dimen's first active use.
 */
public final class ResourceIds {

    /**
     * Dimension resource ids.
     */
    public static final class Dimen {
        /**
         * This is a blank final, so it is not a compile-time constant expression. Readers fetch it
         * from the field at run time, which initializes Dimen first if needed. It cannot be used
         * as a switch case label or as an annotation value. Its number, 2131362489, is set in the
         * static block at the end of Dimen.
         */
        public static final int jhs_height_bottom_tab;
        /**
         * Every field from here down carries its number in its declaration, so each is a
         * compile-time constant that javac copies into the bytecode of any class reading it.
         * Changing a number such as this 2131362022 means every reader must be rebuilt; a reader
         * compiled earlier keeps the old value. Reading only these fields never triggers Dimen's
         * initialization.
         */
        public static final int tm_fm_item_list_icon_padding = 2131362022;
        public static final int tm_fm_item_list_padding = 2131362023;
        public static final int tm_fm_tab_height = 2131362024;
        public static final int tm_fm_theme_attention_icon_width = 2131362025;
        public static final int tm_fm_theme_header_icon_padding = 2131362026;
        public static final int tm_fm_theme_recommend_margin_inner = 2131362027;
        public static final int tm_fm_theme_shop_attention_width = 2131362028;
        public static final int tm_fm_theme_shop_header_height = 2131362029;
        public static final int tm_fm_theme_shop_icon_width = 2131362030;
        public static final int tm_fm_title_bt_width = 2131362031;
        public static final int tm_fm_title_padding = 2131362032;
        public static final int tm_follow_group_margin = 2131362033;
        public static final int tm_getmore_footer_height = 2131362034;
        public static final int tm_guide_arrow_height = 2131362035;
        public static final int tm_guide_arrow_width = 2131362036;
        public static final int tm_guide_dash_height = 2131362037;
        public static final int tm_guide_dash_lay_height = 2131362038;
        public static final int tm_guide_dash_overlap = 2131362039;
        public static final int tm_guide_dash_spacing = 2131362040;
        public static final int tm_guide_dash_width = 2131362041;
        public static final int tm_guide_inner_icon_margin = 2131362042;
        public static final int tm_guide_inner_icon_width = 2131362043;
        public static final int tm_guide_login_cancel_bt_height = 2131362044;
        public static final int tm_guide_login_cancel_bt_width = 2131362045;
        public static final int tm_homepage_special_offer_icon_height = 2131362046;
        public static final int tm_homepage_special_offer_icon_width = 2131362047;
        /**
         * This ends an unbroken ascending stretch. Starting at 2131362022 for
         * tm_fm_item_list_icon_padding, each line adds exactly one, ending here at 2131362048. The
         * next two lines drop to a lower range, and the stretch resumes at 2131362049 with
         * tm_like_empty_btn_height, so neighbours by name are not always neighbours by number.
         */
        public static final int tm_itemdetail_enter_shop_bt_height = 2131362048;
        /**
         * This drops into a lower range: 2131361893 here and 2131361894 on the next line. Values
         * from this range recur among later names, each one above the previous one from the same
         * range. The range ends at 2131361948 on tm_treeList_group_name_length.
         */
        public static final int tm_iv_height_tegou_child = 2131361893;
        public static final int tm_iv_width_tegou_child = 2131361894;
        public static final int tm_like_empty_btn_height = 2131362049;
        public static final int tm_like_item_pic_width = 2131362050;
        public static final int tm_main_tab_height = 2131362051;
        public static final int tm_menu_height = 2131362052;
        public static final int tm_mytmall_bar_height = 2131362053;
        /**
         * This picks up the lower range at 2131361895, one above tm_iv_width_tegou_child, and
         * keeps it through tm_mytmall_icon_marginTop at 2131361899. The middle range returns at
         * tm_mytmall_level_width with 2131362054, one above tm_mytmall_bar_height.
         */
        public static final int tm_mytmall_card_height = 2131361895;
        public static final int tm_mytmall_card_width = 2131361896;
        public static final int tm_mytmall_count_diameter = 2131361897;
        public static final int tm_mytmall_head_height = 2131361898;
        public static final int tm_mytmall_icon_marginTop = 2131361899;
        public static final int tm_mytmall_level_width = 2131362054;
        public static final int tm_mytmall_like_icon_width = 2131362055;
        public static final int tm_mytmall_list_item_height = 2131362056;
        public static final int tm_mytmall_list_margin_left = 2131361900;
        public static final int tm_mytmall_order_icon_width = 2131362057;
        public static final int tm_order_bottom_bar_height = 2131362058;
        /**
         * This starts the highest range at 2131362773. Each later entry from that range is one
         * more than the previous one, through the tm_search_, tooltip_, ugc_, uik_ and uikit_
         * names, up to 2131362988 at upsdk_dialog_subtitle_size.
         */
        public static final int tm_order_detail_default_lineMargin = 2131362773;
        public static final int tm_order_detail_subtitle_width = 2131362059;
        public static final int tm_order_detail_ww_icon_width = 2131362060;
        public static final int tm_order_list_item_border_width = 2131362061;
        public static final int tm_order_list_item_height = 2131362062;
        public static final int tm_order_list_item_img_width = 2131362063;
        public static final int tm_personal_center_header_height = 2131362064;
        public static final int tm_personal_center_icon_height = 2131362065;
        public static final int tm_personalcenter_avatar_size = 2131362066;
        public static final int tm_personalcenter_bottom_height = 2131362067;
        public static final int tm_personalcenter_brand_theme_pic_width = 2131361901;
        public static final int tm_personalcenter_brand_theme_small_height = 2131361902;
        public static final int tm_personalcenter_head_widht = 2131362068;
        public static final int tm_personalcenter_icon_widht = 2131362069;
        public static final int tm_personalcenter_item_recommend_pic_width = 2131361903;
        public static final int tm_personalcenter_max_image_height = 2131362070;
        public static final int tm_personalcenter_max_smallimage_height = 2131362071;
        public static final int tm_personalcenter_slide_head_min_height = 2131362072;
        public static final int tm_pic_mode_icon_height = 2131361904;
        public static final int tm_pic_mode_icon_padding = 2131361905;
        public static final int tm_pic_mode_price_divide = 2131361906;
        public static final int tm_pinpai_letter_size = 2131362073;
        /**
         * The tm_search_NNdp names are sorted as text, not by their digits, so tm_search_100dp
         * comes before tm_search_10dp and tm_search_1dp comes after tm_search_18dp. Values follow
         * line order, not the digits: tm_search_1dp is 2131362785 and tm_search_2dp is 2131362788.
         * The digits in a name cannot be read out of its int.
         */
        public static final int tm_search_100dp = 2131362774;
        public static final int tm_search_108dp = 2131362775;
        public static final int tm_search_10dp = 2131362776;
        public static final int tm_search_115dp = 2131362777;
        public static final int tm_search_121dp = 2131362778;
        public static final int tm_search_12dp = 2131362779;
        public static final int tm_search_13dp = 2131362780;
        public static final int tm_search_14dp = 2131362781;
        public static final int tm_search_15dp = 2131362782;
        public static final int tm_search_16dp = 2131362783;
        public static final int tm_search_18dp = 2131362784;
        public static final int tm_search_1dp = 2131362785;
        public static final int tm_search_23dp = 2131362786;
        public static final int tm_search_24dp = 2131362787;
        public static final int tm_search_2dp = 2131362788;
        public static final int tm_search_30dp = 2131362789;
        public static final int tm_search_3dp = 2131362790;
        public static final int tm_search_40dp = 2131362791;
        public static final int tm_search_47dp = 2131362792;
        public static final int tm_search_4dp = 2131362793;
        public static final int tm_search_5dp = 2131362794;
        public static final int tm_search_61dp = 2131362795;
        public static final int tm_search_6dp = 2131362796;
        public static final int tm_search_77dp = 2131362797;
        public static final int tm_search_7dp = 2131362798;
        public static final int tm_search_84dp = 2131362799;
        public static final int tm_search_8dp = 2131362800;
        public static final int tm_search_9dp = 2131362801;
        /**
         * This is back in the middle range. tm_pinpai_letter_size left it at 2131362073 and this
         * line resumes at 2131362074, even though the tm_search_NNdp entries between them belong
         * to the highest range.
         */
        public static final int tm_search_bar_height = 2131362074;
        /**
         * This value, 2131361810, fits no run. It is below the whole lower range and far below its
         * neighbours 2131362074 and 2131362802, so it cannot be derived from the entries around
         * it.
         */
        public static final int tm_search_button_height = 2131361810;
        public static final int tm_search_common_actionbar_height = 2131362802;
        public static final int tm_search_common_actionbar_item_width = 2131362803;
        public static final int tm_search_dimen_default_margin = 2131362804;
        public static final int tm_search_dimen_default_margin_new = 2131362805;
        public static final int tm_search_dimen_half_default_margin = 2131362806;
        public static final int tm_search_dimen_list_item_divider = 2131362807;
        public static final int tm_search_hot_navi_list_mode_divider = 2131362808;
        public static final int tm_search_input_box_border_width = 2131362809;
        public static final int tm_search_input_flow_item_lr_padding = 2131362810;
        public static final int tm_search_input_flow_item_margin = 2131362811;
        public static final int tm_search_input_flow_item_tb_padding = 2131362812;
        public static final int tm_search_navi_hot_item_height = 2131362813;
        public static final int tm_search_result_bar_input_margin_top = 2131362814;
        public static final int tm_search_result_brand_logo_height = 2131362075;
        public static final int tm_search_result_brand_logo_width = 2131362076;
        /**
         * This line and the next hold 2131361805 and 2131361806, the two smallest values in Dimen.
         * They sit between 2131362076 above and 2131362815 below, so a field's place in name order
         * says nothing about how large its value is.
         */
        public static final int tm_search_result_empty_icon_width = 2131361805;
        public static final int tm_search_result_empty_margin_top = 2131361806;
        public static final int tm_search_right_bottom_bubble_margin = 2131362815;
        public static final int tm_search_right_bottom_bubble_size = 2131362816;
        public static final int tm_search_sort_bar_height = 2131362817;
        public static final int tm_search_sort_bar_item_divider_width = 2131362818;
        public static final int tm_search_suggest_height = 2131362077;
        public static final int tm_search_suggest_num_width = 2131362078;
        public static final int tm_search_tab_btn_height = 2131362079;
        public static final int tm_search_three_column_item_height = 2131362819;
        public static final int tm_search_title_iconfont_text_size = 2131362820;
        public static final int tm_search_title_pop_bar_iconfont_size = 2131362821;
        public static final int tm_settings_item_height = 2131362080;
        public static final int tm_share_horizontalspacing = 2131362081;
        public static final int tm_share_icon_width = 2131362082;
        public static final int tm_share_verticalspacing = 2131362083;
        public static final int tm_shop_cate_child_height = 2131362084;
        public static final int tm_shop_cate_parent_height = 2131362085;
        /**
         * tm_shop_cover_height and tm_shop_cover_mask_height take 2131361907 and 2131361908 from
         * the lower range. Their neighbours come from the middle range, 2131362085 above and
         * 2131362086 below.
         */
        public static final int tm_shop_cover_height = 2131361907;
        public static final int tm_shop_cover_mask_height = 2131361908;
        public static final int tm_shop_enter_item_height = 2131362086;
        public static final int tm_shop_icon_height = 2131362087;
        public static final int tm_shop_info_icon_height = 2131362088;
        public static final int tm_shop_like_height = 2131362089;
        public static final int tm_shop_list_icon_height = 2131362090;
        public static final int tm_shop_list_item_height = 2131362091;
        public static final int tm_shop_option_height = 2131362092;
        public static final int tm_shop_v2_tab_height = 2131362093;
        public static final int tm_shop_v2_tab_item_height = 2131362094;
        public static final int tm_shop_v2_tab_item_width = 2131362095;
        public static final int tm_shop_v2_tab_width = 2131362096;
        public static final int tm_sku_item_info_icon_width = 2131362097;
        /**
         * This takes 2131361909 from the lower range. The next line continues it at 2131361910, so
         * the lower range runs unbroken by line from here to tm_standard_width9.
         */
        public static final int tm_splash_traffic_ban_bottom = 2131361909;
        /**
         * The width suffixes are sorted as text, so the order is width0, width1, width10 to
         * width19, width2, width20 and so on. A key cannot be computed as width0 plus N. For N = 2
         * that gives 2131361910 + 2 = 2131361912, which is tm_standard_width10; tm_standard_width2
         * is 2131361922.
         */
        public static final int tm_standard_width0 = 2131361910;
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
        public static final int tm_standard_width9 = 2131361946;
        /**
         * This comes from the highest range, 2131362822, although it shares the tm_standard_width
         * prefix with the lower-range entries above. It is not tm_standard_width36 plus one: that
         * would be 2131361947, which belongs to tm_tegou_menu_margin.
         */
        public static final int tm_standard_width_one_dp = 2131362822;
        public static final int tm_tab_indicator_height = 2131362098;
        public static final int tm_tab_logo_cat_height = 2131362099;
        public static final int tm_tab_logo_cat_left_margin = 2131362100;
        public static final int tm_tab_logo_cat_width = 2131362101;
        public static final int tm_tab_logo_left_margin = 2131362102;
        public static final int tm_tab_logo_search_height = 2131362103;
        public static final int tm_tab_logo_search_width = 2131362104;
        public static final int tm_tab_search_bar_btn_height = 2131362105;
        public static final int tm_tab_search_bar_btn_width = 2131362106;
        public static final int tm_tegou_menu_margin = 2131361947;
        public static final int tm_theme_goods_image_padding = 2131362107;
        public static final int tm_theme_goods_margin = 2131362108;
        public static final int tm_title_cust_bt_height = 2131362109;
        public static final int tm_title_cust_bt_width = 2131362110;
        public static final int tm_tm_fm_latest_margin = 2131362111;
        /**
         * This is the last of the lower range, at 2131361948. From tm_iv_height_tegou_child at
         * 2131361893 to here, the range has 56 entries, each one above the previous, with no gap
         * and no repeat.
         */
        public static final int tm_treeList_group_name_length = 2131361948;
        public static final int tm_user_header_username_margin = 2131362112;
        public static final int tm_user_icon_bg_width = 2131362113;
        public static final int tm_user_icon_height = 2131362114;
        /**
         * This is the last of the middle range, at 2131362115. That range starts at 2131362022
         * and, taken in line order, rises by one at each of its 94 entries.
         */
        public static final int tm_user_icon_inner_width = 2131362115;
        /**
         * The tooltip_ entries continue the highest range with no gap, 2131362823 through
         * 2131362830, right after tm_standard_width_one_dp at 2131362822.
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
         * The ugc_ entries continue the highest range from 2131362831 to 2131362854. Only
         * ugc_recommend_item_padding_bottom breaks that stretch.
         */
        public static final int ugc_12sp = 2131362831;
        public static final int ugc_24dp = 2131362832;
        public static final int ugc_collapsing_margin = 2131362833;
        public static final int ugc_common_medium_margin = 2131362834;
        public static final int ugc_common_small_margin = 2131362835;
        public static final int ugc_common_vertical_margin = 2131362836;
        public static final int ugc_font_16 = 2131362837;
        public static final int ugc_font_indicate = 2131362838;
        public static final int ugc_grid_column_width = 2131362839;
        public static final int ugc_grid_item = 2131362840;
        public static final int ugc_icon_indicate = 2131362841;
        public static final int ugc_icon_size = 2131362842;
        public static final int ugc_item_popup_description_font = 2131362843;
        public static final int ugc_item_popup_extrude = 2131362844;
        public static final int ugc_item_popup_price_font = 2131362845;
        public static final int ugc_label_radius = 2131362846;
        public static final int ugc_label_textsize = 2131362847;
        public static final int ugc_line_space = 2131362848;
        public static final int ugc_progressBarMarginBottom = 2131362849;
        public static final int ugc_progressBarMarginTop = 2131362850;
        public static final int ugc_progressSize = 2131362851;
        public static final int ugc_progressTextSize = 2131362852;
        /**
         * This value, 2131362127, fits no run. It is twelve above the middle range's last value,
         * 2131362115, and far below its neighbours 2131362852 and 2131362853. The highest range
         * skips nothing here and resumes on the next line.
         */
        public static final int ugc_recommend_item_padding_bottom = 2131362127;
        public static final int ugc_ringSize = 2131362853;
        public static final int ugc_ringWidth = 2131362854;
        /**
         * The uik_ entries carry the highest range on from 2131362855, one per line with no break,
         * down to the upsdk_ fields at the end.
         */
        public static final int uik_AlbumBottomBarHeight = 2131362855;
        public static final int uik_AlbumBottomBarPaddingHorizontal = 2131362856;
        public static final int uik_action_bar_height = 2131362857;
        public static final int uik_action_icon_height = 2131362858;
        public static final int uik_action_icon_width = 2131362859;
        public static final int uik_action_message_border_width = 2131362860;
        public static final int uik_action_message_dot_height = 2131362861;
        public static final int uik_action_message_dot_margin_bottom = 2131362862;
        public static final int uik_action_message_dot_margin_left = 2131362863;
        public static final int uik_action_message_dot_width = 2131362864;
        public static final int uik_action_message_num_size = 2131362865;
        public static final int uik_action_message_one_num_height = 2131362866;
        public static final int uik_action_message_one_num_margin_bottom = 2131362867;
        public static final int uik_action_message_one_num_margin_left = 2131362868;
        public static final int uik_action_message_one_num_width = 2131362869;
        public static final int uik_action_message_text_size_10 = 2131362870;
        public static final int uik_action_message_two_num_height = 2131362871;
        public static final int uik_action_message_two_num_margin_bottom = 2131362872;
        public static final int uik_action_message_two_num_margin_left = 2131362873;
        public static final int uik_action_message_two_num_width = 2131362874;
        public static final int uik_action_view_height = 2131362875;
        public static final int uik_action_view_width = 2131362876;
        public static final int uik_choice_height = 2131362877;
        public static final int uik_choice_padding = 2131362878;
        public static final int uik_choice_text_size = 2131362879;
        public static final int uik_choice_width = 2131362880;
        public static final int uik_divider_height = 2131362881;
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
        public static final int uik_immersive_action_bar_height = 2131362897;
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
         * These share suffixes with ugc_progressBarMarginBottom and ugc_ringSize but are separate
         * keys: uik_progressBarMarginBottom is 2131362937 and ugc_progressBarMarginBottom is
         * 2131362849. Swapping the prefix selects a different entry.
         */
        public static final int uik_progressBarMarginBottom = 2131362937;
        public static final int uik_progressBarMarginTop = 2131362938;
        public static final int uik_progressSize = 2131362939;
        public static final int uik_progressTextSize = 2131362940;
        public static final int uik_progress_light_height = 2131362941;
        public static final int uik_progress_light_width = 2131362942;
        public static final int uik_public_menu_item_height = 2131362943;
        public static final int uik_public_menu_item_message_dot_marginRight = 2131362944;
        public static final int uik_public_menu_item_message_one_marginRight = 2131362945;
        public static final int uik_public_menu_item_message_two_marginRight = 2131362946;
        public static final int uik_public_menu_item_new_space = 2131362947;
        public static final int uik_public_menu_item_width = 2131362948;
        public static final int uik_public_menu_lite_right = 2131362949;
        public static final int uik_public_menu_max_height = 2131362950;
        public static final int uik_public_menu_message_dot_height = 2131362951;
        public static final int uik_public_menu_message_dot_width = 2131362952;
        public static final int uik_public_menu_message_margin_left = 2131362953;
        public static final int uik_public_menu_message_one_height = 2131362954;
        public static final int uik_public_menu_message_one_width = 2131362955;
        public static final int uik_public_menu_message_text_margin_left = 2131362956;
        public static final int uik_public_menu_message_text_width = 2131362957;
        public static final int uik_public_menu_message_two_width = 2131362958;
        public static final int uik_public_menu_new_bg_radius = 2131362959;
        public static final int uik_public_menu_padding_vertical = 2131362960;
        public static final int uik_ringSize = 2131362961;
        public static final int uik_ringWidth = 2131362962;
        /**
         * The suffixes 1 to 5 are single digits, so text order matches numeric order here.
         * uik_spacing_k equals 2131362962 plus k for k from 1 to 5. That holds only because of the
         * values written here; the compiler does not enforce it.
         */
        public static final int uik_spacing_1 = 2131362963;
        public static final int uik_spacing_2 = 2131362964;
        public static final int uik_spacing_3 = 2131362965;
        public static final int uik_spacing_4 = 2131362966;
        public static final int uik_spacing_5 = 2131362967;
        public static final int uik_tbSnackbarActionMinHeight = 2131362968;
        public static final int uik_tbSnackbarActionMinWidth = 2131362969;
        public static final int uik_tbSnackbarMargin = 2131362970;
        public static final int uik_tbSnackbarPaddingHorizontal = 2131362971;
        public static final int uik_tbSnackbarPaddingVertical = 2131362972;
        public static final int uik_tbSnackbarPaddingVertical2lines = 2131362973;
        public static final int uik_tbSnackbarRadius = 2131362974;
        public static final int uik_tbSnackbarTextSize = 2131362975;
        public static final int uik_toastHeight = 2131362976;
        public static final int uik_toastPadding = 2131362977;
        public static final int uik_toastRadius = 2131362978;
        /**
         * uikit_TS_0 to uikit_TS_7 also have single-digit suffixes, so uikit_TS_k equals
         * 2131362979 plus k for k from 0 to 7. Unlike tm_standard_width, offset arithmetic matches
         * the names within this group, but only because of the values as written.
         */
        public static final int uikit_TS_0 = 2131362979;
        public static final int uikit_TS_1 = 2131362980;
        public static final int uikit_TS_2 = 2131362981;
        public static final int uikit_TS_3 = 2131362982;
        public static final int uikit_TS_4 = 2131362983;
        public static final int uikit_TS_5 = 2131362984;
        public static final int uikit_TS_6 = 2131362985;
        public static final int uikit_TS_7 = 2131362986;
        /**
         * These two end the highest range at 2131362987 and 2131362988, the largest values in
         * Dimen. The gap to Integer.MAX_VALUE, 2147483647, is 16120659, so any offset added to
         * these keys must stay below that to avoid int overflow.
         */
        public static final int upsdk_dialog_content_size = 2131362987;
        public static final int upsdk_dialog_subtitle_size = 2131362988;

        static {
            // This runs once, during Dimen's class initialization. Before it runs the field reads
            // as 0, but no other static code in Dimen reads it first. The constant fields above
            // already hold their values by then, so their order relative to this block has no
            // effect. Its 2131362489 lies in the gap between the middle range's end at 2131362115
            // and the highest range's start at 2131362773, so it belongs to neither.
            jhs_height_bottom_tab = 2131362489;
        }
    }
}
