/*
 * Holds a table of named int constants inside the nested Dimen class, which other code reads by
 * field name. Most entries are static final ints set from literals, so they are compile-time
 * constants that get copied into each class that reads them. Five entries are plain static ints
 * with no initializer. These start at 0 and act as shared, mutable state for any code that assigns
 * them. The file runs no logic, so no call order applies.
 */
package com.taobao.ju.android.order;

/**
 * The outer class is final, so it cannot be subclassed. It declares no constructor, so the
 * implicit public one still allows instances, but an instance carries no state. Dimen's members
 * are static, so callers reach them as OrderResources.Dimen.name and never need an instance.
 */
public final class OrderResources {
	/**
	 * Dimen is a static nested class, so its fields do not depend on an OrderResources instance.
	 * It is final, so no subclass can hide or add entries. Fields are listed alphabetically by
	 * name, not by value, so the source order says nothing about the numbers they hold.
	 */
	public static final class Dimen {
		/**
		 * Each static final field with a literal initializer is a compile-time constant. Javac
		 * copies the value into every class that reads it, so changing a number here takes effect
		 * only after those classes are recompiled. Being constants, these fields can also serve as
		 * switch case labels and annotation values.
		 */
		public static final int		design_fab_size_mini = 2131362326;
		public static final int		design_fab_size_normal = 2131362327;
		public static final int		design_fab_translation_z_pressed = 2131362328;
		public static final int		design_navigation_elevation = 2131362329;
		public static final int		design_navigation_icon_padding = 2131362330;
		public static final int		design_navigation_icon_size = 2131362331;
		/**
		 * The values do not rise with the alphabetical order. This one is 2131361965, while its
		 * neighbours are 2131362329 and 2131362332. Because of that, no entry's value can be
		 * worked out from a neighbour by adding or subtracting an offset.
		 */
		public static final int		design_navigation_max_width = 2131361965;
		public static final int		design_navigation_padding_bottom = 2131362332;
		public static final int		design_navigation_separator_vertical_padding = 2131362333;
		public static final int		design_snackbar_action_inline_max_width = 2131361966;
		public static final int		design_snackbar_background_corner_radius = 2131361967;
		public static final int		design_snackbar_elevation = 2131362334;
		public static final int		design_snackbar_extra_spacing_horizontal = 2131361968;
		public static final int		design_snackbar_max_width = 2131361969;
		public static final int		design_snackbar_min_width = 2131361970;
		public static final int		design_snackbar_padding_horizontal = 2131362335;
		public static final int		design_snackbar_padding_vertical = 2131362336;
		public static final int		design_snackbar_padding_vertical_2lines = 2131361971;
		public static final int		design_snackbar_text_size = 2131362337;
		public static final int		design_tab_max_width = 2131362338;
		public static final int		design_tab_scrollable_min_width = 2131361972;
		public static final int		design_tab_text_size = 2131362339;
		public static final int		design_tab_text_size_2line = 2131362340;
		/**
		 * The alpha, highlight and hint entries are separate constants for dark and light
		 * variants. Code that picks between them has to choose the field explicitly; nothing here
		 * links one to the other.
		 */
		public static final int		disabled_alpha_material_dark = 2131362398;
		public static final int		disabled_alpha_material_light = 2131362399;
		public static final int		fab_margin = 2131362400;
		public static final int		fastscroll_default_thickness = 2131362401;
		public static final int		fastscroll_margin = 2131362402;
		public static final int		fastscroll_minimum_range = 2131362403;
		/**
		 * The name closely resembles tm_fm_hot_pic_width_height, but the value differs: 2131362116
		 * here against 2131361891 there. The two are not interchangeable.
		 */
		public static final int		fm_hot_pic_width_height = 2131362116;
		public static final int		fm_hot_white_bottom_height = 2131362117;
		public static final int		highlight_alpha_material_colored = 2131362412;
		public static final int		highlight_alpha_material_dark = 2131362413;
		public static final int		highlight_alpha_material_light = 2131362414;
		public static final int		hint_alpha_material_dark = 2131362415;
		public static final int		hint_alpha_material_light = 2131362416;
		public static final int		hint_pressed_alpha_material_dark = 2131362417;
		public static final int		hint_pressed_alpha_material_light = 2131362418;
		public static final int		inner_mui_f24 = 2131362419;
		public static final int		inner_mui_m1 = 2131362420;
		public static final int		inner_mui_m14 = 2131362421;
		public static final int		inner_mui_m27 = 2131362422;
		public static final int		inner_mui_m32 = 2131362423;
		public static final int		inner_mui_m33 = 2131362424;
		public static final int		item_touch_helper_max_drag_scroll_per_frame = 2131362427;
		public static final int		item_touch_helper_swipe_escape_max_velocity = 2131362428;
		public static final int		item_touch_helper_swipe_escape_velocity = 2131362429;
		/**
		 * The four jhs_about entries hold consecutive values, 2131362430 through 2131362433, in
		 * the same order as their names.
		 */
		public static final int		jhs_about_font_small_2019 = 2131362430;
		public static final int		jhs_about_font_smaller_2019 = 2131362431;
		public static final int		jhs_about_space_middle_2019 = 2131362432;
		public static final int		jhs_about_space_small_2019 = 2131362433;
		/**
		 * The jhs_f entries follow string order of their suffixes, not numeric order. jhs_f10
		 * through jhs_f36 run 2131362475 to 2131362484, and jhs_f9 comes last at 2131362485. So
		 * the number in a name is not an offset from jhs_f10.
		 */
		public static final int		jhs_f10 = 2131362475;
		public static final int		jhs_f12 = 2131362476;
		public static final int		jhs_f14 = 2131362477;
		public static final int		jhs_f16 = 2131362478;
		public static final int		jhs_f18 = 2131362479;
		public static final int		jhs_f20 = 2131362480;
		public static final int		jhs_f22 = 2131362481;
		public static final int		jhs_f24 = 2131362482;
		public static final int		jhs_f28 = 2131362483;
		public static final int		jhs_f36 = 2131362484;
		public static final int		jhs_f9 = 2131362485;
		/**
		 * The values jump from 2131362485 to 2131362488 here and again to 2131362490 on the next
		 * line. Consecutive names therefore do not guarantee consecutive values.
		 */
		public static final int		jhs_height_actionbar = 2131362488;
		public static final int		jhs_height_pop_menu = 2131362490;
		public static final int		jhs_img_pop_menu = 2131362491;
		/**
		 * The jhs_jui entries are distinct constants from the same-named jhs entries further down.
		 * For example, jhs_jui_height_pop_menu is 2131362501 while jhs_height_pop_menu is
		 * 2131362490. Code must reference the exact field it means.
		 */
		public static final int		jhs_jui_height_actionbar = 2131362500;
		public static final int		jhs_jui_height_pop_menu = 2131362501;
		public static final int		jhs_jui_img_pop_menu = 2131362502;
		public static final int		jhs_jui_item_space = 2131362503;
		public static final int		jhs_jui_layout_0 = 2131362504;
		public static final int		jhs_jui_layout_10 = 2131362505;
		public static final int		jhs_jui_layout_15 = 2131362506;
		public static final int		jhs_jui_layout_20 = 2131362507;
		public static final int		jhs_jui_layout_25 = 2131362508;
		public static final int		jhs_jui_layout_40 = 2131362509;
		public static final int		jhs_jui_layout_5 = 2131362510;
		public static final int		jhs_jui_line_pop_menu = 2131362511;
		public static final int		jhs_jui_news_block_height = 2131362512;
		public static final int		jhs_jui_pop_menu_height = 2131362513;
		public static final int		jhs_jui_qr_logo_size = 2131362514;
		public static final int		jhs_jui_qr_share_img_size = 2131362515;
		public static final int		jhs_jui_space_pop_menu = 2131362516;
		public static final int		jhs_line_pop_menu = 2131362520;
		public static final int		jhs_news_block_height = 2131362543;
		public static final int		jhs_order_detail_rec_title_height = 2131362546;
		public static final int		jhs_pop_menu_height = 2131362547;
		public static final int		jhs_qr_logo_size = 2131362548;
		public static final int		jhs_qr_share_img_size = 2131362549;
		public static final int		jhs_space_pop_menu = 2131362556;
		public static final int		list_menu_num_label_width = 2131362568;
		public static final int		mui_actionbar_height = 2131362602;
		/**
		 * Most mui_f entries come in pairs, with the plain name and its _dp twin holding adjacent
		 * values: mui_f10 is 2131362603 and mui_f10_dp is 2131362604. mui_f20 and mui_f24 have no
		 * _dp twin, so a lookup that appends _dp to a name would find nothing for those two.
		 */
		public static final int		mui_f10 = 2131362603;
		public static final int		mui_f10_dp = 2131362604;
		public static final int		mui_f11 = 2131362605;
		public static final int		mui_f11_dp = 2131362606;
		public static final int		mui_f12 = 2131362607;
		public static final int		mui_f12_dp = 2131362608;
		public static final int		mui_f13 = 2131362609;
		public static final int		mui_f13_dp = 2131362610;
		public static final int		mui_f14 = 2131362611;
		public static final int		mui_f14_dp = 2131362612;
		public static final int		mui_f15 = 2131362613;
		public static final int		mui_f15_dp = 2131362614;
		public static final int		mui_f16 = 2131362615;
		public static final int		mui_f16_dp = 2131362616;
		public static final int		mui_f17 = 2131362617;
		public static final int		mui_f17_dp = 2131362618;
		public static final int		mui_f18 = 2131362619;
		public static final int		mui_f18_dp = 2131362620;
		public static final int		mui_f20 = 2131362621;
		public static final int		mui_f24 = 2131362622;
		/**
		 * mui_f9 and mui_f9_dp sit after mui_f24 because names sort as strings. Their values,
		 * 2131362623 and 2131362624, follow that same string order.
		 */
		public static final int		mui_f9 = 2131362623;
		public static final int		mui_f9_dp = 2131362624;
		public static final int		mui_m0 = 2131362625;
		public static final int		mui_m01 = 2131362626;
		public static final int		mui_m1 = 2131362627;
		public static final int		mui_m2 = 2131362628;
		public static final int		mui_m3 = 2131362629;
		public static final int		mui_m_padding = 2131362630;
		public static final int		mui_page_padding = 2131362631;
		public static final int		mui_scroll_tab_arrow_width = 2131362632;
		public static final int		mui_scroll_tab_bar_height = 2131362633;
		public static final int		mui_scroll_tab_base_cursor_width = 2131362634;
		public static final int		mui_scroll_tab_text_margin = 2131362635;
		public static final int		mui_scroll_tab_text_padding = 2131362636;
		public static final int		mui_tab_btn_height = 2131362637;
		public static final int		notification_action_icon_size = 2131362640;
		public static final int		notification_action_text_size = 2131362641;
		public static final int		notification_big_circle_margin = 2131362642;
		/**
		 * Most notification entries fall between 2131362640 and 2131362650. This one and the two
		 * after it use 2131362124 to 2131362126, and right_side_padding_top uses 2131362122, so
		 * the group does not occupy one contiguous range.
		 */
		public static final int		notification_content_margin_start = 2131362124;
		public static final int		notification_large_icon_height = 2131362643;
		public static final int		notification_large_icon_width = 2131362644;
		public static final int		notification_main_column_padding_top = 2131362125;
		public static final int		notification_media_narrow_margin = 2131362126;
		public static final int		notification_right_icon_size = 2131362645;
		public static final int		notification_right_side_padding_top = 2131362122;
		public static final int		notification_small_icon_background_padding = 2131362646;
		public static final int		notification_small_icon_size_as_large = 2131362647;
		public static final int		notification_subtext_size = 2131362648;
		public static final int		notification_top_pad = 2131362649;
		public static final int		notification_top_pad_large_text = 2131362650;
		public static final int		operate_btn_height = 2131362652;
		/**
		 * This field and the next three are neither final nor initialized, so each holds 0 until
		 * some code assigns it. Since it is not a constant expression, every read fetches the
		 * current value at runtime. It cannot be used as a case label. Any assignment is visible
		 * to all readers because the field is static.
		 */
		public static int			order_batch_btn_h;
		public static int			order_batch_btn_padding;
		public static int			order_batch_btn_right;
		public static int			order_btn_padding;
		/**
		 * The constants resume after the four non-final order_batch and order_btn fields, with
		 * order_detail values running from 2131362657 to 2131362662.
		 */
		public static final int		order_detail_auction_divider_height = 2131362657;
		public static final int		order_detail_popwin_height = 2131362658;
		public static final int		order_detail_popwin_width = 2131362659;
		public static final int		order_detail_price_big_size = 2131362660;
		public static final int		order_detail_price_small_size = 2131362661;
		public static final int		order_detail_price_x_small_size = 2131362662;
		/**
		 * The order_font entries also follow string order of their suffixes. order_font_10 through
		 * order_font_24 are 2131362663 to 2131362673, then order_font_4, _6, _7 and _9 take
		 * 2131362674 to 2131362677.
		 */
		public static final int		order_font_10 = 2131362663;
		public static final int		order_font_11 = 2131362664;
		public static final int		order_font_12 = 2131362665;
		public static final int		order_font_13 = 2131362666;
		public static final int		order_font_14 = 2131362667;
		public static final int		order_font_15 = 2131362668;
		public static final int		order_font_16 = 2131362669;
		public static final int		order_font_17 = 2131362670;
		public static final int		order_font_18 = 2131362671;
		public static final int		order_font_20 = 2131362672;
		public static final int		order_font_24 = 2131362673;
		public static final int		order_font_4 = 2131362674;
		public static final int		order_font_6 = 2131362675;
		public static final int		order_font_7 = 2131362676;
		public static final int		order_font_9 = 2131362677;
		public static final int		order_menu_popup_width = 2131362678;
		/**
		 * Like the order_batch fields, this is a non-final static int with no initializer. It
		 * reads 0 until assigned and is not a compile-time constant, so readers always see its
		 * latest assigned value.
		 */
		public static int			order_no_data_height;
		public static final int		refund_operate_btn_height = 2131362718;
		public static final int		smallscreen_tm_largeFontSize = 2131361973;
		public static final int		smallscreen_tm_superHugeFontSize = 2131361974;
		public static final int		smallscreen_tm_superLargeFontSize = 2131361975;
		public static final int		smallscreen_tm_superLargePlusFontSize = 2131361976;
		/**
		 * The standard_width run is ordered by string comparison of the suffix. standard_width0 is
		 * 2131361828, standard_width1 is 2131361829 and standard_width10 is 2131361830.
		 * standard_width2 comes only after standard_width19, at 2131361840, which is 12 above
		 * standard_width0, not 2.
		 */
		public static final int		standard_width0 = 2131361828;
		public static final int		standard_width1 = 2131361829;
		public static final int		standard_width10 = 2131361830;
		public static final int		standard_width11 = 2131361831;
		public static final int		standard_width12 = 2131361832;
		public static final int		standard_width13 = 2131361833;
		public static final int		standard_width14 = 2131361834;
		public static final int		standard_width15 = 2131361835;
		public static final int		standard_width16 = 2131361836;
		public static final int		standard_width17 = 2131361837;
		public static final int		standard_width18 = 2131361838;
		public static final int		standard_width19 = 2131361839;
		public static final int		standard_width2 = 2131361840;
		public static final int		standard_width20 = 2131361841;
		public static final int		standard_width21 = 2131361842;
		public static final int		standard_width22 = 2131361843;
		public static final int		standard_width23 = 2131361844;
		public static final int		standard_width24 = 2131361845;
		public static final int		standard_width25 = 2131361846;
		public static final int		standard_width26 = 2131361847;
		public static final int		standard_width27 = 2131361848;
		public static final int		standard_width28 = 2131361849;
		public static final int		standard_width29 = 2131361850;
		/**
		 * This is another example of the string ordering: standard_width3 is 2131361851, placed
		 * after standard_width29, so the suffix number cannot be used to compute the value.
		 */
		public static final int		standard_width3 = 2131361851;
		public static final int		standard_width30 = 2131361852;
		public static final int		standard_width31 = 2131361853;
		public static final int		standard_width32 = 2131361854;
		public static final int		standard_width33 = 2131361855;
		public static final int		standard_width34 = 2131361856;
		public static final int		standard_width35 = 2131361857;
		public static final int		standard_width36 = 2131361858;
		public static final int		standard_width4 = 2131361859;
		public static final int		standard_width5 = 2131361860;
		public static final int		standard_width6 = 2131361861;
		public static final int		standard_width7 = 2131361862;
		public static final int		standard_width8 = 2131361863;
		public static final int		standard_width9 = 2131361864;
		/**
		 * Despite the shared prefix, this entry is not part of the contiguous standard_width run.
		 * Its value is 2131362721, far from the 2131361828 to 2131361864 block above.
		 */
		public static final int		standard_width_one_dp = 2131362721;
		public static final int		tab_indicator_width = 2131362722;
		public static final int		tab_marsk_height = 2131362723;
		public static final int		tf_card_video_icon_height = 2131362750;
		public static final int		tf_card_video_icon_width = 2131362751;
		public static final int		tm_actionbar_button_item_width = 2131362766;
		public static final int		tm_actionbar_height = 2131362767;
		public static final int		tm_actionbar_item_height = 2131362768;
		public static final int		tm_actionbar_item_width = 2131362769;
		public static final int		tm_actionbar_more_textsize = 2131362770;
		public static final int		tm_actionbar_progress_width = 2131362771;
		public static final int		tm_app_recommend_width = 2131361977;
		public static final int		tm_attention_brand_horizontalspacing = 2131361978;
		public static final int		tm_attention_brand_icon_height = 2131361979;
		public static final int		tm_attention_brand_icon_paddingBottom = 2131361980;
		public static final int		tm_attention_brand_icon_width = 2131361981;
		/**
		 * The tm entries mix values from widely separated ranges. This one is 2131361807, the next
		 * is 2131361865 and tm_brand_day_logo_height_down is 2131361982. Their order follows the
		 * names only.
		 */
		public static final int		tm_banner_search_bc_height = 2131361807;
		public static final int		tm_brand_day_calendar_height = 2131361865;
		public static final int		tm_brand_day_cell_height = 2131361866;
		public static final int		tm_brand_day_logo_height_down = 2131361982;
		public static final int		tm_brand_day_logo_height_up = 2131361983;
		public static final int		tm_brand_day_logo_width = 2131361984;
		public static final int		tm_brand_detail_coupon_height = 2131361985;
		public static final int		tm_brand_detail_icon_height = 2131361867;
		public static final int		tm_brand_detail_top_pic_height = 2131361868;
		public static final int		tm_brand_grid_log_height = 2131361986;
		/**
		 * This name is close to tm_brand_grid_log_height on the line above, but it is a separate
		 * constant with a value of 2131362118 rather than 2131361986. Callers must pick the exact
		 * spelling.
		 */
		public static final int		tm_brand_grid_logo_height = 2131362118;
		public static final int		tm_brand_grid_pic_height = 2131361869;
		public static final int		tm_cart_icon_height = 2131361987;
		public static final int		tm_cart_pay_bt_width = 2131361988;
		public static final int		tm_cart_shop_height = 2131361989;
		public static final int		tm_category_2_pic_height = 2131361870;
		public static final int		tm_category_group_item_height = 2131361990;
		public static final int		tm_category_group_item_icon_width = 2131361991;
		public static final int		tm_category_main_search_height = 2131361992;
		public static final int		tm_channel_cell_height = 2131361804;
		public static final int		tm_channel_head_height = 2131361808;
		public static final int		tm_channel_icon_height = 2131361871;
		public static final int		tm_channel_list_item_margin = 2131361993;
		public static final int		tm_channel_tip_height = 2131361994;
		public static final int		tm_channel_tip_width = 2131361995;
		public static final int		tm_common_mask_height = 2131361996;
		public static final int		tm_coupon_ist_tab_height = 2131361997;
		public static final int		tm_coupon_list_item_height = 2131361998;
		public static final int		tm_default_text_size_big = 2131361872;
		public static final int		tm_default_text_size_huge = 2131361873;
		public static final int		tm_default_text_size_huge_ex = 2131361874;
		/**
		 * The tm_default_text_size entries do not share one range. This one is 2131361809, while
		 * the rest of the group runs from 2131361872 to 2131361887.
		 */
		public static final int		tm_default_text_size_large = 2131361809;
		public static final int		tm_default_text_size_large_ex = 2131361875;
		public static final int		tm_default_text_size_middle = 2131361876;
		public static final int		tm_default_text_size_middle_middle_ex = 2131361877;
		public static final int		tm_default_text_size_middle_small = 2131361878;
		public static final int		tm_default_text_size_middle_small_ex = 2131361879;
		public static final int		tm_default_text_size_mini = 2131361880;
		public static final int		tm_default_text_size_mini_ex = 2131361881;
		public static final int		tm_default_text_size_small = 2131361882;
		public static final int		tm_default_text_size_small_ex = 2131361883;
		public static final int		tm_default_text_size_very_huge = 2131361884;
		public static final int		tm_default_text_size_very_huge2 = 2131361885;
		public static final int		tm_default_text_size_very_mini = 2131361886;
		public static final int		tm_default_text_size_xlarge = 2131361887;
		public static final int		tm_detail_item_btn_height = 2131362119;
		public static final int		tm_detail_like_icon_width = 2131361999;
		public static final int		tm_detail_price_info_width = 2131362000;
		public static final int		tm_detail_tab_pic_height = 2131361888;
		public static final int		tm_details_cart_height = 2131362001;
		public static final int		tm_details_cart_padding = 2131362002;
		public static final int		tm_egg_bt_height = 2131362003;
		public static final int		tm_egg_bt_margin = 2131362004;
		public static final int		tm_egg_bt_width = 2131362005;
		public static final int		tm_egg_dialog_content_max_width = 2131362006;
		public static final int		tm_egg_dialog_vertical_padding = 2131362007;
		public static final int		tm_egg_dialog_vertical_padding_big = 2131362008;
		public static final int		tm_egg_dialog_width = 2131362009;
		public static final int		tm_egg_height = 2131362010;
		public static final int		tm_egg_star_width = 2131362011;
		public static final int		tm_egg_width = 2131362012;
		public static final int		tm_empty_icon_height = 2131362013;
		public static final int		tm_evalution_level_icon_width = 2131362014;
		public static final int		tm_feed_list_action_width = 2131362015;
		public static final int		tm_feed_list_avater_width = 2131362016;
		public static final int		tm_fm_categroy_icon_width_height = 2131361889;
		public static final int		tm_fm_finder_cover_big_width_height = 2131362017;
		public static final int		tm_fm_finder_cover_small_width_height = 2131362018;
		public static final int		tm_fm_hot_pic_margin_top = 2131361890;
		public static final int		tm_fm_hot_pic_width_height = 2131361891;
		public static final int		tm_fm_hot_white_bottom_height = 2131361892;
		public static final int		tm_fm_item_bt_height = 2131362019;
		public static final int		tm_fm_item_bt_icon_margin = 2131362020;
		public static final int		tm_fm_item_bt_icon_width = 2131362021;
		public static final int		tm_fm_item_list_icon_padding = 2131362022;
		public static final int		tm_fm_item_list_padding = 2131362023;
		public static final int		tm_fm_tab_height = 2131362024;
		public static final int		tm_fm_theme_attention_icon_width = 2131362025;
		public static final int		tm_fm_theme_header_icon_padding = 2131362026;
		public static final int		tm_fm_theme_recommend_margin_inner = 2131362027;
		public static final int		tm_fm_theme_shop_attention_width = 2131362028;
		public static final int		tm_fm_theme_shop_header_height = 2131362029;
		public static final int		tm_fm_theme_shop_icon_width = 2131362030;
		public static final int		tm_fm_title_bt_width = 2131362031;
		public static final int		tm_fm_title_padding = 2131362032;
		public static final int		tm_follow_group_margin = 2131362033;
		public static final int		tm_getmore_footer_height = 2131362034;
		public static final int		tm_guide_arrow_height = 2131362035;
		public static final int		tm_guide_arrow_width = 2131362036;
		public static final int		tm_guide_dash_height = 2131362037;
		public static final int		tm_guide_dash_lay_height = 2131362038;
		public static final int		tm_guide_dash_overlap = 2131362039;
		public static final int		tm_guide_dash_spacing = 2131362040;
		public static final int		tm_guide_dash_width = 2131362041;
		public static final int		tm_guide_inner_icon_margin = 2131362042;
		public static final int		tm_guide_inner_icon_width = 2131362043;
		public static final int		tm_guide_login_cancel_bt_height = 2131362044;
		public static final int		tm_guide_login_cancel_bt_width = 2131362045;
		public static final int		tm_homepage_special_offer_icon_height = 2131362046;
		public static final int		tm_homepage_special_offer_icon_width = 2131362047;
		public static final int		tm_itemdetail_enter_shop_bt_height = 2131362048;
		public static final int		tm_iv_height_tegou_child = 2131361893;
		public static final int		tm_iv_width_tegou_child = 2131361894;
		public static final int		tm_like_empty_btn_height = 2131362049;
		public static final int		tm_like_item_pic_width = 2131362050;
		public static final int		tm_main_tab_height = 2131362051;
		public static final int		tm_menu_height = 2131362052;
		public static final int		tm_mytmall_bar_height = 2131362053;
		public static final int		tm_mytmall_card_height = 2131361895;
		public static final int		tm_mytmall_card_width = 2131361896;
		public static final int		tm_mytmall_count_diameter = 2131361897;
		public static final int		tm_mytmall_head_height = 2131361898;
		public static final int		tm_mytmall_icon_marginTop = 2131361899;
		public static final int		tm_mytmall_level_width = 2131362054;
		public static final int		tm_mytmall_like_icon_width = 2131362055;
		public static final int		tm_mytmall_list_item_height = 2131362056;
		public static final int		tm_mytmall_list_margin_left = 2131361900;
		public static final int		tm_mytmall_order_icon_width = 2131362057;
		public static final int		tm_order_bottom_bar_height = 2131362058;
		/**
		 * This entry's value of 2131362773 is well above its tm_order neighbours, which sit
		 * between 2131362058 and 2131362063. As elsewhere, the position in the list reflects only
		 * the name.
		 */
		public static final int		tm_order_detail_default_lineMargin = 2131362773;
		public static final int		tm_order_detail_subtitle_width = 2131362059;
		public static final int		tm_order_detail_ww_icon_width = 2131362060;
		public static final int		tm_order_list_item_border_width = 2131362061;
		public static final int		tm_order_list_item_height = 2131362062;
		public static final int		tm_order_list_item_img_width = 2131362063;
		public static final int		tm_personal_center_header_height = 2131362064;
		public static final int		tm_personal_center_icon_height = 2131362065;
		public static final int		tm_personalcenter_avatar_size = 2131362066;
		public static final int		tm_personalcenter_bottom_height = 2131362067;
		public static final int		tm_personalcenter_brand_theme_pic_width = 2131361901;
		public static final int		tm_personalcenter_brand_theme_small_height = 2131361902;
		/**
		 * The names tm_personalcenter_head_widht and tm_personalcenter_icon_widht are spelled
		 * exactly this way, and callers must use that spelling to reach them.
		 */
		public static final int		tm_personalcenter_head_widht = 2131362068;
		public static final int		tm_personalcenter_icon_widht = 2131362069;
		public static final int		tm_personalcenter_item_recommend_pic_width = 2131361903;
		public static final int		tm_personalcenter_max_image_height = 2131362070;
		public static final int		tm_personalcenter_max_smallimage_height = 2131362071;
		public static final int		tm_personalcenter_slide_head_min_height = 2131362072;
		public static final int		tm_pic_mode_icon_height = 2131361904;
		public static final int		tm_pic_mode_icon_padding = 2131361905;
		public static final int		tm_pic_mode_price_divide = 2131361906;
		public static final int		tm_pinpai_letter_size = 2131362073;
		public static final int		tm_search_bar_height = 2131362074;
		public static final int		tm_search_button_height = 2131361810;
		public static final int		tm_search_result_brand_logo_height = 2131362075;
		public static final int		tm_search_result_brand_logo_width = 2131362076;
		public static final int		tm_search_result_empty_icon_width = 2131361805;
		public static final int		tm_search_result_empty_margin_top = 2131361806;
		public static final int		tm_search_suggest_height = 2131362077;
		public static final int		tm_search_suggest_num_width = 2131362078;
		public static final int		tm_search_tab_btn_height = 2131362079;
		public static final int		tm_settings_item_height = 2131362080;
		public static final int		tm_share_horizontalspacing = 2131362081;
		public static final int		tm_share_icon_width = 2131362082;
		public static final int		tm_share_verticalspacing = 2131362083;
		public static final int		tm_shop_cate_child_height = 2131362084;
		public static final int		tm_shop_cate_parent_height = 2131362085;
		public static final int		tm_shop_cover_height = 2131361907;
		public static final int		tm_shop_cover_mask_height = 2131361908;
		public static final int		tm_shop_enter_item_height = 2131362086;
		public static final int		tm_shop_icon_height = 2131362087;
		public static final int		tm_shop_info_icon_height = 2131362088;
		public static final int		tm_shop_like_height = 2131362089;
		public static final int		tm_shop_list_icon_height = 2131362090;
		public static final int		tm_shop_list_item_height = 2131362091;
		public static final int		tm_shop_option_height = 2131362092;
		public static final int		tm_shop_v2_tab_height = 2131362093;
		public static final int		tm_shop_v2_tab_item_height = 2131362094;
		public static final int		tm_shop_v2_tab_item_width = 2131362095;
		public static final int		tm_shop_v2_tab_width = 2131362096;
		/**
		 * This is the last entry in Dimen. Like every entry except the five non-final ones, it is
		 * a literal compile-time constant, so a new value here reaches readers only once they are
		 * recompiled.
		 */
		public static final int		tm_sku_item_info_icon_width = 2131362097;
	}
}
