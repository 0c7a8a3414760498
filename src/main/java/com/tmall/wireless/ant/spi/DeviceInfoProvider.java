/*
 * Supplies device and user details: the utdid from UTDevice, the user id from d_2.getUserId, four
 * fields parsed from the Mtop SDK's global ttid, and a nickname and city that a subclass fills in
 * through fetchExternalInfo. The static sDeviceInfoFetcher is a default instance whose
 * fetchExternalInfo leaves the model untouched. The field is volatile so that a replacement
 * assigned on one thread is seen by others.
 */
package com.tmall.wireless.ant.spi;

import android.content.Context;
import android.text.TextUtils;

import anet.channel.d_2;

import com.tmall.wireless.ant.utils.AntReporter;
import com.ut.device.UTDevice;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mtopsdk.mtop.global.SDKConfig;

public abstract class DeviceInfoProvider {

    /**
     * Starts empty and is replaced only by a successful parse in loadTtidModel.
     */
    private TtidModel ttidModel;

    /**
     * The same instance is handed to fetchExternalInfo on every call and then returned, so values
     * persist between calls unless the subclass overwrites them.
     */
    private ExternalInfoModel externalInfoModel;

    /* 默认提供者，fetchExternalInfo 无任何实现 */
    public static volatile DeviceInfoProvider sDeviceInfoFetcher = new
        DeviceInfoProvider() {
            @Override
            public void fetchExternalInfo(ExternalInfoModel externalInfoModel) {
            }
        };


    public static class TtidModel {

        //Ttid渠道
        public String channel;
        //应用名称
        public String appName;
        //Ttid平台类型
        public String platform;
        //应用版本
        public String appVersion;
    }

    public static class ExternalInfoModel {

        //用户昵称
        public String nickName;
        //定位所在城市
        public String cityName;
    }


    public DeviceInfoProvider() {
        ttidModel = new TtidModel();
        externalInfoModel = new ExternalInfoModel();
    }

    /**
     * 获取设备标识
     * @param context
     * @return
     */
    public String getUtdid(Context context) {
        return UTDevice.getUtdid(context);
    }

    /**
     * 获取用户标识
     * @return
     */
    public String getUserId() {
        return d_2.getUserId();
    }

    /**
     * 由全局 ttid 解析出的参数
     * @return
     */
    public TtidModel getTtidModel() {
        loadTtidModel();
        return ttidModel;
    }

    /**
     * 外部信息： nick city
     * @return
     */
    public ExternalInfoModel getExternalInfoModel() {
        // fetchExternalInfo is re-run on every call; nothing is cached here.
        fetchExternalInfo(externalInfoModel);
        return externalInfoModel;
    }

    private void loadTtidModel() {
        // The parse is retried on each getTtidModel call until appName is non-empty. A missing,
        // non-matching or failing ttid leaves the model empty.
        if (TextUtils.isEmpty(ttidModel.appName)) {
            TtidModel ttid = new TtidModel();
            try {
                String globalTtid = SDKConfig.getInstance().getGlobalTtid();
                if(!TextUtils.isEmpty(globalTtid)) {
                    Pattern pattern = Pattern.compile("(\\w*)@(\\w*)_(\\w*)_(.*)");
                    Matcher matcher = pattern.matcher(globalTtid);
                    if (matcher.find()) {
                        if (matcher.groupCount() == 4) {
                            ttid.channel = matcher.group(1);
                            ttid.appName = matcher.group(2);
                            ttid.platform = matcher.group(3);
                            ttid.appVersion = matcher.group(4);
                            // The cached model is swapped only after all four fields are set, so a
                            // failed parse leaves the previous model unchanged.
                            ttidModel = ttid;
                        }
                    }
                }
            } catch (Exception e) {
                // Errors are reported instead of thrown, and getTtidModel then returns the
                // unparsed model.
                AntReporter.commitAntProtectPoint(e);
            }
        }
    }

    /**
     * 由子类实现，填充外部信息
     */
    public abstract void fetchExternalInfo(ExternalInfoModel infoModel);
}
