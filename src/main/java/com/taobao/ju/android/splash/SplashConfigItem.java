/*
 * Public-field data holder for splash settings: a display window, a duration, an image URL and
 * default and hidden flags. It also holds a list of per-ttid entries, each carrying its own
 * window, duration and image URL.
 */
package com.taobao.ju.android.splash;

import java.util.List;

public class SplashConfigItem {
    public String displayStartTime;    //  开始时间; 20140320120000
    public String displayEndTime;      //  结束时间; 20140320120000
    public String duration;
    public String imgUrl;              // 资源文件地址
    public boolean isDefault;          //  是否为默认闪屏
    public boolean hidden;             //  是否隐藏
    public List<SplashTtidItem> ttidList;

    public static class SplashTtidItem {
        public String ttid;
        public String displayStartTime;    //  开始时间; 20140320120000
        public String displayEndTime;      //  结束时间; 20140320120000
        public String duration;            //  闪屏显示时长（单位秒）
        public String imgUrl;              // 资源文件地址
    }
}
