package com.alipay.android.phone.mobilecommon.verifyidentity;

public final class R
{

    public static final class anim
    {

        public static final int anim_fit = 0x7f05001b;
        public static final int anim_pwd_down = 0x7f05001c;
        public static final int anim_pwd_up = 0x7f05001d;
        public static final int none_transaction = 0x7f050045;

    }


    public static final class attr
    {

        public static final int matProg_barColor = 0x7f010288;
        public static final int matProg_barSpinCycleTime = 0x7f01028c;
        public static final int matProg_barWidth = 0x7f01028f;
        public static final int matProg_circleRadius = 0x7f01028d;
        public static final int matProg_fillRadius = 0x7f01028e;
        public static final int matProg_linearProgress = 0x7f010290;
        public static final int matProg_progressIndeterminate = 0x7f010287;
        public static final int matProg_rimColor = 0x7f010289;
        public static final int matProg_rimWidth = 0x7f01028a;
        public static final int matProg_spinSpeed = 0x7f01028b;
        public static final int viBgGroup = 0x7f01003d;
        public static final int vi_backButtonIcon = 0x7f010482;
        public static final int vi_bgType = 0x7f010474;
        public static final int vi_extraImgButtonBg = 0x7f010471;
        public static final int vi_funcBtnBg = 0x7f010467;
        public static final int vi_funcBtnVisiable = 0x7f010468;
        public static final int vi_genericButtonIcon = 0x7f010479;
        public static final int vi_genericButtonText = 0x7f010478;
        public static final int vi_inputHint = 0x7f01046a;
        public static final int vi_inputHintTextColor = 0x7f01046b;
        public static final int vi_inputId = 0x7f010466;
        public static final int vi_inputLineColor = 0x7f010475;
        public static final int vi_inputName = 0x7f010461;
        public static final int vi_inputNameImage = 0x7f010460;
        public static final int vi_inputNameTextColor = 0x7f010463;
        public static final int vi_inputNameTextSize = 0x7f010462;
        public static final int vi_inputTextColor = 0x7f010465;
        public static final int vi_inputTextSize = 0x7f010464;
        public static final int vi_inputType = 0x7f01046f;
        public static final int vi_inputUnit = 0x7f010470;
        public static final int vi_isAlipayMoney = 0x7f01046d;
        public static final int vi_isAlwayHide = 0x7f010469;
        public static final int vi_isBold = 0x7f010473;
        public static final int vi_leftButtonIcon = 0x7f01047b;
        public static final int vi_leftText = 0x7f01047a;
        public static final int vi_maxLength = 0x7f01046c;
        public static final int vi_rightButtonIcon = 0x7f01047d;
        public static final int vi_rightText = 0x7f01047c;
        public static final int vi_separateList = 0x7f010472;
        public static final int vi_showBackButton = 0x7f010480;
        public static final int vi_showGenericButton = 0x7f01047f;
        public static final int vi_showSwitch = 0x7f01047e;
        public static final int vi_specialFuncImg = 0x7f01046e;
        public static final int vi_titleText = 0x7f010476;
        public static final int vi_titleTextColor = 0x7f010477;
        public static final int vi_titleType = 0x7f010481;
        public static final int withKeyboard = 0x7f01003e;

    }


    public static final class color
    {

