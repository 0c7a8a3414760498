package com.taobao.ju.android.jutou;

import com.taobao.verify.Verifier;

public final class R {
  
  public R() {
    if (Boolean.FALSE) {
      String.valueOf(Verifier.class);
    }
  }
  
  public static final class anim {
    public static int jhs_cycle_simple_shake = 2130968589;
    public static int jhs_from_left_in = 2130968591;
    public static int jhs_from_left_out = 2130968592;
    public static int jhs_from_right_in = 2130968593;
    public static int jhs_from_right_out = 2130968594;
    public static int jhs_jui_share_in_bottom2top = 2130968595;
    public static int jhs_jui_share_out_top2bottom = 2130968596;
    public static int jhs_jutou_fade_in = 2130968597;
    public static int jhs_jutou_fade_out = 2130968598;
    public static int jhs_jutou_slide_in_from_top = 2130968599;
    public static int share_dismiss_alpha = 2130968620;
    public static int share_dismiss_to_down = 2130968621;
    public static int share_push_alpha = 2130968622;
    public static int share_push_from_down = 2130968623;
    
    public anim() {
      if (Boolean.FALSE) {
        String.valueOf(Verifier.class);
      }
    }
  }
  
  public static final class dimen {
    public static int default_circle_indicator_radius = 2131165347;
    public static int default_circle_indicator_stroke_width = 2131165348;
    public static int default_line_indicator_gap_width = 2131165350;
    public static int default_line_indicator_line_width = 2131165349;
    public static int default_line_indicator_stroke_width = 2131165351;
    public static int default_title_indicator_clip_padding = 2131165352;
    public static int default_title_indicator_footer_indicator_height = 2131165354;
    public static int default_title_indicator_footer_indicator_underline_padding = 2131165355;
    public static int default_title_indicator_footer_line_height = 2131165353;
    public static int default_title_indicator_footer_padding = 2131165356;
    public static int default_title_indicator_text_size = 2131165357;
    public static int default_title_indicator_title_padding = 2131165358;
    public static int default_title_indicator_top_padding = 2131165359;
    public static int jhs_f10 = 2131165206;
    public static int jhs_f12 = 2131165205;
    public static int jhs_f14 = 2131165204;
    public static int jhs_f16 = 2131165203;
    public static int jhs_f18 = 2131165202;
    public static int jhs_f20 = 2131165201;
    public static int jhs_f24 = 2131165200;
    public static int jhs_f28 = 2131165199;
    public static int jhs_f36 = 2131165198;
    public static int jhs_f9 = 2131165207;
    public static int jhs_height_actionbar = 2131165218;
    public static int jhs_height_pop_menu = 2131165224;
    public static int jhs_img_pop_menu = 2131165225;
    public static int jhs_jui_height_actionbar = 2131165208;
    public static int jhs_jui_height_pop_menu = 2131165212;
    public static int jhs_jui_img_pop_menu = 2131165213;
    public static int jhs_jui_item_space = 2131165217;
    public static int jhs_jui_layout_0 = 2131165191;
    public static int jhs_jui_layout_10 = 2131165193;
    public static int jhs_jui_layout_15 = 2131165194;
    public static int jhs_jui_layout_20 = 2131165195;
    public static int jhs_jui_layout_25 = 2131165196;
    public static int jhs_jui_layout_40 = 2131165197;
    public static int jhs_jui_layout_5 = 2131165192;
    public static int jhs_jui_line_pop_menu = 2131165211;
    public static int jhs_jui_news_block_height = 2131165209;
    public static int jhs_jui_pop_menu_height = 2131165210;
    public static int jhs_jui_qr_logo_size = 2131165216;
    public static int jhs_jui_qr_share_img_size = 2131165215;
    public static int jhs_jui_space_pop_menu = 2131165214;
    public static int jhs_jutou_header = 2131165184;
    public static int jhs_jutou_header_banner_over_scroll = 2131165187;
    public static int jhs_jutou_header_hide = 2131165189;
    public static int jhs_jutou_header_normal = 2131165188;
    public static int jhs_jutou_header_over_scroll = 2131165185;
    public static int jhs_jutou_header_over_scroll_negative = 2131165186;
    public static int jhs_jutou_header_refresh_line = 2131165190;
    public static int jhs_line_pop_menu = 2131165223;
    public static int jhs_news_block_height = 2131165221;
    public static int jhs_pop_menu_height = 2131165222;
    public static int jhs_qr_logo_size = 2131165220;
    public static int jhs_qr_share_img_size = 2131165219;
    public static int jhs_space_pop_menu = 2131165226;
    
