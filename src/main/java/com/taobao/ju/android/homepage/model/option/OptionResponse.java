/*
 * Holds a page of options as a tree. Each Option has a display name, an option string, an index,
 * child options and extend data with an optional header, footer, navigation settings and mix-type
 * counts. The top-level getters give null options and a total of zero when data is missing.
 */
package com.taobao.ju.android.homepage.model.option;

import android.text.TextUtils;

import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.track.server.JTrackParams;

import java.io.Serializable;
import java.util.List;

public class OptionResponse implements Serializable {

    public Data data;

    public List<Option> getOptions() {
        // Gives null rather than an empty list when data is absent, so callers must check for
        // null.
        return data == null ? null : data.model;
    }

    public int getTotalItem() {
        return data == null ? 0 : data.totalItem;
    }

    public static class Data {
        public int totalItem;
        public List<Option> model;
        public Extend extend;
        public JTrackParams trackParams;

        public static class Extend {
            public String ctimestamp;
        }
    }

    public static class Option {
        public String displayName;

        public String optStr;

        public int index;

        /**
         * Child options are Options themselves, so the tree can nest to any depth.
         */
        public List<Option> children;

        public Extend extend;

        public static class Extend {
            public Footer footer;
            public Header header;
            public String navTitle;
            public boolean nav;
            public List<MixTypeCount> mixTypeList;
            public String scm;
            public String pagerPosition;
        }

        /**
         * Pairs a mix type with a count of entries of that type.
         */
        public static class MixTypeCount {
            public int mixType;
            public int count;
        }

        public static class Header {
            public String pictureUrl;
            public String url;
            public String title;
            public JParamBuilder mJParamBuilder;

            public boolean shouldShow() {
                // A header shows if any of title, url or pictureUrl is non-empty, and hides only
                // when all three are null or empty.
                return !(TextUtils.isEmpty(title) && TextUtils.isEmpty(url) && TextUtils.isEmpty(pictureUrl));
            }
        }

        public static class Footer {
            public String pictureUrl;
            public String url;
            public JParamBuilder mJParamBuilder;

            public boolean shouldShow() {
                // A footer has no title, so it shows when url or pictureUrl is non-empty.
                return !(TextUtils.isEmpty(url) && TextUtils.isEmpty(pictureUrl));
            }
        }

    }
}
