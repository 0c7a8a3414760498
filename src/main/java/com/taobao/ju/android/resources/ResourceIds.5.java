/*
 * Holds named int identifiers as public static final fields in two nested holder classes: Id for
 * identifiers with view, widget and option style names, and Layout for identifiers with layout
 * style names. Nothing here computes, checks or looks up a value; each number is written directly
 * or assigned once in a static block, so other code reads the fields by name and gets the number
 * back. Most fields are compile-time constants, but six Layout fields are assigned in a static
 * initializer, and this changes how Java treats them when other classes read them.
 */
package com.taobao.ju.android.resources;

/**
 * Outer class only groups the two nested holders and declares no members of its own; final stops
 * subclassing, but with no explicit constructor Java still supplies a default public one.
 */
public final class ResourceIds {
	
    /**
     * The Id values all lie between 2131755009 and 2131759099, and declaration order does not
     * follow value order: names with capitals come first and the rest roughly follow the alphabet.
     * Every field has a literal initializer, so each is a compile-time constant that the compiler
     * copies into any class that reads it; a changed value only reaches other classes once they
     * are recompiled.
     */
    public static final class Id {
	    /**
	     * ALT, CTRL, FUNCTION, META, SHIFT and SYM hold the consecutive values 2131755395 to
	     * 2131755400, one apart in this order. Code can still only read them by name, since
	     * nothing here ties one value to another.
	     */
	    public static final int ALT = 2131755395;
	    public static final int CTRL = 2131755396;
	    public static final int FUNCTION = 2131755397;
	    /**
	     * HORIZANTAL is used exactly as spelled; its value 2131755406 is one less than VERTICAL's
	     * 2131755407, although the two are declared far apart because of their names.
	     */
	    public static final int HORIZANTAL = 2131755406;
	    public static final int META = 2131755398;
	    public static final int SHIFT = 2131755399;
	    public static final int SYM = 2131755400;
	    public static final int STYLE_CAT = 2131755421;
	    public static final int STYLE_CAT_WITH_BG = 2131755422;
	    public static final int STYLE_ITEM = 2131755423;
	    /**
	     * The TANGRAM_ values 2131755009 to 2131755013 are the lowest in Id. They run straight on
	     * into action_bar_activity_content (2131755014), action_bar_spinner (2131755015),
	     * action_menu_divider, action_menu_presenter, action_sheet_index, action_sheet_msg and
	     * actionbar (2131755020), so neighbouring values do not imply neighbouring names.
	     */
	    public static final int TANGRAM_BANNER_FOOTER_ID = 2131755009;
	    public static final int TANGRAM_BANNER_HEADER_ID = 2131755010;
	    public static final int TANGRAM_BANNER_ID = 2131755011;
	    public static final int TANGRAM_VIEW_CONTAINER_ID = 2131755012;
	    public static final int TANGRAM_VIEW_HOLDER_TAG = 2131755013;
	    public static final int VERTICAL = 2131755407;
	    /**
	     * Name order and value order part ways here: action is 2131759064 while action0, declared
	     * right after it, is 2131757596, which is 1468 lower. Any code that walks these ids should
	     * read each field by name and never step from one value to the next.
	     */
	    public static final int action = 2131759064;
	    public static final int action0 = 2131757596;
	    public static final int action_bar = 2131755497;
	    public static final int action_bar_activity_content = 2131755014;
	    public static final int action_bar_container = 2131755496;
	    public static final int action_bar_root = 2131755492;
	    public static final int action_bar_spinner = 2131755015;
	    public static final int action_bar_subtitle = 2131755464;
	    public static final int action_bar_title = 2131755463;
	    public static final int action_container = 2131757593;
	    public static final int action_context_bar = 2131755498;
	    public static final int action_divider = 2131757599;
	    public static final int action_image = 2131757594;
	    public static final int action_menu_divider = 2131755016;
	    public static final int action_menu_presenter = 2131755017;
	    public static final int action_mode_bar = 2131755494;
	    public static final int action_mode_bar_stub = 2131755493;
	    public static final int action_mode_close_button = 2131755465;
	    public static final int action_sheet_index = 2131755018;
	    public static final int action_sheet_msg = 2131755019;
	    public static final int action_text = 2131757595;
	    public static final int actionbar = 2131755020;
	    public static final int actions = 2131757606;
	    public static final int activity_chooser_view_content = 2131755466;
	    public static final int activity_main = 2131757785;
	    public static final int add = 2131755336;
	    public static final int add_to_compare_toast_icon = 2131758817;
	    public static final int add_to_compare_toast_tip = 2131758818;
	    public static final int album = 2131757811;
	    public static final int album_container = 2131757819;
	    public static final int album_cover = 2131757816;
	    public static final int album_display_name = 2131757817;
	    public static final int album_name = 2131757820;
	    public static final int album_total = 2131757818;
	    /**
	     * Names mix lowercase_with_underscores and camelCase, such as alertTitle, alignBounds and
	     * btnId. Java identifiers are case-sensitive, so each field must be referenced with
	     * exactly this spelling.
	     */
	    public static final int alertTitle = 2131755485;
	    public static final int alignBounds = 2131755379;
	    public static final int alignMargins = 2131755380;
	    /**
	     * Most aliuser_ values sit between 2131755707 and 2131755848. aliuser_menu_item_help and
	     * aliuser_menu_item_more, at 2131759098 and 2131759099, are the two highest values in Id,
	     * so a shared prefix does not imply a shared numeric range.
	     */
	    public static final int aliuser_alipay_protocal = 2131755838;
	    public static final int aliuser_cancel_tv = 2131755767;
	    public static final int aliuser_containers_sv = 2131755707;
	    public static final int aliuser_content = 2131755742;
	    public static final int aliuser_content_frame = 2131755743;
	    public static final int aliuser_id_webview = 2131755747;
	    public static final int aliuser_login_account_clear_iv = 2131755824;
	    public static final int aliuser_login_account_et = 2131755823;
	    public static final int aliuser_login_account_rl = 2131755822;
	    public static final int aliuser_login_account_tv = 2131755771;
	    public static final int aliuser_login_avatar = 2131755709;
	    public static final int aliuser_login_forgot_password_tv = 2131755775;
	    public static final int aliuser_login_history_ll = 2131755768;
	    public static final int aliuser_login_login_btn = 2131755777;
	    public static final int aliuser_login_login_btn_ll = 2131755776;
	    public static final int aliuser_login_mobile_clear_iv = 2131755783;
	    public static final int aliuser_login_mobile_et = 2131755780;
	    public static final int aliuser_login_mobile_tv = 2131755784;
	    public static final int aliuser_login_normal_ll = 2131755779;
	    public static final int aliuser_login_password_clear_iv = 2131755774;
	    public static final int aliuser_login_password_et = 2131755772;
	    public static final int aliuser_login_send_smscode_btn = 2131755785;
	    public static final int aliuser_login_show_password_btn = 2131755773;
	    public static final int aliuser_login_switch_face_login = 2131755792;
	    public static final int aliuser_login_switch_more_login = 2131755791;
	    public static final int aliuser_login_switch_pwdlogin = 2131755790;
	    public static final int aliuser_login_switch_smslogin = 2131755825;
	    public static final int aliuser_main_content = 2131755741;
	    public static final int aliuser_menu_item = 2131755827;
	    public static final int aliuser_menu_item_help = 2131759098;
	    public static final int aliuser_menu_item_more = 2131759099;
	    public static final int aliuser_menu_lv = 2131755766;
	    public static final int aliuser_policy_protocal = 2131755836;
	    public static final int aliuser_protocal_tip = 2131755833;
	    public static final int aliuser_protocol_agree = 2131755841;
	    public static final int aliuser_protocol_button_layout = 2131755839;
	    public static final int aliuser_protocol_cancel = 2131755831;
	    public static final int aliuser_protocol_disagree = 2131755840;
	    public static final int aliuser_protocol_inset = 2131755830;
	    public static final int aliuser_protocol_tv = 2131755806;
	    public static final int aliuser_reg_tip = 2131755832;
	    public static final int aliuser_reg_tv = 2131755793;
	    public static final int aliuser_region_listview = 2131755847;
	    public static final int aliuser_region_rl = 2131755795;
	    public static final int aliuser_region_tv = 2131755782;
	    public static final int aliuser_register_cancel = 2131755764;
	    public static final int aliuser_register_enterprise = 2131755763;
	    public static final int aliuser_register_mobile_et = 2131755796;
	    public static final int aliuser_register_person = 2131755762;
	    public static final int aliuser_register_reg_btn = 2131755805;
	    public static final int aliuser_register_reg_btn_ll = 2131755804;
	    public static final int aliuser_register_send_smscode_btn = 2131755797;
	    public static final int aliuser_register_sms_code_et = 2131755781;
	    public static final int aliuser_root_ll = 2131755778;
	    public static final int aliuser_scan_bg_imageview = 2131755719;
	    public static final int aliuser_scan_cancelButton = 2131755721;
	    public static final int aliuser_scan_confirmButton = 2131755720;
	    public static final int aliuser_scan_confirmTextView = 2131755718;
	    public static final int aliuser_scan_login_account_tv = 2131755710;
	    public static final int aliuser_scan_login_btn = 2131755711;
	    public static final int aliuser_scan_subTitleTextView = 2131755717;
	    public static final int aliuser_scan_switch_pwd = 2131755713;
	    public static final int aliuser_scan_switch_sms = 2131755712;
	    public static final int aliuser_scan_textview = 2131755716;
	    public static final int aliuser_send_sms_success_tip = 2131755786;
	    public static final int aliuser_tb_protocal = 2131755835;
	    public static final int aliuser_toast_body = 2131755828;
	    public static final int aliuser_toast_message = 2131755829;
	    public static final int aliuser_toolbar = 2131755848;
	    public static final int aliuser_user_login_ll = 2131755708;
	    public static final int aliuser_verify_root = 2131755746;
	    public static final int aliuser_verify_tips = 2131755744;
	    public static final int aliuser_verify_tips2 = 2131755745;
	    public static final int aliuser_web_progress_bar = 2131755748;
	    public static final int aliuser_webview_contain = 2131755761;
	    /**
	     * Short option-like names such as all, always, add, auto, back, bottom and center share
	     * the band from 2131755305 (center) to 2131755444 (centerTop) with the capitalised names
	     * above. Layout-related names like bottom_bar (2131757862) fall much higher.
	     */
	    public static final int all = 2131755360;
	    public static final int always = 2131755401;
	    public static final int anew = 2131757852;
	    public static final int apply = 2131757853;
	    public static final int appsize_textview = 2131759074;
	    public static final int area_dapei_items = 2131758534;
	    public static final int arrow_left = 2131758401;
	    public static final int arrow_right = 2131758402;
	    public static final int async = 2131755375;
	    public static final int augmented = 2131757894;
	    public static final int auto = 2131755339;
	    public static final int back = 2131755340;
	    public static final int backward = 2131755435;
	    public static final int banner_image = 2131758727;
	    public static final int beginning = 2131755391;
	    public static final int big_pic = 2131756755;
	    public static final int bitmap_height = 2131757808;
	    public static final int bitmap_width = 2131757807;
	    public static final int blocking = 2131755376;
	    public static final int body = 2131755927;
	    public static final int bold = 2131755442;
	    public static final int bottom = 2131755347;
	    public static final int bottomToTop = 2131755383;
	    public static final int bottom_bar = 2131757862;
	    public static final int bottom_bar_container = 2131757873;
	    public static final int bottom_container = 2131757878;
	    public static final int bottom_edit = 2131757825;
	    public static final int bottom_filter = 2131757823;
	    public static final int bottom_frame = 2131759088;
	    public static final int bottom_icon_list_view = 2131758690;
	    public static final int bottom_image = 2131757836;
	    public static final int bottom_layout = 2131758975;
	    public static final int bottom_sticker = 2131757824;
	    /**
	     * Fields such as btn_close (2131757893) and btn_action_sheet_action (2131755688) share a
	     * prefix yet sit thousands apart. Grouping by prefix in source says nothing about the
	     * numbers.
	     */
	    public static final int btnId = 2131758367;
	    public static final int btn_action_sheet_action = 2131755688;
	    public static final int btn_action_sheet_cancel = 2131755690;
	    public static final int btn_close = 2131757893;
	    public static final int btn_reset = 2131758556;
	    public static final int btn_reset_text = 2131758557;
	    public static final int buttonPanel = 2131755472;
	    public static final int button_camera = 2131757857;
	    public static final int button_cancel = 2131756644;
	    public static final int button_gallery = 2131757858;
	    public static final int camera = 2131757810;
	    public static final int camera_fragment = 2131757880;
	    public static final int camera_or_gallery = 2131757809;
	    public static final int camera_toolbar = 2131757854;
	    public static final int cancel = 2131757591;
	    public static final int cancel_action = 2131757597;
	    public static final int cancel_btn = 2131758902;
	    public static final int cancel_imageview = 2131759067;
	    public static final int catalog_list = 2131758987;
	    public static final int catalog_name = 2131758978;
	    public static final int center = 2131755305;
	    public static final int centerBottom = 2131755443;
	    public static final int centerCrop = 2131755439;
	    public static final int centerTop = 2131755444;
	    public static final int center_horizontal = 2131755348;
	    public static final int center_u2i = 2131758885;
	    public static final int center_vertical = 2131755349;
	    public static final int check_cropper = 2131757797;
	    public static final int check_fliter = 2131757800;
	    public static final int check_graffiti = 2131757801;
	    public static final int check_mosaic = 2131757804;
	    public static final int check_pose = 2131757805;
	    public static final int check_sticker = 2131757802;
	    /**
	     * checkbox (2131755488) and the checkcode_ fields (2131755022 to 2131755025) are declared
	     * side by side, but their values are more than four hundred apart; only the checkcode_
	     * four form a consecutive run.
	     */
	    public static final int checkbox = 2131755488;
	    public static final int checkcode_code_refresh = 2131755022;
	    public static final int checkcode_code_show = 2131755023;
	    public static final int checkcode_input_view = 2131755024;
	    public static final int checkcode_tips_view = 2131755025;
	    public static final int choose_instead_delivery = 2131756765;
	    public static final int chronometer = 2131756349;
	    public static final int clear_history = 2131758646;
	    /**
	     * clip_horizontal (2131755356) is the last Id field. Its value lies in the same low band
	     * as center_horizontal (2131755348) and center_vertical (2131755349), not near the
	     * neighbours it is declared beside.
	     */
	    public static final int clip_horizontal = 2131755356;
	}
    
