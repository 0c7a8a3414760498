/*
 * Turns the comma-separated BaseConfig.symbols string into boolean feature switches. Each switch
 * defaults to false and becomes true when its exact field name appears as a token. getInstance
 * builds one instance on its first call and parses symbols at that moment, so later changes to
 * symbols have no effect. BaseConfig.init must run first, otherwise split is called on null and
 * throws NullPointerException.
 */
package com.tmall.wireless.config;

/**
 * 开关配置
 */
public class SwitchesManager {

    /**
     * 屏蔽更新
     */
    public boolean noUpdate = false;

    /**
     * 不要显示“应用推荐”
     */
    public boolean noAppRecommend = false;

    /**
     * 分享
     */
    public boolean noShare = false;

    /**
     * 修改退出登录的提示文案
     */
    public boolean changeLogoutWords = false;

    /**
     * 默认不自动更新
     */
    public boolean noUpdateAuto = false;

    /**
     * 没有闪光灯
     */
    public boolean noFlashLight = false;

    /**
     * 屏蔽保存二维码
     */
    public boolean noSavePic = false;

    /**
     * 屏蔽扫描
     */
    public boolean noScanner = false;

    /**
     * 关闭推送默认
     */
    public boolean closePushDefaultly = false;

    /**
     * 显示非wifi下的流量提示
     */
    public boolean showTrafficDialog = false;

    /**
     * 非wifi不获取额外的信息
     */
    public boolean noExtraTraffic = false;

    /**
     * 是否是wap礼包
     */
    public boolean isWapGiftActivity = false;

    /**
     * 意见反馈联系方式选填项
     */
    public boolean optionalContactInFeedback = false;

    /**
     * 要快捷方式
     */
    public boolean haveShortCut = false;

    /**
     * 城市选择
     */
    public boolean haveCityChoose = false;

    /**
     * 显示起拍价格，屏蔽十元等新起拍价
     */
    public boolean noTenYuan = false;

    /**
     * 推送不要响铃
     */
    public boolean notificationNoRing = false;

    /**
     * 退出杀进程
     */
    public boolean killProcessWhenExit = false;

    /**
     * 将wifi名字改为wlan
     */
    public boolean wifi2wlan = false;

    /**
     * 乱码开关
     */
    public boolean haveMessyCode = false;

    /**
     * 热搜乱码开关
     */
    public boolean hotSearchHaveMessyCode = false;

    /**
     * wW在某些环境发生奔溃
     */
    public boolean wWcrash = false;

    /**
     * 没有分辨率选项
     */
    public boolean noResolution = false;

    /**
     * 华为乱码
     */
    public boolean hwHaveMessyCode = false;

    /**
     * 支持有关流量的选项
     */
    public boolean haveTrafficOptionChecked = false;

    /**
     * YunOS版本号
     */
    public boolean haveYunOSVersion = false;

    /**
     * 无error对话框
     */
    public boolean noErrorDialog = false;

    /**
     * 要店铺快捷方式
     */
    public boolean haveShopShortCut = false;

    public boolean sumSungStartTmallCrash = false;

    /**
     * Null until the first getInstance call, then reused.
     */
    private static SwitchesManager manager = null;

    private SwitchesManager() {
        // split drops trailing empty tokens, and it does not trim. In "noShare, noScanner" the
        // second token " noScanner" matches nothing. An empty symbols string yields one empty
        // token that matches no switch.
        String[] flags = BaseConfig.symbols.split(",");
        if (flags != null && flags.length > 0) {
            for (String temp : flags) {
                // Matching is exact and case-sensitive, and every switch field has a token with
                // the same name. Unknown tokens are ignored and duplicates are harmless.
                if (temp.equals("noUpdate")) {
                    noUpdate = true;
                } else if (temp.equals("noUpdateAuto")) {
                    noUpdateAuto = true;
                } else if (temp.equals("noAppRecommend")) {
                    noAppRecommend = true;
                } else if (temp.equals("noShare")) {
                    noShare = true;
                } else if (temp.equals("changeLogoutWords")) {
                    changeLogoutWords = true;
                } else if (temp.equals("noFlashLight")) {
                    noFlashLight = true;
                } else if (temp.equals("noSavePic")) {
                    noSavePic = true;
                } else if (temp.equals("noScanner")) {
                    noScanner = true;
                } else if (temp.equals("closePushDefaultly")) {
                    closePushDefaultly = true;
                } else if (temp.equals("showTrafficDialog")) {
                    showTrafficDialog = true;
                } else if (temp.equals("noExtraTraffic")) {
                    noExtraTraffic = true;
                } else if (temp.equals("isWapGiftActivity")) {
                    isWapGiftActivity = true;
                } else if (temp.equals("haveShortCut")) {
                    haveShortCut = true;
                } else if (temp.equals("haveCityChoose")) {
                    haveCityChoose = true;
                } else if (temp.equals("optionalContactInFeedback")) {
                    optionalContactInFeedback = true;
                } else if(temp.equals("noTenYuan")) {
                    noTenYuan = true;
                } else if (temp.equals("notificationNoRing")) {
                    notificationNoRing = true;
                } else if (temp.equals("killProcessWhenExit")) {
                    killProcessWhenExit = true;
                } else if (temp.equals("wifi2wlan")) {
                    wifi2wlan = true;
                } else if (temp.equals("haveMessyCode")) {
                    haveMessyCode = true;
                } else if(temp.equals("hotSearchHaveMessyCode")) {
                    hotSearchHaveMessyCode = true;
                } else if (temp.equals("wWcrash")) {
                    wWcrash = true;
                } else if (temp.equals("noResolution")) {
                    noResolution = true;
                } else if (temp.equals("hwHaveMessyCode")) {
                    hwHaveMessyCode = true;
                } else if (temp.equals("haveTrafficOptionChecked")) {
                    haveTrafficOptionChecked = true;
                } else if (temp.equals("haveYunOSVersion")) {
                    haveYunOSVersion = true;
                } else if (temp.equals("noErrorDialog")) {
                    noErrorDialog = true;
                } else if (temp.equals("haveShopShortCut")) {
                    haveShopShortCut = true;
                } else if(temp.equals("sumSungStartTmallCrash")) {
                    sumSungStartTmallCrash = true;
                }
            }
        }
    }

    /**
     * Not synchronized. The returned object's fields are public, so callers can still flip
     * switches after parsing.
     */
    public static SwitchesManager getInstance() {
        if (manager == null) {
            manager = new SwitchesManager();
        }
        return manager;
    }
}
