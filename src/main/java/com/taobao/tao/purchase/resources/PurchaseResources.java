/*
 * Holds integer resource identifiers as constants, grouped into nested classes by kind: strings,
 * drawables, layouts, view ids and styles. Most fields are initialised at declaration, so they are
 * compile-time constants that javac copies into every class that reads them. The blank finals
 * assigned in each class's static block are not constant expressions, so readers load them at run
 * time and they cannot be used as switch case labels. Changing a static-block value therefore
 * takes effect without recompiling callers, while a change to a declared value reaches callers
 * only after they are recompiled.
 */
package com.taobao.tao.purchase.resources;

/**
 * Resources of Purchase
 */
public final class PurchaseResources {

    /**
     * Only purchase_let_children_pay is a blank final in StringRes. Reading it is the only access
     * here that forces StringRes to be initialised, because reading a constant variable does not
     * trigger class initialisation.
     */
    public static final class StringRes{
        /**
         * The four error_ ids carry the consecutive values 587595818 to 587595821. A class that
         * reads error_need_login holds 587595818 in its own bytecode, not a reference to this
         * field.
         */
        public static final int error_need_login = 587595818;
        public static final int error_network_retry = 587595819;
        public static final int error_overtime_retry = 587595820;
        public static final int error_server_retry = 587595821;

        /**
         * ActionBar back text
         */
        public static final int purchase_back_text = 587595830;
        /**
         * ActionBar title text
         */
        public static final int purchase_action_bar_title = 587595823;

        /*
        address layout view
         */
        public static final int purchase_address_name_default = 587595829;
        public static final int purchase_address_address_default = 587595826;
        public static final int purchase_address_agency_default = 587595827;
        public static final int purchase_address_mobile_default = 587595828;

        /*
        item info layout view
         */
        public static final int purchase_item_info_title_default = 587595854;
        /**
         * The item-info ids are not declared in the order of their values (title 587595854 comes
         * before price 587595851); each is read by name, so declaration order carries no meaning.
         */
        public static final int purchase_item_info_price_default = 587595851;
        public static final int purchase_item_info_sku_default = 587595853;
        public static final int purchase_item_info_quantity_default = 587595852;
        public static final int purchase_item_info_weight_default = 587595855;

        /*
        item gift tip layout view
         */
        public static final int purchase_gift_item_subtitle_default = 587595850;
        public static final int purchase_gift_item_quantity_default = 587595849;
        public static final int purchase_gift_item_price_default = 587595848;

         /*
        submit layout view
         */
        public static final int purchase_quantity_title_default = 587595868;
        public static final int purchase_quantity_num_default = 587595867;
        public static final int purchase_total_price_default = 587595874;
        /**
         * Declared without a value; Java requires a blank static final to be assigned exactly once
         * during static initialisation, which the block at the end of StringRes does. Unlike its
         * literal neighbours, it cannot be a switch case label.
         */
        public static final int purchase_let_children_pay;

        /**
         * edit quantity title
         */
        public static final int purchase_edit_count_title = 587595846;
        /**
         * save button
         */
        public static final int purchase_save_btn_text = 587595869;
        /**
         * cancel button
         */
        public static final int purchase_cancel_btn_text = 587595833;
        /**
         * Increment
         */
        public static final int purchase_quantity_increase_text = 587595866;
        /**
         * Decrement
         */
        public static final int purchase_quantity_decrease_text = 587595865;

        public static final int purchase_capacity_tip = 587595834;
        /**
         * "total amount" text
         */
        public static final int purchase_total_price_label = 587595875;
        /**
         * order create button text
         */
        public static final int purchase_activity_confirm_btn_text = 587595825;

        /**
         * dialog ok button text
         */
        public static final int purchase_dialog_confirm_btn_text = 587595845;
        /**
         * dialog cancel button text
         */
        public static final int purchase_dialog_cancel_btn_text = 587595844;
        /**
         * Like the purchase_ ids, a literal that callers embed; passing it to a Resources lookup
         * throws Resources.NotFoundException if the running package has no resource with exactly
         * this id.
         */
        public static final int common_error_data = 2131296366;
        /**
         * 选择日期
         */
        public static final int purchase_select_date = 587595871;
        /**
         * 选择时间
         */
        public static final int purchase_select_time = 587595872;

