package com.taobao.tao.purchase.core;

/**
 * 常用的ID
 *
 */
public final class R {
    
    public static final class id {
        
        public static int top_frame            = 587727015;
        
        public static int bottom_frame         = 587727017;
        
        public static int vesselview           = 587727016;
        
        public static int fl_container         = 2131624637;
        
        public static int content_fragment     = 587726866;
        
        //actionbar
        public static int btn_back             = 587726848;
        
        public static int tv_title             = 2131624636;
        
        public static int ll_text              = 587727007;
        
        public static int pb_progress          = 587727006;
        
        public static int tv_tips              = 587726873;
        
        public static int btn_help_shopping    = 587726851;
        
        public static int v_line               = 587726849;
        
        public static int btn_confirm          = 587726850;
        
        public static int tv_total_price       = 587726852;                  //总价
        public static int tv_price_label       = 587726853;
        public static int tv_price_desc        = 587726854;
        
        public static int rl_frame             = 587726857;
        
        public static int lv_content           = 587726859;
        
        public static int ll_float_address     = 587726860;
        public static int tv_float_address     = 587726862;
        
        public static int ll_bottom_bar        = 2131624642;
        
        public static int rl_bottom_bar        = 587726861;
        
        public static int tv_confirm           = 2131624638;
        public static int tv_cancel            = 2131624639;
        
        public static int rl_action_bar        = 587726858;
        
        public static int rl_progress          = 587726863;
        public static int rl_float_tips        = 587726864;
        public static int rl_help_shopping_tips= 587726865;
        
        public static int help_shopping_tips_container = 587726871;
        public static int help_shopping_tips_child_head= 587726872;
        
        //loading state
        public static int mask_view_no_data_error_tips = 587726855;
        public static int mask_view_no_data_progressbar = 587726856;
        
        public static int tv_float_tips_content = 587726870;
        
        public static int tv_text              = 587726888;
        
        // Trade Setting Dialog
        public static int vp_setting           = 2131624641;
        public static int indicator            = 2131624647;
        public static int tabs                 = 2131624640;
        public static int rl_clear_mem_cache   = 2131624644;
        public static int rl_clear_file_cache  = 2131624645;
        public static int viewpager            = 2131624646;
        public static int tv_OK                = 2131624643;
        //选片-图片保存组件
        public static int image_choice         = 2131624651;
        public static int uik_circularProgress = 2131624649;
        public static int uik_progressText     = 2131624650;
        
        public static int uik_refresh_header   = 2131623976;
        public static int uik_refresh_header_view = 2131623977;
        public static int uik_refresh_layout   = 2131623978;
        
        //new dialog
        public static int purchase_new_dialog_title_bg = 587726936;
        public static int purchase_new_dialog_title = 587726937;
        public static int purchase_new_dialog_desc = 587726938;
        public static int purchase_new_dialog_error_image = 587726939;
        public static int purchase_new_dialog_error_code = 587726940;
        public static int purchase_new_dialog_left_btn = 587726941;
        public static int purchase_new_dialog_right_btn = 587726942;

        // plus
        public static int wa_content_error_root = 2131624653;
        
        public static int wa_common_error_text = 2131624654;
        
        public static int wa_plus_root_layout = 587727018;

        public static int chronometer = 2131624587;
        public static int time = 2131624586;
        public static int text2 = 2131624594;
        public static int status_bar_latest_event_content = 2131624580;
        public static int icon = 2131624064;
        public static int cancel_action = 2131624579;
        public static int end_padder = 2131624597;
        public static int text = 2131624596;
        public static int line3 = 2131624595;
        public static int line1 = 2131624593;
        public static int action0 = 2131624578;
        public static int action_divider = 2131624582;
        public static int media_actions = 2131624581;
        public static int info = 2131624588;

       //support-v7
        public static int parentPanel = 2131624068;
        public static int topPanel = 2131624077;
        public static int contentPanel = 2131624069;
        public static int title_template = 2131624078;
        public static int alertTitle = 2131624079;
        public static int buttonPanel = 2131624066;
        public static int select_dialog_listview = 2131624105;
        public static int default_activity_button = 2131624062;

