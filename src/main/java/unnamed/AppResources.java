/*
 * Groups named int values into nested static classes by kind (Anim, Layout, Drawable2, Id and
 * Dimen), with no logic of its own; other code reads a value through its group, such as
 * AppResources.Layout.jhs_jui_dialog. Each group uses its own numeric range, rising from Drawable2
 * through Layout, Anim and Dimen to Id, so no value in one group equals a value in another. Every
 * field is public static but not final, so each is a plain variable that any class can read or
 * reassign at run time, and a reader gets whatever was last stored.
 */
package unnamed;

/**
 * The class is final and declares no constructor, so the compiler supplies a public no-argument
 * one. No instance is needed, because every member is a static nested class that holds static
 * fields.
 */
public final class AppResources {
	
	/**
	 * Twelve values, listed in ascending order from 1409548288 to 1409548304. The numbering jumps
	 * from 1409548292 (jhs_from_right_out) to 1409548298 (jhs_jui_share_in_bottom2top), so the set
	 * is not dense and an entry cannot be found by adding a position to the first value.
	 */
	public final static class Anim {
		/**
		 * All entries form one declaration with comma-separated initializers: each added entry
		 * needs a comma after the one before it, and only the last ends with the semicolon.
		 * Because the fields are not final, they are not compile-time constants and so cannot
		 * serve as switch case labels.
		 */
		public static int 
				jhs_cycle_simple_shake = 1409548288 ,
				jhs_from_left_in = 1409548289 ,
				jhs_from_left_out = 1409548290 ,
				jhs_from_right_in = 1409548291 ,
				jhs_from_right_out = 1409548292 ,
				jhs_jui_share_in_bottom2top = 1409548298 ,
				jhs_jui_share_out_top2bottom = 1409548299 ,
				jhs_jutou_fade_in = 1409548300 ,
				jhs_jutou_fade_out = 1409548301 ,
				jhs_jutou_slide_in_from_top = 1409548302 ,
				share_dismiss_alpha = 1409548303 ,
				share_dismiss_to_down = 1409548304 ;
		
			}
	
	/**
	 * Thirty entries, ascending from 1409482752 to 1409482820 with gaps. For example, 1409482758
	 * is followed by 1409482760, and 1409482769 by 1409482793.
	 */
	public final static class Layout {
		/**
		 * jhs_line_item_v4 here is 1409482807, while Drawable2.jhs_line_item_v4 is 1409417329. The
		 * same field name in two nested classes holds two different values, so a reference is only
		 * unambiguous with its enclosing class, and a wrong import or qualifier silently yields
		 * the other number.
		 */
		public static int 
				jhs_ac_float_notice_view = 1409482752 ,
				jhs_ac_float_view = 1409482753 ,
				jhs_ac_fragment_container = 1409482754 ,
				jhs_ac_image_text = 1409482755 ,
				jhs_ac_item_list = 1409482756 ,
				jhs_ac_ju_actionbar = 1409482757 ,
				jhs_ac_ju_actionbar_with_translucent_statusbar = 1409482758 ,
				jhs_ac_ju_windvane = 1409482760 ,
				jhs_actionbar = 1409482766 ,
				jhs_actionbar_with_translucent_statusbar = 1409482767 ,
				jhs_frag_banner = 1409482768 ,
				jhs_frag_errorpage = 1409482769 ,
				jhs_jui_default_header_clock_view = 1409482793 ,
				jhs_jui_dialog = 1409482794 ,
				jhs_jui_pull2refresh_scrollview_head = 1409482795 ,
				jhs_jutou_activity = 1409482796 ,
				jhs_jutou_category_listitem = 1409482797 ,
				jhs_jutou_fragment2 = 1409482798 ,
				jhs_jutou_fragment_list = 1409482799 ,
				jhs_jutou_recycler_item_footer_loading_more = 1409482800 ,
				jhs_jutou_scroll_hide_header = 1409482801 ,
				jhs_jutou_tab_indicator = 1409482802 ,
				jhs_line_item_v4 = 1409482807 ,
				jhs_notices = 1409482812 ,
				jhs_recycler_brand_horizontal = 1409482813 ,
				jhs_recycler_brand_more = 1409482814 ,
				jhs_recycler_item_goods = 1409482815 ,
				jhs_video_container_layout = 1409482818 ,
				jhs_video_controller = 1409482819 ,
				jhs_video_network_tips_dialog = 1409482820 ;
			}
	