        public static final int purchase_date_picker_title = 587595839;
        public static final int purchase_date_picker_year_text = 587595840;
        public static final int purchase_date_picker_month_text = 587595837;
        public static final int purchase_date_picker_day_text = 587595836;
        public static final int purchase_date_picker_time_split_text = 587595838;

        public static final int purchase_progress_view_hint = 587595864;
        public static final int purchase_search_view_hint = 587595870;

        public static final int purchase_faster_and_convenient = 587595847;
        public static final int purchase_activity_confirm_btn_help_shopping = 587595824;


        public static final int purchase_delivery_enough_capacity = 587595843;

        public static final int app_name = 2131296353;
        public static final int status_bar_notification_info_overflow = 2131296278;
        public static final int trade_dialog_cancel_btn_text = 2131296748;
        public static final int trade_dialog_confirm_btn_text = 2131296749;
        public static final int trade_dialog_title_text = 2131296750;
        public static final int trade_icon_back = 2131296751;
        public static final int trade_icon_question = 2131296752;
        public static final int trade_icon_right_arrow = 2131296753;
        public static final int trade_setting_clear_cache_finished = 2131296754;
        public static final int trade_setting_clear_file_cache_text = 2131296755;
        public static final int trade_setting_clear_memory_cache_text = 2131296756;
        public static final int trade_setting_template_board_title = 2131296757;
        public static final int uik_refresh_arrow = 2131297267;
        public static final int uik_save_image = 2131297272;
        public static final int uik_save_image_fail = 2131297273;
        public static final int uik_save_image_fail_full = 2131297274;
        public static final int uik_save_image_fail_get = 2131297275;
        public static final int uik_save_image_success = 2131297276;
        public static final int uik_see_origin = 2131297277;

        static {
            // Runs once, on the first read of purchase_let_children_pay; after it, that field
            // reads 587595856.
            purchase_let_children_pay = 587595856;
        }
    }

    /**
     * Drawable ids; purchase_help_shopping_default_head is the only blank final here, and the rest
     * are constant expressions inlined where they are used.
     */
    public static final class DrawableRes{
        public static final int purchase_action_bar_back = 587333634;
        public static final int purchase_back_bg_selector = 587333637;
        public static final int purchase_close_bg = 587333649;
        public static final int purchase_qipao_bg = 587333673;
        public static final int purchase_address_color_line = 587333635;
        public static final int purchase_address_line = 587333636;
        public static final int purchase_item_bg = 587333665;

        public static final int purchase_checkbox_unselected_normal = 587333648;
        public static final int purchase_checkbox_selected_normal = 587333645;
        public static final int purchase_checkbox_selected_disabled = 587333644;
        public static final int purchase_checkbox_unselected_disabled = 587333647;
        public static final int purchase_checkbox_selector = 587333646;

        public static final int purchase_half_panel_confirm_selector = 587333658;
        public static final int purchase_half_panel_cancel_selector = 587333657;
        public static final int purchase_half_panel_text_color = 587333659;
        public static final int purchase_full_panel_confirm_selector = 587333655;
        public static final int purchase_full_panel_cancel_selector = 587333654;
        public static final int purchase_full_panel_text_color = 587333656;

        public static final int purchase_progress_bg = 587333672;
        public static final int purchase_tips_shadow = 587333685;

        public static final int purchase_help_shopping_confirm_selector = 587333660;
        public static final int purchase_help_shopping_submit_gradual_bg = 587333662;
        /**
         * Blank final: a reader loads this field from DrawableRes at run time instead of carrying
         * a copied value, so the static block's assignment is what it sees.
         */
        public static final int purchase_help_shopping_default_head;

        public static final int purchase_new_dialog_bg = 587333667;
        public static final int purchase_new_dialog_error = 587333668;
        public static final int purchase_new_dialog_title_bg = 587333671;
        public static final int purchase_new_dialog_left_btn_bg = 587333669;
        public static final int purchase_new_dialog_right_btn_bg = 587333670;

        public static final int dialog_btn_bg = 2130837615;
        public static final int ic_launcher = 2130837649;
        public static final int notification_template_icon_bg = 2130838401;
        public static final int psts_tab_bg = 2130838029;
        public static final int trade_service_bg = 2130838286;
        public static final int trade_service_border_bg = 2130838287;
        public static final int trade_wheel_center = 2130838288;
        public static final int uik_arrow = 2130838354;
        public static final int uik_imagesave_btn = 2130838361;
        public static final int uik_list_logo = 2130838363;
        public static final int wa_content_error_logo = 2130838397;