    /**
     * Layout mixes two forms of field. Most fields have a literal initializer and are compile-time
     * constants, but six jhs_ fields are blank finals filled in by the static block at the end.
     * Only the literal-initialised ones can appear as switch case labels or annotation values.
     * Reading them from another class does not initialise Layout, because the compiler copies
     * their values into the reading class instead.
     */
    public static final class Layout {
	    /**
	     * A blank final with no initializer, so it is not a constant variable. Other classes read
	     * it through the field at run time rather than getting a copied value, and the first such
	     * read triggers Layout's class initialisation, which runs the static block. A switch such
	     * as case Layout.jhs_layout_tab_main_drawer will not compile.
	     */
	    public static final int jhs_layout_tab_main_drawer;
	    public static final int jhs_layout_tab_main_no_drawer;
	    public static final int jhs_private_policy_first;
	    public static final int jhs_private_policy_second;
	    public static final int jhs_private_policy_third;
	    public static final int jhs_ui_tabbar_item;

	    /**
	     * The values from here to trade_component_main rise by exactly one per line, from
	     * 2130969460 to 2130969553, which is 94 fields. The pattern exists only in the literals.
	     * Nothing derives one value from another, so inserting or removing a field here shifts no
	     * other value.
	     */
	    public static final int tm_search_contrast_activity     = 2130969460;
	    public static final int tm_search_contrast_header_item  = 2130969461;
	    public static final int tm_search_coudan_select_more_discount_item = 2130969462;
	    public static final int tm_search_coudan_select_more_layout        = 2130969463;
	    public static final int tm_search_coudan_select_more_list_layout   = 2130969464;
	    public static final int tm_search_cspu_filter_layout               = 2130969465;
	    public static final int tm_search_cspu_filter_select_item          = 2130969466;
	    public static final int tm_search_cspu_filter_select_item_price    = 2130969467;
	    public static final int tm_search_cspu_filter_tabbar     = 2130969468;
	    public static final int tm_search_dapei_item_container_list = 2130969469;
	    public static final int tm_search_dsr                    = 2130969470;
	    public static final int tm_search_dynamic_component_item_container = 2130969471;
	    public static final int tm_search_dynamic_component_item_container_list = 2130969472;
	    public static final int tm_search_empty_content             = 2130969473;
	    public static final int tm_search_fake_header                = 2130969474;
	    public static final int tm_search_filter_activity_new        = 2130969475;
	    public static final int tm_search_filter_item_new            = 2130969476;
	    public static final int tm_search_filter_location_layout      = 2130969477;
	    public static final int tm_search_filter_user_location_item = 2130969478;
	    public static final int tm_search_filter_user_location_item_iner = 2130969479;
	    public static final int tm_search_funny_album_sub_item_list  = 2130969480;
	    public static final int tm_search_funny_album_sub_item_list_last = 2130969481;
	    public static final int tm_search_funny_search_item_album_list_may_also_like = 2130969482;
	    public static final int tm_search_funny_search_item_albums     = 2130969483;
	    public static final int tm_search_funny_search_item_behavior  = 2130969484;
	    public static final int tm_search_funny_search_item_collocation = 2130969485;
	    public static final int tm_search_funny_search_item_information = 2130969486;
	    public static final int tm_search_funny_search_item_inventory    = 2130969487;
	    public static final int tm_search_funny_search_item_live_video  = 2130969488;
	    public static final int tm_search_funny_search_item_posts       = 2130969489;
	    public static final int tm_search_funny_search_item_single_product_better_goods = 2130969490;
	    public static final int tm_search_funny_search_item_single_product_qa      = 2130969491;
	    public static final int tm_search_funny_search_item_trial_report           = 2130969492;
	    public static final int tm_search_funny_search_item_ugc_evaluation        = 2130969493;
	    public static final int tm_search_funny_search_item_ugc_goods            = 2130969494;
	    public static final int tm_search_funny_search_item_ugc_spec_evaluation  = 2130969495;
	    public static final int tm_search_global_grid_item                        = 2130969496;
	    public static final int tm_search_global_list_item                         = 2130969497;
	    public static final int tm_search_hint_activity                            = 2130969498;
	    public static final int tm_search_hotnavi_line_item_in_list         = 2130969499;
	    public static final int tm_search_hotnavi_line_item_in_waterfall = 2130969500;
	    public static final int tm_search_input_flow_item_layout = 2130969501;
	    public static final int tm_search_input_hint_guide_layout = 2130969502;
	    public static final int tm_search_input_history_hot_fragment_layout = 2130969503;
	    public static final int tm_search_input_history_search_component_layout = 2130969504;
	    public static final int tm_search_input_hot_keyword_component_layout      = 2130969505;
	    public static final int tm_search_input_often_buy_component_layout  = 2130969506;
	    public static final int tm_search_input_suggest_row_layout           = 2130969507;
	    public static final int tm_search_inside_loading                      = 2130969508;
	    public static final int tm_search_layout_dinamic_adapter        = 2130969509;
	    public static final int tm_search_loading_layout                = 2130969510;
	    public static final int tm_search_market_item_view              = 2130969511;
	    public static final int tm_search_market_ju_item_layout         = 2130969512;
	    public static final int tm_search_market_ju_item_shopping       = 2130969513;
	    public static final int tm_search_market_ju_item_shopping_more  = 2130969514;
	    public static final int tm_search_market_three_column_grid_item = 2130969515;
	    public static final int tm_search_navigation_item_container     = 2130969516;
	    public static final int tm_search_navigation_item_container_list = 2130969517;
	    public static final int tm_search_new_tips                      = 2130969518;
	    public static final int tm_search_new_tips_list                 = 2130969519;
	    public static final int tm_search_popwindow_layer                = 2130969520;
	    public static final int tm_search_prefilter_multiple_head     = 2130969521;
	    public static final int tm_search_prefilter_multiple_item     = 2130969522;
	    public static final int tm_search_query_tag_item               = 2130969523;
	    public static final int tm_search_regulation_fragment          = 2130969524;
	    public static final int tm_search_relation_fragment_banner_item = 2130969525;
	    public static final int tm_search_relation_fragment_shop_info = 2130969526;
	    public static final int tm_search_result_item_standard_cat_item = 2130969527;
	    public static final int tm_search_result_item_v_740              = 2130969528;
	    public static final int tm_search_srp_show_detail_desc        = 2130969529;
	    public static final int tm_search_srp_show_detail_item       = 2130969530;
	    public static final int tm_search_srp_show_detail_layout  = 2130969531;
	    public static final int tm_search_srp_show_dsr_layout        = 2130969532;
	    /**
	     * Extra spaces around the equals sign, here and in the uik_ fields below, are only
	     * formatting. The value is the same int literal as any other field.
	     */
	    public static final int tm_search_standard_layout             =    2130969533;
	    public static final int tm_search_tab_item_common_layout      = 2130969534;
	    public static final int tm_search_tab_item_mode_layout       =  2130969535;
	    public static final int tm_search_tab_item_popup_layout = 2130969536;
	    public static final int tm_search_tangram_oreo_layout           = 2130969537;
	    public static final int tm_search_title_bar                   = 2130969538;
	    public static final int tm_search_toast_compare_item      = 2130969539;
	    public static final int tm_search_video_layout        = 2130969540;
	    public static final int tm_search_view_know_about_shop_layout  = 2130969541;
	    public static final int tm_search_view_list_normal_item_v2      = 2130969542;
	    public static final int tm_search_view_search_item_new           = 2130969543;
	    public static final int tm_search_view_search_price_filter_new = 2130969544;
	    public static final int tm_search_view_shop_item                = 2130969545;
	    public static final int tm_search_voice_dialog                   = 2130969546;
	    public static final int tm_search_waterfall_coudan              = 2130969547;
	    public static final int tm_search_waterfall_item                 = 2130969548;
	    public static final int tm_search_weapp_refresh_on_load_fail_layout = 2130969549;
	    public static final int tm_view_empty_view                     = 2130969550;
	    public static final int tm_widget_toast_base                   = 2130969551;
	    public static final int tooltip                                 = 2130969552;
	    /**
	     * trade_component_main (2130969553) ends the first consecutive run. The next field starts
	     * at 2130969559, so the Layout values as a whole are not contiguous and no id can be
	     * computed by offset from another.
	     */
	    public static final int trade_component_main                   = 2130969553;