	/**
	 * Entries are listed in name order, and their values rise with that order from 1409417216
	 * (error_page_default_btn) to 1409417369 (vpi__tab_unselected_pressed_holo), skipping numbers
	 * such as 1409417217 and the run between 1409417248 and 1409417272.
	 */
	public final static class Drawable2 {
		/**
		 * The six frames jhs_anim_item_pull_refresh_01 to _06 hold the consecutive values
		 * 1409417219 to 1409417224, and jhs_anim_item_pull_refresh_bg comes next at 1409417225.
		 * Adding 6 to the value of _01 therefore lands on _bg, not on a frame, and nothing here
		 * ties the frames together other than their numbers.
		 */
		public static int 
				error_page_default_btn = 1409417216 ,
				jhs_5s_rush_label = 1409417218 ,
				jhs_anim_item_pull_refresh_01 = 1409417219 ,
				jhs_anim_item_pull_refresh_02 = 1409417220 ,
				jhs_anim_item_pull_refresh_03 = 1409417221 ,
				jhs_anim_item_pull_refresh_04 = 1409417222 ,
				jhs_anim_item_pull_refresh_05 = 1409417223 ,
				jhs_anim_item_pull_refresh_06 = 1409417224 ,
				jhs_anim_item_pull_refresh_bg = 1409417225 ,
				jhs_anim_list_pull_refresh_default = 1409417226 ,
				jhs_bg_errorpage_button = 1409417228 ,
				jhs_bg_item_tip = 1409417229 ,
				jhs_bg_jubt = 1409417230 ,
				jhs_bg_jubt2 = 1409417231 ,
				jhs_bg_pop_item = 1409417234 ,
				jhs_bg_recycler_item_horizontal = 1409417235 ,
				jhs_bg_recycler_item_vertical_left = 1409417236 ,
				jhs_bg_recycler_item_vertical_right = 1409417237 ,
				jhs_bg_topbar = 1409417242 ,
				jhs_bg_topbar_cutline = 1409417243 ,
				jhs_bt_close_push = 1409417245 ,
				jhs_button_bg_splash = 1409417248 ,
				jhs_ic_actionbar_colse = 1409417272 ,
				jhs_ic_actionbar_colse_light = 1409417273 ,
				jhs_ic_detail_tmall = 1409417275 ,
				jhs_ic_notice_close_red = 1409417279 ,
				jhs_ic_preview = 1409417280 ,
				jhs_ic_status_hot = 1409417285 ,
				jhs_ic_status_time = 1409417286 ,
				jhs_ic_top_cart = 1409417287 ,
				jhs_ic_top_cart_normal = 1409417288 ,
				jhs_ic_top_cart_selected = 1409417289 ,
				jhs_icon_navbar_back = 1409417290 ,
				jhs_icon_navbar_back_light = 1409417291 ,
				jhs_icon_topbar_update = 1409417305 ,
				jhs_icon_topbar_update_light = 1409417306 ,
				jhs_im_detail_soldout = 1409417308 ,
				jhs_item_foreground = 1409417310 ,
				jhs_jui_dialog_btn = 1409417313 ,
				jhs_jui_icon_refresh_arrow = 1409417314 ,
				jhs_jui_shared_btn_normal = 1409417315 ,
				jhs_jui_shared_btn_pressed = 1409417316 ,
				jhs_jui_wheel_bg = 1409417317 ,
				jhs_jui_wheel_val = 1409417318 ,
				jhs_jutou_bg_banner = 1409417319 ,
				jhs_jutou_bg_jutou_highlight = 1409417320 ,
				jhs_jutou_bg_jutou_logo = 1409417321 ,
				jhs_jutou_bg_jutou_nav_foldmask = 1409417322 ,
				jhs_jutou_bg_jutou_nav_select = 1409417323 ,
				jhs_jutou_bg_jutou_slogan = 1409417324 ,
				jhs_jutou_btn_backspace = 1409417325 ,
				jhs_jutou_ic_list_backtop = 1409417326 ,
				jhs_jutou_ic_refresh_loading = 1409417327 ,
				jhs_jutou_popup_footer = 1409417328 ,
				jhs_line_item_v4 = 1409417329 ,
				jhs_pic_item_default = 1409417333 ,
				jhs_progress_load_more = 1409417335 ,
				jhs_progress_load_more_rotate = 1409417336 ,
				jhs_progress_loading = 1409417337 ,
				jhs_progress_rotate = 1409417338 ,
				jhs_shape_bg_brand_more = 1409417339 ,
				jhs_shape_jutv_default = 1409417342 ,
				jhs_tips_nocontent = 1409417346 ,
				jhs_tips_nowifi = 1409417347 ,
				jhs_video_btn_pause = 1409417348 ,
				jhs_video_btn_pause_active = 1409417349 ,
				jhs_video_btn_pause_selector = 1409417350 ,
				jhs_video_btn_start = 1409417351 ,
				jhs_video_btn_start_active = 1409417352 ,
				jhs_video_btn_start_selector = 1409417353 ,
				jhs_video_close = 1409417354 ,
				jhs_video_cover_play = 1409417355 ,
				jhs_video_custom_seekbar = 1409417356 ,
				jhs_video_fullscreen = 1409417357 ,
				jhs_video_loading = 1409417358 ,
				jhs_video_network_tips_dialog_bg = 1409417359 ,
				jhs_video_progress_thumb = 1409417360 ,
				jhs_video_unfullscreen = 1409417361 ,
				jhs_you_hui_quan_label = 1409417362 ,
				vpi__tab_indicator = 1409417363 ,
				vpi__tab_selected_focused_holo = 1409417364 ,
				vpi__tab_selected_holo = 1409417365 ,
				vpi__tab_selected_pressed_holo = 1409417366 ,
				vpi__tab_unselected_focused_holo = 1409417367 ,
				vpi__tab_unselected_holo = 1409417368 ,
				vpi__tab_unselected_pressed_holo = 1409417369 ;
		
		
	}
	
