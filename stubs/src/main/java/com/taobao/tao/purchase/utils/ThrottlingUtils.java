// Stand-in for the checkout's ThrottlingUtils (com.taobao.tao.purchase.utils.ThrottlingUtils): the server's queueing of
// order requests, which this app's server never asks for.
package com.taobao.tao.purchase.utils;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class ThrottlingUtils {

    public static boolean isThrottling() {
        return false;
    }

    public static Map<String, String> getThrottlingParams(Intent intent) {
        return new HashMap<String, String>();
    }
}
