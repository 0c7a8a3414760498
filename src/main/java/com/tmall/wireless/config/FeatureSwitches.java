/*
 * Turns the comma-separated AppConfig.symbols string into one public boolean per named feature.
 * The single instance is built on the first getInstance call: the constructor clears every flag,
 * then sets true each flag whose exact name appears in symbols. Because the parse happens only
 * once, later changes to AppConfig.symbols do not reach the flags. AppConfig.init must have run
 * first.
 */
package com.tmall.wireless.config;

public class FeatureSwitches {

    /**
     * 禁止更新
     */
    public boolean noUpdate;

    /**
     * 禁止启动时检查更新
     */
    public boolean noUpdateAuto;

    /**
     * 禁止应用推荐
     */
    public boolean noAppRecommend;

    /**
     * 禁止分享
     */
    public boolean noShare;

    /**
     * 更改登出文案
     */
    public boolean changeLogoutWords;

    /**
     * 禁止闪光灯
     */
    public boolean noFlashLight;

    /**
     * 禁止下载保存图片
     */
    public boolean noSavePic;

    /**
     * 禁止扫描
     */
    public boolean noScanner;

    /**
     * 默认关闭推送
     */
    public boolean closePushDefaultly;

    /**
     * 流量提示框开关
     */
    public boolean showTrafficDialog;

    /**
     * 禁止额外流量
     */
    public boolean noExtraTraffic;

    /**
     * 是否为wap礼品活动
     */
    public boolean isWapGiftActivity;

    /**
     * 此开关控制反馈页面【手机号码】是否必填
     */
    public boolean optionalContactInFeedback;

    /**
     * 是否有快捷方式
     */
    public boolean haveShortCut;

    /**
     * 是否有城市选择
     */
    public boolean haveCityChoose;

    /**
     * 此开关控制是否集成活动【10元起】模块
     */
    public boolean noTenYuan;
    /**
     * 通知不响铃
     */
    public boolean notificationNoRing;

    /**
     * 退出时杀进程
     */
    public boolean killProcessWhenExit;

    /**
     * 将Wifi文案显示为WLAN
     */
    public boolean wifi2wlan;

    /**
     * 下载保存图片提示信息乱码
     */
    public boolean haveMessyCode;

    /**
     * 搜索页面的热词搜索乱码
     */
    public boolean hotSearchHaveMessyCode;

    /**
     * WindowsMobile 崩溃
     */
    public boolean wWcrash;

    /**
     * 禁止切换分辨率
     */
    public boolean noResolution;

    /**
     * 华为机型乱码
     */
    public boolean hwHaveMessyCode;

    /**
     * 流量选项是否默认勾选
     */
    public boolean haveTrafficOptionChecked;

    /**
     * 是否有YunOS 版本
     */
    public boolean haveYunOSVersion;

    /**
     * 系统错误时无Alert窗口
     */
    public boolean noErrorDialog;

    /**
     * 是否有店铺快捷方式
     */
    public boolean haveShopShortCut;
    	
    /**
     * 三星机型启动崩溃
     */
	public boolean sumSungStartTmallCrash;

    /**
     * Created lazily with no synchronization, so two threads making the first call at the same
     * time could each build an instance.
     */
    private static FeatureSwitches instance = null;

