/*
 * 3D preview section that reads a model file URL and hides itself unless the URL is present, the
 * 3D engine is prepared, the device model is not on a blocklist read from remote config, and the
 * network is Wi-Fi.
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;

import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.utils.NetworkUtils;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.t3d.detail.Detail;

/**
 * 3D预览
 */
public class ThreeDViewModel extends BaseDesc {
    public String fileUrl;

    public ThreeDViewModel(ComponentModel component) {
        super(component);
    }

    @Override
    public void onViewModelCreate(JSONObject data) {
        fileUrl = data.getString("threeDFileUrl");
        if (!TextUtils.isEmpty(fileUrl) && !fileUrl.startsWith("http") && !fileUrl.startsWith("//")) {
            fileUrl = "https://" + fileUrl;
        }
    }

    @Override
    public int getViewModelType() {
        return 35033;
    }

    @Override
    public boolean isInValid() {
        // The checks run in order and stop at the first true one, so an empty URL skips the config
        // and network lookups.
        return TextUtils.isEmpty(fileUrl) || !Detail.isPrepared() || isBlockedPhone() || !isWifiConnected();
    }

    private boolean isBlockedPhone() {
        String blockedPhones = DetailAdapterManager.configAdapter.getConfig("android_detail",
                "t3d_view_black_phone_model", "");

        if (TextUtils.isEmpty(blockedPhones)) {
            return false;
        }

        // The config value is a pipe-separated list of model names; the pipe is escaped because
        // split takes a regex, where a bare pipe means alternation.
        String[] blocks = blockedPhones.split("\\|");
        // Spaces are stripped from Build.MODEL before the case-insensitive compare, so a model Foo
        // Bar 1 matches the entry foobar1 but not the entry Foo Bar 1.
        String phoneModel = Build.MODEL == null ? null : Build.MODEL.replaceAll(" ", "");
        // When the device model is unknown, nothing is blocked.
        if (TextUtils.isEmpty(phoneModel)) {
            return false;
        }

        for (String block : blocks) {
            if (phoneModel.equalsIgnoreCase(block)) {
                return true;
            }
        }

        return false;
    }

    private boolean isWifiConnected() {
        return NetworkUtils.ConnectType.CONNECT_TYPE_WIFI
                == NetworkUtils.getConnectType(CommonUtils.getApplication().getApplicationContext());
    }
}
