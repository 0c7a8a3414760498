/*
 * Holds one splash entry's display window, duration and image URL as unparsed strings, plus hidden
 * and default flags and per-ttid TtidItem overrides.
 */
package com.taobao.ju.android.splash;

import java.util.List;

public class SplashItem {

    public String displayStartTime;
    public String displayEndTime;
    public String duration;
    public String imgUrl;
    public boolean hidden;
    public List<TtidItem> ttidList;
    public boolean isDefault;

    public static class TtidItem {

        public String displayStartTime;
        public String displayEndTime;
        public String duration;
        public String imgUrl;
        public String ttid;

    }
}