        public static final int AU_COLOR_SUB_CONTENT = 0x7f0e0001;
        public static final int alipayColor = 0x7f0e009d;
        public static final int alipayColor_disable = 0x7f0e009e;
        public static final int alipayColor_press = 0x7f0e009f;
        public static final int alpha40black = 0x7f0e00db;
        public static final int alpha40blue = 0x7f0e00dc;
        public static final int backgroudColor = 0x7f0e00e2;
        public static final int colorBlack = 0x7f0e00fb;
        public static final int colorBlue = 0x7f0e00fc;
        public static final int colorLightGray = 0x7f0e00fd;
        public static final int colorRed = 0x7f0e0100;
        public static final int colorWhite = 0x7f0e0101;
        public static final int colorccc = 0x7f0e0102;
        public static final int fp_normal = 0x7f0e01c6;
        public static final int fp_pressed = 0x7f0e01c7;
        public static final int item_pressed = 0x7f0e01ce;
        public static final int linkColorBlue = 0x7f0e031d;
        public static final int mainTextColor = 0x7f0e031e;
        public static final int popmenu_item_press = 0x7f0e03c6;
        public static final int subBtnEnableFalse = 0x7f0e03e7;
        public static final int title_bar_text_button_color = 0x7f0e04f9;
        public static final int titlebar_background_new = 0x7f0e041d;
        public static final int titlebar_blue = 0x7f0e041e;
        public static final int titlebar_btn_press = 0x7f0e041f;
        public static final int titlebar_btn_trans = 0x7f0e0420;
        public static final int titlebar_line_bg = 0x7f0e0421;
        public static final int titlebar_search_background__press_new = 0x7f0e0422;
        public static final int titlebar_search_background_new = 0x7f0e0423;
        public static final int titlebar_search_button_color_new = 0x7f0e0424;
        public static final int vi_C_white = 0x7f0e04bf;
        public static final int vi_alpha40white = 0x7f0e04c0;
        public static final int vi_transparent = 0x7f0e04c1;

    }


    public static final class dimen
    {

        public static final int big_font_size = 0x7f0a01ea;
        public static final int defaultFontSize = 0x7f0a01f7;
        public static final int default_margin = 0x7f0a01fe;
        public static final int inputbox_edittext_margin_border = 0x7f0a0279;
        public static final int inputbox_edittext_margin_text = 0x7f0a027a;
        public static final int notice_dialog_default_padding = 0x7f0a034e;
        public static final int notice_dialog_width_margin_window = 0x7f0a034f;
        public static final int redpoint_left_padding = 0x7f0a039c;
        public static final int redpoint_top_padding = 0x7f0a039d;
        public static final int second_title_back_button_height = 0x7f0a03a0;
        public static final int title_bar_icon_height = 0x7f0a03c0;
        public static final int title_bar_icon_margin_left_generic = 0x7f0a03c1;
        public static final int title_bar_icon_margin_right = 0x7f0a03c2;
        public static final int title_bar_icon_margin_right_generic = 0x7f0a03c3;
        public static final int title_bar_icon_margin_seperator = 0x7f0a03c4;
        public static final int title_bar_icon_touch_height = 0x7f0a03c5;
        public static final int title_bar_icon_touch_width = 0x7f0a03c6;
        public static final int title_bar_icon_width = 0x7f0a03c7;
        public static final int title_bar_ll_padding_orginial = 0x7f0a03c8;
        public static final int title_bar_ll_padding_top = 0x7f0a03c9;
        public static final int title_bar_no_back_left_padding = 0x7f0a03ca;
        public static final int title_bar_no_back_right_padding = 0x7f0a03cb;
        public static final int title_bar_show_back_left_padding = 0x7f0a03cc;
        public static final int title_bar_show_back_right_padding = 0x7f0a03cd;

    }


    public static final class drawable
    {