        static {
            // The only assignment in DrawableRes's initialiser; without it the class would not
            // compile, because a blank static final must be definitely assigned by the end of
            // static initialisation.
            purchase_help_shopping_default_head = 587333661;
        }
    }

    /**
     * Layout ids. Seven of them (purchase_action_bar, purchase_activity, purchase_bottom_bar,
     * purchase_float_tips, purchase_help_shopping_tips, purchase_new_dialog and
     * purchase_progress_layout) are blank finals set in the static block; the rest carry literal
     * values.
     */
    public static final class LayoutRes{
        /**
         * ActionBar
         */
        public static final int purchase_action_bar;

        public static final int mask_view_no_data = 587399171;

        /**
         * full screen Activity
         */
        public static final int purchase_activity;
        public static final int purchase_bottom_bar;
        /**
         * Has a literal value although it sits among blank finals, so, unlike purchase_bottom_bar
         * above it, it is inlined into readers and can serve as a case label.
         */
        public static final int purchase_warning_dialog = 587399236;
        public static final int purchase_float_tips;
        public static final int purchase_help_shopping_tips;

        public static final int purchase_new_dialog;

        public static final int purchase_progress_layout;

        public static final int main = 2130968765;
        public static final int notification_media_action = 2130968768;
        public static final int notification_media_cancel_action = 2130968769;
        public static final int notification_template_big_media = 2130968770;
        public static final int notification_template_big_media_narrow = 2130968772;
        public static final int notification_template_media = 2130968777;
        public static final int notification_template_part_chronometer = 2130968779;
        public static final int notification_template_part_time = 2130968780;
        public static final int trade_container_dialog = 2130968993;
        public static final int trade_setting_dialog = 2130968994;
        public static final int trade_template_setting_board = 2130968995;
        public static final int uik_banner = 2130969049;
        public static final int uik_choice_divider = 2130969050;
        public static final int uik_image_save_choice = 2130969055;
        public static final int uik_image_save_dialog = 2130969056;
        public static final int vessel_panel = 587399238;
        public static final int weex_content_error = 2130969083;
        public static final int weex_root_layout = 2130969085;

        static {
            // Assigns all seven blank finals of LayoutRes; each is set exactly once, and the order
            // of assignment does not matter because none refers to another.
            purchase_action_bar = 587399172;
            purchase_activity = 587399173;
            purchase_bottom_bar = 587399174;
            purchase_float_tips = 587399176;
            purchase_help_shopping_tips = 587399177;
            purchase_new_dialog = 587399208;
            purchase_progress_layout = 587399235;
        }
    }

    /**
     * Most ids for the page's widgets (25 fields) are blank finals set in the static block, so
     * code that branches on them has to compare with if/else, since switch needs constant case
     * labels.
     */
    public static final class IdRes2{
        /*
        activity parent layout
         */
        public static final int rl_action_bar;

        public static final int mask_view_no_data_error_tips = 587726855;
        public static final int mask_view_no_data_progressbar = 587726856;
        public static final int rl_frame = 587726857;

        public static final int v_line = 587726849;
        public static final int btn_back;
        /**
         * tv_price_label is a literal while tv_price_desc next to it is a blank final, so only
         * tv_price_label is inlined into callers.
         */
        public static final int tv_price_label = 587726853;
        public static final int tv_price_desc;

        /*
        submit layout view
         */
        public static final int tv_total_price;
        public static final int btn_confirm;
        public static final int btn_help_shopping;


        /*
        activity child layout
        */
        public static final int content_fragment;
        public static final int lv_content;
        public static final int rl_bottom_bar;
        public static final int ll_float_address;
        public static final int tv_float_address;
        public static final int rl_progress;
        public static final int rl_float_tips;
        public static final int rl_help_shopping_tips;

        public static final int tv_float_tips_content;
        public static final int help_shopping_tips_container;
        public static final int help_shopping_tips_child_head;

        public static final int tv_tips;
        public static final int purchase_new_dialog_title_bg;
        public static final int purchase_new_dialog_error_image;
        public static final int purchase_new_dialog_title;
        public static final int purchase_new_dialog_desc;
        public static final int purchase_new_dialog_error_code;
        public static final int purchase_new_dialog_left_btn;
        public static final int purchase_new_dialog_right_btn;

