/*
 * Plain holders for one splash entry as fastjson parses it from the misc data: an active window as
 * yyyyMMddHHmmss strings, a duration in seconds, an image URL, and per-channel overrides.
 */
package com.taobao.ju.android.splash;

import java.util.List;

public class SplashInfo {
    public String displayStartTime;//"20151024112015",
    public String displayEndTime;//"20151024112015",
    public String duration;//"2";
    public String imgUrl;//"splash_survey_0914_03.jpg";
    public boolean hidden;//true/false;
    public boolean isDefault;//true/false;
    public List<TtidInfo> ttidList;

    public static class TtidInfo {
        public String displayStartTime;
        public String displayEndTime;
        public String duration;
        public String imgUrl;
        public String ttid;
    }
}