        public static final int alipay_msp_black_point = 0x7f0200a9;
        public static final int alipay_msp_success_blue10 = 0x7f020101;
        public static final int alipay_msp_success_blue11 = 0x7f020102;
        public static final int alipay_msp_success_blue12 = 0x7f020103;
        public static final int alipay_msp_success_blue13 = 0x7f020104;
        public static final int alipay_msp_success_blue7 = 0x7f020105;
        public static final int alipay_msp_success_blue8 = 0x7f020106;
        public static final int alipay_msp_success_blue9 = 0x7f020107;
        public static final int alipay_text_color_selector = 0x7f020125;
        public static final int alipay_vi_warning = 0x7f020126;
        public static final int bg_input_unfocus = 0x7f020163;
        public static final int btn_main_background = 0x7f02016a;
        public static final int btn_main_disable_background = 0x7f02016b;
        public static final int btn_main_press_background = 0x7f02016c;
        public static final int dialog_btn_press_radius_shape = 0x7f020218;
        public static final int fingerprint_icon = 0x7f02026f;
        public static final int ic_back = 0x7f02028a;
        public static final int ic_back_selected = 0x7f02028b;
        public static final int input_box_line_normal = 0x7f020299;
        public static final int main_button = 0x7f02048a;
        public static final int main_button_color = 0x7f02048b;
        public static final int menu_arrow_normal = 0x7f02048c;
        public static final int menu_arrow_press = 0x7f02048d;
        public static final int notice_dialog_btn_selector = 0x7f0204dd;
        public static final int page_ui_switch = 0x7f020524;
        public static final int pwd_back = 0x7f020597;
        public static final int pwd_success_blue_notice = 0x7f020598;
        public static final int selected_style = 0x7f0205a4;
        public static final int selector_icon_back = 0x7f0205a5;
        public static final int simple_toast_bg = 0x7f0205bb;
        public static final int switch_off = 0x7f0205c2;
        public static final int switch_on = 0x7f0205c3;
        public static final int table_arrow = 0x7f0205c4;
        public static final int table_square_bottom = 0x7f0205c5;
        public static final int table_square_middle = 0x7f0205c6;
        public static final int table_square_normal = 0x7f0205c7;
        public static final int table_square_top = 0x7f0205c8;
        public static final int template_clean_icon = 0x7f02060f;
        public static final int title_bar_back_btn = 0x7f020610;
        public static final int title_bar_back_btn_press = 0x7f020611;
        public static final int title_bar_back_btn_selector = 0x7f020612;
        public static final int title_bar_back_btn_white = 0x7f020613;
        public static final int title_bar_back_btn_white_selector = 0x7f020614;
        public static final int title_bar_back_press_white = 0x7f020615;
        public static final int title_bar_btn_bg_selector = 0x7f020616;
        public static final int title_bar_close_btn = 0x7f020617;
        public static final int title_bar_close_btn_press = 0x7f020618;
        public static final int title_bar_close_btn_selector = 0x7f020619;
        public static final int title_bar_menu_icon_selector = 0x7f02061a;
        public static final int title_bar_title_selector = 0x7f02061b;
        public static final int title_progree_bar = 0x7f02061c;
        public static final int title_progree_bar_bg = 0x7f02061d;
        public static final int titlebar_bg = 0x7f02061e;
        public static final int verify_item_selector = 0x7f020769;
        public static final int vi_back = 0x7f02076a;
        public static final int vi_close_button = 0x7f02076b;
        public static final int vi_enable_button = 0x7f02076c;
        public static final int vi_error = 0x7f02076d;
        public static final int vi_face_open_style = 0x7f02076e;
        public static final int vi_finger_error = 0x7f02076f;
        public static final int vi_finger_open_style = 0x7f020770;
        public static final int vi_input_delete = 0x7f020771;
        public static final int vi_open_button = 0x7f020772;
        public static final int vi_open_success = 0x7f020773;
        public static final int vi_pwd_back = 0x7f020774;
        public static final int vi_warning = 0x7f020775;
        public static final int warning = 0x7f02077e;
        public static final int white_button_selector = 0x7f020780;
        public static final int white_corner_bg = 0x7f020781;

    }


    public static final class id
    {

