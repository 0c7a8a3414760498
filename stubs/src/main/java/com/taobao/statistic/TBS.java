// Stand-in for the analytics service com.taobao.statistic.TBS: records nothing.
package com.taobao.statistic;

import android.webkit.WebView;

import java.util.Properties;

public class TBS {

    public static void h5UT(String eventId, WebView webView) {
    }

    public static void setH5Url(String url) {
    }

    public static class Page {

        public static void enter(String page) {
        }

        public static void leave(String page) {
        }

        public static void buttonClicked(String button) {
        }

        public static void updatePageProperties(String page, Properties properties) {
        }

        public static void ctrlClicked(CT type, String control) {
        }
    }

    public static class Ext {

        public static void commitEvent(String eventName, Properties properties) {
        }

        public static void commitEvent(String page, int eventId, Object... args) {
        }

        public static void commitEvent(int eventId, Object... args) {
        }

        public static void commitEventBegin(String eventName, Properties properties) {
        }

        public static void commitEventEnd(String eventName, Properties properties) {
        }
    }

    public static class Adv {

        public static void ctrlClicked(String page, CT type, String control, String... args) {
        }

        public static void ctrlClicked(CT type, String control) {
        }

        public static void ctrlClicked(CT type, String control, String... args) {
        }

        public static void onCaughException(Throwable e) {
        }
    }
}