    public dimen() {
      if (Boolean.FALSE) {
        String.valueOf(Verifier.class);
      }
    }
  }
  
  public static final class drawable {
    public static int error_page_default_btn = 2130837776;
    public static int jhs_5s_rush_label = 2130837791;
    public static int jhs_anim_item_pull_refresh_01 = 2130837797;
    public static int jhs_anim_item_pull_refresh_02 = 2130837798;
    public static int jhs_anim_item_pull_refresh_03 = 2130837799;
    public static int jhs_anim_item_pull_refresh_04 = 2130837800;
    public static int jhs_anim_item_pull_refresh_05 = 2130837801;
    public static int jhs_anim_item_pull_refresh_06 = 2130837802;
    public static int jhs_anim_item_pull_refresh_bg = 2130837803;
    public static int jhs_anim_list_pull_refresh_default = 2130837804;
    public static int jhs_arrow_expend_right = 2130837805;
    public static int jhs_bg_boxsys_group_line = 2130837809;
    public static int jhs_bg_errorpage_button = 2130837816;
    public static int jhs_bg_item_tip = 2130837821;
    public static int jhs_bg_jubt = 2130837822;
    public static int jhs_bg_jubt2 = 2130837823;
    public static int jhs_bg_pop_item = 2130837840;
    public static int jhs_bg_recycler_item_horizontal = 2130837841;
    public static int jhs_bg_recycler_item_vertical_left = 2130837842;
    public static int jhs_bg_recycler_item_vertical_right = 2130837843;
    public static int jhs_bg_topbar = 2130837851;
    public static int jhs_bg_topbar_cutline = 2130837852;
    public static int jhs_bt_close_push = 2130837859;
    public static int jhs_button_bg_splash = 2130837880;
    public static int jhs_ic_actionbar_colse = 2130837913;
    public static int jhs_ic_actionbar_colse_light = 2130837914;
    public static int jhs_ic_detail_tmall = 2130837920;
    public static int jhs_ic_notice_close_red = 2130837938;
    public static int jhs_ic_preview = 2130837970;
    public static int jhs_ic_status_hot = 2130837983;
    public static int jhs_ic_status_time = 2130837984;
    public static int jhs_ic_top_cart = 2130837988;
    public static int jhs_ic_top_cart_normal = 2130837989;
    public static int jhs_ic_top_cart_selected = 2130837990;
    public static int jhs_icon_navbar_back = 2130838004;
    public static int jhs_icon_navbar_back_light = 2130838005;
    public static int jhs_icon_refresh_arrow = 2130838008;
    public static int jhs_icon_topbar_update = 2130838029;
    public static int jhs_icon_topbar_update_light = 2130838030;
    public static int jhs_im_detail_soldout = 2130838032;
    public static int jhs_item_foreground = 2130838038;
    public static int jhs_iv_sold_out_mask = 2130838042;
    public static int jhs_join_text_color = 2130838043;
    public static int jhs_jui_dialog_btn = 2130838045;
    public static int jhs_jui_ic_popup_pyq = 2130838046;
    public static int jhs_jui_ic_popup_qrcode = 2130838047;
    public static int jhs_jui_ic_popup_url = 2130838048;
    public static int jhs_jui_ic_popup_weibo = 2130838049;
    public static int jhs_jui_ic_popup_weixin = 2130838050;
    public static int jhs_jui_icon_selrovel_shareto = 2130838051;
    public static int jhs_jui_icon_more_shareto = 2130838052;
    public static int jhs_jui_icon_refresh_arrow = 2130838053;
    public static int jhs_jui_share_icon_selrovel = 2130838054;
    public static int jhs_jui_shared_btn_normal = 2130838055;
    public static int jhs_jui_shared_btn_pressed = 2130838056;
    public static int jhs_jui_wheel_bg = 2130838057;
    public static int jhs_jui_wheel_val = 2130838058;
    public static int jhs_jutou_bg_banner = 2130838059;
    public static int jhs_jutou_bg_jutou_highlight = 2130838060;
    public static int jhs_jutou_bg_jutou_logo = 2130838061;
    public static int jhs_jutou_bg_jutou_nav_foldmask = 2130838062;
    public static int jhs_jutou_bg_jutou_nav_select = 2130838063;
    public static int jhs_jutou_bg_jutou_slogan = 2130838064;
    public static int jhs_jutou_btn_backspace = 2130838065;
    public static int jhs_jutou_ic_list_backtop = 2130838068;
    public static int jhs_jutou_ic_refresh_loading = 2130838069;
    public static int jhs_jutou_popup_footer = 2130838070;
    public static int jhs_line_item_v4 = 2130838073;
    public static int jhs_pic_item_default = 2130838085;
    public static int jhs_progress_bg = 2130838092;
    public static int jhs_progress_load_more = 2130838093;
    public static int jhs_progress_load_more_rotate = 2130838094;
    public static int jhs_progress_loading = 2130838095;
    public static int jhs_progress_rotate = 2130838096;
    public static int jhs_shape_bg_brand_more = 2130838118;
    public static int jhs_shape_jutv_default = 2130838144;
    public static int jhs_tips_nocontent = 2130838173;
    public static int jhs_tips_nowifi = 2130838174;
    public static int jhs_tips_outoftime = 2130838176;
    public static int jhs_today_news_default_icon = 2130838180;
    public static int jhs_video_btn_pause = 2130838183;
    public static int jhs_video_btn_pause_active = 2130838184;
    public static int jhs_video_btn_pause_selector = 2130838185;
    public static int jhs_video_btn_start = 2130838186;
    public static int jhs_video_btn_start_active = 2130838187;
    public static int jhs_video_btn_start_selector = 2130838188;
    public static int jhs_video_close = 2130838189;
    public static int jhs_video_cover_play = 2130838190;
    public static int jhs_video_custom_seekbar = 2130838191;
    public static int jhs_video_fullscreen = 2130838192;
    public static int jhs_video_loading = 2130838193;
    public static int jhs_video_network_tips_dialog_bg = 2130838194;
    public static int jhs_video_progress_thumb = 2130838195;
    public static int jhs_video_unfullscreen = 2130838196;
    public static int jhs_wheel_bg = 2130838200;
    public static int jhs_wheel_val = 2130838203;
    public static int jhs_you_hui_quan_label = 2130838204;
    public static int vpi__tab_indicator = 2130838391;
    public static int vpi__tab_selected_focused_holo = 2130838392;
    public static int vpi__tab_selected_holo = 2130838393;
    public static int vpi__tab_selected_pressed_holo = 2130838394;
    public static int vpi__tab_unselected_focused_holo = 2130838395;
    public static int vpi__tab_unselected_holo = 2130838396;
    public static int vpi__tab_unselected_pressed_holo = 2130838397;
    
