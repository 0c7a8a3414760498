package com.alibaba.poplayer;

import com.taobao.verify.Verifier;

/**
 * 资源 ID 定义
 */
public final class R{

    public R() {
        // 仅引用 Verifier 类，分支永不执行
        boolean flag = false;
        if(flag)
            String.valueOf(Verifier.class);
    }

    public static final class drawable {

        public static int border = 2130837707;
        public static int border_focused = 2130837708;
        public static int poplayer_close_btn = 2130838323;
        public static int poplayer_console_bar_icon = 2130838324;
        public static int poplayer_console_drop_corner = 2130838325;


        public drawable() {
            boolean flag = false;
            if(flag)
                String.valueOf(Verifier.class);
        }
    }

    public static final class anim {

        public static int console_hide = 2130968581;
        public static int console_show = 2130968582;


        public anim() {
            boolean flag = false;
            if(flag)
                String.valueOf(Verifier.class);
        }
    }

    public static final class id {

        public static int augmented = 2131493917;
        public static int btn_close = 2131493916;
        public static int content = 2131493001;
        public static int mirror = 2131493918;
        public static int penetrate_frame = 2131493915;
        public static int sando_container = 2131493914;
        public static int title = 2131493018;
        public static int close_window = 2131493167;
        public static int corner = 2131493169;
        public static int current_tag = 2131493161;
        public static int description = 2131493159;
        public static int icon = 2131493158;
        public static int ll_console_windowbar = 2131493163;
        public static int max_window = 2131493166;
        public static int min_window = 2131493165;
        public static int status = 2131493160;
        public static int tag = 2131493157;
        public static int terminal_output = 2131493162;
        public static int window_icon = 2131493164;
        public static int body = 2131493168;

        public static int poplayer_sando_register_background_tag_id = 2131492891;
        public static int poplayer_penetrate_webview_container_id = 2131492889;

        public static int poplayer_console_selector_touch_interceptor_id = 2131492890;

        public id() {
            boolean flag = false;
            if(flag)
                String.valueOf(Verifier.class);
        }
    }

    public static final class layout {

        public static int console_choose_log_tag = 2130903083;
        public static int console_drop_down_list_item = 2130903084;
        public static int console_textview = 2130903085;
        public static int console_window_bar = 2130903086;

        public static int pop_layer_container = 2130903284;
        public static int pop_layer_sando_layer = 2130903285;

        public layout() {
            boolean flag = false;
            if(flag)
                String.valueOf(Verifier.class);
        }
    }

    public static final class string {

        public static int close_window = 2131231030;
        public static int corner = 2131231027;
        public static int max_window = 2131231029;
        public static int min_window = 2131231028;
        public static int version = 2131231031;
        public static int window_icon = 2131231026;
        

        public string() {
            boolean flag = false;
            if(flag)
                String.valueOf(Verifier.class);
        }
    }

}