	    /**
	     * A second consecutive run starts here and rises by one per line from 2130969559 to
	     * user_scan_activity at 2130969651, which is 93 fields across the ugc_, uik_, update,
	     * uppop, upsdk and user_ names.
	     */
	    public static final int ugc_add_label_dialog                = 2130969559;
	    public static final int ugc_anonymous_component              = 2130969560;
	    public static final int ugc_anonymous_fragment               = 2130969561;
	    public static final int ugc_anonymous_list_item             = 2130969562;
	    public static final int ugc_check_component                  = 2130969563;
	    public static final int ugc_circle_component                  = 2130969564;
	    public static final int ugc_circular_progress                 = 2130969565;
	    public static final int ugc_collapsing_component              = 2130969566;
	    public static final int ugc_container_component             = 2130969567;
	    public static final int ugc_corner_edit                     = 2130969568;
	    public static final int ugc_divider_component              = 2130969569;
	    public static final int ugc_edit_component                  = 2130969570;
	    public static final int ugc_grid_component                  = 2130969571;
	    public static final int ugc_grid_item_goods                 = 2130969572;
	    public static final int ugc_grid_item_image                 = 2130969573;
	    public static final int ugc_grid_item_placeholder            = 2130969574;
	    public static final int ugc_grid_item_template_entrance       = 2130969575;
	    public static final int ugc_grid_item_video                = 2130969576;
	    public static final int ugc_invite_answer_component           = 2130969577;
	    public static final int ugc_item_component                 = 2130969578;
	    public static final int ugc_item_popup                       = 2130969579;
	    public static final int ugc_kit_circular_progress             = 2130969580;
	    public static final int ugc_kit_preview_actionbar            = 2130969581;
	    public static final int ugc_kit_preview_image                  = 2130969582;
	    public static final int ugc_kit_preview_item                  = 2130969583;
	    public static final int ugc_kit_preview_item_fragment         = 2130969584;
	    public static final int ugc_kit_preview_video_fragment        = 2130969585;
	    public static final int ugc_kit_progress_dialog               = 2130969586;
	    public static final int ugc_label_component                   = 2130969587;
	    public static final int ugc_label_item                        = 2130969588;
	    public static final int ugc_loading_activity                  = 2130969589;
	    public static final int ugc_location_component                = 2130969590;
	    public static final int ugc_placeholder_inner                = 2130969591;
	    public static final int ugc_preview_actionbar                 = 2130969592;
	    public static final int ugc_preview_image                     = 2130969593;
	    public static final int ugc_preview_item                      = 2130969594;
	    public static final int ugc_preview_item_fragment            = 2130969595;
	    public static final int ugc_preview_video_fragment           = 2130969596;
	    public static final int ugc_progress_dialog                   = 2130969597;
	    public static final int ugc_recommend_item_component         = 2130969598;
	    public static final int ugc_recommend_item_guide           = 2130969599;
	    public static final int ugc_switch_component                  = 2130969600;
	    public static final int ugc_text_component                    = 2130969601;
	    public static final int ugc_title_component                   = 2130969602;
	    public static final int ugc_video_guide_component           = 2130969603;
	    public static final int ugc_vote_component                  = 2130969604;
	    /**
	     * The uik_ values continue the same run without a break from the ugc_ fields, for example
	     * uik_album_cam at 2130969605 right after ugc_vote_component at 2130969604. The prefix
	     * change does not mark a new numeric block.
	     */
	    public static final int uik_album_cam                = 2130969605;
	    public static final int uik_album_catalog_item_layout = 2130969606;
	    public static final int uik_album_item_layout        =     2130969607;
	    public static final int uik_album_photo_preview      =    2130969608;
	    public static final int uik_album_photo_preview_fragment = 2130969609;
	    public static final int uik_album_pop_up_list     =     2130969610;
	    public static final int uik_album_preview_toolbar = 2130969611;
	    public static final int uik_album_toolbar     =         2130969612;
	    public static final int uik_banner                     = 2130969613;
	    public static final int uik_choice_divider             =    2130969614;
	    public static final int uik_circular_progress          =    2130969615;
	    public static final int uik_error                     = 2130969616;
	    public static final int uik_error_button           =      2130969617;
	    public static final int uik_grid_base_item          =   2130969618;
	    public static final int uik_image_save_choice     =    2130969619;
	    public static final int uik_image_save_dialog   =      2130969620;
	    public static final int uik_imageviewer_dialog   =     2130969621;
	    public static final int uik_list_base_item     =       2130969622;
	    public static final int uik_lite_program_item   =      2130969623;
	    public static final int uik_md_dialog_basic     =      2130969624;
	    public static final int uik_md_dialog_custom    =      2130969625;
	    public static final int uik_md_dialog_list        =    2130969626;
	    public static final int uik_md_listitem            =   2130969627;
	    public static final int uik_md_listitem_multichoice =  2130969628;
	    public static final int uik_md_listitem_singlechoice = 2130969629;
	    public static final int uik_md_simplelist_item     =   2130969630;
	    public static final int uik_md_stub_actionbuttons     = 2130969631;
	    public static final int uik_md_stub_titleframe       =  2130969632;
	    public static final int uik_md_stub_titleframe_lesspadding = 2130969633;
	    public static final int uik_public_menu_action_view = 2130969634;
	    public static final int uik_public_menu_item           =  2130969635;
	    public static final int uik_public_menu_item_new      =   2130969636;
	    public static final int uik_public_menu_new      =        2130969637;
	    public static final int uik_public_menu_overflow =        2130969638;
	    public static final int uik_swipe_refresh_footer    =     2130969639;
	    public static final int uik_swipe_refresh_header    =     2130969640;
	    public static final int uik_swipe_refresh_header_old    = 2130969641;
	    public static final int uik_toast             =           2130969642;
	    public static final int uik_zoom_page_item      =         2130969643;
	    /**
	     * update_coerce (2130969644) through user_scan_activity keep the same one-per-line step,
	     * so the run from 2130969559 holds regardless of prefix up to 2130969651.
	     */
	    public static final int update_coerce           =         2130969644;
	    public static final int update_dialog        =            2130969645;
	    public static final int update_notification   =           2130969646;
	    public static final int uppop_window         =            2130969647;
	    public static final int upsdk_app_dl_progress_dialog =    2130969648;
	    public static final int upsdk_ota_update_view         =   2130969649;
	    public static final int user_login_fragment   =           2130969650;
	    public static final int user_scan_activity      =         2130969651;