        public static final int auth_titleBar = 0x7f1002b6;
        public static final int blank_margin_bottom = 0x7f1009d5;
        public static final int blue = 0x7f1001c1;
        public static final int body = 0x7f100397;
        public static final int bottom = 0x7f100153;
        public static final int bottom_content = 0x7f100389;
        public static final int btnContainer = 0x7f10034a;
        public static final int business_icon = 0x7f100383;
        public static final int business_info = 0x7f100382;
        public static final int business_module = 0x7f100380;
        public static final int business_switch = 0x7f100381;
        public static final int business_text = 0x7f100384;
        public static final int button_ll = 0x7f100a16;
        public static final int button_title_back = 0x7f10038b;
        public static final int cancel = 0x7f100a17;
        public static final int center = 0x7f100129;
        public static final int check_code_input = 0x7f100ff1;
        public static final int check_code_resend = 0x7f100ff3;
        public static final int check_code_splitter = 0x7f100ff2;
        public static final int clearButton = 0x7f10034b;
        public static final int confirmBtn = 0x7f10061f;
        public static final int content = 0x7f1002b7;
        public static final int contentName = 0x7f100349;
        public static final int dark = 0x7f10012e;
        public static final int dialog_bg = 0x7f100a14;
        public static final int dynamic_root = 0x7f1002ae;
        public static final int ensure = 0x7f100a18;
        public static final int finger_agree_web = 0x7f10038c;
        public static final int finger_open_button = 0x7f100388;
        public static final int full_page = 0x7f100374;
        public static final int go_pwd = 0x7f100621;
        public static final int green = 0x7f1001c2;
        public static final int iv_back = 0x7f100379;
        public static final int iv_finger_imageView = 0x7f10037d;
        public static final int iv_symbol = 0x7f100a29;
        public static final int iv_tpl = 0x7f10037b;
        public static final int keyboard_layout = 0x7f1002af;
        public static final int lastImgBtn = 0x7f10034c;
        public static final int lastTextView = 0x7f10034d;
        public static final int left = 0x7f100157;
        public static final int left_switch_container = 0x7f100356;
        public static final int line = 0x7f10017b;
        public static final int line_back = 0x7f100378;
        public static final int liner_agree = 0x7f100385;
        public static final int liner_finger_page = 0x7f10037c;
        public static final int list_root = 0x7f100fe8;
        public static final int menuList = 0x7f100fed;
        public static final int menu_click_icon = 0x7f100354;
        public static final int menu_splitter = 0x7f100feb;
        public static final int message = 0x7f10069d;
        public static final int mini_fp_tips = 0x7f100620;
        public static final int moduleMenuName = 0x7f100fea;
        public static final int module_menu_arrow = 0x7f100fe9;
        public static final int normal = 0x7f10012f;
        public static final int paypwd_back = 0x7f1009d1;
        public static final int paypwd_bg = 0x7f1002b5;
        public static final int paypwd_content = 0x7f1009d7;
        public static final int paypwd_layout = 0x7f100372;
        public static final int paypwd_other = 0x7f1009d8;
        public static final int paypwd_progress_new = 0x7f1009da;
        public static final int paypwd_progress_text = 0x7f1009dc;
        public static final int paypwd_sixpwd_layout = 0x7f1009d6;
        public static final int paypwd_subtitle = 0x7f1009d4;
        public static final int paypwd_title = 0x7f1009d2;
        public static final int progress_layout = 0x7f1009d9;
        public static final int pwd_input_area = 0x7f1009d3;
        public static final int pwd_titlebar = 0x7f1009d0;
        public static final int pwd_wrapper = 0x7f1009cf;
        public static final int rl_back = 0x7f100375;
        public static final int scroll_view = 0x7f100373;
        public static final int scroll_view_root = 0x7f100fe7;
        public static final int simplePwdLayout = 0x7f100622;
        public static final int spwd_input = 0x7f100623;
        public static final int spwd_iv_1 = 0x7f100625;
        public static final int spwd_iv_2 = 0x7f100627;
        public static final int spwd_iv_3 = 0x7f100629;
        public static final int spwd_iv_4 = 0x7f10062b;
        public static final int spwd_iv_5 = 0x7f10062d;
        public static final int spwd_iv_6 = 0x7f10062f;
        public static final int spwd_rl_1 = 0x7f100624;
        public static final int spwd_rl_2 = 0x7f100626;
        public static final int spwd_rl_3 = 0x7f100628;
        public static final int spwd_rl_4 = 0x7f10062a;
        public static final int spwd_rl_5 = 0x7f10062c;
        public static final int spwd_rl_6 = 0x7f10062e;
        public static final int switch_container = 0x7f100362;
        public static final int template_pay_success = 0x7f1009db;
        public static final int textDecimal = 0x7f1001bd;
        public static final int textNormal = 0x7f1001be;
        public static final int textNumber = 0x7f1001bf;
        public static final int textPassword = 0x7f1001c0;
        public static final int tip_content = 0x7f100c65;
        public static final int titleBar = 0x7f10061c;
        public static final int titleText = 0x7f100fec;
        public static final int titleTip = 0x7f100a15;
        public static final int title_bar_back_button = 0x7f100357;
        public static final int title_bar_blank_mid = 0x7f100360;
        public static final int title_bar_feedback_button = 0x7f10035b;
        public static final int title_bar_feedback_button_left_line = 0x7f100359;
        public static final int title_bar_feedback_button_parent = 0x7f10035a;
        public static final int title_bar_generic_button = 0x7f100361;
        public static final int title_bar_generic_button_left_line = 0x7f10035e;
        public static final int title_bar_generic_button_parent = 0x7f10035f;
        public static final int title_bar_left_button = 0x7f100367;
        public static final int title_bar_left_button_parent = 0x7f100366;
        public static final int title_bar_left_generic_button = 0x7f10035d;
        public static final int title_bar_left_generic_button_parent = 0x7f10035c;
        public static final int title_bar_left_line = 0x7f100358;
        public static final int title_bar_progress = 0x7f100355;
        public static final int title_bar_right_button = 0x7f10036a;
        public static final int title_bar_right_button_left_line = 0x7f100368;
        public static final int title_bar_right_button_parent = 0x7f100369;
        public static final int title_bar_third_button = 0x7f100364;
        public static final int title_bar_third_button_parent = 0x7f100363;
        public static final int title_bar_third_button_right_line = 0x7f100365;
        public static final int title_bar_title = 0x7f100352;
        public static final int title_bar_title_rl = 0x7f10034f;
        public static final int title_bar_title_second = 0x7f100353;
        public static final int title_bar_top_ll = 0x7f100351;
        public static final int title_bar_top_rl = 0x7f100350;
        public static final int title_name = 0x7f10038a;
        public static final int titlebar_kenel = 0x7f10034e;
        public static final int top = 0x7f100159;
        public static final int tv_button_title_back = 0x7f10037a;
        public static final int tv_finger_open_agree = 0x7f100386;
        public static final int tv_finger_open_context = 0x7f100387;
        public static final int tv_finger_page_content = 0x7f10037f;
        public static final int tv_finger_page_guide = 0x7f10037e;
        public static final int tv_skip = 0x7f100377;
        public static final int tv_title_name = 0x7f100376;
        public static final int userId = 0x7f10061e;
        public static final int userName = 0x7f10061d;

    }