        public static int action_bar_spinner = 2131623937;
        public static int edit_query = 2131624093;
        public static int search_go_btn = 2131624103;
        public static int action_bar_container = 2131624090;
        public static int action_bar = 2131624091;
        public static int action_bar_activity_content = 2131623936;
        public static int action_bar_root = 2131624086;
        public static int action_bar_subtitle = 2131624057;
        public static int action_bar_title = 2131624056;
        public static int action_context_bar = 2131624092;
        public static int action_menu_divider = 2131623938;
        public static int action_menu_presenter = 2131623939;
        public static int action_mode_bar = 2131624088;
        public static int action_mode_bar_stub = 2131624087;
        public static int action_mode_close_button = 2131624058;
        public static int activity_chooser_view_content = 2131624059;
        public static int adaptive = 2131624053;
        public static int always = 2131624043;
        public static int beginning = 2131624041;
        public static int center = 2131624009;
        public static int checkbox = 2131624082;
        public static int collapseActionView = 2131624044;
        public static int custom = 2131624076;
        public static int customPanel = 2131624075;
        public static int decor_content_parent = 2131624089;
        public static int disableHome = 2131623988;
        public static int divider = 2131624648;
        public static int end = 2131624012;
        public static int expand_activities_button = 2131624060;
        public static int expanded_menu = 2131624081;
        public static int home = 2131623942;
        public static int homeAsUp = 2131623989;
        public static int horizontal = 2131623983;
        public static int ifRoom = 2131624045;
        public static int image = 2131624061;
        public static int listMode = 2131623985;
        public static int list_item = 2131624063;
        public static int middle = 2131624042;
        public static int multiply = 2131624001;
        public static int never = 2131624046;
        public static int none = 2131623990;
        public static int normal = 2131623986;
        public static int progress_circular = 2131623966;
        public static int progress_horizontal = 2131623967;
        public static int radio = 2131624084;
        public static int roundRectShape = 2131624031;
        public static int roundShape = 2131624032;
        public static int screen = 2131624002;
        public static int scrollIndicatorDown = 2131624074;
        public static int scrollIndicatorUp = 2131624070;
        public static int scrollView = 2131624071;
        public static int search_badge = 2131624095;
        public static int search_bar = 2131624094;
        public static int search_button = 2131624096;
        public static int search_close_btn = 2131624101;
        public static int search_edit_frame = 2131624097;
        public static int search_mag_icon = 2131624098;
        public static int search_plate = 2131624099;
        public static int search_src_text = 2131624100;
        public static int search_voice_btn = 2131624104;
        public static int shortcut = 2131624083;
        public static int showCustom = 2131623991;
        public static int showHome = 2131623992;
        public static int showTitle = 2131623993;
        public static int spacer = 2131624067;
        public static int split_action_bar = 2131623971;
        public static int src_atop = 2131624003;
        public static int src_in = 2131624004;
        public static int src_over = 2131624005;
        public static int start = 2131624016;
        public static int submit_area = 2131624102;
        public static int tabMode = 2131623987;
        public static int textSpacerNoButtons = 2131624073;
        public static int title = 2131624065;
        public static int unit_dp = 2131624054;
        public static int unit_sp = 2131624055;
        public static int up = 2131623979;
        public static int useLogo = 2131623994;
        public static int vertical = 2131623984;
        public static int withText = 2131624047;
        public static int wrap_content = 2131624006;

    }
    
    public static final class layout {
        
        public static int main                 = 587399170;
        
        //actionbar
        public static int purchase_action_bar  = 587399172;
        
        public static int purchase_activity    = 587399173;
        
        public static int purchase_bottom_bar  = 587399174;
        
        public static int purchase_float_tips  = 587399176;
        
        public static int purchase_help_shopping_tips = 587399177;
        
        //mask view
        public static int mask_view_no_data    = 587399171;
        
        // Trade Setting Dialog
        public static int trade_container_dialog  = 2130903236;
        public static int trade_setting_dialog         = 2130903237;
        public static int trade_template_setting_board = 2130903238;
        
        public static int purchase_progress_layout = 587399235;
        
        public static int vessel_panel = 587399238;

        //new dialog
        public static int purchase_new_dialog = 587399208;

        //plus
        public static int weex_content_error = 587399239;
        public static int weex_root_layout = 587399240;
        
        public static int purchase_warning_dialog = 587399236;
        
        public static int uik_banner               = 2130903239;
        public static int uik_choice_divider       = 2130903240;
        public static int uik_circular_progress    = 2130903241;
        public static int uik_image_save_choice    = 2130903242;
        public static int uik_image_save_dialog    = 2130903243;

        public static int notification_template_part_chronometer = 2130903218;
        public static int notification_template_big_media = 2130903209;
        public static int notification_media_cancel_action = 2130903208;
        public static int notification_media_action = 2130903207;
        public static int notification_template_media = 2130903216;
        public static int notification_template_big_media_narrow = 2130903211;
        public static int notification_template_part_time = 2130903219;

        //support-V7
        public static int abc_action_bar_title_item = 2130903040;
        public static int abc_action_bar_up_container = 2130903041;
        public static int abc_action_bar_view_list_nav_layout = 2130903042;
        public static int abc_action_menu_item_layout = 2130903043;
        public static int abc_action_menu_layout = 2130903044;
        public static int abc_action_mode_bar = 2130903045;
        public static int abc_action_mode_close_item_material = 2130903046;
        public static int abc_activity_chooser_view = 2130903047;
        public static int abc_activity_chooser_view_list_item = 2130903048;
        public static int abc_alert_dialog_button_bar_material = 2130903049;
        public static int abc_alert_dialog_material = 2130903050;
        public static int abc_dialog_title_material = 2130903052;
        public static int abc_expanded_menu_layout = 2130903053;
        public static int abc_list_menu_item_checkbox = 2130903054;
        public static int abc_list_menu_item_icon = 2130903055;
        public static int abc_list_menu_item_layout = 2130903056;
        public static int abc_list_menu_item_radio = 2130903057;
        public static int abc_popup_menu_item_layout = 2130903059;
        public static int abc_screen_content_include = 2130903060;
        public static int abc_screen_simple = 2130903061;
        public static int abc_screen_simple_overlay_action_mode = 2130903062;
        public static int abc_screen_toolbar = 2130903063;
        public static int abc_search_dropdown_item_icons_2line = 2130903064;
        public static int abc_search_view = 2130903065;
        public static int abc_select_dialog_material = 2130903066;
        public static int select_dialog_item_material = 2130903225;
        public static int select_dialog_multichoice_material = 2130903226;
        public static int select_dialog_singlechoice_material = 2130903227;
        public static int support_simple_spinner_dropdown_item = 2130903231;


    }
    
    
    public static final class drawable {
        
        public static int purchase_close_bg    = 587333649;
        
        public static int purchase_action_bar_back = 587333634;
        
        public static int purchase_item_bg     = 587333665;
        