    public static FeatureSwitches getInstance() {
        // The first call parses symbols; later calls return that same object without reading
        // AppConfig again.
        if(instance == null) {
            instance = new FeatureSwitches();
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to get flags.
     */
    private FeatureSwitches() {
            // Every flag is set false here, so a feature stays off unless its name appears in
            // symbols.
            noUpdate = false;
            noAppRecommend = false;
            noShare = false;
            changeLogoutWords = false;
            noUpdateAuto = false;
            noFlashLight = false;
            noSavePic = false;
            noScanner = false;
            closePushDefaultly = false;
            showTrafficDialog = false;
            noExtraTraffic = false;
            isWapGiftActivity = false;
            optionalContactInFeedback = false;
            haveShortCut = false;
            haveCityChoose = false;
            noTenYuan = false;
            notificationNoRing = false;
            killProcessWhenExit = false;
            wifi2wlan = false;
            haveMessyCode = false;
            hotSearchHaveMessyCode = false;
            wWcrash = false;
            noResolution = false;
            hwHaveMessyCode = false;
            haveTrafficOptionChecked = false;
            haveYunOSVersion = false;
            noErrorDialog = false;
            haveShopShortCut = false;
            sumSungStartTmallCrash = false;

        // Example: symbols noShare,noScanner yields two items and turns on only noShare and
        // noScanner. Matching is exact and case-sensitive with no trimming, so an item with a
        // leading space sets nothing.
        String[] items = AppConfig.symbols.split(",");
        // split never returns null, and an empty symbols string yields one empty item that matches
        // no name.
        if(items != null && items.length > 0) {
            // Each item sets at most one flag through the else-if chain. Repeated names just set
            // the same flag again, and unknown names are ignored.
            for(String item: items) {
                if(item.equals("noUpdate")) {
                    noUpdate = true;
                }
                else
                if(item.equals("noUpdateAuto")) {
                    noUpdateAuto = true;
                }
                else
                if(item.equals("noAppRecommend")){
                    noAppRecommend = true;
                }
                else
                if(item.equals("noShare")) {
                    noShare = true;
                }
                else
                if(item.equals("changeLogoutWords")) {
                    changeLogoutWords = true;
                }
                else
                if(item.equals("noFlashLight")){
                    noFlashLight = true;
                }
                else
                if(item.equals("noSavePic")){
                    noSavePic = true;
                }
                else
                if(item.equals("noScanner")){
                    noScanner = true;
                }
                else
                if(item.equals("closePushDefaultly")){
                    // Names are compared to the field names one by one, so a new flag needs a
                    // field, a reset line above and a branch here.
                    closePushDefaultly = true;
                }
                else if(item.equals("showTrafficDialog")){
                    showTrafficDialog = true;
                }
                else
                if(item.equals("noExtraTraffic")){
                    noExtraTraffic = true;
                }
                else
                if(item.equals("isWapGiftActivity")){
                    isWapGiftActivity = true;
                }
                else
                if(item.equals("haveShortCut")){
                    haveShortCut = true;
                }
                else if(item.equals("haveCityChoose")){
                    haveCityChoose = true;
                }
                else if(item.equals("optionalContactInFeedback")){
                    optionalContactInFeedback = true;
                }
                else
                if(item.equals("noTenYuan")){
                    noTenYuan = true;
                }
                else
                if(item.equals("notificationNoRing")){
                    notificationNoRing = true;
                }
                else
                if(item.equals("killProcessWhenExit")){
                    killProcessWhenExit = true;
                }
                else
                if(item.equals("wifi2wlan")){
                    wifi2wlan = true;
                }
                else
                if(item.equals("haveMessyCode")){
                    haveMessyCode = true;
                }
                else
                if(item.equals("hotSearchHaveMessyCode")){
                    hotSearchHaveMessyCode = true;
                }
                else
                if(item.equals("wWcrash")){
                    wWcrash = true;
                }
                else
                if(item.equals("noResolution")){
                    noResolution = true;
                }
                else
                if(item.equals("hwHaveMessyCode")){
                    hwHaveMessyCode = true;
                }
                else
                if(item.equals("haveTrafficOptionChecked")){
                    haveTrafficOptionChecked = true;
                }
                else
                if(item.equals("haveYunOSVersion")){
                    haveYunOSVersion = true;
                }
                else
                if(item.equals("noErrorDialog")){
                    noErrorDialog = true;
                }
                else
                if(item.equals("haveShopShortCut")){
                    haveShopShortCut = true;
                }
                else
                if(item.equals("sumSungStartTmallCrash")){
                    // The last branch; an item that reaches past it matches no flag and changes
                    // nothing.
                    sumSungStartTmallCrash = true;
                }
            }
        }
    }
}
