/*
 * Gathers Android resource ids under readable names, grouped by kind into nested holder classes
 * for view ids, layouts and strings. Every field is a static final int copied from the matching R
 * field, so code can write AppResources.ViewIds.title and the like instead of using R directly. R
 * appears unqualified and without an import, so it resolves to the R class in the
 * com.taobao.android.resource2 package. The values come from the Android resource build, so they
 * only hold within one build and should not be stored or compared across builds.
 */
package com.taobao.android.resource2;

/**
 * 资源 id 常量
 */
public final class AppResources {

    /**
     * 资源类型(Resource type): identifier
     */
    public static final class ViewIds {
        /**
         * Each alias reuses the R.id name as its own field name. A renamed resource must be
         * renamed here too, or this class stops compiling.
         */
        public static final int divider = R.id.divider;
        public static final int vesselview = R.id.vesselview;
        public static final int content = R.id.content;
        public static final int icon = R.id.icon;

        /**
         * Written as final static instead of static final; the two modifier orders mean the same
         * thing in Java.
         */
        public final static int bottom_frame = R.id.bottom_frame;
        public final static int top_frame = R.id.top_frame;

        /**
         * These ints only identify views. Nothing in this class creates, inflates or finds the
         * views that carry them.
         */
        public static final int viewpager = R.id.viewpager;
        public static final int indicator = R.id.indicator;
        public static final int horizontal = R.id.horizontal;
        public static final int vertical = R.id.vertical;

        //notification
        public static final int status_bar_latest_event_content = R.id.status_bar_latest_event_content;
        /**
         * Like every field here, this value is whatever R.id holds, so this class defines no ids
         * of its own.
         */
        public static final int cancel_action = R.id.cancel_action;
        public static final int end_padder = R.id.end_padder;
        public static final int action_divider = R.id.action_divider;
        public static final int action0 = R.id.action0;
        public static final int line1 = R.id.line1;
        public static final int line3 = R.id.line3;
        public static final int media_actions = R.id.media_actions;
        public static final int chronometer = R.id.chronometer;
        public static final int text = R.id.text;
        public static final int text2 = R.id.text2;
        public static final int info = R.id.info;
        public static final int time = R.id.time;
        public static final int title = R.id.title;

        //PopLayer
        public static final int poplayer_augmentedview_keepalive_tag_id = R.id.poplayer_augmentedview_keepalive_tag_id;

        /**
         * Long R.id names are kept in full rather than shortened, so searching the resource files
         * for a field name finds its definition.
         */
        public static final int poplayer_augmentedview_record_tag_id = R.id.poplayer_augmentedview_record_tag_id;

        public static final int poplayer_console_selector_touch_interceptor_id = R.id.poplayer_console_selector_touch_interceptor_id;

        public static final int poplayer_penetrate_webview_container_id = R.id.poplayer_penetrate_webview_container_id;

        public static final int poplayer_renderengine_id = R.id.poplayer_renderengine_id;

        public static final int poplayer_sando_register_background_tag_id = R.id.poplayer_sando_register_background_tag_id;

        public static final int poplayer_view_frame = R.id.poplayer_view_frame;

        public static final int sando_container = R.id.sando_container;

        /**
         * A view id, despite sitting among names that read like strings elsewhere; it comes from
         * R.id, not R.string.
         */
        public final static int btn_close = R.id.btn_close;

        public static final int poplayer_view = R.id.poplayer_view;
        public static final int mirror = R.id.mirror;
        public static final int augmented = R.id.augmented;

        public static final int tv_name = R.id.tv_name;
        public static final int tv_title = R.id.tv_title;
        public static final int image_choice = R.id.image_choice;
        /**
         * The wa_ prefix is copied from the resource names as given; the field carries the same
         * value as R.id.wa_content_error_root.
         */
        public static final int wa_content_error_root = R.id.wa_content_error_root;
        public static final int wa_common_error_text = R.id.wa_common_error_text;

        public static final int wa_plus_root_layout = R.id.wa_plus_root_layout;
        public static final int mask_view_no_data_error_tips = R.id.mask_view_no_data_error_tips;
        public static final int mask_view_no_data_progressbar = R.id.mask_view_no_data_progressbar;

        /**
         * Also an ordinary R.id value; this class gives it no special handling beyond the alias.
         */
        public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;

        public static final int body = R.id.body;

        /*********************************
         * 控制台组件
         *********************************************/
        public static final int close_window = R.id.close_window;
        /**
         * close_window, min_window, max_window and window_icon also exist in StringIds under the
         * same names, but there they point at R.string. Two fields with one name therefore hold
         * different ids.
         */
        public static final int min_window = R.id.min_window;
        public static final int max_window = R.id.max_window;
        public static final int window_icon = R.id.window_icon;
        public static final int ll_console_windowbar = R.id.ll_console_windowbar;
        public static final int terminal_output = R.id.terminal_output;
        public static final int current_tag = R.id.current_tag;
        public static final int tag = R.id.tag;
        public static final int status = R.id.status;
        public static final int description = R.id.description;
        /**
         * top, bottom, up and the other short names here are R.id values, not android.view.Gravity
         * flags, and cannot stand in for them.
         */
        public static final int top = R.id.top;
        public static final int bottom = R.id.bottom;
        public static final int up = R.id.up;
        public static final int corner = R.id.corner;
        public static final int triangle = R.id.triangle;
        public static final int underline = R.id.underline;
        /**
         * none and normal are R.id entries too. Passing them where a mode or flag int is expected
         * would compile, because the type is int, but would carry an id.
         */
        public static final int none = R.id.none;
        public static final int normal = R.id.normal;
        public static final int roundShape = R.id.roundShape;
        public static final int roundRectShape = R.id.roundRectShape;

    }

