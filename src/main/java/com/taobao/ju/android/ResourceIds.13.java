/*
 * Holds integer identifiers for dimension resources as static fields of a nested holder, so other
 * code can name a dimension by field instead of by a literal number. There are no methods or other
 * state: callers read a field and pass its int to whatever lookup expects a resource identifier.
 * Every field is a non-final static int, so each read goes to this class at run time rather than
 * being copied into the caller when compiled, and any code can assign a new value that all later
 * readers then see. Fields are listed in character order of their names, and their numbers follow
 * that order only in stretches.
 */
package com.taobao.ju.android;

/**
 * 资源ID
 */
public final class ResourceIds {

    /** 尺寸资源ID */
    public static final class dimen{
    	/**
    	 * These fields are not final, so they are not constant expressions and cannot serve as
    	 * case labels in a switch; compare them with if-else chains or load them into a map.
    	 */
    	public static int mui_f10 = 2131362355;
    	/**
    	 * Each mui_fN is paired with an mui_fN_dp holding a value exactly one higher, e.g.
    	 * 2131362355 and 2131362356, but they are separate identifiers and must not be derived
    	 * from each other by adding one, since mui_f20 and mui_f24 have no such partner.
    	 */
    	public static int mui_f10_dp = 2131362356;
    	public static int mui_f11 = 2131362357;
    	public static int mui_f11_dp = 2131362358;
    	public static int mui_f12 = 2131362359;
    	public static int mui_f12_dp = 2131362360;
    	public static int mui_f13 = 2131362361;
    	public static int mui_f13_dp = 2131362362;
    	public static int mui_f14 = 2131362363;
    	public static int mui_f14_dp = 2131362364;
    	public static int mui_f15 = 2131362365;
    	public static int mui_f15_dp = 2131362366;
    	public static int mui_f16 = 2131362367;
    	public static int mui_f16_dp = 2131362368;
    	public static int mui_f17 = 2131362369;
    	public static int mui_f17_dp = 2131362370;
    	public static int mui_f18 = 2131362371;
    	public static int mui_f18_dp = 2131362372;
    	/**
    	 * mui_f20 and mui_f24 sit between mui_f18_dp and mui_f9 because names sort as text, so "2"
    	 * precedes "9"; a numeric suffix tells nothing about position or value.
    	 */
    	public static int mui_f20 = 2131362373;
    	public static int mui_f24 = 2131362374;
    	public static int mui_f9 = 2131362375;
    	public static int mui_f9_dp = 2131362376;
    	/**
    	 * mui_m0 and mui_m01 are distinct fields with consecutive values 2131362377 and
    	 * 2131362378; changing one leaves the other untouched.
    	 */
    	public static int mui_m0 = 2131362377;
    	public static int mui_m01 = 2131362378;
    	public static int mui_m1 = 2131362379;
    	public static int mui_m2 = 2131362380;
    	public static int mui_m3 = 2131362381;
    	public static int mui_m_padding = 2131362382;
    	public static int mui_page_padding = 2131362383;
    	public static int mui_scroll_tab_arrow_width = 2131362384;
    	public static int mui_scroll_tab_bar_height = 2131362385;
    	public static int mui_scroll_tab_base_cursor_width = 2131362386;
    	public static int mui_scroll_tab_text_margin = 2131362387;
    	public static int mui_scroll_tab_text_padding = 2131362388;
    	public static int mui_tab_btn_height = 2131362389;
    	/**
    	 * The notification fields mostly continue the run ending at 2131362392, but several break
    	 * it, so look each one up by field rather than by neighbour.
    	 */
    	public static int notification_action_icon_size = 2131362390;
    	public static int notification_action_text_size = 2131362391;
    	public static int notification_big_circle_margin = 2131362392;
    	/**
    	 * This value, 2131362122, is far below the 2131362392 above it; with
    	 * notification_main_column_padding_top at 2131362123 and notification_media_narrow_margin
    	 * at 2131362124 it forms a separate run, and notification_right_side_padding_top at
    	 * 2131362120 is lower still.
    	 */
    	public static int notification_content_margin_start = 2131362122;
    	public static int notification_large_icon_height = 2131362393;
    	public static int notification_large_icon_width = 2131362394;
    	public static int notification_main_column_padding_top = 2131362123;
    	public static int notification_media_narrow_margin = 2131362124;
    	public static int notification_right_icon_size = 2131362395;
    	public static int notification_right_side_padding_top = 2131362120;
    	public static int notification_small_icon_background_padding = 2131362396;
    	public static int notification_small_icon_size_as_large = 2131362397;
    	public static int notification_subtext_size = 2131362398;
    	public static int notification_top_pad = 2131362399;
    	public static int notification_top_pad_large_text = 2131362400;
    	/**
    	 * The four smallscreen_tm fields hold consecutive values 2131361973 through 2131361976, a
    	 * block apart from both the notification and standard_width numbers around them.
    	 */
    	public static int smallscreen_tm_largeFontSize = 2131361973;
    	public static int smallscreen_tm_superHugeFontSize = 2131361974;
    	public static int smallscreen_tm_superLargeFontSize = 2131361975;
    	public static int smallscreen_tm_superLargePlusFontSize = 2131361976;
    	/**
    	 * standard_width0 through standard_width9 take consecutive values in name order, not digit
    	 * order: after standard_width0 (2131361828) and standard_width1 (2131361829) come
    	 * standard_width10 to standard_width19 (2131361830 to 2131361839), so standard_width2 is
    	 * 2131361840, twelve above standard_width0 rather than two.
    	 */
    	public static int standard_width0 = 2131361828;
    	public static int standard_width1 = 2131361829;
    	public static int standard_width10 = 2131361830;
    	public static int standard_width11 = 2131361831;
    	public static int standard_width12 = 2131361832;
    	public static int standard_width13 = 2131361833;
    	public static int standard_width14 = 2131361834;
    	public static int standard_width15 = 2131361835;
    	public static int standard_width16 = 2131361836;
    	public static int standard_width17 = 2131361837;
    	public static int standard_width18 = 2131361838;
    	public static int standard_width19 = 2131361839;
    	/**
    	 * Worked check: standard_width2 is 2131361840 and standard_width3 is 2131361851, eleven
    	 * apart, because standard_width20 to standard_width29 fall between them; building a value
    	 * as base plus digit yields a different field's identifier.
    	 */
    	public static int standard_width2 = 2131361840;
    	public static int standard_width20 = 2131361841;
    	public static int standard_width21 = 2131361842;
    	public static int standard_width22 = 2131361843;
    	public static int standard_width23 = 2131361844;
    	public static int standard_width24 = 2131361845;
    	public static int standard_width25 = 2131361846;
    	public static int standard_width26 = 2131361847;
    	public static int standard_width27 = 2131361848;
    	public static int standard_width28 = 2131361849;
    	public static int standard_width29 = 2131361850;
    	public static int standard_width3 = 2131361851;
    	public static int standard_width30 = 2131361852;
    	public static int standard_width31 = 2131361853;
    	public static int standard_width32 = 2131361854;
    	public static int standard_width33 = 2131361855;
    	public static int standard_width34 = 2131361856;
    	public static int standard_width35 = 2131361857;
    	public static int standard_width36 = 2131361858;
    	/**
    	 * standard_width4 through standard_width9 close the block at 2131361859 to 2131361864,
    	 * each one above the last, since no two-digit names starting with 4 to 9 exist in this
    	 * series.
    	 */
    	public static int standard_width4 = 2131361859;
    	public static int standard_width5 = 2131361860;
    	public static int standard_width6 = 2131361861;
    	public static int standard_width7 = 2131361862;
    	public static int standard_width8 = 2131361863;
    	public static int standard_width9 = 2131361864;
    	/**
    	 * standard_width_one_dp (2131362401) is outside the standard_width run and continues the
    	 * mui and notification sequence instead; it differs from tm_standard_width_one_dp, which
    	 * holds 2131362459.
    	 */
    	public static int standard_width_one_dp = 2131362401;
    	public static int tab_indicator_width = 2131362402;
    	public static int tab_marsk_height = 2131362403;
    	/**
    	 * The tm_actionbar fields continue at 2131362404 to 2131362409 right after
    	 * tab_marsk_height at 2131362403, while the next entry, tm_app_recommend_width, drops back
    	 * to 2131361977.
    	 */
    	public static int tm_actionbar_button_item_width = 2131362404;
    	public static int tm_actionbar_height = 2131362405;
    	public static int tm_actionbar_item_height = 2131362406;
    	public static int tm_actionbar_item_width = 2131362407;
    	public static int tm_actionbar_more_textsize = 2131362408;
    	public static int tm_actionbar_progress_width = 2131362409;
    	public static int tm_app_recommend_width = 2131361977;
    	public static int tm_attention_brand_horizontalspacing = 2131361978;
    	public static int tm_attention_brand_icon_height = 2131361979;
    	public static int tm_attention_brand_icon_paddingBottom = 2131361980;
    	public static int tm_attention_brand_icon_width = 2131361981;
    	/**
    	 * tm_banner_search_bc_height at 2131361807 sits well below its neighbours; values in this
    	 * class range from 2131361804 (tm_channel_cell_height) up to 2131362459, so an
    	 * identifier's size says nothing about where its field appears.
    	 */
    	public static int tm_banner_search_bc_height = 2131361807;
    	public static int tm_brand_day_calendar_height = 2131361865;
    	public static int tm_brand_day_cell_height = 2131361866;
    	public static int tm_brand_day_logo_height_down = 2131361982;
    	public static int tm_brand_day_logo_height_up = 2131361983;
    	public static int tm_brand_day_logo_width = 2131361984;
    	public static int tm_brand_detail_coupon_height = 2131361985;
    	public static int tm_brand_detail_icon_height = 2131361867;
    	public static int tm_brand_detail_top_pic_height = 2131361868;
    	public static int tm_brand_grid_log_height = 2131361986;
    	/**
    	 * tm_brand_grid_log_height (2131361986) and tm_brand_grid_logo_height (2131362118) differ
    	 * by one letter and hold different values; reference the intended one explicitly, as
    	 * swapping them names a different resource.
    	 */
    	public static int tm_brand_grid_logo_height = 2131362118;
    	public static int tm_brand_grid_pic_height = 2131361869;
    	public static int tm_cart_icon_height = 2131361987;
    	public static int tm_cart_pay_bt_width = 2131361988;
    	public static int tm_cart_shop_height = 2131361989;
    	public static int tm_category_2_pic_height = 2131361870;
    	public static int tm_category_group_item_height = 2131361990;
    	public static int tm_category_group_item_icon_width = 2131361991;
    	public static int tm_category_main_search_height = 2131361992;
    	/**
    	 * tm_channel_cell_height holds 2131361804, the smallest value here, followed in number
    	 * though not in position by the tm_search_result_empty fields at 2131361805 and
    	 * 2131361806.
    	 */
    	public static int tm_channel_cell_height = 2131361804;
    	public static int tm_channel_head_height = 2131361808;
    	public static int tm_channel_icon_height = 2131361871;
    	public static int tm_channel_list_item_margin = 2131361993;
    	public static int tm_channel_tip_height = 2131361994;
    	public static int tm_channel_tip_width = 2131361995;
    	public static int tm_common_mask_height = 2131361996;
    	public static int tm_coupon_ist_tab_height = 2131361997;
    	public static int tm_coupon_list_item_height = 2131361998;
    	/**
    	 * The tm_default_text_size fields draw from two runs: tm_default_text_size_large is
    	 * 2131361809 while the others lie between 2131361872 and 2131361887, so the group has no
    	 * single base to offset from.
    	 */
    	public static int tm_default_text_size_big = 2131361872;
    	public static int tm_default_text_size_huge = 2131361873;
    	public static int tm_default_text_size_huge_ex = 2131361874;
    	public static int tm_default_text_size_large = 2131361809;
    	public static int tm_default_text_size_large_ex = 2131361875;
    	public static int tm_default_text_size_middle = 2131361876;
    	public static int tm_default_text_size_middle_middle_ex = 2131361877;
    	public static int tm_default_text_size_middle_small = 2131361878;
    	public static int tm_default_text_size_middle_small_ex = 2131361879;
    	public static int tm_default_text_size_mini = 2131361880;
    	public static int tm_default_text_size_mini_ex = 2131361881;
    	public static int tm_default_text_size_small = 2131361882;
    	public static int tm_default_text_size_small_ex = 2131361883;
    	public static int tm_default_text_size_very_huge = 2131361884;
    	public static int tm_default_text_size_very_huge2 = 2131361885;
    	public static int tm_default_text_size_very_mini = 2131361886;
    	public static int tm_default_text_size_xlarge = 2131361887;
    	/**
    	 * tm_detail_item_btn_height (2131362119) follows tm_brand_grid_logo_height's 2131362118 in
    	 * value, while its neighbours here hold 2131361887 and 2131361999.
    	 */
    	public static int tm_detail_item_btn_height = 2131362119;
    	public static int tm_detail_like_icon_width = 2131361999;
    	public static int tm_detail_price_info_width = 2131362000;
    	public static int tm_detail_tab_pic_height = 2131361888;
    	public static int tm_details_cart_height = 2131362001;
    	public static int tm_details_cart_padding = 2131362002;
    	public static int tm_egg_bt_height = 2131362003;
    	public static int tm_egg_bt_margin = 2131362004;
    	public static int tm_egg_bt_width = 2131362005;
    	public static int tm_egg_dialog_content_max_width = 2131362006;
    	public static int tm_egg_dialog_vertical_padding = 2131362007;
    	public static int tm_egg_dialog_vertical_padding_big = 2131362008;
    	public static int tm_egg_dialog_width = 2131362009;
    	public static int tm_egg_height = 2131362010;
    	public static int tm_egg_star_width = 2131362011;
    	public static int tm_egg_width = 2131362012;
    	public static int tm_empty_icon_height = 2131362013;
    	public static int tm_evalution_level_icon_width = 2131362014;
    	public static int tm_feed_list_action_width = 2131362015;
    	public static int tm_feed_list_avater_width = 2131362016;
    	/**
    	 * The tm_fm fields interleave two runs: tm_fm_categroy_icon_width_height and the tm_fm_hot
    	 * entries use 2131361889 to 2131361892, while tm_fm_finder and the later tm_fm entries use
    	 * 2131362017 onward.
    	 */
    	public static int tm_fm_categroy_icon_width_height = 2131361889;
    	public static int tm_fm_finder_cover_big_width_height = 2131362017;
    	public static int tm_fm_finder_cover_small_width_height = 2131362018;
    	public static int tm_fm_hot_pic_margin_top = 2131361890;
    	public static int tm_fm_hot_pic_width_height = 2131361891;
    	public static int tm_fm_hot_white_bottom_height = 2131361892;
    	public static int tm_fm_item_bt_height = 2131362019;
    	public static int tm_fm_item_bt_icon_margin = 2131362020;
    	public static int tm_fm_item_bt_icon_width = 2131362021;
    	public static int tm_fm_item_list_icon_padding = 2131362022;
    	public static int tm_fm_item_list_padding = 2131362023;
    	public static int tm_fm_tab_height = 2131362024;
    	public static int tm_fm_theme_attention_icon_width = 2131362025;
    	public static int tm_fm_theme_header_icon_padding = 2131362026;
    	public static int tm_fm_theme_recommend_margin_inner = 2131362027;
    	public static int tm_fm_theme_shop_attention_width = 2131362028;
    	public static int tm_fm_theme_shop_header_height = 2131362029;
    	public static int tm_fm_theme_shop_icon_width = 2131362030;
    	public static int tm_fm_title_bt_width = 2131362031;
    	public static int tm_fm_title_padding = 2131362032;
    	public static int tm_follow_group_margin = 2131362033;
    	public static int tm_getmore_footer_height = 2131362034;
    	public static int tm_guide_arrow_height = 2131362035;
    	public static int tm_guide_arrow_width = 2131362036;
    	public static int tm_guide_dash_height = 2131362037;
    	public static int tm_guide_dash_lay_height = 2131362038;
    	public static int tm_guide_dash_overlap = 2131362039;
    	public static int tm_guide_dash_spacing = 2131362040;
    	public static int tm_guide_dash_width = 2131362041;
    	public static int tm_guide_inner_icon_margin = 2131362042;
    	public static int tm_guide_inner_icon_width = 2131362043;
    	public static int tm_guide_login_cancel_bt_height = 2131362044;
    	public static int tm_guide_login_cancel_bt_width = 2131362045;
    	public static int tm_homepage_special_offer_icon_height = 2131362046;
    	public static int tm_homepage_special_offer_icon_width = 2131362047;
    	public static int tm_itemdetail_enter_shop_bt_height = 2131362048;
    	/**
    	 * tm_iv_height_tegou_child and tm_iv_width_tegou_child hold 2131361893 and 2131361894,
    	 * continuing the lower run that tm_fm_hot_white_bottom_height left at 2131361892.
    	 */
    	public static int tm_iv_height_tegou_child = 2131361893;
    	public static int tm_iv_width_tegou_child = 2131361894;
    	public static int tm_like_empty_btn_height = 2131362049;
    	public static int tm_like_item_pic_width = 2131362050;
    	public static int tm_main_tab_height = 2131362051;
    	public static int tm_menu_height = 2131362052;
    	public static int tm_mytmall_bar_height = 2131362053;
    	/**
    	 * Among the tm_mytmall fields, card, count, head, icon_marginTop and list_margin_left use
    	 * 2131361895 to 2131361900, while bar, level, like_icon, list_item and order_icon use
    	 * 2131362053 to 2131362057.
    	 */
    	public static int tm_mytmall_card_height = 2131361895;
    	public static int tm_mytmall_card_width = 2131361896;
    	public static int tm_mytmall_count_diameter = 2131361897;
    	public static int tm_mytmall_head_height = 2131361898;
    	public static int tm_mytmall_icon_marginTop = 2131361899;
    	public static int tm_mytmall_level_width = 2131362054;
    	public static int tm_mytmall_like_icon_width = 2131362055;
    	public static int tm_mytmall_list_item_height = 2131362056;
    	public static int tm_mytmall_list_margin_left = 2131361900;
    	public static int tm_mytmall_order_icon_width = 2131362057;
    	public static int tm_order_bottom_bar_height = 2131362058;
    	/**
    	 * tm_order_detail_default_lineMargin at 2131362410 follows tm_actionbar_progress_width's
    	 * 2131362409 in value, not the 2131362058 of the entry above it.
    	 */
    	public static int tm_order_detail_default_lineMargin = 2131362410;
    	public static int tm_order_detail_subtitle_width = 2131362059;
    	public static int tm_order_detail_ww_icon_width = 2131362060;
    	public static int tm_order_list_item_border_width = 2131362061;
    	public static int tm_order_list_item_height = 2131362062;
    	public static int tm_order_list_item_img_width = 2131362063;
    	public static int tm_personal_center_header_height = 2131362064;
    	public static int tm_personal_center_icon_height = 2131362065;
    	public static int tm_personalcenter_avatar_size = 2131362066;
    	public static int tm_personalcenter_bottom_height = 2131362067;
    	/**
    	 * The tm_personalcenter fields with brand_theme or item_recommend in their names use
    	 * 2131361901 to 2131361903; the other personal center fields use 2131362064 to 2131362072.
    	 */
    	public static int tm_personalcenter_brand_theme_pic_width = 2131361901;
    	public static int tm_personalcenter_brand_theme_small_height = 2131361902;
    	public static int tm_personalcenter_head_widht = 2131362068;
    	public static int tm_personalcenter_icon_widht = 2131362069;
    	public static int tm_personalcenter_item_recommend_pic_width = 2131361903;
    	public static int tm_personalcenter_max_image_height = 2131362070;
    	public static int tm_personalcenter_max_smallimage_height = 2131362071;
    	public static int tm_personalcenter_slide_head_min_height = 2131362072;
    	/**
    	 * The tm_pic_mode fields take 2131361904 to 2131361906 and tm_pinpai_letter_size takes
    	 * 2131362073, so adjacent lines again draw from different runs.
    	 */
    	public static int tm_pic_mode_icon_height = 2131361904;
    	public static int tm_pic_mode_icon_padding = 2131361905;
    	public static int tm_pic_mode_price_divide = 2131361906;
    	public static int tm_pinpai_letter_size = 2131362073;
    	/**
    	 * The tm_search_NNdp fields sort as text, so tm_search_100dp (2131362411) and
    	 * tm_search_108dp (2131362412) precede tm_search_10dp (2131362413); the number inside a
    	 * name neither orders the list nor sets the value.
    	 */
    	public static int tm_search_100dp = 2131362411;
    	public static int tm_search_108dp = 2131362412;
    	public static int tm_search_10dp = 2131362413;
    	public static int tm_search_115dp = 2131362414;
    	public static int tm_search_121dp = 2131362415;
    	public static int tm_search_12dp = 2131362416;
    	public static int tm_search_13dp = 2131362417;
    	public static int tm_search_14dp = 2131362418;
    	public static int tm_search_15dp = 2131362419;
    	public static int tm_search_16dp = 2131362420;
    	public static int tm_search_18dp = 2131362421;
    	/**
    	 * tm_search_1dp is 2131362422, just after tm_search_18dp at 2131362421, because after the
    	 * shared 1 the digit 8 sorts before the letter d.
    	 */
    	public static int tm_search_1dp = 2131362422;
    	public static int tm_search_23dp = 2131362423;
    	public static int tm_search_24dp = 2131362424;
    	public static int tm_search_2dp = 2131362425;
    	public static int tm_search_30dp = 2131362426;
    	public static int tm_search_3dp = 2131362427;
    	public static int tm_search_40dp = 2131362428;
    	public static int tm_search_47dp = 2131362429;
    	public static int tm_search_4dp = 2131362430;
    	public static int tm_search_5dp = 2131362431;
    	public static int tm_search_61dp = 2131362432;
    	public static int tm_search_6dp = 2131362433;
    	public static int tm_search_77dp = 2131362434;
    	public static int tm_search_7dp = 2131362435;
    	public static int tm_search_84dp = 2131362436;
    	public static int tm_search_8dp = 2131362437;
    	public static int tm_search_9dp = 2131362438;
    	/**
    	 * The following tm_search fields return to mixed runs: tm_search_bar_height is 2131362074
    	 * and tm_search_button_height is 2131361810, while the actionbar and dimen entries
    	 * continue from 2131362439.
    	 */
    	public static int tm_search_bar_height = 2131362074;
    	public static int tm_search_button_height = 2131361810;
    	public static int tm_search_common_actionbar_height = 2131362439;
    	public static int tm_search_common_actionbar_item_width = 2131362440;
    	public static int tm_search_dimen_default_margin = 2131362441;
    	public static int tm_search_dimen_default_margin_new = 2131362442;
    	public static int tm_search_dimen_half_default_margin = 2131362443;
    	public static int tm_search_dimen_list_item_divider = 2131362444;
    	public static int tm_search_hot_navi_list_mode_divider = 2131362445;
    	public static int tm_search_input_box_border_width = 2131362446;
    	public static int tm_search_input_flow_item_lr_padding = 2131362447;
    	public static int tm_search_input_flow_item_margin = 2131362448;
    	public static int tm_search_input_flow_item_tb_padding = 2131362449;
    	public static int tm_search_navi_hot_item_height = 2131362450;
    	public static int tm_search_result_bar_input_margin_top = 2131362451;
    	public static int tm_search_result_brand_logo_height = 2131362075;
    	public static int tm_search_result_brand_logo_width = 2131362076;
    	/**
    	 * tm_search_result_empty_icon_width and tm_search_result_empty_margin_top hold 2131361805
    	 * and 2131361806, among the lowest values here, between the 2131362076 and 2131362452 of
    	 * the entries around them.
    	 */
    	public static int tm_search_result_empty_icon_width = 2131361805;
    	public static int tm_search_result_empty_margin_top = 2131361806;
    	public static int tm_search_right_bottom_bubble_margin = 2131362452;
    	public static int tm_search_right_bottom_bubble_size = 2131362453;
    	public static int tm_search_sort_bar_height = 2131362454;
    	public static int tm_search_sort_bar_item_divider_width = 2131362455;
    	public static int tm_search_suggest_height = 2131362077;
    	public static int tm_search_suggest_num_width = 2131362078;
    	public static int tm_search_tab_btn_height = 2131362079;
    	public static int tm_search_three_column_item_height = 2131362456;
    	public static int tm_search_title_iconfont_text_size = 2131362457;
    	public static int tm_search_title_pop_bar_iconfont_size = 2131362458;
    	public static int tm_settings_item_height = 2131362080;
    	public static int tm_share_horizontalspacing = 2131362081;
    	public static int tm_share_icon_width = 2131362082;
    	public static int tm_share_verticalspacing = 2131362083;
    	public static int tm_shop_cate_child_height = 2131362084;
    	public static int tm_shop_cate_parent_height = 2131362085;
    	public static int tm_shop_cover_height = 2131361907;
    	public static int tm_shop_cover_mask_height = 2131361908;
    	public static int tm_shop_enter_item_height = 2131362086;
    	public static int tm_shop_icon_height = 2131362087;
    	public static int tm_shop_info_icon_height = 2131362088;
    	public static int tm_shop_like_height = 2131362089;
    	public static int tm_shop_list_icon_height = 2131362090;
    	public static int tm_shop_list_item_height = 2131362091;
    	public static int tm_shop_option_height = 2131362092;
    	public static int tm_shop_v2_tab_height = 2131362093;
    	public static int tm_shop_v2_tab_item_height = 2131362094;
    	public static int tm_shop_v2_tab_item_width = 2131362095;
    	public static int tm_shop_v2_tab_width = 2131362096;
    	public static int tm_sku_item_info_icon_width = 2131362097;
    	public static int tm_splash_traffic_ban_bottom = 2131361909;
    	/**
    	 * tm_standard_width0 to tm_standard_width9 repeat the name ordering of the standard_width
    	 * block, and in this listing each tm_standard_widthN is exactly 82 above standard_widthN,
    	 * e.g. 2131361910 against 2131361828; nothing in the code enforces that offset, so look
    	 * each field up rather than adding 82.
    	 */
    	public static int tm_standard_width0 = 2131361910;
    	public static int tm_standard_width1 = 2131361911;
    	public static int tm_standard_width10 = 2131361912;
    	public static int tm_standard_width11 = 2131361913;
    	public static int tm_standard_width12 = 2131361914;
    	public static int tm_standard_width13 = 2131361915;
    	public static int tm_standard_width14 = 2131361916;
    	public static int tm_standard_width15 = 2131361917;
    	public static int tm_standard_width16 = 2131361918;
    	public static int tm_standard_width17 = 2131361919;
    	public static int tm_standard_width18 = 2131361920;
    	public static int tm_standard_width19 = 2131361921;
    	public static int tm_standard_width2 = 2131361922;
    	public static int tm_standard_width20 = 2131361923;
    	public static int tm_standard_width21 = 2131361924;
    	public static int tm_standard_width22 = 2131361925;
    	public static int tm_standard_width23 = 2131361926;
    	public static int tm_standard_width24 = 2131361927;
    	public static int tm_standard_width25 = 2131361928;
    	public static int tm_standard_width26 = 2131361929;
    	public static int tm_standard_width27 = 2131361930;
    	public static int tm_standard_width28 = 2131361931;
    	public static int tm_standard_width29 = 2131361932;
    	public static int tm_standard_width3 = 2131361933;
    	public static int tm_standard_width30 = 2131361934;
    	public static int tm_standard_width31 = 2131361935;
    	public static int tm_standard_width32 = 2131361936;
    	public static int tm_standard_width33 = 2131361937;
    	public static int tm_standard_width34 = 2131361938;
    	public static int tm_standard_width35 = 2131361939;
    	public static int tm_standard_width36 = 2131361940;
    	public static int tm_standard_width4 = 2131361941;
    	public static int tm_standard_width5 = 2131361942;
    	public static int tm_standard_width6 = 2131361943;
    	public static int tm_standard_width7 = 2131361944;
    	public static int tm_standard_width8 = 2131361945;
    	public static int tm_standard_width9 = 2131361946;
    	/**
    	 * tm_standard_width_one_dp holds 2131362459, the largest value in the class; as an int it
    	 * has 16121188 of room below Integer.MAX_VALUE, so adding more than that to it wraps to a
    	 * negative number.
    	 */
    	public static int tm_standard_width_one_dp = 2131362459;
    	/**
    	 * The tm_tab fields resume the run at 2131362098 and reach 2131362106 at
    	 * tm_tab_search_bar_btn_width, while tm_tegou_menu_margin after them drops to 2131361947.
    	 */
    	public static int tm_tab_indicator_height = 2131362098;
    	public static int tm_tab_logo_cat_height = 2131362099;
    	public static int tm_tab_logo_cat_left_margin = 2131362100;
    	public static int tm_tab_logo_cat_width = 2131362101;
    	public static int tm_tab_logo_left_margin = 2131362102;
    	public static int tm_tab_logo_search_height = 2131362103;
    	public static int tm_tab_logo_search_width = 2131362104;
    	public static int tm_tab_search_bar_btn_height = 2131362105;
    	public static int tm_tab_search_bar_btn_width = 2131362106;
    	public static int tm_tegou_menu_margin = 2131361947;
    	public static int tm_theme_goods_image_padding = 2131362107;
    	public static int tm_theme_goods_margin = 2131362108;
    	public static int tm_title_cust_bt_height = 2131362109;
    	public static int tm_title_cust_bt_width = 2131362110;
    	public static int tm_tm_fm_latest_margin = 2131362111;
    	/**
    	 * tm_treeList_group_name_length is 2131361948, one above tm_tegou_menu_margin, although
    	 * five fields with values from 2131362107 to 2131362111 stand between them in the list.
    	 */
    	public static int tm_treeList_group_name_length = 2131361948;
    	public static int tm_user_header_username_margin = 2131362112;
    	public static int tm_user_icon_bg_width = 2131362113;
    	public static int tm_user_icon_height = 2131362114;
    	/**
    	 * The last field, tm_user_icon_inner_width, is 2131362115, ending the tm_user run that
    	 * starts at 2131362112; a field added after it needs its value written by hand, since
    	 * nothing here assigns numbers.
    	 */
    	public static int tm_user_icon_inner_width = 2131362115;
    }
}