        public static int purchase_half_panel_cancel_selector = 587333657;
        
        public static int purchase_half_panel_confirm_selector = 587333658;
        
        public static int purchase_full_panel_cancel_selector = 587333654;
        
        public static int purchase_full_panel_confirm_selector = 587333655;
        
        public static int purchase_half_panel_text_color = 587333659;
        
        public static int purchase_full_panel_text_color = 587333656;
        
        public static int purchase_tips_shadow = 587333685;
        
        public static int purchase_help_shopping_confirm_selector = 587333660;
        
        public static int purchase_address_line = 587333636;
        
        public static int purchase_address_color_line = 587333635;
        
        public static int purchase_back_bg_selector = 587333637;
        
        public static int purchase_qipao_bg    = 587333673;
        
        public static int purchase_progress_bg = 587333672;
        
        public static int purchase_checkbox_selected_disabled = 587333644;
        
        public static int purchase_checkbox_selected_normal = 587333645;
        
        public static int purchase_checkbox_unselected_disabled = 587333647;
        
        public static int purchase_checkbox_unselected_normal = 587333648;
        
        public static int purchase_checkbox_selector = 587333646;
        
        public static int purchase_help_shopping_default_head = 587333661;
        
        public static int purchase_help_shopping_submit_gradual_bg = 587333662;

        public static int purchase_new_dialog_title_bg = 587333671;
        public static int purchase_new_dialog_bg = 587333667;
        public static int purchase_new_dialog_error = 587333668;
        public static int purchase_new_dialog_right_btn_bg = 587333670;
        public static int purchase_new_dialog_left_btn_bg = 587333669;

        public static int ic_launcher = 587333632;

        // plus
        public static int wa_content_error_logo = 587333687;

        public static int notification_template_icon_bg = 2130838000;

        // popview
        public static int trade_service_bg            = 2130837983;
        public static int trade_service_border_bg     = 2130837984;
        public static int trade_wheel_center          = 2130837985;

        // refresh banner
        public static int uik_arrow                   = 2130837986;
        public static int uik_list_logo               = 2130837988;
        public static int uik_shape_waitview          = 2130837989;
        
        public static int uik_imagesave_btn           = 2130837987;
        
        public static int dialog_btn_bg = 2130837604;
        public static int error = 2130837626;
        public static int icon = 2130837634;
        public static int psts_tab_bg = 2130837961;

        //support-v7
        public static int abc_ab_share_pack_mtrl_alpha = 2130837504;
        public static int abc_action_bar_item_background_material = 2130837505;
        public static int abc_btn_borderless_material = 2130837506;
        public static int abc_btn_check_material = 2130837507;
        public static int abc_btn_check_to_on_mtrl_000 = 2130837508;
        public static int abc_btn_check_to_on_mtrl_015 = 2130837509;
        public static int abc_btn_colored_material = 2130837510;
        public static int abc_btn_default_mtrl_shape = 2130837511;
        public static int abc_btn_radio_material = 2130837512;
        public static int abc_btn_radio_to_on_mtrl_000 = 2130837513;
        public static int abc_btn_radio_to_on_mtrl_015 = 2130837514;
        public static int abc_btn_switch_to_on_mtrl_00001 = 2130837515;
        public static int abc_btn_switch_to_on_mtrl_00012 = 2130837516;
        public static int abc_cab_background_internal_bg = 2130837517;
        public static int abc_cab_background_top_material = 2130837518;
        public static int abc_cab_background_top_mtrl_alpha = 2130837519;
        public static int abc_control_background_material = 2130837520;
        public static int abc_edit_text_material = 2130837522;
        public static int abc_ic_commit_search_api_mtrl_alpha = 2130837526;
        public static int abc_ic_menu_copy_mtrl_am_alpha = 2130837528;
        public static int abc_ic_menu_cut_mtrl_alpha = 2130837529;
        public static int abc_ic_menu_paste_mtrl_am_alpha = 2130837531;
        public static int abc_ic_menu_selectall_mtrl_alpha = 2130837532;
        public static int abc_ic_menu_share_mtrl_alpha = 2130837533;
        public static int abc_ic_star_black_16dp = 2130837535;
        public static int abc_ic_star_black_36dp = 2130837536;
        public static int abc_ic_star_half_black_16dp = 2130837538;
        public static int abc_ic_star_half_black_36dp = 2130837539;
        public static int abc_item_background_holo_dark = 2130837542;
        public static int abc_item_background_holo_light = 2130837543;
        public static int abc_list_divider_mtrl_alpha = 2130837544;
        public static int abc_list_focused_holo = 2130837545;
        public static int abc_list_longpressed_holo = 2130837546;
        public static int abc_list_pressed_holo_dark = 2130837547;
        public static int abc_list_pressed_holo_light = 2130837548;
        public static int abc_list_selector_background_transition_holo_dark = 2130837549;
        public static int abc_list_selector_background_transition_holo_light = 2130837550;
        public static int abc_list_selector_disabled_holo_dark = 2130837551;
        public static int abc_list_selector_disabled_holo_light = 2130837552;
        public static int abc_list_selector_holo_dark = 2130837553;
        public static int abc_list_selector_holo_light = 2130837554;
        public static int abc_menu_hardkey_panel_mtrl_mult = 2130837555;
        public static int abc_popup_background_mtrl_mult = 2130837556;
        public static int abc_ratingbar_indicator_material = 2130837557;
        public static int abc_ratingbar_small_material = 2130837559;
        public static int abc_scrubber_control_off_mtrl_alpha = 2130837560;
        public static int abc_scrubber_control_to_pressed_mtrl_000 = 2130837561;
        public static int abc_scrubber_control_to_pressed_mtrl_005 = 2130837562;
        public static int abc_scrubber_primary_mtrl_alpha = 2130837563;
        public static int abc_scrubber_track_mtrl_alpha = 2130837564;
        public static int abc_seekbar_thumb_material = 2130837565;
        public static int abc_seekbar_track_material = 2130837567;
        public static int abc_spinner_mtrl_am_alpha = 2130837568;
        public static int abc_spinner_textfield_background_material = 2130837569;
        public static int abc_switch_thumb_material = 2130837570;
        public static int abc_switch_track_mtrl_alpha = 2130837571;
        public static int abc_tab_indicator_material = 2130837572;
        public static int abc_tab_indicator_mtrl_alpha = 2130837573;
        public static int abc_text_cursor_material = 2130837574;
        public static int abc_textfield_activated_mtrl_alpha = 2130837581;
        public static int abc_textfield_default_mtrl_alpha = 2130837582;
        public static int abc_textfield_search_activated_mtrl_alpha = 2130837583;
        public static int abc_textfield_search_default_mtrl_alpha = 2130837584;
        public static int abc_textfield_search_material = 2130837585;
        
    }
    