    public static final class layout
    {

        public static final int activity_dynamic = 0x7f04003b;
        public static final int activity_paypwd_full = 0x7f04003e;
        public static final int activity_paypwd_half = 0x7f04003f;
        public static final int ap_inputbox = 0x7f040064;
        public static final int ap_title_bar = 0x7f040065;
        public static final int bf_plugin_vi_password = 0x7f040067;
        public static final int bio_open_view = 0x7f040068;
        public static final int bio_proto_webview = 0x7f040069;
        public static final int face_input_userinfo = 0x7f04012c;
        public static final int fb_common_plugin = 0x7f04012d;
        public static final int fb_fp_plugin = 0x7f04012e;
        public static final int fb_secure_simple_password = 0x7f04012f;
        public static final int fb_simple_password = 0x7f040130;
        public static final int generic_progress_dialog = 0x7f040149;
        public static final int layout_paypwd_common = 0x7f040228;
        public static final int notice_dialog_pop = 0x7f04023b;
        public static final int optimized_toast = 0x7f04024c;
        public static final int simple_toast = 0x7f04031f;
        public static final int translucent_view = 0x7f0403d6;
        public static final int verify_menu_activity = 0x7f040434;
        public static final int verify_menu_item = 0x7f040435;
        public static final int verify_menu_listview = 0x7f040436;
        public static final int vi_sms_check_code_input = 0x7f040438;
        public static final int vi_transient_notification = 0x7f040439;

    }


