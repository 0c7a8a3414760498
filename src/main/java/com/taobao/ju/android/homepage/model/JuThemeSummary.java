/*
 * Data holder for a theme row, with no logic: BaseInfo carries its titles, source text and link,
 * and Extend carries a list of ThemeItem entries. Each entry has its own price, title, status,
 * logo and picture strings plus an int mix type.
 */
package com.taobao.ju.android.homepage.model;

import com.taobao.ju.android.common.model.MixType;

import java.io.Serializable;
import java.util.List;

/**
 * 主题
 *
 */
public class JuThemeSummary extends MixType implements Serializable {

    public BaseInfo baseInfo;

    public Extend extend;

    public static class BaseInfo {
        public String fromText;
        public String mainTitle;
        public String subTitle;
        public String directUrl;
    }

    public static class Extend {
        public List<ThemeItem> themeItems;

        public static class ThemeItem {
            public baseinfo  baseinfo;
            public general  general;
            public extend extend;

            public static class general {
                public int mixType;
            }
            /**
             * Declares no fields, so it holds no data.
             */
            public static class extend {
            }
            public static class baseinfo {
                public String  actPrice;
                public String  title;
                public String  itemStatus;
                public String  bigLogo;
                public String  smallLogo;
                public String  picUrl;
                public String  directUrl;
            }
        }
    }
}
