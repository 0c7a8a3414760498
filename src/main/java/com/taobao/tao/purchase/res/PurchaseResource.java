/*
 * Holds integer ids as public static fields grouped into nested classes by kind: layouts, view
 * ids, styles and drawables. The fields are not final, so they are not compile-time constants:
 * readers get the value at run time, any code can reassign one, and none can serve as a switch
 * case label or an annotation value. This class does not compute or check the numbers.
 */
package com.taobao.tao.purchase.res;

public final class PurchaseResource {

    /**
     * Layout ids, read by field name; because the fields are not final, javac does not inline
     * them, so changing a number here reaches every reader that has not copied it.
     */
    public static final class Layout {

        public static int main = 587399170;
        public static int purchase_action_bar = 587399171;
        public static int purchase_bottom_bar = 587399173;
        public static int purchase_float_tips = 587399175;
        public static int purchase_progress_layout = 587399228;
        public static int purchase_warning_dialog = 587399229;
        public static int purchase_activity = 587399172;

        public static int trade_container_dialog = 2130903175;
        public static int trade_setting_dialog = 2130903176;
        public static int trade_template_setting_board = 2130903177;
    }

    /**
     * View ids read by field name; every value in this class is distinct, so a lookup by any one
     * of them matches only one name here.
     */
    public static final class Id {

        public static int unit_dp = 2131427378;
        public static int unit_sp = 2131427379;
        public static int adaptive = 2131427377;
        public static int btn_back = 587726848;
        public static int ll_bottom_bar = 2131427893;
        public static int ll_text = 587726977;
        public static int lv_content = 587726856;
        public static int pb_progress = 587726976;
        public static int rl_action_bar = 587726854;
        public static int rl_bottom_bar = 587726855;
        public static int rl_float_tips = 587726857;
        public static int rl_frame = 587726853;
        public static int rl_progress = 587726858;
        public static int tv_price_desc = 587726859;
        public static int tv_price_label = 587726849;
        public static int tv_text = 587726978;
        public static int tv_total_price = 587726850;
        public static int btn_confirm = 587726851;
        public static int tv_float_tips_content = 587726863;
        public static int v_line = 587726852;

        public static int fl_container = 2131427888;
        public static int rl_clear_file_cache = 2131427896;
        public static int rl_clear_mem_cache = 2131427895;
        public static int tabs = 2131427891;
        public static int tv_OK = 2131427894;
        public static int tv_cancel = 2131427890;
        public static int tv_confirm = 2131427889;
        public static int tv_title = 2131427887;
        public static int vp_setting = 2131427892;
    }
    
    /**
     * style tye ids
     *
     */
    public static final class Style {
        /**
         * Style ids; like every field here they are mutable static ints, so a reassignment at run
         * time affects all later reads.
         */
        public static int Purchase_Activity = 587661312;
        public static int Purchase_BaseDialog = 587661313;
        
        public static int Trade_SettingDialog = 2131099789;
    }

    /**
     * Drawable ids under the name Drawable2; all values in this class are distinct, so no two
     * names share an id.
     */
    public static final class Drawable2 {

        public static int dialog_btn_bg = 2130837508;
        public static int purchase_action_bar_back = 587333634;
        public static int ic_launcher = 587333632;
        public static int purchase_back_bg_selector = 587333637;
        public static int purchase_checkbox_selected_disabled = 587333643;
        public static int purchase_checkbox_unselected_disabled = 587333646;
        public static int purchase_checkbox_selected_normal = 587333644;
        public static int purchase_checkbox_unselected_normal = 587333647;
        public static int purchase_checkbox_selector = 587333645;
        public static int purchase_full_panel_cancel_selector = 587333652;
        public static int purchase_full_panel_confirm_selector = 587333653;
        public static int purchase_full_panel_text_color = 587333654;
        public static int purchase_half_panel_cancel_selector = 587333655;
        public static int purchase_half_panel_confirm_selector = 587333656;
        public static int purchase_half_panel_text_color = 587333657;
        public static int purchase_item_bg = 587333659;
        public static int purchase_progress_bg = 587333661;

        public static int trade_service_bg = 2130837877;
        public static int trade_service_border_bg = 2130837878;
        public static int trade_wheel_center = 2130837879;

        public static int psts_tab_bg = 2130837855;
        public static int uik_list_logo = 2130837880;
    }
}