        /**
         * From action0 to the end of the list every id is a literal-valued constant expression,
         * copied into any class that uses it.
         */
        public static final int action0 = 2131756025;
        public static final int action_divider = 2131756028;
        public static final int adaptive = 2131755387;
        public static final int bottom_frame = 587727017;
        public static final int cancel_action = 2131756026;
        public static final int chronometer = 2131756033;
        public static final int divider = 2131756102;
        public static final int end_padder = 2131756039;
        public static final int fl_container = 2131756748;
        public static final int horizontal = 2131755284;
        public static final int icon = 2131755420;
        public static final int image_choice = 2131756851;
        public static final int indicator = 2131756843;
        public static final int info = 2131756034;
        public static final int line1 = 2131755075;
        public static final int line3 = 2131755076;
        public static final int ll_bottom_bar = 2131756753;
        public static final int ll_text = 587727007;
        public static final int media_actions = 2131756027;
        public static final int none = 2131755291;
        public static final int normal = 2131755287;
        public static final int pb_progress = 587727006;
        public static final int rl_clear_file_cache = 2131756756;
        public static final int rl_clear_mem_cache = 2131756755;
        public static final int roundRectShape = 2131755343;
        public static final int roundShape = 2131755344;
        public static final int status_bar_latest_event_content = 2131755606;
        public static final int tabs = 2131756751;
        public static final int text = 2131755237;
        public static final int text2 = 2131755238;
        public static final int time = 2131756032;
        public static final int title = 2131755241;
        public static final int top_frame = 587727015;
        public static final int tv_OK = 2131756754;
        public static final int tv_cancel = 2131756750;
        public static final int tv_confirm = 2131756749;
        public static final int tv_text = 587726888;
        public static final int tv_title = 2131756747;
        public static final int uik_refresh_header = 2131755268;
        public static final int uik_refresh_header_view = 2131755269;
        public static final int uik_refresh_layout = 2131755270;
        public static final int unit_dp = 2131755388;
        public static final int unit_sp = 2131755389;
        public static final int up = 2131755272;
        public static final int vertical = 2131755285;
        public static final int vesselview = 587727016;
        public static final int viewpager = 2131756138;
        public static final int vp_setting = 2131756752;
        public static final int wa_common_error_text = 2131756920;
        public static final int wa_content_error_root = 2131756919;
        public static final int wa_plus_root_layout = 587727018;

        static {
            // Assigns the 25 blank finals alphabetically, not in declaration order. It runs on the
            // first read of any of them; reads of the literal ids never trigger it.
            btn_back = 587726848;
            btn_confirm = 587726850;
            btn_help_shopping = 587726851;
            content_fragment = 587726866;
            help_shopping_tips_child_head = 587726872;
            help_shopping_tips_container = 587726871;
            ll_float_address = 587726860;
            lv_content = 587726859;
            purchase_new_dialog_desc = 587726938;
            purchase_new_dialog_error_code = 587726940;
            purchase_new_dialog_error_image = 587726939;
            purchase_new_dialog_left_btn = 587726941;
            purchase_new_dialog_right_btn = 587726942;
            purchase_new_dialog_title = 587726937;
            purchase_new_dialog_title_bg = 587726936;
            rl_action_bar = 587726858;
            rl_bottom_bar = 587726861;
            rl_float_tips = 587726864;
            rl_help_shopping_tips = 587726865;
            rl_progress = 587726863;
            tv_float_address = 587726862;
            tv_float_tips_content = 587726870;
            tv_price_desc = 587726854;
            tv_tips = 587726873;
            tv_total_price = 587726852;
        }
    }

    /**
     * Style ids; Dialog_Error_Alert and Purchase_Activity are blank finals set in the static
     * block, and the other five are literals.
     */
    public static final class StyleRes{
        public static final int progress = 587661315;

        public static final int Purchase_BaseDialog = 587661314;

        public static final int Dialog_Error_Alert;

        /**
         * Read at run time from this class; PurchaseCoreActivity sets its theme from
         * R.style.Purchase_Activity in the R class, which is a separate class from this one.
         */
        public static final int Purchase_Activity;

        public static final int Trade_SettingDialog = 2131427860;
        public static final int uik_imagesavechoice = 2131428108;
        public static final int uik_imagesavedialog = 2131428109;

        static {
            // Sets 587661312 and 587661313 when StyleRes is first initialised, which happens on
            // the first read of either of these two fields.
            Dialog_Error_Alert = 587661312;
            Purchase_Activity = 587661313;
        }
    }

}
