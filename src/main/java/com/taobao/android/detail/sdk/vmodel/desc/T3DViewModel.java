/*
 * Holds the URL of a 3D model file and decides whether it can be shown. isInValid checks for an
 * empty URL, a 3D engine that Detail.isPrepared reports as not ready, a device model found in a
 * configured block list, and a connection that is not Wi-Fi. Any one of these marks the model
 * invalid.
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.utils.NetworkUtils;
import com.taobao.t3d.detail.Detail;

public class T3DViewModel extends DescViewModel {

    public String fileUrl;

    public T3DViewModel(ComponentModel componentModel) {
        super(componentModel);
    }

    @Override
    public void onViewModelCreate(JSONObject attributes) {
        fileUrl = attributes.getString("threeDFileUrl");
        if (!TextUtils.isEmpty(fileUrl)) {
            if (!fileUrl.startsWith("http") && !fileUrl.startsWith("//")) {
                fileUrl = "https://" + fileUrl;
            }
        }
    }

    @Override
    public int getViewModelType() {
        return 35033;
    }

    @Override
    public boolean isInValid() {
        return TextUtils.isEmpty(fileUrl) || !Detail.isPrepared() || isDenyPhone() || !isWifi();
    }

    private boolean isDenyPhone() {
        boolean inBlackList = false;
        String phones = DetailAdapterManager.configAdapter.getConfig("android_detail",
                "t3d_view_black_phone_model", "");
        if (!TextUtils.isEmpty(phones)) {
            // The config value is a "|"-separated list of models. Spaces are removed from
            // Build.MODEL before a case-insensitive match, so "Pixel 3" matches an entry "pixel3".
            String[] phonesArr = phones.split("\\|");
            String model = (Build.MODEL == null) ? null : Build.MODEL.replaceAll(" ", "");
            if (!TextUtils.isEmpty(model)) {
                for (String phone : phonesArr) {
                    if (model.equalsIgnoreCase(phone)) {
                        inBlackList = true;
                        break;
                    }
                }
            }
        }
        return inBlackList;
    }

    private boolean isWifi() {
        return NetworkUtils.ConnectType.CONNECT_TYPE_WIFI == NetworkUtils.getConnectType(CommonUtils.getApplication()
                .getApplicationContext());
    }
}