	/**
	 * Entries are sorted by name (case-sensitive, so jhs_jui_PushRefresh_img_arrow precedes
	 * jhs_jui_clockview) but not by value: bottom is 1409875999 while the next entry, bottomToTop,
	 * is 1409875990. Values span 1409875976 (jhs_auto_focus) to 1409876296 (play_continue).
	 */
	public final static class Id {
		/**
		 * Eleven plain-word names take the consecutive values 1409875990 to 1409876000, running
		 * from bottomToTop, leftToRight, rightToLeft and topToBottom through down, up, none,
		 * triangle, underline and bottom to top. They sit together numerically even though name
		 * order spreads them across the list.
		 */
		public static int 
				bottom = 1409875999 ,
				bottomToTop = 1409875990 ,
				down = 1409875994 ,
				jhs_actionbar_divider = 1409876057 ,
				jhs_alpha_behind_view = 1409876037 ,
				jhs_auto_focus = 1409875976 ,
				jhs_body = 1409876213 ,
				jhs_boxsys_layout_container = 1409875984 ,
				jhs_btn_action = 1409876072 ,
				jhs_category_name = 1409876166 ,
				jhs_content = 1409876023 ,
				jhs_cpi_banner = 1409876062 ,
				jhs_custom_view = 1409876038 ,
				jhs_decode = 1409875977 ,
				jhs_decode_failed = 1409875978 ,
				jhs_decode_succeeded = 1409875979 ,
				jhs_fg_content = 1409876004 ,
				jhs_fl_center_view_custom = 1409876049 ,
				jhs_fl_content = 1409876009 ,
				jhs_fl_float = 1409876001 ,
				jhs_fl_no_network = 1409876216 ,
				jhs_float_view = 1409876003 ,
				jhs_float_view_close = 1409876002 ,
				jhs_header = 1409876212 ,
				jhs_home_brand_corner_mark = 1409876267 ,
				jhs_home_brand_flow_act_icon = 1409876268 ,
				jhs_home_brand_img = 1409876266 ,
				jhs_home_brand_left_time = 1409876270 ,
				jhs_home_brand_ys_icon = 1409876269 ,
				jhs_home_itemCount = 1409876271 ,
				jhs_home_tv_promotion = 1409876130 ,
				jhs_imageView1 = 1409876005 ,
				jhs_img_action = 1409876071 ,
				jhs_indicator = 1409876215 ,
				jhs_item_view = 1409876273 ,
				jhs_ivJuItem = 1409876245 ,
				jhs_iv_center_view = 1409876046 ,
				jhs_iv_left = 1409876014 ,
				jhs_iv_left1_plugin = 1409876040 ,
				jhs_iv_left2_plugin = 1409876041 ,
				jhs_iv_prompt = 1409876065 ,
				jhs_iv_right = 1409876055 ,
				jhs_iv_second_left = 1409876044 ,
				jhs_iv_second_right = 1409876053 ,
				jhs_iv_sold_out_icon = 1409876284 ,
				jhs_iv_third_right = 1409876051 ,
				jhs_jui_PushRefresh_img_arrow = 1409876208 ,
				jhs_jui_PushRefresh_progress = 1409876210 ,
				jhs_jui_clockview = 1409876200 ,
				jhs_jui_custom_message = 1409876203 ,
				jhs_jui_dialog_buttons = 1409876204 ,
				jhs_jui_dialog_cancel = 1409876205 ,
				jhs_jui_dialog_custom_view = 1409876202 ,
				jhs_jui_dialog_positive = 1409876206 ,
				jhs_jui_dialog_title = 1409876201 ,
				jhs_jui_head_contentLayout = 1409876207 ,
				jhs_jui_head_tipsTextView = 1409876209 ,
				jhs_jutou_back_img = 1409876218 ,
				jhs_jutou_fill_stub = 1409876232 ,
				jhs_jutou_header = 1409876219 ,
				jhs_jutou_header_banner = 1409876221 ,
				jhs_jutou_header_bar = 1409876220 ,
				jhs_jutou_header_color_mask = 1409876223 ,
				jhs_jutou_header_highlight = 1409876222 ,
				jhs_jutou_header_logo = 1409876228 ,
				jhs_jutou_header_slogan = 1409876229 ,
				jhs_jutou_list_footer = 1409876233 ,
				jhs_jutou_list_item = 1409876234 ,
				jhs_jutou_listview = 1409876217 ,
				jhs_jutou_ll_header_logo = 1409876227 ,
				jhs_jutou_nav_floder_mask = 1409876235 ,
				jhs_jutou_nav_select = 1409876231 ,
				jhs_jutou_nav_select_img = 1409876236 ,
				jhs_jutou_overscroll_header = 1409876224 ,
				jhs_jutou_pull_to_refresh = 1409876226 ,
				jhs_jutou_refresh_progress = 1409876225 ,
				jhs_jutou_tab_indicator = 1409876230 ,
				jhs_launch_product_query = 1409875982 ,
				jhs_layout_icons = 1409876281 ,
				jhs_layout_tips = 1409876275 ,
				jhs_ll_content = 1409876008 ,
				jhs_ll_ju_actionbar = 1409876035 ,
				jhs_ll_ju_actionbar_real_bg_img = 1409876036 ,
				jhs_ll_ju_actionbar_real_bg_img_translucent = 1409876060 ,
				jhs_ll_ju_actionbar_real_container = 1409876059 ,
				jhs_ll_setting = 1409876068 ,
				jhs_load_more_container = 1409876272 ,
				jhs_mask = 1409876199 ,
				jhs_notice_close = 1409876264 ,
				jhs_notice_container = 1409875985 ,
				jhs_notice_content = 1409876263 ,
				jhs_notice_text = 1409876265 ,
				jhs_preview_icon = 1409876274 ,
				jhs_progress = 1409876073 ,
				jhs_quit = 1409875983 ,
				jhs_restart_preview = 1409875980 ,
				jhs_return_scan_result = 1409875981 ,
				jhs_rl_errorpage_container = 1409876063 ,
				jhs_rl_left = 1409876013 ,
				jhs_rl_left_plugin = 1409876039 ,
				jhs_rl_prompt = 1409876064 ,
				jhs_rl_right = 1409876020 ,
				jhs_rl_second_left = 1409876043 ,
				jhs_rl_second_right = 1409876048 ,
				jhs_rl_third_right = 1409876050 ,
				jhs_root = 1409876007 ,
				jhs_safe_web_line = 1409876056 ,
				jhs_scroll_hide_header = 1409876211 ,
				jhs_statusbar_placeholder_view = 1409876058 ,
				jhs_textView1 = 1409876006 ,
				jhs_tv_center_view = 1409876047 ,
				jhs_tv_content = 1409876067 ,
				jhs_tv_env_hint = 1409876010 ,
				jhs_tv_first_item = 1409876181 ,
				jhs_tv_left = 1409876015 ,
				jhs_tv_left_plugin = 1409876042 ,
				jhs_tv_new_price = 1409876277 ,
				jhs_tv_old_price = 1409876278 ,
				jhs_tv_right = 1409876021 ,
				jhs_tv_second_item = 1409876182 ,
				jhs_tv_second_left = 1409876045 ,
				jhs_tv_second_right = 1409876054 ,
				jhs_tv_setting = 1409876070 ,
				jhs_tv_setting_icon = 1409876069 ,
				jhs_tv_status = 1409876280 ,
				jhs_tv_status_icon = 1409876279 ,
				jhs_tv_third_right = 1409876052 ,
				jhs_tv_title = 1409876066 ,
				jhs_video_controller_current_time = 1409876291 ,
				jhs_video_controller_fullscreen = 1409876294 ,
				jhs_video_controller_layout = 1409876289 ,
				jhs_video_controller_play_btn = 1409876290 ,
				jhs_video_controller_seekBar = 1409876292 ,
				jhs_video_controller_total_time = 1409876293 ,
				jhs_video_cover = 1409876288 ,
				jhs_viewpager = 1409876214 ,
				jhs_vp_banner = 1409876061 ,
				leftToRight = 1409875991 ,
				none = 1409875996 ,
				play_cancel = 1409876295 ,
				play_continue = 1409876296 ,
				refresh_header_view_bg_view = 1409875988 ,
				refresh_header_view_image_view = 1409875986 ,
				refresh_header_view_text_view = 1409875987 ,
				rightToLeft = 1409875992 ,
				top = 1409876000 ,
				topToBottom = 1409875993 ,
				triangle = 1409875997 ,
				underline = 1409875998 ,
				up = 1409875995 ;
			
		

	}