    public drawable() {
      if (Boolean.FALSE) {
        String.valueOf(Verifier.class);
      }
    }
  }
  
  public static final class id {
    public static int bottom = 2131492915;
    public static int bottomToTop = 2131492900;
    public static int down = 2131492904;
    public static int jhs_PushRefresh_img_arrow = 2131493762;
    public static int jhs_PushRefresh_progress = 2131493764;
    public static int jhs_actionbar_divider = 2131493349;
    public static int jhs_alpha_behind_view = 2131493333;
    public static int jhs_auto_focus = 2131492864;
    public static int jhs_body = 2131492888;
    public static int jhs_boxsys_layout_container = 2131492872;
    public static int jhs_btn_action = 2131493443;
    public static int jhs_category_name = 2131493587;
    public static int jhs_content = 2131493270;
    public static int jhs_cpi_banner = 2131493433;
    public static int jhs_custom_view = 2131493334;
    public static int jhs_decode = 2131492865;
    public static int jhs_decode_failed = 2131492866;
    public static int jhs_decode_succeeded = 2131492867;
    public static int jhs_fg_content = 2131493244;
    public static int jhs_fl_center_view_custom = 2131493341;
    public static int jhs_fl_content = 2131493256;
    public static int jhs_fl_float = 2131493241;
    public static int jhs_fl_no_network = 2131493590;
    public static int jhs_float_view = 2131493243;
    public static int jhs_float_view_close = 2131493242;
    public static int jhs_head_contentLayout = 2131493761;
    public static int jhs_head_tipsTextView = 2131493763;
    public static int jhs_header = 2131492887;
    public static int jhs_home_brand_corner_mark = 2131493770;
    public static int jhs_home_brand_flow_act_icon = 2131493772;
    public static int jhs_home_brand_img = 2131493769;
    public static int jhs_home_brand_left_time = 2131493773;
    public static int jhs_home_itemCount = 2131493774;
    public static int jhs_home_tv_promotion = 2131493771;
    public static int jhs_im_arrow = 2131493568;
    public static int jhs_imageView1 = 2131493248;
    public static int jhs_img_action = 2131493442;
    public static int jhs_indicator = 2131493327;
    public static int jhs_item_view = 2131493373;
    public static int jhs_ivJuItem = 2131493572;
    public static int jhs_iv_center_view = 2131493338;
    public static int jhs_iv_icon = 2131493565;
    public static int jhs_iv_left = 2131493261;
    public static int jhs_iv_prompt = 2131493436;
    public static int jhs_iv_right = 2131493347;
    public static int jhs_iv_second_left = 2131493336;
    public static int jhs_iv_second_right = 2131493345;
    public static int jhs_iv_sold_out_icon = 2131493780;
    public static int jhs_iv_third_right = 2131493343;
    public static int jhs_jui_PushRefresh_img_arrow = 2131493581;
    public static int jhs_jui_PushRefresh_progress = 2131493583;
    public static int jhs_jui_clockview = 2131493573;
    public static int jhs_jui_custom_message = 2131493576;
    public static int jhs_jui_dialog_buttons = 2131493577;
    public static int jhs_jui_dialog_cancel = 2131493578;
    public static int jhs_jui_dialog_custom_view = 2131493575;
    public static int jhs_jui_dialog_positive = 2131493579;
    public static int jhs_jui_dialog_title = 2131493574;
    public static int jhs_jui_head_contentLayout = 2131493580;
    public static int jhs_jui_head_tipsTextView = 2131493582;
    public static int jhs_jui_qr_share_img = 2131493584;
    public static int jhs_jutou_back_img = 2131493592;
    public static int jhs_jutou_fill_stub = 2131493606;
    public static int jhs_jutou_header = 2131493593;
    public static int jhs_jutou_header_banner = 2131493595;
    public static int jhs_jutou_header_bar = 2131493594;
    public static int jhs_jutou_header_color_mask = 2131493597;
    public static int jhs_jutou_header_highlight = 2131493596;
    public static int jhs_jutou_header_logo = 2131493602;
    public static int jhs_jutou_header_slogan = 2131493603;
    public static int jhs_jutou_list_footer = 2131493607;
    public static int jhs_jutou_list_item = 2131493608;
    public static int jhs_jutou_listview = 2131493591;
    public static int jhs_jutou_ll_header_logo = 2131493601;
    public static int jhs_jutou_nav_floder_mask = 2131493609;
    public static int jhs_jutou_nav_select = 2131493605;
    public static int jhs_jutou_nav_select_img = 2131493610;
    public static int jhs_jutou_overscroll_header = 2131493598;
    public static int jhs_jutou_pull_to_refresh = 2131493600;
    public static int jhs_jutou_refresh_progress = 2131493599;
    public static int jhs_jutou_tab_indicator = 2131493604;
    public static int jhs_launch_product_query = 2131492870;
    public static int jhs_layout_icons = 2131493777;
    public static int jhs_layout_tips = 2131493776;
    public static int jhs_ll_content = 2131493251;
    public static int jhs_ll_ju_actionbar = 2131493331;
    public static int jhs_ll_ju_actionbar_real_bg_img = 2131493332;
    public static int jhs_ll_ju_actionbar_real_bg_img_translucent = 2131493352;
    public static int jhs_ll_ju_actionbar_real_container = 2131493351;
    public static int jhs_ll_setting = 2131493439;
    public static int jhs_load_more_container = 2131493372;
    public static int jhs_mask = 2131493555;
    public static int jhs_notice_close = 2131493731;
    public static int jhs_notice_container = 2131492873;
    public static int jhs_notice_content = 2131493730;
    public static int jhs_notice_text = 2131493732;
    public static int jhs_preview_icon = 2131493775;
    public static int jhs_progress = 2131493444;
    public static int jhs_quit = 2131492871;
    public static int jhs_restart_preview = 2131492868;
    public static int jhs_return_scan_result = 2131492869;
    public static int jhs_rl_errorpage_container = 2131493434;
    public static int jhs_rl_left = 2131493260;
    public static int jhs_rl_prompt = 2131493435;
    public static int jhs_rl_right = 2131493267;
    public static int jhs_rl_second_left = 2131493335;
    public static int jhs_rl_second_right = 2131493340;
    public static int jhs_rl_third_right = 2131493342;
    public static int jhs_root = 2131493250;
    public static int jhs_safe_web_line = 2131493348;
    public static int jhs_scroll_hide_header = 2131493588;
    public static int jhs_statusbar_placeholder_view = 2131493350;
    public static int jhs_textView1 = 2131493249;
    public static int jhs_tv_center_view = 2131493339;
    public static int jhs_tv_content = 2131493438;
    public static int jhs_tv_env_hint = 2131493257;
    public static int jhs_tv_first_item = 2131493566;
    public static int jhs_tv_left = 2131493262;
    public static int jhs_tv_new_price = 2131493778;
    public static int jhs_tv_old_price = 2131493655;
    public static int jhs_tv_right = 2131493268;
    public static int jhs_tv_second_item = 2131493567;
    public static int jhs_tv_second_left = 2131493337;
    public static int jhs_tv_second_right = 2131493346;
    public static int jhs_tv_setting = 2131493441;
    public static int jhs_tv_setting_icon = 2131493440;
    public static int jhs_tv_status = 2131493658;
    public static int jhs_tv_status_icon = 2131493779;
    public static int jhs_tv_third_right = 2131493344;
    public static int jhs_tv_title = 2131493437;
    public static int jhs_video_controller_current_time = 2131493832;
    public static int jhs_video_controller_fullscreen = 2131493835;
    public static int jhs_video_controller_layout = 2131493830;
    public static int jhs_video_controller_play_btn = 2131493831;
    public static int jhs_video_controller_seekBar = 2131493833;
    public static int jhs_video_controller_total_time = 2131493834;
    public static int jhs_video_cover = 2131493829;
    public static int jhs_viewpager = 2131493589;
    public static int jhs_vp_banner = 2131493432;
    public static int leftToRight = 2131492901;
    public static int none = 2131492911;
    public static int play_cancel = 2131493836;
    public static int play_continue = 2131493837;
    public static int refresh_header_view_bg_view = 2131492876;
    public static int refresh_header_view_image_view = 2131492874;
    public static int refresh_header_view_text_view = 2131492875;
    public static int rightToLeft = 2131492902;
    public static int share_cancel = 2131493979;
    public static int share_content_root = 2131493977;
    public static int share_main_root = 2131493976;
    public static int share_target_app = 2131493972;
    public static int share_target_native = 2131493974;
    public static int share_target_view = 2131493978;
    public static int target_item_image = 2131493970;
    public static int target_item_title = 2131493971;
    public static int target_seperate_1 = 2131493973;
    public static int target_seperate_2 = 2131493975;
    public static int top = 2131492916;
    public static int topToBottom = 2131492903;
    public static int triangle = 2131492913;
    public static int underline = 2131492914;
    public static int up = 2131492905;
    