    /**
     * Layout ids meant for inflation; every value comes from R.layout.
     */
    public static final class LayoutIds {
        /**
         * Named main but forwards R.layout.activity_main. It is the only field in this file whose
         * name differs from its resource name.
         */
        public static final int main = R.layout.activity_main;
        public static final int pop_layer_container = R.layout.pop_layer_container;
        public static final int pop_layer_sando_layer = R.layout.pop_layer_sando_layer;

        /**
         * vessel_panel is a layout id, distinct from ViewIds.vesselview, which is a view id from
         * R.id.
         */
        public static final int vessel_panel = R.layout.vessel_panel;

        public static final int mask_view_no_data = R.layout.mask_view_no_data;
        public static final int uik_image_save_choice = R.layout.uik_image_save_choice;
        public static final int uik_image_save_dialog = R.layout.uik_image_save_dialog;

        /**
         * A layout id from R.layout, unrelated in value to the wa_ view ids in ViewIds even where
         * the names look connected.
         */
        public static final int weex_content_error = R.layout.weex_content_error;
        public static final int weex_root_layout = R.layout.weex_root_layout;

        public static final int uik_choice_divider = R.layout.uik_choice_divider;
        public static final int uik_banner = R.layout.uik_banner;

        //notification
        public static final int notification_media_action = R.layout.notification_media_action;
        /**
         * Separate from notification_media_action above; each notification layout gets its own
         * alias and its own id.
         */
        public static final int notification_media_cancel_action = R.layout.notification_media_cancel_action;

        /*********************************
         * 控制台布局
         **********************/
        public static final int console_window_bar = R.layout.console_window_bar;
        public static final int console_drop_down_list_item = R.layout.console_drop_down_list_item;
        public static final int console_choose_log_tag = R.layout.console_choose_log_tag;
        public static final int console_textview = R.layout.console_textview;

        //notification template
        public static final int notification_template_big_media = R.layout.notification_template_big_media;
        /**
         * The narrow, big and part variants are separate layouts, so callers must pick the exact
         * field they want to inflate.
         */
        public static final int notification_template_big_media_narrow = R.layout.notification_template_big_media_narrow;
        public static final int notification_template_media = R.layout.notification_template_media;
        public static final int notification_template_part_chronometer = R.layout.notification_template_part_chronometer;
        public static final int notification_template_part_time = R.layout.notification_template_part_time;
    }

    /**
     * String resource ids. Pass them to Context.getString or TextView.setText(int) to get the
     * text.
     */
    public static final class StringIds {
        public static final int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;

        /**
         * pref_about, pref_item1 and pref_item2 are three independent string ids, with no ordering
         * between their values.
         */
        public static final int pref_about = R.string.pref_about;
        public static final int pref_item1 = R.string.pref_item1;
        public static final int pref_item2 = R.string.pref_item2;

        /**
         * The taobao and alipay entries are separate string resources; choosing between them is
         * left to callers.
         */
        public static final int pref_value1_taobao = R.string.pref_value1_taobao;
        public static final int pref_value1_alipay = R.string.pref_value1_alipay;
        public static final int pref_value2_taobao = R.string.pref_value2_taobao;
        public static final int pref_value2_alipay = R.string.pref_value2_alipay;

        /**
         * version and pref_version are two different string ids, even though both names mention
         * the version.
         */
        public static final int version = R.string.version;
        public static final int pref_version = R.string.pref_version;

        public static final int ttid = R.string.ttid;
        public static final int packageTime = R.string.packageTime;

        /**
         * Both account labels and main_account_type forward separate R.string values, so each is
         * looked up on its own.
         */
        public static final int account_label_taobao = R.string.account_label_taobao;
        public static final int account_label_alipay = R.string.account_label_alipay;
        public static final int main_account_type = R.string.main_account_type;

        public static final int sso_version_code_key = R.string.sso_version_code_key;

        /**
         * corner also appears in ViewIds, where it points at R.id.corner. This one is
         * R.string.corner, a different id.
         */
        public static final int corner = R.string.corner;
        public static final int app_name = R.string.app_name;
        public static final int close_window = R.string.close_window;
        public static final int max_window = R.string.max_window;
        public static final int min_window = R.string.min_window;
        public static final int window_icon = R.string.window_icon;

        public static final int common_error_data = R.string.common_error_data;

        /**
         * A string id even though the name mentions an arrow; its value comes from R.string.
         */
        public static final int uik_refresh_arrow = R.string.uik_refresh_arrow;

        // 图片保存
        public static final int uik_see_origin = R.string.uik_see_origin;
        /**
         * The save-image strings below, including the failure variants, are each their own
         * resource id.
         */
        public static final int uik_save_image = R.string.uik_save_image;
        public static final int uik_save_image_success = R.string.uik_save_image_success;

        /**
         * The error_*_retry strings are separate resources, so code that picks an error text
         * refers to each by its own field.
         */
        public static final int error_overtime_retry = R.string.error_overtime_retry;
        public static final int error_need_login = R.string.error_need_login;
        public static final int error_server_retry = R.string.error_server_retry;

        public static final int error_network_retry = R.string.error_network_retry;
        /**
         * uik_save_image_fail and its _full and _get siblings are three distinct ids, so callers
         * choose the specific one to show.
         */
        public static final int uik_save_image_fail = R.string.uik_save_image_fail;
        public static final int uik_save_image_fail_full = R.string.uik_save_image_fail_full;
        public static final int uik_save_image_fail_get = R.string.uik_save_image_fail_get;

    }
}
