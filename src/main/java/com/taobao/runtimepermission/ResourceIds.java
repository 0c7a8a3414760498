/*
 * Holds named integer constants for layouts, grouped in the nested Layout class. Each constant is
 * a static final int with a literal initializer, which makes it a compile-time constant. The Java
 * compiler copies such values into every class that reads them, so changing a value here has no
 * effect on callers until those callers are recompiled too.
 */
package com.taobao.runtimepermission;

public final class ResourceIds {
    /**
     * Static nested holder, so entries are read as ResourceIds.Layout.name without any instance;
     * every entry maps to a distinct value.
     */
    public static final class Layout {

        /**
         * Listed first although its value lies between other entries; the declaration order here
         * does not follow numeric order, and lookups rely only on the name.
         */
        public static final int activity_permission = 0x7f040040;
        /**
         * The abc_ entries run in ascending order, but the sequence is not contiguous, so a new
         * entry cannot be given the next free number by counting.
         */
        public static final int abc_action_bar_title_item = 0x7f040001;
        public static final int abc_action_bar_up_container = 0x7f040002;
        public static final int abc_action_bar_view_list_nav_layout = 0x7f040003;
        public static final int abc_action_menu_item_layout = 0x7f040004;
        public static final int abc_action_menu_layout = 0x7f040005;
        public static final int abc_action_mode_bar = 0x7f040006;
        public static final int abc_action_mode_close_item_material = 0x7f040007;
        public static final int abc_activity_chooser_view = 0x7f040008;
        public static final int abc_activity_chooser_view_list_item = 0x7f040009;
        public static final int abc_alert_dialog_button_bar_material = 0x7f04000a;
        public static final int abc_alert_dialog_material = 0x7f04000b;
        public static final int abc_dialog_title_material = 0x7f04000d;
        public static final int abc_expanded_menu_layout = 0x7f04000e;
        public static final int abc_list_menu_item_checkbox = 0x7f04000f;
        public static final int abc_list_menu_item_icon = 0x7f040010;
        public static final int abc_list_menu_item_layout = 0x7f040011;
        public static final int abc_list_menu_item_radio = 0x7f040012;
        public static final int abc_popup_menu_item_layout = 0x7f040014;
        public static final int abc_screen_content_include = 0x7f040015;
        public static final int abc_screen_simple = 0x7f040016;
        public static final int abc_screen_simple_overlay_action_mode = 0x7f040017;
        public static final int abc_screen_toolbar = 0x7f040018;
        public static final int abc_search_dropdown_item_icons_2line = 0x7f040019;
        public static final int abc_search_view = 0x7f04001a;
        public static final int abc_select_dialog_material = 0x7f04001b;
        /**
         * The design_ entries form one consecutive ascending run.
         */
        public static final int design_layout_snackbar = 0x7f040077;
        public static final int design_layout_snackbar_include = 0x7f040078;
        public static final int design_layout_tab_icon = 0x7f040079;
        public static final int design_layout_tab_text = 0x7f04007a;
        public static final int design_menu_item_action_area = 0x7f04007b;
        public static final int design_navigation_item = 0x7f04007c;
        public static final int design_navigation_item_header = 0x7f04007d;
        public static final int design_navigation_item_separator = 0x7f04007e;
        public static final int design_navigation_item_subheader = 0x7f04007f;
        public static final int design_navigation_menu = 0x7f040080;
        public static final int design_navigation_menu_item = 0x7f040081;
        /**
         * The notification_ entries ascend with gaps between some of the values.
         */
        public static final int notification_media_action = 0x7f04023e;
        public static final int notification_media_cancel_action = 0x7f04023f;
        public static final int notification_template_big_media = 0x7f040240;
        public static final int notification_template_big_media_narrow = 0x7f040242;
        public static final int notification_template_media = 0x7f040247;
        public static final int notification_template_part_chronometer = 0x7f040249;
        public static final int notification_template_part_time = 0x7f04024a;
        /**
         * The select_dialog_ entries and the spinner entry follow in ascending order.
         */
        public static final int select_dialog_item_material = 0x7f040313;
        public static final int select_dialog_multichoice_material = 0x7f040314;
        public static final int select_dialog_singlechoice_material = 0x7f040315;
        public static final int support_simple_spinner_dropdown_item = 0x7f040323;
        /**
         * The uik_ entries ascend through the rest of the class, again with gaps.
         */
        public static final int uik_banner = 0x7f04040d;
        public static final int uik_choice_divider = 0x7f04040e;
        public static final int uik_circular_progress = 0x7f04040f;
        public static final int uik_error = 0x7f040410;
        public static final int uik_error_button = 0x7f040411;
        public static final int uik_grid_base_item = 0x7f040412;
        public static final int uik_image_save_choice = 0x7f040413;
        public static final int uik_image_save_dialog = 0x7f040414;
        public static final int uik_imageviewer_dialog = 0x7f040415;
        public static final int uik_list_base_item = 0x7f040416;
        public static final int uik_md_dialog_basic = 0x7f040418;
        public static final int uik_md_dialog_custom = 0x7f040419;
        public static final int uik_md_dialog_list = 0x7f04041a;
        public static final int uik_md_listitem = 0x7f04041b;
        public static final int uik_md_listitem_multichoice = 0x7f04041c;
        public static final int uik_md_listitem_singlechoice = 0x7f04041d;
        public static final int uik_md_simplelist_item = 0x7f04041e;
        public static final int uik_md_stub_actionbuttons = 0x7f04041f;
        public static final int uik_md_stub_titleframe = 0x7f040420;
        public static final int uik_md_stub_titleframe_lesspadding = 0x7f040421;
        public static final int uik_toast = 0x7f04042a;
        /**
         * Last and highest value in the class.
         */
        public static final int uik_zoom_page_item = 0x7f04042b;
    }
}