    public static final class string
    {

        public static final int cancel = 0x7f09027a;
        public static final int check_code_count_down = 0x7f09005f;
        public static final int check_code_input_name = 0x7f090060;
        public static final int check_code_resend = 0x7f090061;
        public static final int close_loading = 0x7f09027f;
        public static final int close_success = 0x7f090280;
        public static final int confirm = 0x7f09028d;
        public static final int face_bottomContent = 0x7f0902dc;
        public static final int face_close = 0x7f0902de;
        public static final int face_closed_dialog_title = 0x7f0902df;
        public static final int face_failed_pwd_tip = 0x7f090067;
        public static final int face_guide_print = 0x7f0902e0;
        public static final int face_input_userinfo_id = 0x7f0902e1;
        public static final int face_input_userinfo_name = 0x7f0902e2;
        public static final int face_input_userinfo_ok = 0x7f0902e3;
        public static final int face_input_userinfo_secret = 0x7f0902e4;
        public static final int face_input_userinfo_tip = 0x7f0902e5;
        public static final int face_input_userinfo_title = 0x7f0902e6;
        public static final int face_login_open = 0x7f0902e7;
        public static final int face_no_permission_pwd_tip = 0x7f090068;
        public static final int face_open_context = 0x7f0902e8;
        public static final int face_proto = 0x7f0902ea;
        public static final int face_really_wanna_leave = 0x7f090069;
        public static final int face_res_error_confirm = 0x7f0902eb;
        public static final int face_res_net_error = 0x7f0902ec;
        public static final int face_skip = 0x7f0902ed;
        public static final int face_system_block = 0x7f09006a;
        public static final int face_try_again_title = 0x7f0902ee;
        public static final int finger_cancel = 0x7f0902fa;
        public static final int finger_close = 0x7f0902fb;
        public static final int finger_closed_cancel = 0x7f0902fc;
        public static final int finger_closed_confirm = 0x7f0902fd;
        public static final int finger_closed_dialog_msg = 0x7f0902fe;
        public static final int finger_closed_dialog_title = 0x7f0902ff;
        public static final int finger_guide_print = 0x7f090300;
        public static final int finger_open = 0x7f090301;
        public static final int finger_open_agree = 0x7f090302;
        public static final int finger_open_context = 0x7f090303;
        public static final int finger_open_title = 0x7f090304;
        public static final int finger_open_warning_one = 0x7f090305;
        public static final int finger_open_warning_two = 0x7f090306;
        public static final int finger_proto = 0x7f090307;
        public static final int finger_register = 0x7f090308;
        public static final int fp_inputting = 0x7f0900c0;
        public static final int fp_retry_text = 0x7f0900c1;
        public static final int fp_server_verifying = 0x7f0900c3;
        public static final int fp_tips_app_text = 0x7f0900c5;
        public static final int give_up = 0x7f0900c6;
        public static final int i_know = 0x7f0900c7;
        public static final int network_server_unavailable = 0x7f090121;
        public static final int network_unavailable = 0x7f090122;
        public static final int no_pwd = 0x7f090124;
        public static final int not_same_person = 0x7f090484;
        public static final int open_success = 0x7f090490;
        public static final int other_face_res_error = 0x7f0904a3;
        public static final int other_way_to_pay = 0x7f0904a4;
        public static final int password_input_text = 0x7f0904a5;
        public static final int plugin_fp_tips = 0x7f0904d4;
        public static final int pwd_add_ppw = 0x7f090128;
        public static final int pwd_back_text = 0x7f090512;
        public static final int pwd_default_title = 0x7f090129;
        public static final int pwd_find_later = 0x7f09012a;
        public static final int pwd_find_now = 0x7f09012b;
        public static final int pwd_forget = 0x7f09012c;
        public static final int pwd_forget_in_layout = 0x7f09012d;
        public static final int pwd_hint = 0x7f09012e;
        public static final int pwd_input_again = 0x7f09012f;
        public static final int pwd_install = 0x7f090130;
        public static final int pwd_name = 0x7f090131;
        public static final int pwd_verify_success = 0x7f090132;
        public static final int retry = 0x7f090135;
        public static final int safepay_wear_bt_shutdown = 0x7f090140;
        public static final int safepay_wear_bt_timeout = 0x7f090141;
        public static final int safepay_wear_verify_failed = 0x7f090142;
        public static final int safepay_wear_verify_success = 0x7f090143;
        public static final int safepay_wear_verifying = 0x7f090144;
        public static final int to_pay_pwd = 0x7f09014e;
        public static final int to_pay_pwd_alert = 0x7f090171;
        public static final int to_pay_pwd_toast = 0x7f09014f;
        public static final int titlebar_back_text = 0x7f090568;
        public static final int verify_choose_others = 0x7f090150;
        public static final int verify_id_authentication = 0x7f090151;
        public static final int verify_menu_choose = 0x7f090810;
        public static final int verify_nextstep = 0x7f090152;
        public static final int verifyidentity_confirm = 0x7f090153;
        public static final int verifyidentity_wrong_data = 0x7f090154;
        public static final int vi_confirm = 0x7f090155;
        public static final int vi_imagetimeout_failure = 0x7f090156;
        public static final int vi_imagetimeout_retry = 0x7f090157;
        public static final int vi_network_error = 0x7f090812;
        public static final int vi_network_unavailable = 0x7f090158;
        public static final int vi_server_wrong_data = 0x7f090159;
        public static final int vi_system_error = 0x7f090813;
        public static final int zface_failed_pwd_tip = 0x7f09016b;
        public static final int zface_no_permission_pwd_tip = 0x7f09016c;

    }


