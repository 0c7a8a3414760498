// Stand-in for the messaging SDK's MsgEnvironment (com.taobao.tao.messagekit): no push channel runs, so binding keeps the app's service map and starts nothing.
package com.taobao.tao.messagekit.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MsgEnvironment {
    public interface IInfo {
        String returnUserId();

        String returnToken();
    }

    public static Map<Integer, String> serviceMap = new HashMap<Integer, String>();

    public static void bind(Context context, String utdid, String appKey, Map<Integer, String> services, IInfo info) {
        serviceMap.putAll(services);
    }
}