    public static final class string {
        
        //std error msg
        public static int error_need_login     = 587595818;
        
        public static int error_network_retry  = 587595819;
        
        public static int common_error_data    = 587595816;
        
        public static int error_server_retry   = 587595821;
        
        public static int error_overtime_retry = 587595820;
        
        //actionbar 标题
        public static int purchase_action_bar_title = 587595823;
        
        public static int purchase_activity_confirm_btn_text = 587595825;
        public static int purchase_activity_confirm_btn_help_shopping = 587595824;
        
        public static int purchase_dialog_cancel_btn_text = 587595844;
        public static int purchase_dialog_confirm_btn_text = 587595845;
        public static int purchase_save_btn_text = 587595869;
        public static int purchase_cancel_btn_text = 587595833;
        
        public static int purchase_total_price_default = 587595874;
        public static int purchase_total_price_label = 587595875;
        public static int purchase_progress_view_hint = 587595864;
        public static int purchase_capacity_tip = 587595834; //满载容量提示
        
        public static int purchase_quantity_title_default = 587595868;  //购买数量title
        public static int purchase_quantity_increase_text = 587595866;
        public static int purchase_quantity_decrease_text = 587595865;
        public static int purchase_quantity_num_default = 587595867;    //数量
        
        public static int purchase_date_picker_title = 587595839;
        public static int purchase_date_picker_day_text = 587595836;  //日
        public static int purchase_date_picker_month_text = 587595837;//月
        public static int purchase_date_picker_year_text = 587595840;
        public static int purchase_date_picker_time_split_text = 587595838;
        public static int purchase_select_date = 587595871; 
        public static int purchase_select_time = 587595872;
        
        public static int purchase_let_children_pay = 587595856; //让孩子帮付
        public static int purchase_faster_and_convenient = 587595847;
        
        //search
        public static int purchase_search_view_hint = 587595870;
        
        public static int purchase_edit_count_title = 587595846;
        
        public static int purchase_gift_item_price_default = 587595848;
        
        public static int purchase_gift_item_subtitle_default = 587595850;
        
        public static int purchase_gift_item_quantity_default = 587595849;
        
        public static int purchase_item_info_title_default = 587595854;
        
        public static int purchase_item_info_sku_default = 587595853;
        
        public static int purchase_item_info_price_default = 587595851;
        
        public static int purchase_item_info_quantity_default = 587595852;
        
        public static int purchase_item_info_weight_default = 587595855;
        
        //address
        public static int purchase_address_name_default = 587595829;
        public static int purchase_address_mobile_default = 587595828;
        public static int purchase_address_address_default = 587595826;
        public static int purchase_address_agency_default = 587595827;
        
        public static int purchase_delivery_enough_capacity = 587595843; //满载
        
        // Trade Setting Dialog
        public static int trade_dialog_cancel_btn_text = 2131230922;
        public static int trade_dialog_confirm_btn_text= 2131230923;
        public static int trade_dialog_title_text      = 2131230924;
        public static int trade_icon_back              = 2131230925;
        public static int trade_icon_question          = 2131230926;
        public static int trade_icon_right_arrow       = 2131230927;
        public static int trade_setting_template_board_title = 2131230931;
        public static int trade_setting_clear_file_cache_text = 2131230929;
        public static int trade_setting_clear_cache_finished = 2131230928;
        public static int trade_setting_clear_memory_cache_text = 2131230930;

        public static int https_cert_expired = 2131230766;  //证书过期tips
        public static int https_cert_invild = 2131230767;   //证书无效
        public static int server_busy = 2131230913;         //服务器繁忙tips
        public static int loginAPI = 2131230894;   //登录API
        
        public static int uik_refresh_arrow = 2131230933;
        public static int uik_save_image    = 2131230934;
        public static int uik_save_image_fail = 2131230935;
        public static int uik_save_image_fail_full = 2131230936;
        public static int uik_save_image_fail_get = 2131230937;
        
        public static int uik_save_image_success = 2131230938;
        public static int uik_see_origin = 2131230939;
        public static int app_name = 587595815;