    public static final class style
    {

        public static final int NameDialogTheme = 0x7f0b01a5;
        public static final int ProgressBarStyle = 0x7f0b01a9;
        public static final int VIActivityNoAnimation = 0x7f0b0026;
        public static final int VIAppBaseTheme = 0x7f0b0254;
        public static final int VIAppTheme = 0x7f0b0255;
        public static final int VITranslucentBaseTheme = 0x7f0b0027;
        public static final int VITransparentDialog = 0x7f0b0256;
        public static final int client_application_bg = 0x7f0b02c5;
        public static final int dialog_with_no_title_style_trans_bg = 0x7f0b02cd;
        public static final int mainButtonStyle = 0x7f0b02dd;
        public static final int simple_button_style = 0x7f0b0332;
        public static final int text_20 = 0x7f0b0338;
        public static final int text_22 = 0x7f0b0339;
        public static final int text_24 = 0x7f0b033a;
        public static final int text_26 = 0x7f0b033b;
        public static final int text_30 = 0x7f0b033c;
        public static final int text_dark_gray_24 = 0x7f0b033d;
        public static final int text_light_gray_20 = 0x7f0b033e;
        public static final int text_light_gray_22 = 0x7f0b033f;
        public static final int text_light_gray_24 = 0x7f0b0340;
        public static final int text_light_gray_30 = 0x7f0b0341;
        public static final int titlebar_button_style = 0x7f0b0342;

    }


    public static final class styleable
    {

