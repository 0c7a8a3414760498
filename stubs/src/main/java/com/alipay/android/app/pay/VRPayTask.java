// Stand-in for the Alipay cashier's VR pay task's callbacks (outside code that can't be had; the VR message handler
// calls them). Payment is a billing service that is not rebuilt: no VR payment is started here.
package com.alipay.android.app.pay;

import android.graphics.drawable.Drawable;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;

public class VRPayTask {

    public interface CommonCallback {
        void onSuccess(JSONObject data);

        void onError(HashMap<String, Object> error);
    }

    public static class UserAvatarCallback {
        public String userId;
        public Drawable avatar;
    }

    public interface VRPayCallback {
        void showLoading(String message);

        void showValidateMsg(String message, List<String> buttons, boolean showCancel);

        void showPayConfirmView(JSONObject data);
    }
}