	/**
	 * Values span 1409613824 (jhs_jutou_header) to 1409613924
	 * (default_title_indicator_top_padding) and are listed by name rather than by value. For
	 * example, default_line_indicator_gap_width at 1409613915 comes before
	 * default_line_indicator_line_width at 1409613914.
	 */
	public final static class Dimen {
		/**
		 * Numeric suffixes do not predict values. jhs_f9 is 1409613847 and jhs_f36 is 1409613838,
		 * so a larger suffix gets a smaller value, whereas jhs_jui_layout_0 to jhs_jui_layout_40
		 * rise from 1409613831 to 1409613837. Text sorting also places jhs_f9 after jhs_f36 and
		 * jhs_jui_layout_5 after jhs_jui_layout_40.
		 */
		public static int 
				default_circle_indicator_radius = 1409613912 ,
				default_circle_indicator_stroke_width = 1409613913 ,
				default_line_indicator_gap_width = 1409613915 ,
				default_line_indicator_line_width = 1409613914 ,
				default_line_indicator_stroke_width = 1409613916 ,
				default_title_indicator_clip_padding = 1409613917 ,
				default_title_indicator_footer_indicator_height = 1409613919 ,
				default_title_indicator_footer_indicator_underline_padding = 1409613920 ,
				default_title_indicator_footer_line_height = 1409613918 ,
				default_title_indicator_footer_padding = 1409613921 ,
				default_title_indicator_text_size = 1409613922 ,
				default_title_indicator_title_padding = 1409613923 ,
				default_title_indicator_top_padding = 1409613924 ,
				jhs_f10 = 1409613846 ,
				jhs_f12 = 1409613845 ,
				jhs_f14 = 1409613844 ,
				jhs_f16 = 1409613843 ,
				jhs_f18 = 1409613842 ,
				jhs_f20 = 1409613841 ,
				jhs_f24 = 1409613840 ,
				jhs_f28 = 1409613839 ,
				jhs_f36 = 1409613838 ,
				jhs_f9 = 1409613847 ,
				jhs_height_actionbar = 1409613857 ,
				jhs_height_pop_menu = 1409613863 ,
				jhs_img_pop_menu = 1409613864 ,
				jhs_jui_height_actionbar = 1409613848 ,
				jhs_jui_height_pop_menu = 1409613852 ,
				jhs_jui_img_pop_menu = 1409613853 ,
				jhs_jui_layout_0 = 1409613831 ,
				jhs_jui_layout_10 = 1409613833 ,
				jhs_jui_layout_15 = 1409613834 ,
				jhs_jui_layout_20 = 1409613835 ,
				jhs_jui_layout_25 = 1409613836 ,
				jhs_jui_layout_40 = 1409613837 ,
				jhs_jui_layout_5 = 1409613832 ,
				jhs_jui_line_pop_menu = 1409613851 ,
				jhs_jui_news_block_height = 1409613849 ,
				jhs_jui_pop_menu_height = 1409613850 ,
				jhs_jui_space_pop_menu = 1409613854 ,
				jhs_jutou_header = 1409613824 ,
				jhs_jutou_header_banner_over_scroll = 1409613827 ,
				jhs_jutou_header_hide = 1409613829 ,
				jhs_jutou_header_normal = 1409613828 ,
				jhs_jutou_header_over_scroll = 1409613825 ,
				jhs_jutou_header_over_scroll_negative = 1409613826 ,
				jhs_jutou_header_refresh_line = 1409613830 ,
				jhs_line_pop_menu = 1409613862 ,
				jhs_news_block_height = 1409613860 ,
				jhs_pop_menu_height = 1409613861 ,
				jhs_qr_logo_size = 1409613859 ,
				jhs_qr_share_img_size = 1409613858 ,
				jhs_space_pop_menu = 1409613865 ;
			}
}