        public static int abc_searchview_description_query = 2131230732;
        public static int abc_searchview_description_clear = 2131230731;
        public static int abc_searchview_description_submit = 2131230734;
        public static int status_bar_notification_info_overflow = 2131230740;
        public static int abc_searchview_description_search = 2131230733;
        public static int abc_activity_chooser_view_see_all = 2131230726;
        public static int abc_action_bar_home_description = 2131230720;
        public static int abc_capital_off = 2131230728;
        public static int abc_toolbar_collapse_description = 2131230738;
        public static int abc_searchview_description_voice = 2131230735;
        public static int purchase_back_text = 587595830;
        public static int abc_action_bar_home_subtitle_description_format = 2131230722;
        public static int abc_activitychooserview_choose_application = 2131230727;
        public static int abc_shareactionprovider_share_with_application = 2131230737;
        public static int abc_shareactionprovider_share_with = 2131230736;
        public static int abc_search_hint = 2131230730;
        public static int abc_action_bar_home_description_format = 2131230721;
        public static int abc_action_bar_up_description = 2131230723;
        public static int abc_action_menu_overflow_description = 2131230724;
        public static int abc_action_mode_done = 2131230725;
        public static int abc_capital_on = 2131230729;


    }
    
    public static final class style {

        // purchase
        public static int Purchase_Activity    = 587661313;

        public static int Purchase_BaseDialog  = 587661314;

        public static int Dialog_Error_Alert   = 587661312;

        public static int progress             = 587661315;

        public static int Trade_SettingDialog  = 2131362231;

        public static int uik_imagesavechoice  = 2131362326;
        public static int uik_imagesavedialog  = 2131362327;

        //support-v7
        //Base
        public static int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131361795;
        public static int Base_V7_Widget_AppCompat_EditText = 2131361993;
        public static int Base_Theme_AppCompat_Dialog_Alert = 2131361812;
        //Theme
        public static int Theme_AppCompat_Light_DialogWhenLarge = 2131362211;
        public static int Theme_AppCompat_Light_DarkActionBar = 2131362207;
        public static int Theme_AppCompat_CompactMenu = 2131362201;
        public static int Theme_AppCompat_Dialog_Alert = 2131362203;
        public static int Theme_AppCompat_DialogWhenLarge = 2131362205;

        public static int Base_Widget_AppCompat_ButtonBar = 2131361914;
        public static int ThemeOverlay_AppCompat_Dark_ActionBar = 2131362227;
        public static int Widget_AppCompat_Light_ActionBar_TabBar = 2131362262;
        public static int Widget_AppCompat_ButtonBar = 2131362250;
        public static int Widget_AppCompat_Button = 2131362244;
        public static int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131362280;

        public static int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131362170;
        public static int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131362173;
        public static int TextAppearance_AppCompat_Menu = 2131362159;
        public static int TextAppearance_AppCompat_Large = 2131362151;
        public static int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131362199;
        public static int TextAppearance_AppCompat_Widget_DropDownItem = 2131362183;
        public static int TextAppearance_AppCompat = 2131362140;
        public static int TextAppearance_AppCompat_Widget_Button_Inverse = 2131362182;
        public static int AlertDialog_AppCompat = 2131361963;
        public static int ThemeOverlay_AppCompat_Light = 2131362230;
        public static int Base_ThemeOverlay_AppCompat_Light = 2131361986;