        public static final int[] ProgressWheel = {
            0x7f010287, 0x7f010288, 0x7f010289, 0x7f01028a, 0x7f01028b, 0x7f01028c,
            0x7f01028d, 0x7f01028e, 0x7f01028f, 0x7f010290
        };
        public static final int ProgressWheel_matProg_barColor = 1;
        public static final int ProgressWheel_matProg_barSpinCycleTime = 5;
        public static final int ProgressWheel_matProg_barWidth = 8;
        public static final int ProgressWheel_matProg_circleRadius = 6;
        public static final int ProgressWheel_matProg_fillRadius = 7;
        public static final int ProgressWheel_matProg_linearProgress = 9;
        public static final int ProgressWheel_matProg_progressIndeterminate = 0;
        public static final int ProgressWheel_matProg_rimColor = 2;
        public static final int ProgressWheel_matProg_rimWidth = 3;
        public static final int ProgressWheel_matProg_spinSpeed = 4;
        public static final int[] viGenericInputBox = {
            0x7f01003d, 0x7f010460, 0x7f010461, 0x7f010462, 0x7f010463, 0x7f010464,
            0x7f010465, 0x7f010466, 0x7f010467, 0x7f010468, 0x7f010469, 0x7f01046a,
            0x7f01046b, 0x7f01046c, 0x7f01046d, 0x7f01046e, 0x7f01046f, 0x7f010470,
            0x7f010471, 0x7f010472, 0x7f010473, 0x7f010474, 0x7f010475
        };
        public static final int viGenericInputBox_viBgGroup = 0;
        public static final int viGenericInputBox_vi_bgType = 21;
        public static final int viGenericInputBox_vi_extraImgButtonBg = 18;
        public static final int viGenericInputBox_vi_funcBtnBg = 8;
        public static final int viGenericInputBox_vi_funcBtnVisiable = 9;
        public static final int viGenericInputBox_vi_inputHint = 11;
        public static final int viGenericInputBox_vi_inputHintTextColor = 12;
        public static final int viGenericInputBox_vi_inputId = 7;
        public static final int viGenericInputBox_vi_inputLineColor = 22;
        public static final int viGenericInputBox_vi_inputName = 2;
        public static final int viGenericInputBox_vi_inputNameImage = 1;
        public static final int viGenericInputBox_vi_inputNameTextColor = 4;
        public static final int viGenericInputBox_vi_inputNameTextSize = 3;
        public static final int viGenericInputBox_vi_inputTextColor = 6;
        public static final int viGenericInputBox_vi_inputTextSize = 5;
        public static final int viGenericInputBox_vi_inputType = 16;
        public static final int viGenericInputBox_vi_inputUnit = 17;
        public static final int viGenericInputBox_vi_isAlipayMoney = 14;
        public static final int viGenericInputBox_vi_isAlwayHide = 10;
        public static final int viGenericInputBox_vi_isBold = 20;
        public static final int viGenericInputBox_vi_maxLength = 13;
        public static final int viGenericInputBox_vi_separateList = 19;
        public static final int viGenericInputBox_vi_specialFuncImg = 15;
        public static final int[] viTitleBar = {
            0x7f010476, 0x7f010477, 0x7f010478, 0x7f010479, 0x7f01047a, 0x7f01047b,
            0x7f01047c, 0x7f01047d, 0x7f01047e, 0x7f01047f, 0x7f010480, 0x7f010481,
            0x7f010482
        };
        public static final int viTitleBar_vi_backButtonIcon = 12;
        public static final int viTitleBar_vi_genericButtonIcon = 3;
        public static final int viTitleBar_vi_genericButtonText = 2;
        public static final int viTitleBar_vi_leftButtonIcon = 5;
        public static final int viTitleBar_vi_leftText = 4;
        public static final int viTitleBar_vi_rightButtonIcon = 7;
        public static final int viTitleBar_vi_rightText = 6;
        public static final int viTitleBar_vi_showBackButton = 10;
        public static final int viTitleBar_vi_showGenericButton = 9;
        public static final int viTitleBar_vi_showSwitch = 8;
        public static final int viTitleBar_vi_titleText = 0;
        public static final int viTitleBar_vi_titleTextColor = 1;
        public static final int viTitleBar_vi_titleType = 11;

    }


}
