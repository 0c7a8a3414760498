/*
 * Describes the SDK and API behind a log entry. Callers set the platform, type, versions and the
 * API name and version, and format adds the protector version and two fixed dashes, joining nine
 * values in the order given in the class comment.
 */
package com.alipay.android.msp.framework.statistics.logfield;

import android.content.Context;

import com.alipay.android.msp.framework.drm.DrmManager;
import com.alipay.android.msp.framework.helper.GlobalHelper;

/**
 * SDK信息日志字段: $SDK_NAME$|$SDK_TYPE$|$SDK_VERSION$|$SDK_INNER_VERSION$|$API_NAME$|$API_VERSION$
 * |$DRM_VERSION$|$SDK_DOMAIN$|$SDK_INFO$<br/>
 */
public class LogFieldSDK extends LogField {
    private String sdkPlatform;
    private String sdkType;
    private String sdkVersion;
    private String sdkInnerVersion;
    /**
     * 接口名
     */
    private String apiName;
    /**
     * 接口版本
     */
    private String apiVersion;
    /**
     * 保护器版本
     */
    private String drmVersion;

    public LogFieldSDK() {
        super("sdk");
    }

    @Override
    public String format() {
        Context context = GlobalHelper.getInstance().getContext();
        /* SDK保护器版本号 */
        drmVersion = (context == null ? "-" : DrmManager.getInstance(context).getVersion());
        // Domain and info are always dashes in this field.
        String sdkDomain = "-";
        String sdkInfo = "-";
        String values = joinValues(sdkPlatform, sdkType, sdkVersion, sdkInnerVersion, apiName,
                apiVersion, drmVersion, sdkDomain, sdkInfo);
        return values;
    }

    @Override
    public String getDefault() {
        // Nine dashes, one for each value that format joins.
        return dashes(9);
    }

    @Override
    public String getPrefix() {
        // 约定：SDK字段没有前缀
        return "";
    }

    public void setSdkPlatform(String sdkPlatform) {
        this.sdkPlatform = sdkPlatform;
    }

    public void setSdkType(String sdkType) {
        this.sdkType = sdkType;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setSdkInnerVersion(String sdkInnerVersion) {
        this.sdkInnerVersion = sdkInnerVersion;
    }

    public String getApiName() {
        return orDash(apiName);
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }
}