	    /**
	     * vessel_panel (2130969655) stands alone between two jumps, following 2130969651 and
	     * preceding 2130969658. It belongs to neither consecutive run.
	     */
	    public static final int vessel_panel    =                 2130969655;

	    /**
	     * The three weex_ fields form a short consecutive run from 2130969658 to 2130969660. These
	     * are the highest Layout values, and all of them are compile-time constants like the rest
	     * of the literal-initialised fields.
	     */
	    public static final int weex_content_error     = 2130969658;
	    public static final int weex_degrade_layout  =    2130969659;
	    public static final int weex_root_layout    =     2130969660;

	    static {
	        // Java requires each static blank final to be definitely assigned exactly once before
	        // the class finishes initialising. Removing any of these six assignments, or assigning
	        // a field a second time, is a compile error. The assignments run in textual order when
	        // Layout is first initialised, and until then the fields hold no value that any reader
	        // could see.
	        jhs_layout_tab_main_drawer = 2130969057;
	        jhs_layout_tab_main_no_drawer = 2130969058;
	        jhs_private_policy_first = 2130969091;
	        jhs_private_policy_second = 2130969092;
	        jhs_private_policy_third = 2130969093;
	        // jhs_ui_tabbar_item gets 2130969119, while its neighbours in this block get
	        // 2130969057 and 2130969058 and then 2130969091 to 2130969093. All six values are
	        // below the literal-initialised runs that start at 2130969460, so they must be read by
	        // name like every other field.
	        jhs_ui_tabbar_item = 2130969119;
	    }
    }
    
}