    public id() {
      if (Boolean.FALSE) {
        String.valueOf(Verifier.class);
      }
    }
  }
  
  public static final class layout {
    public static int jhs_ac_float_notice_view = 2130903102;
    public static int jhs_ac_float_view = 2130903103;
    public static int jhs_ac_fragment_container = 2130903104;
    public static int jhs_ac_image_text = 2130903106;
    public static int jhs_ac_item_list = 2130903107;
    public static int jhs_ac_ju_actionbar = 2130903109;
    public static int jhs_ac_ju_actionbar_with_translucent_statusbar = 2130903110;
    public static int jhs_ac_ju_windvane = 2130903112;
    public static int jhs_actionbar = 2130903135;
    public static int jhs_actionbar_with_translucent_statusbar = 2130903136;
    public static int jhs_frag_banner = 2130903155;
    public static int jhs_frag_errorpage = 2130903156;
    public static int jhs_item_today_news = 2130903177;
    public static int jhs_jui_default_header_clock_view = 2130903182;
    public static int jhs_jui_dialog = 2130903183;
    public static int jhs_jui_pull2refresh_scrollview_head = 2130903184;
    public static int jhs_jui_qr_share_dialog = 2130903185;
    public static int jhs_jutou_activity = 2130903188;
    public static int jhs_jutou_category_listitem = 2130903189;
    public static int jhs_jutou_fragment2 = 2130903190;
    public static int jhs_jutou_fragment_list = 2130903191;
    public static int jhs_jutou_recycler_item_footer_loading_more = 2130903192;
    public static int jhs_jutou_scroll_hide_header = 2130903193;
    public static int jhs_jutou_tab_indicator = 2130903194;
    public static int jhs_line_item_v4 = 2130903208;
    public static int jhs_notices = 2130903230;
    public static int jhs_pull2refresh_scrollview_head = 2130903237;
    public static int jhs_recycler_brand_horizontal = 2130903241;
    public static int jhs_recycler_brand_more = 2130903242;
    public static int jhs_recycler_item_goods = 2130903243;
    public static int jhs_video_container_layout = 2130903258;
    public static int jhs_video_controller = 2130903259;
    public static int jhs_video_network_tips_dialog = 2130903260;
    public static int share_item = 2130903294;
    public static int share_target_view = 2130903295;
    public static int share_view = 2130903296;
    
    public layout() {
      if (Boolean.FALSE) {
        String.valueOf(Verifier.class);
      }
    }
  }
}
