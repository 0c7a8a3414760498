/*
 * Holds splash-screen display settings: an image URL, display start and end times and a duration
 * kept as strings, hidden and default flags, plus a list of per-ttid image entries.
 */
package com.taobao.ju.android.splash;

import java.util.List;

public class SplashMiscData {
    public String imgUrl;
    public String displayStartTime;
    public String displayEndTime;
    public String duration;
    public boolean hidden;
    public boolean isDefault;
    public List<ImgItem> ttidList;

    /**
     * One entry of ttidList, carrying its own image, time window and duration for a given ttid.
     */
    public static class ImgItem {
        public String imgUrl;
        public String displayStartTime;
        public String displayEndTime;
        public String duration;
        public String ttid;
    }
}