        public static int AlertDialog_AppCompat_Light = 2131361964;
        public static int Animation_AppCompat_Dialog = 2131361965;
        public static int Animation_AppCompat_DropDownUp = 2131361966;
        public static int Base_AlertDialog_AppCompat = 2131361969;
        public static int Base_AlertDialog_AppCompat_Light = 2131361970;
        public static int Base_Animation_AppCompat_Dialog = 2131361971;
        public static int Base_Animation_AppCompat_DropDownUp = 2131361972;
        public static int Base_DialogWindowTitleBackground_AppCompat = 2131361974;
        public static int Base_DialogWindowTitle_AppCompat = 2131361973;
        public static int Base_TextAppearance_AppCompat = 2131361865;
        public static int Base_TextAppearance_AppCompat_Body1 = 2131361866;
        public static int Base_TextAppearance_AppCompat_Body2 = 2131361867;
        public static int Base_TextAppearance_AppCompat_Button = 2131361833;
        public static int Base_TextAppearance_AppCompat_Caption = 2131361868;
        public static int Base_TextAppearance_AppCompat_Display1 = 2131361869;
        public static int Base_TextAppearance_AppCompat_Display2 = 2131361870;
        public static int Base_TextAppearance_AppCompat_Display3 = 2131361871;
        public static int Base_TextAppearance_AppCompat_Display4 = 2131361872;
        public static int Base_TextAppearance_AppCompat_Headline = 2131361873;
        public static int Base_TextAppearance_AppCompat_Inverse = 2131361805;
        public static int Base_TextAppearance_AppCompat_Large = 2131361874;
        public static int Base_TextAppearance_AppCompat_Large_Inverse = 2131361806;
        public static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131361875;
        public static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131361876;
        public static int Base_TextAppearance_AppCompat_Medium = 2131361877;
        public static int Base_TextAppearance_AppCompat_Medium_Inverse = 2131361807;
        public static int Base_TextAppearance_AppCompat_Menu = 2131361878;
        public static int Base_TextAppearance_AppCompat_SearchResult = 2131361975;
        public static int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131361879;
        public static int Base_TextAppearance_AppCompat_SearchResult_Title = 2131361880;
        public static int Base_TextAppearance_AppCompat_Small = 2131361881;
        public static int Base_TextAppearance_AppCompat_Small_Inverse = 2131361808;
        public static int Base_TextAppearance_AppCompat_Subhead = 2131361882;
        public static int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131361809;
        public static int Base_TextAppearance_AppCompat_Title = 2131361883;
        public static int Base_TextAppearance_AppCompat_Title_Inverse = 2131361810;
        public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131361951;
        public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131361884;
        public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131361885;
        public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131361886;
        public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131361887;
        public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131361888;
        public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131361889;
        public static int Base_TextAppearance_AppCompat_Widget_Button = 2131361890;
        public static int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131361952;
        public static int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131361976;
        public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131361892;
        public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131361893;
        public static int Base_TextAppearance_AppCompat_Widget_Switch = 2131361894;
        public static int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131361895;
        public static int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131361977;
        public static int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131361896;
        public static int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131361897;
        public static int Base_ThemeOverlay_AppCompat = 2131361982;
        public static int Base_ThemeOverlay_AppCompat_ActionBar = 2131361983;
        public static int Base_ThemeOverlay_AppCompat_Dark = 2131361984;
        public static int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131361985;
        public static int Base_Theme_AppCompat = 2131361898;
        public static int Base_Theme_AppCompat_CompactMenu = 2131361978;
        public static int Base_Theme_AppCompat_Dialog = 2131361811;
        public static int Base_Theme_AppCompat_DialogWhenLarge = 2131361794;
        public static int Base_Theme_AppCompat_Dialog_FixedSize = 2131361979;
        public static int Base_Theme_AppCompat_Dialog_MinWidth = 2131361813;
        public static int Base_Theme_AppCompat_Light = 2131361899;
        public static int Base_Theme_AppCompat_Light_DarkActionBar = 2131361980;
        public static int Base_Theme_AppCompat_Light_Dialog = 2131361814;
        public static int Base_Theme_AppCompat_Light_Dialog_Alert = 2131361815;
        public static int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131361981;
        public static int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131361816;
        public static int Base_V11_Theme_AppCompat_Dialog = 2131361819;
        public static int Base_V11_Theme_AppCompat_Light_Dialog = 2131361820;
        public static int Base_V12_Widget_AppCompat_AutoCompleteTextView = 2131361829;
        public static int Base_V12_Widget_AppCompat_EditText = 2131361830;
        public static int Base_V21_Theme_AppCompat = 2131361900;
        public static int Base_V21_Theme_AppCompat_Dialog = 2131361901;
        public static int Base_V21_Theme_AppCompat_Light = 2131361902;
        public static int Base_V21_Theme_AppCompat_Light_Dialog = 2131361903;
        public static int Base_V22_Theme_AppCompat = 2131361949;
        public static int Base_V22_Theme_AppCompat_Light = 2131361950;
        public static int Base_V23_Theme_AppCompat = 2131361953;
        public static int Base_V23_Theme_AppCompat_Light = 2131361954;
        public static int Base_V7_Theme_AppCompat = 2131361987;
        public static int Base_V7_Theme_AppCompat_Dialog = 2131361988;
        public static int Base_V7_Theme_AppCompat_Light = 2131361989;
        public static int Base_V7_Theme_AppCompat_Light_Dialog = 2131361990;
        public static int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131361992;
        public static int Base_Widget_AppCompat_ActionBar = 2131361994;
        public static int Base_Widget_AppCompat_ActionBar_Solid = 2131361995;
        public static int Base_Widget_AppCompat_ActionBar_TabBar = 2131361996;
        public static int Base_Widget_AppCompat_ActionBar_TabText = 2131361905;
        public static int Base_Widget_AppCompat_ActionBar_TabView = 2131361906;
        public static int Base_Widget_AppCompat_ActionButton = 2131361907;
        public static int Base_Widget_AppCompat_ActionButton_CloseMode = 2131361908;
        public static int Base_Widget_AppCompat_ActionButton_Overflow = 2131361909;
        public static int Base_Widget_AppCompat_ActionMode = 2131361997;
        public static int Base_Widget_AppCompat_ActivityChooserView = 2131361998;
        public static int Base_Widget_AppCompat_AutoCompleteTextView = 2131361831;
        public static int Base_Widget_AppCompat_Button = 2131361910;
        public static int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131362000;
        public static int Base_Widget_AppCompat_Button_Borderless = 2131361911;
        public static int Base_Widget_AppCompat_Button_Borderless_Colored = 2131361912;
        public static int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131361999;
        public static int Base_Widget_AppCompat_Button_Colored = 2131361955;
        public static int Base_Widget_AppCompat_Button_Small = 2131361913;
        public static int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131361915;
        public static int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131361916;
        public static int Base_Widget_AppCompat_CompoundButton_Switch = 2131362001;
        public static int Base_Widget_AppCompat_DrawerArrowToggle = 2131361792;
        public static int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131362002;
        public static int Base_Widget_AppCompat_DropDownItem_Spinner = 2131361917;
        public static int Base_Widget_AppCompat_EditText = 2131361832;
        public static int Base_Widget_AppCompat_ImageButton = 2131361918;
        public static int Base_Widget_AppCompat_Light_ActionBar = 2131362003;
        public static int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131362004;
        public static int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131362005;
        public static int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131361919;
        public static int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131361920;
        public static int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131361921;
        public static int Base_Widget_AppCompat_Light_PopupMenu = 2131361922;
        public static int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131361923;
        public static int Base_Widget_AppCompat_ListPopupWindow = 2131361924;
        public static int Base_Widget_AppCompat_ListView = 2131361925;
        public static int Base_Widget_AppCompat_ListView_DropDown = 2131361926;
        public static int Base_Widget_AppCompat_ListView_Menu = 2131361927;
        public static int Base_Widget_AppCompat_PopupMenu = 2131361928;
        public static int Base_Widget_AppCompat_PopupMenu_Overflow = 2131361929;
        public static int Base_Widget_AppCompat_PopupWindow = 2131362007;
        public static int Base_Widget_AppCompat_ProgressBar = 2131361822;
        public static int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131361823;
        public static int Base_Widget_AppCompat_RatingBar = 2131361930;
        public static int Base_Widget_AppCompat_RatingBar_Indicator = 2131361956;
        public static int Base_Widget_AppCompat_RatingBar_Small = 2131361957;
        public static int Base_Widget_AppCompat_SearchView = 2131362008;
        public static int Base_Widget_AppCompat_SearchView_ActionBar = 2131362009;
        public static int Base_Widget_AppCompat_SeekBar = 2131361931;
        public static int Base_Widget_AppCompat_Spinner = 2131361932;
        public static int Base_Widget_AppCompat_Spinner_Underlined = 2131361796;
        public static int Base_Widget_AppCompat_TextView_SpinnerItem = 2131361933;
        public static int Base_Widget_AppCompat_Toolbar = 2131362011;
        public static int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131361934;
        public static int Platform_AppCompat = 2131361824;
        public static int Platform_AppCompat_Light = 2131361825;
        public static int Platform_ThemeOverlay_AppCompat = 2131361935;
        public static int Platform_ThemeOverlay_AppCompat_Dark = 2131361936;
        public static int Platform_ThemeOverlay_AppCompat_Light = 2131361937;
        public static int Platform_V11_AppCompat = 2131361826;
        public static int Platform_V11_AppCompat_Light = 2131361827;
        public static int Platform_V14_AppCompat = 2131361842;
        public static int Platform_V14_AppCompat_Light = 2131361843;
        public static int Platform_Widget_AppCompat_Spinner = 2131361828;
        public static int RtlOverlay_DialogWindowTitle_AppCompat = 2131361851;
        public static int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131361852;
        public static int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131361853;
        public static int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131361854;
        public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131361855;
        public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131361856;
        public static int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131361862;
        public static int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131361857;
        public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131361858;
        public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131361859;
        public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131361860;
        public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131361861;
        public static int RtlUnderlay_Widget_AppCompat_ActionButton = 2131361863;
        public static int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131361864;
        public static int TextAppearance_AppCompat_Body1 = 2131362141;
        public static int TextAppearance_AppCompat_Body2 = 2131362142;
        public static int TextAppearance_AppCompat_Button = 2131362143;
        public static int TextAppearance_AppCompat_Caption = 2131362144;
        public static int TextAppearance_AppCompat_Display1 = 2131362145;
        public static int TextAppearance_AppCompat_Display2 = 2131362146;
        public static int TextAppearance_AppCompat_Display3 = 2131362147;
        public static int TextAppearance_AppCompat_Display4 = 2131362148;
        public static int TextAppearance_AppCompat_Headline = 2131362149;
        public static int TextAppearance_AppCompat_Inverse = 2131362150;
        public static int TextAppearance_AppCompat_Large_Inverse = 2131362152;
        public static int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131362153;
        public static int TextAppearance_AppCompat_Light_SearchResult_Title = 2131362154;
        public static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131362155;
        public static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131362156;
        public static int TextAppearance_AppCompat_Medium = 2131362157;
        public static int TextAppearance_AppCompat_Medium_Inverse = 2131362158;
        public static int TextAppearance_AppCompat_SearchResult_Subtitle = 2131362162;
        public static int TextAppearance_AppCompat_SearchResult_Title = 2131362163;
        public static int TextAppearance_AppCompat_Small = 2131362164;
        public static int TextAppearance_AppCompat_Small_Inverse = 2131362165;
        public static int TextAppearance_AppCompat_Subhead = 2131362166;
        public static int TextAppearance_AppCompat_Subhead_Inverse = 2131362167;
        public static int TextAppearance_AppCompat_Title = 2131362168;
        public static int TextAppearance_AppCompat_Title_Inverse = 2131362169;
        public static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131362171;
        public static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131362172;
        public static int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131362174;
        public static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131362175;
        public static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131362176;
        public static int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131362177;
        public static int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131362178;
        public static int TextAppearance_AppCompat_Widget_Button = 2131362179;
        public static int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131362185;
        public static int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131362186;
        public static int TextAppearance_AppCompat_Widget_Switch = 2131362187;
        public static int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131362188;
        public static int TextAppearance_StatusBar_EventContent = 2131361846;
        public static int TextAppearance_StatusBar_EventContent_Info = 2131361847;
        public static int TextAppearance_StatusBar_EventContent_Line2 = 2131361848;
        public static int TextAppearance_StatusBar_EventContent_Time = 2131361849;
        public static int TextAppearance_StatusBar_EventContent_Title = 2131361850;
        public static int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131362197;
        public static int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131362198;
        public static int ThemeOverlay_AppCompat = 2131362224;
        public static int ThemeOverlay_AppCompat_ActionBar = 2131362225;
        public static int ThemeOverlay_AppCompat_Dark = 2131362226;
        public static int Theme_AppCompat = 2131362200;
        public static int Theme_AppCompat_DayNight = 2131361797;
        public static int Theme_AppCompat_DayNight_DarkActionBar = 2131361798;
        public static int Theme_AppCompat_DayNight_Dialog = 2131361799;
        public static int Theme_AppCompat_DayNight_DialogWhenLarge = 2131361802;
        public static int Theme_AppCompat_DayNight_Dialog_Alert = 2131361800;
        public static int Theme_AppCompat_DayNight_Dialog_MinWidth = 2131361801;
        public static int Theme_AppCompat_DayNight_NoActionBar = 2131361803;
        public static int Theme_AppCompat_Dialog = 2131362202;
        public static int Theme_AppCompat_Dialog_MinWidth = 2131362204;
        public static int Theme_AppCompat_Light = 2131362206;
        public static int Theme_AppCompat_Light_Dialog = 2131362208;
        public static int Theme_AppCompat_Light_Dialog_Alert = 2131362209;
        public static int Theme_AppCompat_Light_Dialog_MinWidth = 2131362210;
        public static int Theme_AppCompat_Light_NoActionBar = 2131362212;
        public static int Theme_AppCompat_NoActionBar = 2131362213;
        public static int Widget_AppCompat_ActionBar = 2131362233;
        public static int Widget_AppCompat_ActionBar_Solid = 2131362234;
        public static int Widget_AppCompat_ActionBar_TabBar = 2131362235;
        public static int Widget_AppCompat_ActionBar_TabText = 2131362236;
        public static int Widget_AppCompat_ActionBar_TabView = 2131362237;
        public static int Widget_AppCompat_ActionButton = 2131362238;
        public static int Widget_AppCompat_ActionButton_CloseMode = 2131362239;
        public static int Widget_AppCompat_ActionButton_Overflow = 2131362240;
        public static int Widget_AppCompat_ActionMode = 2131362241;
        public static int Widget_AppCompat_ActivityChooserView = 2131362242;
        public static int Widget_AppCompat_AutoCompleteTextView = 2131362243;
        public static int Widget_AppCompat_ButtonBar_AlertDialog = 2131362251;
        public static int Widget_AppCompat_Button_Borderless = 2131362245;
        public static int Widget_AppCompat_Button_Borderless_Colored = 2131362246;
        public static int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131362247;
        public static int Widget_AppCompat_Button_Colored = 2131362248;
        public static int Widget_AppCompat_Button_Small = 2131362249;
        public static int Widget_AppCompat_CompoundButton_CheckBox = 2131362252;
        public static int Widget_AppCompat_CompoundButton_RadioButton = 2131362253;
        public static int Widget_AppCompat_CompoundButton_Switch = 2131362254;
        public static int Widget_AppCompat_DrawerArrowToggle = 2131362255;
        public static int Widget_AppCompat_DropDownItem_Spinner = 2131362256;
        public static int Widget_AppCompat_EditText = 2131362257;
        public static int Widget_AppCompat_ImageButton = 2131362258;
        public static int Widget_AppCompat_Light_ActionBar = 2131362259;
        public static int Widget_AppCompat_Light_ActionBar_Solid = 2131362260;
        public static int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131362261;
        public static int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131362263;
        public static int Widget_AppCompat_Light_ActionBar_TabText = 2131362264;
        public static int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131362265;
        public static int Widget_AppCompat_Light_ActionBar_TabView = 2131362266;
        public static int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131362267;
        public static int Widget_AppCompat_Light_ActionButton = 2131362268;
        public static int Widget_AppCompat_Light_ActionButton_CloseMode = 2131362269;
        public static int Widget_AppCompat_Light_ActionButton_Overflow = 2131362270;
        public static int Widget_AppCompat_Light_ActionMode_Inverse = 2131362271;
        public static int Widget_AppCompat_Light_ActivityChooserView = 2131362272;
        public static int Widget_AppCompat_Light_AutoCompleteTextView = 2131362273;
        public static int Widget_AppCompat_Light_DropDownItem_Spinner = 2131362274;
        public static int Widget_AppCompat_Light_ListPopupWindow = 2131362275;
        public static int Widget_AppCompat_Light_ListView_DropDown = 2131362276;
        public static int Widget_AppCompat_Light_PopupMenu = 2131362277;
        public static int Widget_AppCompat_Light_PopupMenu_Overflow = 2131362278;
        public static int Widget_AppCompat_Light_SearchView = 2131362279;
        public static int Widget_AppCompat_ListPopupWindow = 2131362282;
        public static int Widget_AppCompat_ListView = 2131362283;
        public static int Widget_AppCompat_ListView_DropDown = 2131362284;
        public static int Widget_AppCompat_ListView_Menu = 2131362285;
        public static int Widget_AppCompat_PopupMenu = 2131362286;
        public static int Widget_AppCompat_PopupMenu_Overflow = 2131362287;
        public static int Widget_AppCompat_PopupWindow = 2131362288;
        public static int Widget_AppCompat_ProgressBar = 2131362289;
        public static int Widget_AppCompat_ProgressBar_Horizontal = 2131362290;
        public static int Widget_AppCompat_RatingBar = 2131362291;
        public static int Widget_AppCompat_RatingBar_Indicator = 2131362292;
        public static int Widget_AppCompat_RatingBar_Small = 2131362293;
        public static int Widget_AppCompat_SearchView = 2131362294;
        public static int Widget_AppCompat_SearchView_ActionBar = 2131362295;
        public static int Widget_AppCompat_SeekBar = 2131362296;
        public static int Widget_AppCompat_Spinner = 2131362298;
        public static int Widget_AppCompat_Spinner_DropDown = 2131362299;
        public static int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131362300;
        public static int Widget_AppCompat_Spinner_Underlined = 2131362301;
        public static int Widget_AppCompat_TextView_SpinnerItem = 2131362302;
        public static int Widget_AppCompat_Toolbar = 2131362303;
        public static int Widget_AppCompat_Toolbar_Button_Navigation = 2131362304;


    }
}
