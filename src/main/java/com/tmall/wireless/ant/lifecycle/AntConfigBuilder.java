/*
 * Collects the settings used to set up Ant: the Mtop instance, fetch model, Orange keys, host time
 * source and device-info provider. Each chained setter stores its argument in a public field and
 * returns this. Nothing is validated or defaulted here, so a field that is never set stays null.
 */
package com.tmall.wireless.ant.lifecycle;

import com.tmall.wireless.ant.spi.DeviceInfoProvider;
import com.tmall.wireless.ant.spi.ITimeStamp;

import java.util.Map;

import mtopsdk.mtop.intf.Mtop;

public class AntConfigBuilder {
    //Mtop实例
    public Mtop mtop;
    public FetchModel fetchModel;
    //orange key
    public Map<String, String> orangeKey;
    //宿主侧基准时间
    public ITimeStamp timeStamp;
    //获取deviceInfo所需参数
    public DeviceInfoProvider deviceInfoFetcher;

    /** abtest orange配置（key） **/
    public static final String ORANGE_ABTEST_CONFIG   = "abtest_config";
    /** abtest白名单orange配置（key） **/
    public static final String ORANGE_ABTEST_WHITELIST   = "abtest_white_list";
    /** abtest sdk orange配置(key) **/
    public static final String ORANGE_ABTEST_SDK_CONFIG   = "abtest_sdk_config";

    /**
     * Keeps the caller's map reference rather than a copy, so later changes to that map are
     * visible through this field.
     */
    public AntConfigBuilder orangeKey(Map<String, String> orangeKey) {
        this.orangeKey = orangeKey;
        return this;
    }

    public AntConfigBuilder timeStamp(ITimeStamp timeStamp) {
        this.timeStamp = timeStamp;
        return this;
    }

    public AntConfigBuilder mtopInstance(Mtop mtop) {
        this.mtop = mtop;
        return this;
    }

    public AntConfigBuilder deviceInfoFetcher(DeviceInfoProvider deviceInfoFetcher) {
        this.deviceInfoFetcher = deviceInfoFetcher;
        return this;
    }

    /**
     * Like the other setters, calling it again simply overwrites the earlier value.
     */
    public AntConfigBuilder fetchModel(FetchModel fetchModel) {
        this.fetchModel = fetchModel;
        return this;
    }
}
