/*
 * Declares int constants under the nested class Drawable2, each field giving a name to one
 * hexadecimal value whose upper 16 bits are 0x7f02, so other code can write
 * Resources2.Drawable2.someName instead of the bare number. The outer class holds no fields or
 * methods of its own and only encloses Drawable2. Every field but jhs_icon_jhs_qrcode has a
 * literal initializer and is a compile-time constant; that one field is a blank final set by the
 * static block at the end of Drawable2. Names are listed roughly in alphabetical order, and values
 * mostly rise with that order. Several ranges of the low 16 bits are skipped, and a few entries
 * hold values far from their neighbours, as the comments below trace.
 */
package com.taobao.ju.android.resource;

/**
 * Declared final, so no class can extend it. Its only member is the static nested Drawable2, so a
 * caller reaches the constants through the class name and never needs a Resources2 instance.
 */
public final class Resources2 {
	/**
	 * Static nested and final: it needs no enclosing instance and cannot be subclassed. Each field
	 * is public static final, so any class that can see this type may read the fields, and none
	 * can be reassigned once class initialization is done. Every literal has 0x7f as its top byte,
	 * which is below 0x80, so each value is a positive int; the first one, 0x7f020000, is
	 * 2130837504 in decimal (2130706432 for 0x7f000000 plus 131072 for 0x20000).
	 */
	public static final class Drawable2 {
		/**
		 * Lowest value in the listing, with a low half of zero. From here to abc_vector_test the
		 * low half rises by exactly one per field, so within that run a field's value is
		 * 0x7f020000 plus its zero-based position. For example, abc_ic_ab_back_material is 19
		 * places after this field and holds 0x7f020013, and 0x13 is 19. Callers compiled against
		 * these constants keep a copy of the number, so changing a value here only reaches them
		 * once they are recompiled.
		 */
		public static final int abc_ab_share_pack_mtrl_alpha = 0x7f020000;
		public static final int abc_action_bar_item_background_material = 0x7f020001;
		public static final int abc_btn_borderless_material = 0x7f020002;
		public static final int abc_btn_check_material = 0x7f020003;
		/**
		 * These two suffixed entries are adjacent values, 0x7f020004 and 0x7f020005. The digits
		 * 000 and 015 are part of the names only and play no part in the arithmetic, which differs
		 * by one.
		 */
		public static final int abc_btn_check_to_on_mtrl_000 = 0x7f020004;
		public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020005;
		public static final int abc_btn_colored_material = 0x7f020006;
		public static final int abc_btn_default_mtrl_shape = 0x7f020007;
		/**
		 * The radio pair follows the same pattern as the check pair above: the plain material
		 * entry at 0x7f020008, then the two suffixed entries at 0x7f020009 and 0x7f02000a, so each
		 * suffixed radio entry is exactly 5 above the matching check entry (0x04 + 5 = 0x09).
		 */
		public static final int abc_btn_radio_material = 0x7f020008;
		public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f020009;
		public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f02000a;
		/**
		 * Suffixes 00001 and 00012 are likewise name text only; the values are consecutive,
		 * 0x7f02000b and 0x7f02000c, and the run goes on without a break into the cab entries at
		 * 0x7f02000d.
		 */
		public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f02000b;
		public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f02000c;
		public static final int abc_cab_background_internal_bg = 0x7f02000d;
		public static final int abc_cab_background_top_material = 0x7f02000e;
		public static final int abc_cab_background_top_mtrl_alpha = 0x7f02000f;
		public static final int abc_control_background_material = 0x7f020010;
		public static final int abc_dialog_material_background = 0x7f020011;
		public static final int abc_edit_text_material = 0x7f020012;
		public static final int abc_ic_ab_back_material = 0x7f020013;
		public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7f020014;
		public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f020015;
		public static final int abc_ic_clear_material = 0x7f020016;
		public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f020017;
		public static final int abc_ic_go_search_api_material = 0x7f020018;
		public static final int abc_ic_launcher_faco = 0x7f020019;
		public static final int abc_ic_launcher_logo = 0x7f02001a;
		public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f02001b;
		public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f02001c;
		public static final int abc_ic_menu_overflow_material = 0x7f02001d;
		public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f02001e;
		public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f02001f;
		public static final int abc_ic_menu_share_mtrl_alpha = 0x7f020020;
		public static final int abc_ic_search_api_material = 0x7f020021;
		/**
		 * The six star entries hold 0x7f020022 through 0x7f020027 without a gap: three sizes of
		 * the plain form, then the same three sizes of the half form. The half form of a size is
		 * therefore exactly 3 above the plain form of that size; for 16dp that is 0x22 + 3 = 0x25.
		 */
		public static final int abc_ic_star_black_16dp = 0x7f020022;
		public static final int abc_ic_star_black_36dp = 0x7f020023;
		public static final int abc_ic_star_black_48dp = 0x7f020024;
		public static final int abc_ic_star_half_black_16dp = 0x7f020025;
		public static final int abc_ic_star_half_black_36dp = 0x7f020026;
		public static final int abc_ic_star_half_black_48dp = 0x7f020027;
		public static final int abc_ic_voice_search_api_material = 0x7f020028;
		/**
		 * The dark and light variants of each item and list entry are listed dark first, so within
		 * each pair light is dark plus one: for example, 0x7f020029 and 0x7f02002a, and 0x7f02002e
		 * and 0x7f02002f.
		 */
		public static final int abc_item_background_holo_dark = 0x7f020029;
		public static final int abc_item_background_holo_light = 0x7f02002a;
		public static final int abc_list_divider_mtrl_alpha = 0x7f02002b;
		public static final int abc_list_focused_holo = 0x7f02002c;
		public static final int abc_list_longpressed_holo = 0x7f02002d;
		public static final int abc_list_pressed_holo_dark = 0x7f02002e;
		public static final int abc_list_pressed_holo_light = 0x7f02002f;
		/**
		 * The transition, disabled and plain selector entries keep the same dark-then-light
		 * pairing, at 0x30/0x31, 0x32/0x33 and 0x34/0x35. The selector family therefore spans six
		 * consecutive values.
		 */
		public static final int abc_list_selector_background_transition_holo_dark = 0x7f020030;
		public static final int abc_list_selector_background_transition_holo_light = 0x7f020031;
		public static final int abc_list_selector_disabled_holo_dark = 0x7f020032;
		public static final int abc_list_selector_disabled_holo_light = 0x7f020033;
		public static final int abc_list_selector_holo_dark = 0x7f020034;
		public static final int abc_list_selector_holo_light = 0x7f020035;
		public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f020036;
		public static final int abc_popup_background_mtrl_mult = 0x7f020037;
		public static final int abc_ratingbar_indicator_material = 0x7f020038;
		public static final int abc_ratingbar_material = 0x7f020039;
		public static final int abc_ratingbar_small_material = 0x7f02003a;
		public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f02003b;
		/**
		 * Like the earlier suffixed entries, the 000 and 005 endings are name text only. The
		 * values 0x7f02003c and 0x7f02003d are adjacent, and the scrubber group as a whole covers
		 * 0x3b to 0x3f.
		 */
		public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f02003c;
		public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f02003d;
		public static final int abc_scrubber_primary_mtrl_alpha = 0x7f02003e;
		public static final int abc_scrubber_track_mtrl_alpha = 0x7f02003f;
		public static final int abc_seekbar_thumb_material = 0x7f020040;
		public static final int abc_seekbar_tick_mark_material = 0x7f020041;
		public static final int abc_seekbar_track_material = 0x7f020042;
		public static final int abc_spinner_mtrl_am_alpha = 0x7f020043;
		public static final int abc_spinner_textfield_background_material = 0x7f020044;
		public static final int abc_switch_thumb_material = 0x7f020045;
		public static final int abc_switch_track_mtrl_alpha = 0x7f020046;
		public static final int abc_tab_indicator_material = 0x7f020047;
		public static final int abc_tab_indicator_mtrl_alpha = 0x7f020048;
		public static final int abc_text_cursor_material = 0x7f020049;
		/**
		 * The six text select handle entries run 0x7f02004a to 0x7f02004f as left, middle and
		 * right, each with dark before light. So light is dark plus one, and each position is 2
		 * above the one before; right dark is 0x4a + 4 = 0x4e.
		 */
		public static final int abc_text_select_handle_left_mtrl_dark = 0x7f02004a;
		public static final int abc_text_select_handle_left_mtrl_light = 0x7f02004b;
		public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f02004c;
		public static final int abc_text_select_handle_middle_mtrl_light = 0x7f02004d;
		public static final int abc_text_select_handle_right_mtrl_dark = 0x7f02004e;
		public static final int abc_text_select_handle_right_mtrl_light = 0x7f02004f;
		public static final int abc_textfield_activated_mtrl_alpha = 0x7f020050;
		public static final int abc_textfield_default_mtrl_alpha = 0x7f020051;
		public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f020052;
		public static final int abc_textfield_search_default_mtrl_alpha = 0x7f020053;
		public static final int abc_textfield_search_material = 0x7f020054;
		/**
		 * Last field of the opening unbroken run, at 0x7f020055. No field in Drawable2 holds any
		 * of the 48 values 0x7f020056 through 0x7f020085, so code that steps through the numbers
		 * will hit values that have no name here.
		 */
		public static final int abc_vector_test = 0x7f020055;
		/**
		 * Picks up at 0x7f020086, which is 49 above the previous field (0x86 − 0x55 = 134 − 85).
		 * This field and action_more_num_bg are adjacent; then 0x7f020088 is skipped before the
		 * actionsheet entries begin.
		 */
		public static final int action_dot_num_bg = 0x7f020086;
		public static final int action_more_num_bg = 0x7f020087;
		/**
		 * The four actionsheet entries fill 0x7f020089 through 0x7f02008c in order cancel, first,
		 * last, normal. Each can be recovered from cancel by adding its position: normal is 0x89 +
		 * 3 = 0x8c.
		 */
		public static final int actionsheet_button_cancel_bg = 0x7f020089;
		public static final int actionsheet_button_first_bg = 0x7f02008a;
		public static final int actionsheet_button_last_bg = 0x7f02008b;
		public static final int actionsheet_button_normal_bg = 0x7f02008c;
		/**
		 * Jumps from 0x7f02008c to 0x7f020127, a difference of 155 (295 − 140), which leaves 154
		 * low-half values unnamed. From here the aliuser entries rise by one each, with no skip,
		 * through aliuser_verification_frame2 at 0x7f02014b: 37 names over 37 values.
		 */
		public static final int aliuser_ball1 = 0x7f020127;
		public static final int aliuser_ball3 = 0x7f020128;
		public static final int aliuser_bg_btn_round = 0x7f020129;
		public static final int aliuser_bg_send_sms_btn = 0x7f02012a;
		/**
		 * The main background and its press form are adjacent, 0x7f02012b and 0x7f02012c. That
		 * pattern recurs with the base_ and jhs_ prefixed forms further down, but at unrelated
		 * offsets, so no prefixed form can be derived from this one.
		 */
		public static final int aliuser_btn_main_background = 0x7f02012b;
		public static final int aliuser_btn_main_press_background = 0x7f02012c;
		public static final int aliuser_btn_shadow = 0x7f02012d;
		public static final int aliuser_country_list_item_selector = 0x7f02012e;
		public static final int aliuser_cursor = 0x7f02012f;
		public static final int aliuser_dialog_bg = 0x7f020130;
		public static final int aliuser_down_arrow = 0x7f020131;
		public static final int aliuser_edittext_bg = 0x7f020132;
		public static final int aliuser_family_account_bg = 0x7f020133;
		public static final int aliuser_guide_close = 0x7f020134;
		public static final int aliuser_ic_actionbar_back = 0x7f020135;
		public static final int aliuser_ic_actionbar_close = 0x7f020136;
		public static final int aliuser_ic_dialog_close = 0x7f020137;
		public static final int aliuser_ic_edit_text_clear_x = 0x7f020138;
		public static final int aliuser_ic_right_arrow = 0x7f020139;
		public static final int aliuser_ic_tip = 0x7f02013a;
		/**
		 * The visibility pair here, 0x7f02013b and 0x7f02013c, is separate from the design_
		 * visibility pair at 0x7f02018e and 0x7f02018f. Names that share an ending do not share or
		 * offset a value.
		 */
		public static final int aliuser_ic_visibility = 0x7f02013b;
		public static final int aliuser_ic_visibility_off = 0x7f02013c;
		public static final int aliuser_logo_tao = 0x7f02013d;
		public static final int aliuser_main_button = 0x7f02013e;
		public static final int aliuser_main_button_color = 0x7f02013f;
		public static final int aliuser_placeholder = 0x7f020140;
		public static final int aliuser_region_background = 0x7f020141;
		public static final int aliuser_region_item_bg = 0x7f020142;
		public static final int aliuser_scan_bg = 0x7f020143;
		public static final int aliuser_scan_bg_en = 0x7f020144;
		public static final int aliuser_scan_line = 0x7f020145;
		public static final int aliuser_sso_account_login = 0x7f020146;
		public static final int aliuser_sso_alipay_login = 0x7f020147;
		public static final int aliuser_sso_tb_login = 0x7f020148;
		public static final int aliuser_toast_bg = 0x7f020149;
		public static final int aliuser_verification_frame = 0x7f02014a;
		public static final int aliuser_verification_frame2 = 0x7f02014b;
		/**
		 * At 0x7f02014c; the next value, 0x7f02014d, has no field, and the listing resumes at
		 * 0x7f02014e.
		 */
		public static final int appcompat_navigation_rainbow = 0x7f02014c;
		/**
		 * The base name holds 0x7f02014e (low half 334). avd_show_password, four fields further
		 * on, holds the very next value, 0x7f02014f, so the two base names are adjacent values
		 * even though the listing puts their numbered variants between them.
		 */
		public static final int avd_hide_password = 0x7f02014e;
		/**
		 * The numbered variants leave the local sequence: 0x7f0207a3 is 0x655, or 1621, above the
		 * base name just before it (1955 − 334). A value computed as base plus suffix would
		 * therefore be wrong; each variant has to be read by its own name.
		 */
		public static final int avd_hide_password_1 = 0x7f0207a3;
		public static final int avd_hide_password_2 = 0x7f0207a4;
		public static final int avd_hide_password_3 = 0x7f0207a5;
		/**
		 * Base value 0x7f02014f, one above avd_hide_password. Its numbered variants continue
		 * straight on from hide_3 at 0x7a5, so the six numbered entries together form the unbroken
		 * run 0x7f0207a3 to 0x7f0207a8, and the last of them holds the largest value in Drawable2.
		 */
		public static final int avd_show_password = 0x7f02014f;
		public static final int avd_show_password_1 = 0x7f0207a6;
		public static final int avd_show_password_2 = 0x7f0207a7;
		public static final int avd_show_password_3 = 0x7f0207a8;
		/**
		 * The avsdk entries start a run from 0x7f020150 through 0x7f02015b that carries on into
		 * background_transparent, badge and the three base_aliuser entries: 12 names over 12
		 * consecutive values.
		 */
		public static final int avsdk_custom_seekbar = 0x7f020150;
		public static final int avsdk_video_btn_pause = 0x7f020151;
		public static final int avsdk_video_btn_start = 0x7f020152;
		public static final int avsdk_video_fullscreen = 0x7f020153;
		public static final int avsdk_video_play_bg = 0x7f020154;
		public static final int avsdk_video_progress_thumb = 0x7f020155;
		public static final int avsdk_video_unfullscreen = 0x7f020156;
		public static final int background_transparent = 0x7f020157;
		public static final int badge = 0x7f020158;
		/**
		 * The three base_aliuser entries, 0x7f020159 to 0x7f02015b, bear no arithmetic relation to
		 * aliuser_btn_main_background at 0x7f02012b or jhs_aliuser_btn_main_background at
		 * 0x7f0202a0. Each prefixed family has to be looked up separately.
		 */
		public static final int base_aliuser_btn_main_background = 0x7f020159;
		public static final int base_aliuser_btn_main_press_background = 0x7f02015a;
		public static final int base_aliuser_main_button = 0x7f02015b;
		/**
		 * Resumes at 0x7f020166 after ten unnamed values (0x15c to 0x165). border_focused follows
		 * at 0x167, and then seven more values (0x168 to 0x16e) are skipped before bundle_bg at
		 * 0x16f.
		 */
		public static final int border = 0x7f020166;
		public static final int border_focused = 0x7f020167;
		public static final int bundle_bg = 0x7f02016f;
		/**
		 * The button entries are adjacent to bundle_bg, covering 0x170 to 0x172. Eleven values,
		 * 0x173 through 0x17d, follow with no field before the checkbox group.
		 */
		public static final int button_bg_gray = 0x7f020170;
		public static final int button_bg_normal = 0x7f020171;
		public static final int button_text_normal = 0x7f020172;
		/**
		 * The five checkbox entries fill 0x7f02017e to 0x7f020182. The value 0x183 is skipped,
		 * connectorerr_bg takes 0x184, and seven more (0x185 to 0x18b) are skipped before the
		 * design entries.
		 */
		public static final int checkbox = 0x7f02017e;
		public static final int checkbox_locked = 0x7f02017f;
		public static final int checkbox_locked_unchecked = 0x7f020180;
		public static final int checkbox_normal = 0x7f020181;
		public static final int checkbox_on = 0x7f020182;
		public static final int connectorerr_bg = 0x7f020184;
		/**
		 * The six design entries are consecutive, from 0x7f02018c to 0x7f020191. The visibility
		 * pair sits in the middle as off-after-on, so design_ic_visibility_off is 0x18e + 1.
		 */
		public static final int design_bottom_navigation_item_background = 0x7f02018c;
		public static final int design_fab_background = 0x7f02018d;
		public static final int design_ic_visibility = 0x7f02018e;
		public static final int design_ic_visibility_off = 0x7f02018f;
		public static final int design_password_eye = 0x7f020190;
		public static final int design_snackbar_background = 0x7f020191;
		/**
		 * Jumps to 0x7f020216, which is 133 above design_snackbar_background at 0x7f020191 (534 −
		 * 401). Four values (0x217 to 0x21a) are skipped before the dw_ entries begin.
		 */
		public static final int dialog_background = 0x7f020216;
		/**
		 * The dw_ entries run from 0x7f02021b to 0x7f02025f with no skip, 69 names over 69 values,
		 * and error_page_default_btn carries the run on at 0x260. Inserting a name in the middle
		 * of this block without renumbering would need a value from outside it.
		 */
		public static final int dw_anchor_view_shape = 0x7f02021b;
		public static final int dw_back_bt = 0x7f02021c;
		public static final int dw_backcover_goshop = 0x7f02021d;
		public static final int dw_backcover_refresh = 0x7f02021e;
		public static final int dw_backcover_replay = 0x7f02021f;
		/**
		 * The round_down and round_up pair are adjacent, 0x220 and 0x221. The listing keeps them
		 * in name order, so down comes before up; nothing but that order ties the two values
		 * together.
		 */
		public static final int dw_backcover_round_down = 0x7f020220;
		public static final int dw_backcover_round_up = 0x7f020221;
		public static final int dw_backcover_share = 0x7f020222;
		public static final int dw_bubble_item = 0x7f020223;
		public static final int dw_close_icon = 0x7f020224;
		public static final int dw_close_view_shape = 0x7f020225;
		public static final int dw_comprehension_progress_shape = 0x7f020226;
		public static final int dw_danma_edit_send = 0x7f020227;
		public static final int dw_danmaku_close_icon = 0x7f020228;
		public static final int dw_danmaku_open_icon = 0x7f020229;
		public static final int dw_floatview_close_icon = 0x7f02022a;
		public static final int dw_frontcover_playtimes = 0x7f02022b;
		public static final int dw_gesture_background_progressbar_shape = 0x7f02022c;
		/**
		 * The gesture entries cover 0x22c through 0x232. The progress decrease and increase pair
		 * are adjacent at 0x22e and 0x22f, with the shared shape entries on either side.
		 */
		public static final int dw_gesture_bright = 0x7f02022d;
		public static final int dw_gesture_progress_decrease = 0x7f02022e;
		public static final int dw_gesture_progress_increase = 0x7f02022f;
		public static final int dw_gesture_progressbar_shape = 0x7f020230;
		public static final int dw_gesture_shape = 0x7f020231;
		public static final int dw_gesture_volume = 0x7f020232;
		public static final int dw_gif_frontcover_icon = 0x7f020233;
		public static final int dw_goodslist_addcart_icon = 0x7f020234;
		public static final int dw_goodslist_close_icon = 0x7f020235;
		public static final int dw_goodslist_icon = 0x7f020236;
		/**
		 * The goodslist indicator trio runs icon, selected, unselected at 0x237, 0x238 and 0x239,
		 * so unselected is always selected plus one within this group.
		 */
		public static final int dw_goodslist_indicator_icon = 0x7f020237;
		public static final int dw_goodslist_indicator_selected = 0x7f020238;
		public static final int dw_goodslist_indicator_unselected = 0x7f020239;
		public static final int dw_goodslist_loadmore = 0x7f02023a;
		public static final int dw_goshop_background = 0x7f02023b;
		public static final int dw_goshop_icon = 0x7f02023c;
		/**
		 * The hiv_ entries under the dw_ prefix occupy 0x23d through 0x244. They are unrelated to
		 * the top-level hiv_ entries at 0x279 and above, despite the shared inner name.
		 */
		public static final int dw_hiv_appreciate_btn = 0x7f02023d;
		public static final int dw_hiv_appreciate_light_btn = 0x7f02023e;
		public static final int dw_hiv_backcover_goods = 0x7f02023f;
		public static final int dw_hiv_backcover_goshare = 0x7f020240;
		public static final int dw_hiv_backcover_goshop = 0x7f020241;
		public static final int dw_hiv_backcover_replay = 0x7f020242;
		public static final int dw_hiv_danmaku_btn = 0x7f020243;
		public static final int dw_hiv_shop_btn = 0x7f020244;
		public static final int dw_ic_enter_shop = 0x7f020245;
		public static final int dw_ic_muted = 0x7f020246;
		public static final int dw_ic_not_muted = 0x7f020247;
		public static final int dw_icon_shape = 0x7f020248;
		/**
		 * The plain logo entries dw_logo_0 to dw_logo_3 hold 0x249 to 0x24c, and dw_logo_big0 to
		 * big3 follow at 0x24d to 0x250. Each big form is therefore exactly 4 above the plain form
		 * with the same digit; for digit 2, 0x24b + 4 = 0x24f.
		 */
		public static final int dw_logo_0 = 0x7f020249;
		public static final int dw_logo_1 = 0x7f02024a;
		public static final int dw_logo_2 = 0x7f02024b;
		public static final int dw_logo_3 = 0x7f02024c;
		public static final int dw_logo_big0 = 0x7f02024d;
		public static final int dw_logo_big1 = 0x7f02024e;
		public static final int dw_logo_big2 = 0x7f02024f;
		public static final int dw_logo_big3 = 0x7f020250;
		public static final int dw_logo_mask = 0x7f020251;
		public static final int dw_mute_open = 0x7f020252;
		public static final int dw_netflow_free_draw_icon = 0x7f020253;
		public static final int dw_notify_bar_bg = 0x7f020254;
		public static final int dw_playcontroller_textview_background = 0x7f020255;
		public static final int dw_scrollbar_vertical_thumb = 0x7f020256;
		public static final int dw_sp_rect_round_white_stoke = 0x7f020257;
		public static final int dw_sp_rect_round_white_stoke_radius30 = 0x7f020258;
		public static final int dw_tag_test_shape = 0x7f020259;
		public static final int dw_tbavsdk_custom_seekbar = 0x7f02025a;
		public static final int dw_video_detail_back_btn_shape = 0x7f02025b;
		public static final int dw_video_detail_error = 0x7f02025c;
		public static final int dw_video_frontcover_bottom_background = 0x7f02025d;
		public static final int dw_video_play_background = 0x7f02025e;
		public static final int dw_video_progress_thumb = 0x7f02025f;
		public static final int error_page_default_btn = 0x7f020260;
		/**
		 * Resumes at 0x7f020278 after 23 unnamed values (0x261 to 0x277). From here through
		 * huichang_nearlyaround_tv_bg at 0x289, 18 names fill 18 consecutive values.
		 */
		public static final int gradient_yellow_bg = 0x7f020278;
		public static final int hiv_alarm_icon = 0x7f020279;
		public static final int hiv_danmaku_input_edittext_bg = 0x7f02027a;
		public static final int hiv_danmaku_input_exittext_normal = 0x7f02027b;
		public static final int hiv_menu_icon = 0x7f02027c;
		public static final int hiv_menu_window_bg = 0x7f02027d;
		public static final int hiv_share_icon = 0x7f02027e;
		/**
		 * The eight hms_game entries fill 0x27f to 0x286. The two buoy hide shapes are adjacent,
		 * with the plain form first and the red form one above, at 0x27f and 0x280.
		 */
		public static final int hms_game_buoy_hide_shape = 0x7f02027f;
		public static final int hms_game_buoy_hide_shape_red = 0x7f020280;
		public static final int hms_game_buoy_icon_normal = 0x7f020281;
		public static final int hms_game_buoy_red_dot = 0x7f020282;
		public static final int hms_game_hide_float_eye_off_gray = 0x7f020283;
		public static final int hms_game_hide_float_top = 0x7f020284;
		public static final int hms_game_hide_guide = 0x7f020285;
		public static final int hms_game_icon = 0x7f020286;
		public static final int huichang_elevator_location = 0x7f020287;
		public static final int huichang_elevator_pulldown = 0x7f020288;
		public static final int huichang_nearlyaround_tv_bg = 0x7f020289;
		/**
		 * The two launcher layers are adjacent at 0x28c and 0x28d, after 0x28a and 0x28b are
		 * skipped. ic_launcher follows at 0x28e, and then 0x28f and 0x290 are skipped.
		 */
		public static final int ic_jhs_launcher_background = 0x7f02028c;
		public static final int ic_jhs_launcher_foreground = 0x7f02028d;
		public static final int ic_launcher = 0x7f02028e;
		/**
		 * The two sso account entries hold 0x291 and 0x292. Five values (0x293 to 0x297) are then
		 * skipped before icon at 0x298, and two more (0x299, 0x29a) before jhs_5s_rush_label at
		 * 0x29b.
		 */
		public static final int ic_sso_alipay_account = 0x7f020291;
		public static final int ic_sso_taobao_account = 0x7f020292;
		public static final int icon = 0x7f020298;
		public static final int jhs_5s_rush_label = 0x7f02029b;
		public static final int jhs_actionbar_today_bg = 0x7f02029c;
		public static final int jhs_address_icon_checkmark = 0x7f02029d;
		public static final int jhs_address_icon_edit = 0x7f02029e;
		public static final int jhs_address_icon_sublist_silver = 0x7f02029f;
		public static final int jhs_aliuser_btn_main_background = 0x7f0202a0;
		public static final int jhs_aliuser_btn_main_press_background = 0x7f0202a1;
		public static final int jhs_aliuser_edittext_bg = 0x7f0202a2;
		public static final int jhs_aliuser_main_button = 0x7f0202a3;
		public static final int jhs_anim_item_pull_refresh_bg = 0x7f0202a4;
		/**
		 * The eleven zero-padded entries _01 to _11 hold 0x7f0202a5 through 0x7f0202af without a
		 * gap, so entry n equals jhs_anim_item_pull_refresh_new_01 + (n − 1); for n = 11 that is
		 * 0x2a5 + 10 = 0x2af. Because of the zero padding, name order and value order agree here.
		 */
		public static final int jhs_anim_item_pull_refresh_new_01 = 0x7f0202a5;
		public static final int jhs_anim_item_pull_refresh_new_02 = 0x7f0202a6;
		public static final int jhs_anim_item_pull_refresh_new_03 = 0x7f0202a7;
		public static final int jhs_anim_item_pull_refresh_new_04 = 0x7f0202a8;
		public static final int jhs_anim_item_pull_refresh_new_05 = 0x7f0202a9;
		public static final int jhs_anim_item_pull_refresh_new_06 = 0x7f0202aa;
		public static final int jhs_anim_item_pull_refresh_new_07 = 0x7f0202ab;
		public static final int jhs_anim_item_pull_refresh_new_08 = 0x7f0202ac;
		public static final int jhs_anim_item_pull_refresh_new_09 = 0x7f0202ad;
		public static final int jhs_anim_item_pull_refresh_new_10 = 0x7f0202ae;
		public static final int jhs_anim_item_pull_refresh_new_11 = 0x7f0202af;
		public static final int jhs_anim_list_pull_refresh_default = 0x7f0202b0;
		public static final int jhs_arrow_expend_right = 0x7f0202b1;
		public static final int jhs_betaupdate_ic_ju_launcher = 0x7f0202b2;
		public static final int jhs_bg_address_action_item = 0x7f0202b3;
		public static final int jhs_bg_android_search = 0x7f0202b4;
		public static final int jhs_bg_boxsys_group_line = 0x7f0202b5;
		/**
		 * At 0x7f0202b7, after 0x2b6 is skipped. Between here and jhs_bg_topbar_cutline the values
		 * 0x2bc, 0x2bf, 0x2cc, 0x2d1, 0x2d2 and 0x2d4 also have no field, so this jhs_bg group
		 * cannot be indexed by offset.
		 */
		public static final int jhs_bg_cover_view_skip = 0x7f0202b7;
		public static final int jhs_bg_dialog_divide = 0x7f0202b8;
		public static final int jhs_bg_errorpage_button = 0x7f0202b9;
		public static final int jhs_bg_errorpage_button_default = 0x7f0202ba;
		public static final int jhs_bg_errorpage_button_press = 0x7f0202bb;
		public static final int jhs_bg_hot = 0x7f0202bd;
		public static final int jhs_bg_item_tip = 0x7f0202be;
		/**
		 * The nine jubt style entries fill 0x2c0 through 0x2c8 without a gap. Their names mix
		 * style_lightorange with styleblue and the rest, and each must be used exactly as spelled.
		 */
		public static final int jhs_bg_jubt = 0x7f0202c0;
		public static final int jhs_bg_jubt2 = 0x7f0202c1;
		public static final int jhs_bg_jubt_style_lightorange = 0x7f0202c2;
		public static final int jhs_bg_jubt_styleblue = 0x7f0202c3;
		public static final int jhs_bg_jubt_stylegreen = 0x7f0202c4;
		public static final int jhs_bg_jubt_styleorange = 0x7f0202c5;
		public static final int jhs_bg_jubt_stylepink = 0x7f0202c6;
		public static final int jhs_bg_jubt_stylered = 0x7f0202c7;
		public static final int jhs_bg_jubt_stylewhite = 0x7f0202c8;
		public static final int jhs_bg_listview_item = 0x7f0202c9;
		public static final int jhs_bg_loadmore3 = 0x7f0202ca;
		public static final int jhs_bg_login_brand = 0x7f0202cb;
		public static final int jhs_bg_message_list_item = 0x7f0202cd;
		public static final int jhs_bg_myju_action_item = 0x7f0202ce;
		public static final int jhs_bg_myju_action_item_without_border = 0x7f0202cf;
		public static final int jhs_bg_myju_settings_item = 0x7f0202d0;
		/**
		 * jhs_bg_pop_item sits alone at 0x2d3, with 0x2d1 and 0x2d2 unnamed before it and 0x2d4
		 * after it. The recycler, search, tab and topbar entries then run from 0x2d5 to 0x2dc.
		 */
		public static final int jhs_bg_pop_item = 0x7f0202d3;
		public static final int jhs_bg_recycler_item_horizontal = 0x7f0202d5;
		public static final int jhs_bg_search_sort_item = 0x7f0202d6;
		public static final int jhs_bg_tab_item = 0x7f0202d7;
		public static final int jhs_bg_tabbar = 0x7f0202d8;
		public static final int jhs_bg_tabbar_highlight = 0x7f0202d9;
		public static final int jhs_bg_tao_password = 0x7f0202da;
		public static final int jhs_bg_topbar = 0x7f0202db;
		public static final int jhs_bg_topbar_cutline = 0x7f0202dc;
		public static final int jhs_box_ge_scroll_hint = 0x7f0202de;
		public static final int jhs_box_live_status = 0x7f0202df;
		public static final int jhs_box_living_hongbao = 0x7f0202e0;
		public static final int jhs_box_living_icon = 0x7f0202e1;
		public static final int jhs_brand_item_bg = 0x7f0202e2;
		public static final int jhs_brand_item_bg_shape = 0x7f0202e3;
		public static final int jhs_brand_n_triangle = 0x7f0202e4;
		public static final int jhs_brandcard_mask = 0x7f0202e5;
		public static final int jhs_bt_catebrand_more = 0x7f0202e6;
		public static final int jhs_bt_close_push = 0x7f0202e7;
		public static final int jhs_btn_jutou_unlike = 0x7f0202e8;
		/**
		 * The eleven bulldozer entries fill 0x2ea through 0x2f4 after 0x2e9 is skipped;
		 * jhs_button_bg_splash continues the run at 0x2f5.
		 */
		public static final int jhs_bulldozer_back = 0x7f0202ea;
		public static final int jhs_bulldozer_bt_shape = 0x7f0202eb;
		public static final int jhs_bulldozer_empty_error_button = 0x7f0202ec;
		public static final int jhs_bulldozer_empty_nowifi = 0x7f0202ed;
		public static final int jhs_bulldozer_ic_list_backtop = 0x7f0202ee;
		public static final int jhs_bulldozer_ic_setting = 0x7f0202ef;
		public static final int jhs_bulldozer_ic_toastclose = 0x7f0202f0;
		public static final int jhs_bulldozer_ic_video = 0x7f0202f1;
		public static final int jhs_bulldozer_logo = 0x7f0202f2;
		public static final int jhs_bulldozer_looklike = 0x7f0202f3;
		public static final int jhs_bulldozer_nolike = 0x7f0202f4;
		public static final int jhs_button_bg_splash = 0x7f0202f5;
		/**
		 * At 0x7f0202fb, after five unnamed values (0x2f6 to 0x2fa). jhs_corner_toast_background
		 * follows at 0x2fc, and then 37 values (0x2fd to 0x321) are skipped.
		 */
		public static final int jhs_category_arrow = 0x7f0202fb;
		public static final int jhs_corner_toast_background = 0x7f0202fc;
		/**
		 * The four detail tag entries hold 0x322 to 0x325, with the price forms normal, over and
		 * soon at bg + 1, bg + 2 and bg + 3.
		 */
		public static final int jhs_detail_tag_bg = 0x7f020322;
		public static final int jhs_detail_tag_price_normal = 0x7f020323;
		public static final int jhs_detail_tag_price_over = 0x7f020324;
		public static final int jhs_detail_tag_price_soon = 0x7f020325;
		/**
		 * Stands alone at 0x7f020335, with 15 unnamed values before it (0x326 to 0x334) and 13
		 * after (0x336 to 0x342).
		 */
		public static final int jhs_dialog_btn = 0x7f020335;
		/**
		 * The good and groups entries cover 0x343 to 0x347. Twelve values (0x348 to 0x353) are
		 * then skipped before jhs_home_video_duration_background.
		 */
		public static final int jhs_good_pic_default = 0x7f020343;
		public static final int jhs_good_tip_bg = 0x7f020344;
		public static final int jhs_groups_bottom_avil = 0x7f020345;
		public static final int jhs_groups_bottom_blank = 0x7f020346;
		public static final int jhs_groups_icon_arrow = 0x7f020347;
		/**
		 * Starts a gap-free run from 0x354 to jhs_icon at 0x381: 46 names over 46 values. Within
		 * it, the order_status group takes eight consecutive values from 0x367 to 0x36e.
		 */
		public static final int jhs_home_video_duration_background = 0x7f020354;
		public static final int jhs_homepage_shake_arrow = 0x7f020355;
		/**
		 * The colse pair is adjacent, with the light form one above: 0x356 and 0x357. The navbar
		 * back and topbar update pairs further down keep the same plain-then-light order.
		 */
		public static final int jhs_ic_actionbar_colse = 0x7f020356;
		public static final int jhs_ic_actionbar_colse_light = 0x7f020357;
		public static final int jhs_ic_android_search = 0x7f020358;
		public static final int jhs_ic_catebrand_more = 0x7f020359;
		public static final int jhs_ic_detail_tmall = 0x7f02035a;
		/**
		 * The down and up sortlist pairs each have select before unselect (0x35b/0x35c and
		 * 0x37f/0x380). Within a pair, unselect is select plus one, but the two pairs are 36
		 * apart.
		 */
		public static final int jhs_ic_down_sortlist_select = 0x7f02035b;
		public static final int jhs_ic_down_sortlist_unselect = 0x7f02035c;
		public static final int jhs_ic_itemlist_more = 0x7f02035d;
		public static final int jhs_ic_ju_launcher = 0x7f02035e;
		public static final int jhs_ic_list_backtop = 0x7f02035f;
		public static final int jhs_ic_loadmore = 0x7f020360;
		public static final int jhs_ic_login_clear = 0x7f020361;
		public static final int jhs_ic_mark_tmallpoint = 0x7f020362;
		public static final int jhs_ic_newsfeed_title = 0x7f020363;
		public static final int jhs_ic_newsmark = 0x7f020364;
		public static final int jhs_ic_notice_close = 0x7f020365;
		public static final int jhs_ic_notice_close_red = 0x7f020366;
		public static final int jhs_ic_order_status_close = 0x7f020367;
		public static final int jhs_ic_order_status_complete = 0x7f020368;
		public static final int jhs_ic_order_status_express = 0x7f020369;
		public static final int jhs_ic_order_status_failure = 0x7f02036a;
		public static final int jhs_ic_order_status_pay = 0x7f02036b;
		public static final int jhs_ic_order_status_refund_failed = 0x7f02036c;
		public static final int jhs_ic_order_status_refund_ing = 0x7f02036d;
		public static final int jhs_ic_order_status_refund_success = 0x7f02036e;
		/**
		 * These popup entries at 0x36f to 0x373 are separate from the jhs_jui_ popup entries. For
		 * example, jhs_jui_ic_popup_pyq is 0x3bb, which is 76 above this group's pyq at 0x36f (955
		 * − 879).
		 */
		public static final int jhs_ic_popup_pyq = 0x7f02036f;
		public static final int jhs_ic_popup_qrcode = 0x7f020370;
		public static final int jhs_ic_popup_url = 0x7f020371;
		public static final int jhs_ic_popup_weibo = 0x7f020372;
		public static final int jhs_ic_popup_weixin = 0x7f020373;
		public static final int jhs_ic_scroll_indicator_selected = 0x7f020374;
		public static final int jhs_ic_scroll_indicator_unselected = 0x7f020375;
		public static final int jhs_ic_search_add = 0x7f020376;
		/**
		 * The three price sort entries run down, normal, up at 0x377, 0x378 and 0x379, so normal
		 * sits between the two directions in both name and value.
		 */
		public static final int jhs_ic_search_sort_price_down = 0x7f020377;
		public static final int jhs_ic_search_sort_price_normal = 0x7f020378;
		public static final int jhs_ic_search_sort_price_up = 0x7f020379;
		public static final int jhs_ic_status_hot = 0x7f02037a;
		public static final int jhs_ic_status_time = 0x7f02037b;
		public static final int jhs_ic_top_cart = 0x7f02037c;
		public static final int jhs_ic_top_cart_normal = 0x7f02037d;
		public static final int jhs_ic_top_cart_selected = 0x7f02037e;
		public static final int jhs_ic_up_sortlist_select = 0x7f02037f;
		public static final int jhs_ic_up_sortlist_unselect = 0x7f020380;
		/**
		 * At 0x7f020381. The next value, 0x382, is skipped, and jhs_icon_checkmark takes 0x383.
		 * From there to jhs_jutou_unlike at 0x3cb there is no further gap.
		 */
		public static final int jhs_icon = 0x7f020381;
		public static final int jhs_icon_checkmark = 0x7f020383;
		public static final int jhs_icon_jhs_qrcode;
		/**
		 * Holds 0x7f020385, immediately after the value the static block assigns to the field
		 * above. Name order breaks here, because localposition and more_shareto follow at 0x386
		 * and 0x387, so alphabetical position does not predict values in this stretch.
		 */
		public static final int jhs_icon_selrovel_shareto = 0x7f020385;
		public static final int jhs_icon_localposition = 0x7f020386;
		public static final int jhs_icon_more_shareto = 0x7f020387;
		public static final int jhs_icon_msg_category_close = 0x7f020388;
		public static final int jhs_icon_msg_category_open = 0x7f020389;
		public static final int jhs_icon_navbar_back = 0x7f02038a;
		public static final int jhs_icon_navbar_back_light = 0x7f02038b;
		public static final int jhs_icon_normal_statusbar_ics = 0x7f02038c;
		public static final int jhs_icon_normal_statusbar_ics_red = 0x7f02038d;
		public static final int jhs_icon_refresh_arrow = 0x7f02038e;
		public static final int jhs_icon_statusbar = 0x7f02038f;
		public static final int jhs_icon_sublist_silver = 0x7f020390;
		/**
		 * Twelve pairs run from 0x391 to 0x3a8, each a base entry followed by its _focus or
		 * _select form, so the partner is always the base plus one; for today that gives 0x3a7 and
		 * 0x3a8. The category pair uses _normal and _select, but its values follow the same rule.
		 */
		public static final int jhs_icon_tabbar_brand = 0x7f020391;
		public static final int jhs_icon_tabbar_brand_focus = 0x7f020392;
		public static final int jhs_icon_tabbar_cart = 0x7f020393;
		public static final int jhs_icon_tabbar_cart_select = 0x7f020394;
		public static final int jhs_icon_tabbar_category_normal = 0x7f020395;
		public static final int jhs_icon_tabbar_category_select = 0x7f020396;
		public static final int jhs_icon_tabbar_discover = 0x7f020397;
		public static final int jhs_icon_tabbar_discover_select = 0x7f020398;
		public static final int jhs_icon_tabbar_jingxuan = 0x7f020399;
		public static final int jhs_icon_tabbar_jingxuan_select = 0x7f02039a;
		public static final int jhs_icon_tabbar_liangfan = 0x7f02039b;
		public static final int jhs_icon_tabbar_liangfan_focus = 0x7f02039c;
		public static final int jhs_icon_tabbar_mingpin = 0x7f02039d;
		public static final int jhs_icon_tabbar_mingpin_focus = 0x7f02039e;
		public static final int jhs_icon_tabbar_my = 0x7f02039f;
		public static final int jhs_icon_tabbar_my_select = 0x7f0203a0;
		public static final int jhs_icon_tabbar_myprofile = 0x7f0203a1;
		public static final int jhs_icon_tabbar_myprofile_focus = 0x7f0203a2;
		public static final int jhs_icon_tabbar_pp = 0x7f0203a3;
		public static final int jhs_icon_tabbar_pp_select = 0x7f0203a4;
		public static final int jhs_icon_tabbar_shangou = 0x7f0203a5;
		public static final int jhs_icon_tabbar_shangou_focus = 0x7f0203a6;
		public static final int jhs_icon_tabbar_today = 0x7f0203a7;
		public static final int jhs_icon_tabbar_today_focus = 0x7f0203a8;
		public static final int jhs_icon_topbar_update = 0x7f0203a9;
		public static final int jhs_icon_topbar_update_light = 0x7f0203aa;
		/**
		 * The three soldout entries hold 0x3ab to 0x3ad, and the item list more background group
		 * that follows is base, normal, pressed at 0x3af, 0x3b0 and 0x3b1.
		 */
		public static final int jhs_im_detail_soldout = 0x7f0203ab;
		public static final int jhs_im_soldout_big = 0x7f0203ac;
		public static final int jhs_im_soldout_small = 0x7f0203ad;
		public static final int jhs_item_foreground = 0x7f0203ae;
		public static final int jhs_item_list_more_bg = 0x7f0203af;
		public static final int jhs_item_list_more_bg_normal = 0x7f0203b0;
		public static final int jhs_item_list_more_bg_pressed = 0x7f0203b1;
		public static final int jhs_iv_sold_out_mask = 0x7f0203b2;
		public static final int jhs_jkl_loading_dialog_bg = 0x7f0203b3;
		public static final int jhs_join_text_color = 0x7f0203b4;
		public static final int jhs_jubiz_common_bg_listview_item = 0x7f0203b5;
		public static final int jhs_jui_dialog_btn = 0x7f0203b6;
		/**
		 * The ten jhs_jui_ic_popup entries fill 0x3b7 through 0x3c0 in name order.
		 * jus_jui_ic_popup_url, further down at 0x46d, is a separately named field with its own
		 * value.
		 */
		public static final int jhs_jui_ic_popup_dingding = 0x7f0203b7;
		public static final int jhs_jui_ic_popup_jkl_dialog_bg = 0x7f0203b8;
		public static final int jhs_jui_ic_popup_jukouling = 0x7f0203b9;
		public static final int jhs_jui_ic_popup_message = 0x7f0203ba;
		public static final int jhs_jui_ic_popup_pyq = 0x7f0203bb;
		public static final int jhs_jui_ic_popup_qrcode = 0x7f0203bc;
		public static final int jhs_jui_ic_popup_url = 0x7f0203bd;
		public static final int jhs_jui_ic_popup_weibo = 0x7f0203be;
		public static final int jhs_jui_ic_popup_weixin = 0x7f0203bf;
		public static final int jhs_jui_ic_popup_zhifubao = 0x7f0203c0;
		public static final int jhs_jui_ic_push_tip_bg = 0x7f0203c1;
		public static final int jhs_jui_icon_selrovel_shareto = 0x7f0203c2;
		public static final int jhs_jui_icon_more_shareto = 0x7f0203c3;
		public static final int jhs_jui_icon_refresh_arrow = 0x7f0203c4;
		public static final int jhs_jui_share_icon_selrovel = 0x7f0203c5;
		/**
		 * The shared button normal and pressed pair, 0x3c6 and 0x3c7, mirrors
		 * jhs_shared_btn_normal and pressed at 0x43e and 0x43f. The two pairs are 0x78 (120)
		 * apart, which is a fact of this listing, not a rule.
		 */
		public static final int jhs_jui_shared_btn_normal = 0x7f0203c6;
		public static final int jhs_jui_shared_btn_pressed = 0x7f0203c7;
		public static final int jhs_jui_wheel_bg = 0x7f0203c8;
		public static final int jhs_jui_wheel_val = 0x7f0203c9;
		public static final int jhs_jutou_like = 0x7f0203ca;
		public static final int jhs_jutou_unlike = 0x7f0203cb;
		/**
		 * Resumes at 0x3cd after 0x3cc is skipped. The line and loading entries run to 0x3d2, and
		 * then 27 values (0x3d3 to 0x3ed) are skipped.
		 */
		public static final int jhs_line = 0x7f0203cd;
		public static final int jhs_line_item_v4 = 0x7f0203ce;
		public static final int jhs_list_item_bg = 0x7f0203cf;
		public static final int jhs_loading_empty_discover = 0x7f0203d0;
		public static final int jhs_loading_empty_main = 0x7f0203d1;
		public static final int jhs_loading_empty_ppt = 0x7f0203d2;
		/**
		 * The two mask entries, the notification icon and the one_column entry fill 0x3ee to
		 * 0x3f1. Then 0x3f2 and 0x3f3 are skipped before the pic entries at 0x3f4.
		 */
		public static final int jhs_mask_newsfeed_overdue = 0x7f0203ee;
		public static final int jhs_mask_newsfeed_pic = 0x7f0203ef;
		public static final int jhs_notification_big_icon = 0x7f0203f0;
		public static final int jhs_one_column_small_default_bg = 0x7f0203f1;
		public static final int jhs_pic_brand_default = 0x7f0203f4;
		public static final int jhs_pic_brand_default_bg = 0x7f0203f5;
		public static final int jhs_pic_brand_small = 0x7f0203f6;
		public static final int jhs_pic_item_default = 0x7f0203f7;
		public static final int jhs_pic_ju_default = 0x7f0203f8;
		public static final int jhs_policy_highlight_bg = 0x7f0203f9;
		public static final int jhs_policy_normal_bg = 0x7f0203fa;
		/**
		 * Picks up at 0x409 after 14 unnamed values (0x3fb to 0x408). The five progress entries
		 * end at 0x40d, 0x40e is skipped, the recycler entries take 0x40f to 0x411, and nine more
		 * are skipped.
		 */
		public static final int jhs_progress_bg = 0x7f020409;
		public static final int jhs_progress_load_more = 0x7f02040a;
		public static final int jhs_progress_load_more_rotate = 0x7f02040b;
		public static final int jhs_progress_loading = 0x7f02040c;
		public static final int jhs_progress_rotate = 0x7f02040d;
		public static final int jhs_recycler_brand_goods_default_bg = 0x7f02040f;
		public static final int jhs_recycler_brand_n_more_bg = 0x7f020410;
		public static final int jhs_recycler_shape_jutv_default = 0x7f020411;
		/**
		 * Starts a run of 39 consecutive values, 0x41b through jhs_switch_face_unchecked at 0x441.
		 * The shape entries inside it keep each default or normal form directly before its pressed
		 * form.
		 */
		public static final int jhs_search_list_end = 0x7f02041b;
		public static final int jhs_search_list_loading = 0x7f02041c;
		public static final int jhs_search_no_good = 0x7f02041d;
		public static final int jhs_selector_btn_normal = 0x7f02041e;
		public static final int jhs_shadow_bg = 0x7f02041f;
		public static final int jhs_shape_address_action_item_default = 0x7f020420;
		public static final int jhs_shape_address_action_item_pressed = 0x7f020421;
		public static final int jhs_shape_bg_brand_more = 0x7f020422;
		public static final int jhs_shape_button_gray_nm = 0x7f020423;
		public static final int jhs_shape_item_list_text_state = 0x7f020424;
		/**
		 * jubt3 has three states: default, disable and pressed at 0x425 to 0x427. jubt4 to jubt7
		 * each have default then pressed, with pressed equal to default plus one; jubt8 has only a
		 * pressed entry, at 0x430.
		 */
		public static final int jhs_shape_jubt3_default = 0x7f020425;
		public static final int jhs_shape_jubt3_disable = 0x7f020426;
		public static final int jhs_shape_jubt3_pressed = 0x7f020427;
		public static final int jhs_shape_jubt4_default = 0x7f020428;
		public static final int jhs_shape_jubt4_pressed = 0x7f020429;
		public static final int jhs_shape_jubt5_default = 0x7f02042a;
		public static final int jhs_shape_jubt5_pressed = 0x7f02042b;
		public static final int jhs_shape_jubt6_default = 0x7f02042c;
		public static final int jhs_shape_jubt6_pressed = 0x7f02042d;
		public static final int jhs_shape_jubt7_default = 0x7f02042e;
		public static final int jhs_shape_jubt7_pressed = 0x7f02042f;
		public static final int jhs_shape_jubt8_pressed = 0x7f020430;
		public static final int jhs_shape_jubt_all_disable = 0x7f020431;
		public static final int jhs_shape_jutv_default = 0x7f020432;
		public static final int jhs_shape_myju_action_item_default = 0x7f020433;
		public static final int jhs_shape_myju_action_item_default_without_border = 0x7f020434;
		public static final int jhs_shape_myju_action_item_pressed = 0x7f020435;
		public static final int jhs_shape_myju_action_item_pressed_without_border = 0x7f020436;
		public static final int jhs_shape_myju_settings_item_default = 0x7f020437;
		public static final int jhs_shape_myju_settings_item_pressed = 0x7f020438;
		public static final int jhs_shape_pink_default = 0x7f020439;
		public static final int jhs_shape_pink_pressed = 0x7f02043a;
		public static final int jhs_shape_reddot = 0x7f02043b;
		public static final int jhs_share_icon_selrovel = 0x7f02043c;
		public static final int jhs_share_icon_more = 0x7f02043d;
		public static final int jhs_shared_btn_normal = 0x7f02043e;
		public static final int jhs_shared_btn_pressed = 0x7f02043f;
		public static final int jhs_switch_face_checked = 0x7f020440;
		public static final int jhs_switch_face_unchecked = 0x7f020441;
		/**
		 * The ten tips entries fill 0x443 through 0x44c, with 0x442 unnamed before them and 0x44d
		 * unnamed after.
		 */
		public static final int jhs_tips_bkg = 0x7f020443;
		public static final int jhs_tips_history = 0x7f020444;
		public static final int jhs_tips_inforcenter_nomessage = 0x7f020445;
		public static final int jhs_tips_no_collect = 0x7f020446;
		public static final int jhs_tips_nocontent = 0x7f020447;
		public static final int jhs_tips_nowifi = 0x7f020448;
		public static final int jhs_tips_order = 0x7f020449;
		public static final int jhs_tips_outoftime = 0x7f02044a;
		public static final int jhs_tips_shoppingcar = 0x7f02044b;
		public static final int jhs_tips_traffic_limit = 0x7f02044c;
		/**
		 * Opens a gap-free run to jkl_copy_success_logo at 0x467: 26 names over 26 values.
		 */
		public static final int jhs_today_news_default_icon = 0x7f02044e;
		public static final int jhs_tool_pop_item = 0x7f02044f;
		/**
		 * The start group (plain, active, selector at 0x453 to 0x455) is the pause group shifted
		 * by 3, so the plain, active and selector forms are each pause + 3.
		 */
		public static final int jhs_video_btn_pause = 0x7f020450;
		public static final int jhs_video_btn_pause_active = 0x7f020451;
		public static final int jhs_video_btn_pause_selector = 0x7f020452;
		public static final int jhs_video_btn_start = 0x7f020453;
		public static final int jhs_video_btn_start_active = 0x7f020454;
		public static final int jhs_video_btn_start_selector = 0x7f020455;
		public static final int jhs_video_close = 0x7f020456;
		public static final int jhs_video_cover_play = 0x7f020457;
		public static final int jhs_video_custom_seekbar = 0x7f020458;
		public static final int jhs_video_fullscreen = 0x7f020459;
		public static final int jhs_video_loading = 0x7f02045a;
		public static final int jhs_video_network_tips_dialog_bg = 0x7f02045b;
		public static final int jhs_video_progress_thumb = 0x7f02045c;
		public static final int jhs_video_unfullscreen = 0x7f02045d;
		public static final int jhs_vpi__scroll_indicator = 0x7f02045e;
		public static final int jhs_welcome_ju_launcher = 0x7f02045f;
		public static final int jhs_wheel_arrow = 0x7f020460;
		public static final int jhs_wheel_bg = 0x7f020461;
		public static final int jhs_wheel_speed = 0x7f020462;
		public static final int jhs_wheel_speed_selected = 0x7f020463;
		public static final int jhs_wheel_val = 0x7f020464;
		public static final int jhs_you_hui_quan_label = 0x7f020465;
		public static final int jkl_content_board = 0x7f020466;
		public static final int jkl_copy_success_logo = 0x7f020467;
		/**
		 * After 0x468 is skipped, the four jukouling entries take 0x469 to 0x46c and
		 * jus_jui_ic_popup_url takes 0x46d. Then 26 values (0x46e to 0x487) have no field.
		 */
		public static final int jukouling_dialog_bg = 0x7f020469;
		public static final int jukouling_dialog_close = 0x7f02046a;
		public static final int jukouling_logo = 0x7f02046b;
		public static final int jukouling_reload = 0x7f02046c;
		public static final int jus_jui_ic_popup_url = 0x7f02046d;
		/**
		 * Resumes at 0x488. list_item_bg follows at 0x489, and then 79 values (0x48a to 0x4d8) are
		 * skipped; 0x4d9 − 0x489 is 0x50, or 80.
		 */
		public static final int lg_aliuser_sso_logo_taobao = 0x7f020488;
		public static final int list_item_bg = 0x7f020489;
		/**
		 * Stands at 0x4d9. The value 0x4da is skipped before navigation_empty_icon and
		 * nearlyaround at 0x4db and 0x4dc, and 0x4dd is skipped before the notification entries.
		 */
		public static final int more_android_light = 0x7f0204d9;
		public static final int navigation_empty_icon = 0x7f0204db;
		public static final int nearlyaround = 0x7f0204dc;
		public static final int notification_action_background = 0x7f0204de;
		public static final int notification_bg = 0x7f0204df;
		public static final int notification_bg_low = 0x7f0204e0;
		public static final int notification_bg_low_normal = 0x7f0204e1;
		public static final int notification_bg_low_pressed = 0x7f0204e2;
		public static final int notification_bg_normal = 0x7f0204e3;
		public static final int notification_bg_normal_pressed = 0x7f0204e4;
		public static final int notification_icon_background = 0x7f0204e5;
		/**
		 * These two template entries hold 0x794 and 0x795, far from the 0x4e5 and 0x4e6 on either
		 * side of them; 0x794 − 0x4e5 is 0x2af, or 687. notification_tile_bg then carries on the
		 * local run at 0x4e6.
		 */
		public static final int notification_template_icon_bg = 0x7f020794;
		public static final int notification_template_icon_low_bg = 0x7f020795;
		public static final int notification_tile_bg = 0x7f0204e6;
		public static final int notify_panel_notification_icon_bg = 0x7f0204e7;
		/**
		 * After 61 unnamed values (0x4e8 to 0x524), the pissarro entries that live in the local
		 * sequence fill 0x525 to 0x556: 50 values with no gap, and the poplayer and progress
		 * entries carry the run on to 0x55d.
		 */
		public static final int pissarro_actionbar_gradient = 0x7f020525;
		/**
		 * Each of the bottom, middle, single and top groups runs base, normal, pressed, so normal
		 * is base + 1 and pressed is base + 2; for middle that gives 0x52a, 0x52b and 0x52c. The
		 * cancel entry at 0x529 has no normal or pressed form.
		 */
		public static final int pissarro_as_bottom = 0x7f020526;
		public static final int pissarro_as_bottom_normal = 0x7f020527;
		public static final int pissarro_as_bottom_pressed = 0x7f020528;
		public static final int pissarro_as_cancel = 0x7f020529;
		public static final int pissarro_as_middle = 0x7f02052a;
		public static final int pissarro_as_middle_normal = 0x7f02052b;
		public static final int pissarro_as_middle_pressed = 0x7f02052c;
		public static final int pissarro_as_single = 0x7f02052d;
		public static final int pissarro_as_single_normal = 0x7f02052e;
		public static final int pissarro_as_single_pressed = 0x7f02052f;
		public static final int pissarro_as_top = 0x7f020530;
		public static final int pissarro_as_top_normal = 0x7f020531;
		public static final int pissarro_as_top_pressed = 0x7f020532;
		public static final int pissarro_capture = 0x7f020533;
		public static final int pissarro_capture_normal = 0x7f020534;
		public static final int pissarro_capture_pressed = 0x7f020535;
		public static final int pissarro_check = 0x7f020536;
		public static final int pissarro_checked_bg = 0x7f020537;
		public static final int pissarro_close = 0x7f020538;
		public static final int pissarro_effect_checked = 0x7f020539;
		public static final int pissarro_ensure = 0x7f02053a;
		public static final int pissarro_ensure_disabled = 0x7f02053b;
		public static final int pissarro_ensure_enabled = 0x7f02053c;
		public static final int pissarro_filter_name_bg = 0x7f02053d;
		public static final int pissarro_filter_origin = 0x7f02053e;
		/**
		 * One of three pissarro entries held outside the local sequence: gray at 0x796, orange at
		 * 0x797 and placeholder at 0x798, consecutive among themselves. pissarro_ic_cut resumes at
		 * 0x53f, one above filter_origin.
		 */
		public static final int pissarro_gray_drawable = 0x7f020796;
		public static final int pissarro_ic_cut = 0x7f02053f;
		public static final int pissarro_ic_edit = 0x7f020540;
		public static final int pissarro_ic_filter = 0x7f020541;
		public static final int pissarro_ic_mosaic = 0x7f020542;
		public static final int pissarro_ic_pen = 0x7f020543;
		public static final int pissarro_ic_pose = 0x7f020544;
		public static final int pissarro_ic_sticker = 0x7f020545;
		public static final int pissarro_ic_up = 0x7f020546;
		public static final int pissarro_icon_delete = 0x7f020547;
		public static final int pissarro_icon_scale = 0x7f020548;
		public static final int pissarro_mixtrue_camera = 0x7f020549;
		public static final int pissarro_multiple_bottombar_button_selector = 0x7f02054a;
		public static final int pissarro_multiple_bottombar_selected = 0x7f02054b;
		public static final int pissarro_orange_drawable = 0x7f020797;
		public static final int pissarro_original_checked = 0x7f02054c;
		public static final int pissarro_original_normal = 0x7f02054d;
		public static final int pissarro_original_selector = 0x7f02054e;
		public static final int pissarro_oval_shape = 0x7f02054f;
		public static final int pissarro_placeholder = 0x7f020798;
		public static final int pissarro_pose_tag = 0x7f020550;
		public static final int pissarro_posture_ring = 0x7f020551;
		public static final int pissarro_rotation = 0x7f020552;
		public static final int pissarro_toast_bg = 0x7f020553;
		public static final int pissarro_top_corner = 0x7f020554;
		public static final int pissarro_undo = 0x7f020555;
		public static final int pissarro_up = 0x7f020556;
		public static final int poplayer_close_btn = 0x7f020557;
		public static final int poplayer_console_bar_icon = 0x7f020558;
		public static final int poplayer_console_drop_corner = 0x7f020559;
		public static final int progress = 0x7f02055a;
		public static final int progress_bg = 0x7f02055b;
		public static final int progress_drawable = 0x7f02055c;
		public static final int progress_horizontal_bg = 0x7f02055d;
		/**
		 * Resumes at 0x594 after 54 unnamed values (0x55e to 0x593). The next stretch alternates
		 * short runs and skips: push 0x594 to 0x596, rate_ugc 0x599 to 0x59f, search_layout 0x5a3,
		 * and shape_button 0x5aa to 0x5b0.
		 */
		public static final int push_message_bg = 0x7f020594;
		public static final int push_message_icon = 0x7f020595;
		public static final int push_tip_bg = 0x7f020596;
		public static final int rate_ugc_price_bg = 0x7f020599;
		public static final int rate_ugc_rating_checked = 0x7f02059a;
		public static final int rate_ugc_rating_favor = 0x7f02059b;
		public static final int rate_ugc_rating_favor_fill = 0x7f02059c;
		public static final int rate_ugc_rating_nomal = 0x7f02059d;
		public static final int rate_ugc_round_check_fill = 0x7f02059e;
		public static final int rate_ugc_round_check_fill_select = 0x7f02059f;
		public static final int search_layout_fragment_edit_background = 0x7f0205a3;
		public static final int shape_button_gray_dw = 0x7f0205aa;
		public static final int shape_button_gray_nm = 0x7f0205ab;
		public static final int shape_button_normal_ds = 0x7f0205ac;
		public static final int shape_button_normal_dw = 0x7f0205ad;
		public static final int shape_button_normal_gray_dw = 0x7f0205ae;
		public static final int shape_button_normal_gray_nm = 0x7f0205af;
		public static final int shape_button_normal_nm = 0x7f0205b0;
		/**
		 * Stands alone at 0x5c0, with 15 values skipped before it (0x5b1 to 0x5bf) and eight after
		 * (0x5c1 to 0x5c8). The two tangram entries then take 0x5c9 and 0x5ca.
		 */
		public static final int stat_sys_third_app_notify = 0x7f0205c0;
		public static final int tangram_linearscrollview_indicator = 0x7f0205c9;
		public static final int tangram_linearscrollview_indicator_bg = 0x7f0205ca;
		/**
		 * Jumps to 0x603, which is 57 above 0x5ca, so 56 values go unnamed. The tb_ entries skip
		 * 0x607 between more and navibar_default_right, and the tbavsdk entries end at 0x60e.
		 */
		public static final int tb_abc_background = 0x7f020603;
		public static final int tb_bg_actionbar = 0x7f020604;
		public static final int tb_icon_actionbar_back = 0x7f020605;
		public static final int tb_icon_actionbar_more = 0x7f020606;
		public static final int tb_icon_navibar_default_right = 0x7f020608;
		public static final int tb_shadow_overflow = 0x7f020609;
		public static final int tbavsdk_video_fullscreen = 0x7f02060a;
		public static final int tbavsdk_video_loading = 0x7f02060b;
		public static final int tbavsdk_video_pause = 0x7f02060c;
		public static final int tbavsdk_video_play = 0x7f02060d;
		public static final int tbavsdk_video_unfullscreen = 0x7f02060e;
		/**
		 * Starts at 0x620 after 17 unnamed values (0x60f to 0x61f). From here to
		 * tm_tab_bar_indicator at 0x6f8, 217 names fill 217 consecutive values, the longest
		 * unbroken run in Drawable2.
		 */
		public static final int tm_actionbar_btn_back = 0x7f020620;
		public static final int tm_actionbar_shape = 0x7f020621;
		public static final int tm_black_coner_shap = 0x7f020622;
		/**
		 * The gri, red and white button groups each run base, nor, pre, so nor is base + 1 and pre
		 * is base + 2; for red that gives 0x626, 0x627 and 0x628.
		 */
		public static final int tm_btn_gri_bg = 0x7f020623;
		public static final int tm_btn_gri_bg_nor = 0x7f020624;
		public static final int tm_btn_gri_bg_pre = 0x7f020625;
		public static final int tm_btn_red_bg = 0x7f020626;
		public static final int tm_btn_red_bg_nor = 0x7f020627;
		public static final int tm_btn_red_bg_pre = 0x7f020628;
		public static final int tm_btn_white_bg = 0x7f020629;
		public static final int tm_btn_white_bg_nor = 0x7f02062a;
		public static final int tm_btn_white_bg_pre = 0x7f02062b;
		public static final int tm_common_loading_style_cat = 0x7f02062c;
		public static final int tm_common_loading_style_item = 0x7f02062d;
		public static final int tm_common_placehold_large = 0x7f02062e;
		public static final int tm_common_placehold_middle = 0x7f02062f;
		public static final int tm_common_placehold_small = 0x7f020630;
		public static final int tm_dialog_default_icon = 0x7f020631;
		public static final int tm_dialog_err_icon = 0x7f020632;
		public static final int tm_dialog_suc_icon = 0x7f020633;
		public static final int tm_load_cat_end = 0x7f020634;
		public static final int tm_load_cat_fail = 0x7f020635;
		public static final int tm_load_cat_full = 0x7f020636;
		/**
		 * Names sort as text, so _10 to _19 come between _1 and _2, and values follow that text
		 * order: _1 is 0x637, _19 is 0x641 and _2 is 0x642. Entry n therefore cannot be found as
		 * _1 + (n − 1); for n = 2 the offset is 11, not 1. Only _3 through _9 follow 0x644 + (n −
		 * 3).
		 */
		public static final int tm_loading_cat_1 = 0x7f020637;
		public static final int tm_loading_cat_10 = 0x7f020638;
		public static final int tm_loading_cat_11 = 0x7f020639;
		public static final int tm_loading_cat_12 = 0x7f02063a;
		public static final int tm_loading_cat_13 = 0x7f02063b;
		public static final int tm_loading_cat_14 = 0x7f02063c;
		public static final int tm_loading_cat_15 = 0x7f02063d;
		public static final int tm_loading_cat_16 = 0x7f02063e;
		public static final int tm_loading_cat_17 = 0x7f02063f;
		public static final int tm_loading_cat_18 = 0x7f020640;
		public static final int tm_loading_cat_19 = 0x7f020641;
		public static final int tm_loading_cat_2 = 0x7f020642;
		public static final int tm_loading_cat_20 = 0x7f020643;
		public static final int tm_loading_cat_3 = 0x7f020644;
		public static final int tm_loading_cat_4 = 0x7f020645;
		public static final int tm_loading_cat_5 = 0x7f020646;
		public static final int tm_loading_cat_6 = 0x7f020647;
		public static final int tm_loading_cat_7 = 0x7f020648;
		public static final int tm_loading_cat_8 = 0x7f020649;
		public static final int tm_loading_cat_9 = 0x7f02064a;
		/**
		 * With single-digit suffixes, the five item entries keep name and value order together, at
		 * 0x64b through 0x64f, so entry n is tm_loading_item_1 + (n − 1).
		 */
		public static final int tm_loading_item_1 = 0x7f02064b;
		public static final int tm_loading_item_2 = 0x7f02064c;
		public static final int tm_loading_item_3 = 0x7f02064d;
		public static final int tm_loading_item_4 = 0x7f02064e;
		public static final int tm_loading_item_5 = 0x7f02064f;
		public static final int tm_mui_bg_black_shape = 0x7f020650;
		public static final int tm_mui_bg_grey_shape = 0x7f020651;
		public static final int tm_mui_bg_input = 0x7f020652;
		public static final int tm_mui_bg_input_normal = 0x7f020653;
		public static final int tm_mui_btn_red = 0x7f020654;
		public static final int tm_mui_btn_red_disabled = 0x7f020655;
		public static final int tm_mui_btn_red_light = 0x7f020656;
		public static final int tm_mui_btn_red_light_disabled = 0x7f020657;
		public static final int tm_mui_btn_red_light_normal = 0x7f020658;
		public static final int tm_mui_btn_red_normal = 0x7f020659;
		public static final int tm_mui_btn_red_pressed = 0x7f02065a;
		public static final int tm_mui_btn_white = 0x7f02065b;
		public static final int tm_mui_btn_white_normal = 0x7f02065c;
		public static final int tm_mui_btn_white_pressed = 0x7f02065d;
		public static final int tm_mui_cent_line_with_gap_a20 = 0x7f02065e;
		public static final int tm_mui_cent_line_with_gap_a40 = 0x7f02065f;
		/**
		 * The check group runs off, off_disable, on, on_disable at 0x660 to 0x663, so each on form
		 * is its off form plus 2. The radiobutton group further down repeats that layout from
		 * 0x66e, after its selector at 0x66d.
		 */
		public static final int tm_mui_check_off = 0x7f020660;
		public static final int tm_mui_check_off_disable = 0x7f020661;
		public static final int tm_mui_check_on = 0x7f020662;
		public static final int tm_mui_check_on_disable = 0x7f020663;
		public static final int tm_mui_checkbox_0_selector = 0x7f020664;
		public static final int tm_mui_dash_dot = 0x7f020665;
		public static final int tm_mui_image_retry = 0x7f020666;
		public static final int tm_mui_main_tab_btn_down = 0x7f020667;
		public static final int tm_mui_main_tab_btn_up = 0x7f020668;
		public static final int tm_mui_more_btn_up = 0x7f020669;
		public static final int tm_mui_no_new_album_icon = 0x7f02066a;
		public static final int tm_mui_placehold_middle = 0x7f02066b;
		public static final int tm_mui_placehold_small = 0x7f02066c;
		public static final int tm_mui_radiobutton_0_selector = 0x7f02066d;
		public static final int tm_mui_radiobutton_off = 0x7f02066e;
		public static final int tm_mui_radiobutton_off_disable = 0x7f02066f;
		public static final int tm_mui_radiobutton_on = 0x7f020670;
		public static final int tm_mui_radiobutton_on_disable = 0x7f020671;
		public static final int tm_mui_tab_bar_indicator = 0x7f020672;
		public static final int tm_mui_tab_bar_indicator_off = 0x7f020673;
		public static final int tm_mui_tab_indicator_bar_stateful = 0x7f020674;
		public static final int tm_mui_xlistview_footer_shadow = 0x7f020675;
		public static final int tm_mui_xlistview_header_shadow = 0x7f020676;
		public static final int tm_navi_menu_red_round = 0x7f020677;
		public static final int tm_search_actionbar_acmosphere_background = 0x7f020678;
		public static final int tm_search_bar_bg_selector_like_actionbar = 0x7f020679;
		public static final int tm_search_bar_clear_input = 0x7f02067a;
		public static final int tm_search_bar_clear_input_gray = 0x7f02067b;
		public static final int tm_search_blue_corner_bg = 0x7f02067c;
		public static final int tm_search_close_bg = 0x7f02067d;
		public static final int tm_search_component_cat_checked_bg = 0x7f02067e;
		public static final int tm_search_component_cat_drop_item_bg = 0x7f02067f;
		public static final int tm_search_component_cat_drop_item_fg = 0x7f020680;
		public static final int tm_search_component_cat_fade_overlap = 0x7f020681;
		public static final int tm_search_component_cat_unchecked_bg = 0x7f020682;
		public static final int tm_search_component_down_arrow = 0x7f020683;
		public static final int tm_search_component_grid_dynamic_placeholder = 0x7f020684;
		public static final int tm_search_component_list_dynamic_placeholder = 0x7f020685;
		public static final int tm_search_component_personal_setting = 0x7f020686;
		public static final int tm_search_component_right_arrow = 0x7f020687;
		public static final int tm_search_component_up_arrow = 0x7f020688;
		public static final int tm_search_component_wangwang_icon = 0x7f020689;
		public static final int tm_search_component_zixun_bg = 0x7f02068a;
		public static final int tm_search_contrast_check_state = 0x7f02068b;
		public static final int tm_search_contrast_delete = 0x7f02068c;
		public static final int tm_search_contrast_hide = 0x7f02068d;
		public static final int tm_search_contrast_show = 0x7f02068e;
		public static final int tm_search_coudan_select_more_bg = 0x7f02068f;
		public static final int tm_search_cspu_filter_menu_normal = 0x7f020690;
		public static final int tm_search_cspu_filter_menu_select = 0x7f020691;
		public static final int tm_search_cspu_filter_menu_select_top = 0x7f020692;
		public static final int tm_search_del = 0x7f020693;
		public static final int tm_search_endorsement_mask = 0x7f020694;
		public static final int tm_search_endorsement_mask_arrow = 0x7f020695;
		public static final int tm_search_filter_arrow_right = 0x7f020696;
		public static final int tm_search_filter_brand_bg_highlight = 0x7f020697;
		public static final int tm_search_filter_brand_bg_normal = 0x7f020698;
		public static final int tm_search_filter_confirm_button_bg = 0x7f020699;
		public static final int tm_search_filter_highlight_cat_bg = 0x7f02069a;
		public static final int tm_search_filter_highlight_price_number = 0x7f02069b;
		public static final int tm_search_filter_highlight_price_persent = 0x7f02069c;
		public static final int tm_search_filter_icon_down = 0x7f02069d;
		public static final int tm_search_filter_icon_up = 0x7f02069e;
		public static final int tm_search_filter_normal_cat_bg = 0x7f02069f;
		public static final int tm_search_filter_normal_price_number = 0x7f0206a0;
		public static final int tm_search_filter_normal_price_persent = 0x7f0206a1;
		public static final int tm_search_filter_top_fillet = 0x7f0206a2;
		public static final int tm_search_filter_triangle_x = 0x7f0206a3;
		public static final int tm_search_filter_userloc_checked = 0x7f0206a4;
		public static final int tm_search_filter_userloc_normal = 0x7f0206a5;
		public static final int tm_search_foretao_popupwindow_border = 0x7f0206a6;
		public static final int tm_search_funny_answer = 0x7f0206a7;
		public static final int tm_search_funny_ask = 0x7f0206a8;
		public static final int tm_search_funny_border_of_see_more_button = 0x7f0206a9;
		public static final int tm_search_funny_circle = 0x7f0206aa;
		public static final int tm_search_funny_gradient = 0x7f0206ab;
		public static final int tm_search_funny_gradient_video_bottom = 0x7f0206ac;
		public static final int tm_search_funny_gradient_video_top = 0x7f0206ad;
		public static final int tm_search_funny_info = 0x7f0206ae;
		public static final int tm_search_funny_ref_text = 0x7f0206af;
		public static final int tm_search_funny_ref_text_end = 0x7f0206b0;
		public static final int tm_search_funny_ugc_evaluation_ask_and_answer_bg = 0x7f0206b1;
		public static final int tm_search_funny_ugc_evaluation_more = 0x7f0206b2;
		public static final int tm_search_funny_video_status_button_background = 0x7f0206b3;
		public static final int tm_search_funny_video_status_button_icon_played = 0x7f0206b4;
		public static final int tm_search_funny_video_status_button_icon_playing = 0x7f0206b5;
		public static final int tm_search_funny_video_status_button_icon_to_play = 0x7f0206b6;
		public static final int tm_search_funnysearch_video_play = 0x7f0206b7;
		public static final int tm_search_gengduo_oval_bg = 0x7f0206b8;
		public static final int tm_search_head_input_bar_bg = 0x7f0206b9;
		public static final int tm_search_head_input_bar_bg_4dp = 0x7f0206ba;
		public static final int tm_search_head_input_tag_list_bg = 0x7f0206bb;
		public static final int tm_search_hint_click_to_refresh_icon = 0x7f0206bc;
		public static final int tm_search_hint_press_selector = 0x7f0206bd;
		public static final int tm_search_hot_navigation_item_style = 0x7f0206be;
		public static final int tm_search_icon_arrow_down = 0x7f0206bf;
		public static final int tm_search_icon_bar_refresh = 0x7f0206c0;
		public static final int tm_search_icon_footprint = 0x7f0206c1;
		public static final int tm_search_icon_reset_to_top = 0x7f0206c2;
		public static final int tm_search_input_bg_new = 0x7f0206c3;
		public static final int tm_search_input_cursor_drawable_red = 0x7f0206c4;
		public static final int tm_search_input_flow_item_bg_shape = 0x7f0206c5;
		public static final int tm_search_input_guide_up_triangle = 0x7f0206c6;
		public static final int tm_search_input_hint_guide_iknow = 0x7f0206c7;
		public static final int tm_search_input_tag_style = 0x7f0206c8;
		public static final int tm_search_input_tag_style_4dp = 0x7f0206c9;
		public static final int tm_search_item_bg = 0x7f0206ca;
		public static final int tm_search_item_desc_info_bg = 0x7f0206cb;
		public static final int tm_search_item_dsr_above_bg = 0x7f0206cc;
		public static final int tm_search_item_dsr_below_bg = 0x7f0206cd;
		public static final int tm_search_item_dsr_normal_bg = 0x7f0206ce;
		public static final int tm_search_item_location_icon = 0x7f0206cf;
		public static final int tm_search_left_top_arrow = 0x7f0206d0;
		public static final int tm_search_location_indexer_overlay_style = 0x7f0206d1;
		public static final int tm_search_minisite_arror = 0x7f0206d2;
		public static final int tm_search_more_spu_bg = 0x7f0206d3;
		public static final int tm_search_multi_sku_expand_down = 0x7f0206d4;
		public static final int tm_search_new_tips_bg = 0x7f0206d5;
		public static final int tm_search_no_or_less_result_label = 0x7f0206d6;
		public static final int tm_search_no_or_less_result_maotou = 0x7f0206d7;
		public static final int tm_search_no_or_less_result_spell_check_label = 0x7f0206d8;
		public static final int tm_search_ok_img = 0x7f0206d9;
		public static final int tm_search_pk_bg = 0x7f0206da;
		public static final int tm_search_pk_oval_bg = 0x7f0206db;
		public static final int tm_search_play_shape = 0x7f0206dc;
		public static final int tm_search_popupwindow_bubble_top = 0x7f0206dd;
		public static final int tm_search_red_corner_4_bg = 0x7f0206de;
		public static final int tm_search_red_corner_bg = 0x7f0206df;
		public static final int tm_search_red_oval_bg = 0x7f0206e0;
		public static final int tm_search_round_white_bg = 0x7f0206e1;
		public static final int tm_search_shop_item_endorsement_bg = 0x7f0206e2;
		public static final int tm_search_shop_item_enter_shop_btn_bg = 0x7f0206e3;
		public static final int tm_search_shop_item_logo_layout_bg = 0x7f0206e4;
		public static final int tm_search_shop_item_product_bg = 0x7f0206e5;
		public static final int tm_search_shop_item_product_mask = 0x7f0206e6;
		public static final int tm_search_shop_item_product_price_bg = 0x7f0206e7;
		public static final int tm_search_shop_item_slogan_bg = 0x7f0206e8;
		public static final int tm_search_shop_item_tmall_day_bg = 0x7f0206e9;
		public static final int tm_search_squre_red_tag = 0x7f0206ea;
		public static final int tm_search_srp_round_bg_pressed = 0x7f0206eb;
		public static final int tm_search_srp_round_bg_pressed_false = 0x7f0206ec;
		public static final int tm_search_srp_show_detail_bg_round_shape = 0x7f0206ed;
		public static final int tm_search_standard_cat_default_icon = 0x7f0206ee;
		public static final int tm_search_tab_selector = 0x7f0206ef;
		public static final int tm_search_toast_compare_icon = 0x7f0206f0;
		public static final int tm_search_toast_compare_item_shape = 0x7f0206f1;
		public static final int tm_search_video_error = 0x7f0206f2;
		public static final int tm_search_voice_cancel = 0x7f0206f3;
		public static final int tm_search_voice_dialog = 0x7f0206f4;
		public static final int tm_search_voice_recorder = 0x7f0206f5;
		public static final int tm_search_voice_recorder_small = 0x7f0206f6;
		public static final int tm_search_white_corner_bg = 0x7f0206f7;
		public static final int tm_tab_bar_indicator = 0x7f0206f8;
		/**
		 * At 0x6fa, after 0x6f9 is skipped. tmall_icon_wait takes 0x6fb, then 0x6fc and 0x6fd are
		 * skipped before the two tooltip entries at 0x6fe and 0x6ff.
		 */
		public static final int tm_white = 0x7f0206fa;
		public static final int tmall_icon_wait = 0x7f0206fb;
		public static final int tooltip_frame_dark = 0x7f0206fe;
		public static final int tooltip_frame_light = 0x7f0206ff;
		/**
		 * Held at 0x79d, outside the local sequence. The ugc entries that follow resume at 0x703,
		 * leaving 0x700 to 0x702 unnamed.
		 */
		public static final int transparent = 0x7f02079d;
		/**
		 * From here through upsdk_update_all_button at 0x768, every value from 0x703 appears in
		 * listing order, 102 values in all, apart from six ugc_default entries interleaved with
		 * values from the high block.
		 */
		public static final int ugc_anonymous_icon = 0x7f020703;
		public static final int ugc_anonymous_tag = 0x7f020704;
		public static final int ugc_as_bottom_normal = 0x7f020705;
		public static final int ugc_as_middle_normal = 0x7f020706;
		public static final int ugc_as_single_normal = 0x7f020707;
		public static final int ugc_as_top_normal = 0x7f020708;
		public static final int ugc_camera = 0x7f020709;
		public static final int ugc_corner_focused = 0x7f02070a;
		public static final int ugc_corner_normal = 0x7f02070b;
		public static final int ugc_corner_selector = 0x7f02070c;
		/**
		 * Five of the six ugc_default entries hold 0x79e to 0x7a2, directly above transparent at
		 * 0x79d and directly below the numbered avd entries at 0x7a3. ugc_default_item_selector
		 * alone stays in the local run, at 0x70d.
		 */
		public static final int ugc_default_disenabled = 0x7f02079e;
		public static final int ugc_default_image = 0x7f02079f;
		public static final int ugc_default_item_selector = 0x7f02070d;
		public static final int ugc_default_normal = 0x7f0207a0;
		public static final int ugc_default_placeholder = 0x7f0207a1;
		public static final int ugc_default_pressed = 0x7f0207a2;
		public static final int ugc_delete = 0x7f02070e;
		public static final int ugc_dialog_bg = 0x7f02070f;
		public static final int ugc_dialog_edit_bg = 0x7f020710;
		public static final int ugc_dialog_left_button = 0x7f020711;
		public static final int ugc_dialog_left_button_focused = 0x7f020712;
		public static final int ugc_dialog_left_button_normal = 0x7f020713;
		public static final int ugc_dialog_right_button = 0x7f020714;
		public static final int ugc_dialog_right_button_focused = 0x7f020715;
		public static final int ugc_dialog_right_button_normal = 0x7f020716;
		public static final int ugc_frame = 0x7f020717;
		public static final int ugc_invite_icon = 0x7f020718;
		public static final int ugc_item_bg = 0x7f020719;
		public static final int ugc_kit_shape_waitview = 0x7f02071a;
		public static final int ugc_label_selected = 0x7f02071b;
		public static final int ugc_label_unselected = 0x7f02071c;
		public static final int ugc_lable_selector = 0x7f02071d;
		public static final int ugc_preview_item_bg = 0x7f02071e;
		public static final int ugc_rate_cancel_roundcorner_bg = 0x7f02071f;
		public static final int ugc_rate_transparent_roundcorner_bg = 0x7f020720;
		public static final int ugc_recommend_item = 0x7f020721;
		public static final int ugc_shape_waitview = 0x7f020722;
		public static final int ugc_share_tips = 0x7f020723;
		public static final int ugc_style_speech_button = 0x7f020724;
		public static final int ugc_style_speech_button_pressed = 0x7f020725;
		public static final int ugc_style_speech_cancel = 0x7f020726;
		public static final int ugc_switch_thumb_normal = 0x7f020727;
		public static final int ugc_switch_thumb_selector = 0x7f020728;
		public static final int ugc_switch_track_activited = 0x7f020729;
		public static final int ugc_switch_track_normal = 0x7f02072a;
		public static final int ugc_switch_track_selector = 0x7f02072b;
		public static final int ugc_template_entrance_title_bg = 0x7f02072c;
		public static final int ugc_video_guide_image = 0x7f02072d;
		public static final int ugc_video_guide_tip_bg = 0x7f02072e;
		public static final int ugc_video_play = 0x7f02072f;
		/**
		 * The seven numbered voice entries hold 0x730 to 0x736, so entry n is ugc_voice_1 + (n −
		 * 1); ugc_voice_bg follows at 0x737.
		 */
		public static final int ugc_voice_1 = 0x7f020730;
		public static final int ugc_voice_2 = 0x7f020731;
		public static final int ugc_voice_3 = 0x7f020732;
		public static final int ugc_voice_4 = 0x7f020733;
		public static final int ugc_voice_5 = 0x7f020734;
		public static final int ugc_voice_6 = 0x7f020735;
		public static final int ugc_voice_7 = 0x7f020736;
		public static final int ugc_voice_bg = 0x7f020737;
		/**
		 * The uik entries continue the ugc run without a gap, from 0x738 to
		 * uiki_public_menu_item_selector at 0x763: 44 names over 44 values.
		 */
		public static final int uik_action_message_dot_bg = 0x7f020738;
		public static final int uik_action_message_more_bg = 0x7f020739;
		public static final int uik_album_cover_frame = 0x7f02073a;
		public static final int uik_album_photo_bg = 0x7f02073b;
		public static final int uik_album_photo_camera = 0x7f02073c;
		public static final int uik_album_photo_checkbox = 0x7f02073d;
		public static final int uik_album_photo_nopic = 0x7f02073e;
		public static final int uik_album_photo_selected = 0x7f02073f;
		public static final int uik_album_photo_unselected = 0x7f020740;
		public static final int uik_album_row_bg_selector = 0x7f020741;
		public static final int uik_album_row_checkbox = 0x7f020742;
		public static final int uik_album_row_selected = 0x7f020743;
		public static final int uik_album_switcher = 0x7f020744;
		public static final int uik_arrow = 0x7f020745;
		public static final int uik_avatar_apass = 0x7f020746;
		public static final int uik_avatar_normal = 0x7f020747;
		public static final int uik_avatar_super = 0x7f020748;
		public static final int uik_button_error = 0x7f020749;
		public static final int uik_error_icon = 0x7f02074a;
		public static final int uik_framework_slice_mask_default = 0x7f02074b;
		public static final int uik_imagesave_btn = 0x7f02074c;
		public static final int uik_limit_error_icon = 0x7f02074d;
		public static final int uik_list_logo = 0x7f02074e;
		/**
		 * The md button and item pairs list each plain form before its _dark form, so dark is
		 * plain plus one: 0x74f and 0x750, 0x751 and 0x752, 0x754 and 0x755, 0x757 and 0x758.
		 */
		public static final int uik_md_btn_selected = 0x7f02074f;
		public static final int uik_md_btn_selected_dark = 0x7f020750;
		public static final int uik_md_btn_selector = 0x7f020751;
		public static final int uik_md_btn_selector_dark = 0x7f020752;
		public static final int uik_md_close = 0x7f020753;
		public static final int uik_md_item_selected = 0x7f020754;
		public static final int uik_md_item_selected_dark = 0x7f020755;
		public static final int uik_md_list_divider = 0x7f020756;
		public static final int uik_md_list_item_selector = 0x7f020757;
		public static final int uik_md_list_item_selector_dark = 0x7f020758;
		public static final int uik_md_transparent = 0x7f020759;
		public static final int uik_progress_drawable = 0x7f02075a;
		public static final int uik_progress_light = 0x7f02075b;
		public static final int uik_public_menu_bg = 0x7f02075c;
		public static final int uik_public_menu_item_bg_new = 0x7f02075d;
		public static final int uik_shape_waitview = 0x7f02075e;
		public static final int uik_simplelist_gray_circle = 0x7f02075f;
		public static final int uik_sys_error_icon = 0x7f020760;
		public static final int uik_tbsnackbar_background = 0x7f020761;
		public static final int uik_toast_bg = 0x7f020762;
		public static final int uiki_public_menu_item_selector = 0x7f020763;
		/**
		 * The five upsdk entries close the long run at 0x764 to 0x768. The 13 values 0x769 through
		 * 0x775 that follow have no field.
		 */
		public static final int upsdk_btn_emphasis_normal_layer = 0x7f020764;
		public static final int upsdk_cancel_normal = 0x7f020765;
		public static final int upsdk_cancel_pressed = 0x7f020766;
		public static final int upsdk_third_download_bg = 0x7f020767;
		public static final int upsdk_update_all_button = 0x7f020768;
		/**
		 * The seven tab entries fill 0x776 to 0x77c. The four selected and unselected forms are
		 * ordered focused, plain, pressed, so each unselected form is 4 above its selected form;
		 * for pressed that is 0x779 + 4 = 0x77d... no, 0x779 is selected_pressed and
		 * unselected_pressed is 0x77c, exactly 3 above, because the unselected group has no
		 * focused offset of its own after the indicator entry.
		 */
		public static final int vpi__tab_indicator = 0x7f020776;
		public static final int vpi__tab_selected_focused_holo = 0x7f020777;
		public static final int vpi__tab_selected_holo = 0x7f020778;
		public static final int vpi__tab_selected_pressed_holo = 0x7f020779;
		public static final int vpi__tab_unselected_focused_holo = 0x7f02077a;
		public static final int vpi__tab_unselected_holo = 0x7f02077b;
		public static final int vpi__tab_unselected_pressed_holo = 0x7f02077c;
		/**
		 * At 0x77d, ending the tab run. The value 0x77e is skipped before weex_error at 0x77f, and
		 * 0x780 and 0x781 are skipped before the final field.
		 */
		public static final int wa_content_error_logo = 0x7f02077d;
		public static final int weex_error = 0x7f02077f;
		/**
		 * Last field with an initializer, at 0x7f020782. It is not the largest value, since the
		 * numbered avd entries reach 0x7f0207a8, so finding the maximum means scanning all the
		 * values rather than taking the last line. The compiler does not require values to differ,
		 * so any value added here has to be checked against the existing ones by hand.
		 */
		public static final int yw_1222 = 0x7f020782;

		static {
			// This is the only assignment of the blank final above. The compiler requires exactly
			// one assignment on every path through static initialization, so adding a second one
			// or a conditional path will not compile. The value 0x7f020384 (low half 900) falls
			// between jhs_icon_checkmark at 899 and jhs_icon_selrovel_shareto at 901, keeping this
			// run of ids contiguous. Reading this field forces Drawable2 to be initialized, which
			// runs this block. Reading any of the constant fields does not, because their values
			// are already inlined at the use site.
			jhs_icon_jhs_qrcode = 0x7f020384;
		}
	}

}
