/*
 * Routes each parsed push message by its type. A misc-data change triggers a forced misc-data
 * reload through MiscDataManager, and a boxsys change goes to BoxsysManager. Before routing, debug
 * builds record the raw content, and any listener set on the shared PushReceiver gets the message.
 * Other types, such as the debug type, are only recorded and forwarded.
 */
package com.taobao.ju.android.push;

import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.common.box.BoxsysManager;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.miscdata.MiscDataManager;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.sdk.util.Logger2;
import com.taobao.verify.Verifier;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class PushMessageDispatcher implements PushReceiver.PushListener {
    PushMessageDispatcher() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onPushMessage(PushReceiver.PushMessage pm) {
        if (EnvConfig.isDebug) {
            PushReceiver.getInstance().debugMsgList.add(pm.content);
        }

        // This listener is called before routing and nothing catches its exceptions, so one thrown
        // here stops the misc or boxsys handling of this message.
        if (PushReceiver.getInstance().pushListener != null)
            PushReceiver.getInstance().pushListener.onPushMessage(pm);

        if (pm.type == PushReceiver.PushMessage.MISC_DATA_CHANGED) {
            List<String> keys = null;
            try {
                // The content is a JSON array of strings. If parsing fails, keys stays null, and
                // the loader then reloads every misc type.
                keys = JSON.parseArray(pm.content, String.class);
            } catch (Exception e) {
                Logger2.e("PushReceiver", e);
            }

            loadMiscData(keys);

        } else if (pm.type == PushReceiver.PushMessage.BOXSYS_CHANGED) {
            dispatchBoxsysMessage(pm.content);
        }
    }

    // Keys have the form "<type>.<key>"; an empty list reloads every misc type.
    private void loadMiscData(List<String> keys) {
        if (keys == null || keys.size() == 0) {
            MiscDataManager.getInstance(JuApp.getApp()).getMiscdata(MiscType.getMiscTypeFieldsArray(), true,
                    new AllMiscDataCallback(PushMessageDispatcher.this));
        } else {
            String[] keyArray = keys.toArray(new String[]{});
            if (keyArray != null) {
                Map<String, String> keyMaps = new HashMap<String, String>();
                for (String key : keyArray) {
                    // The key is split at its first dot, so "a.b.c" gives type "a" and key "b.c".
                    // A key with no dot is dropped, and a repeated type keeps its last key.
                    int index = key.indexOf(".");
                    if (index != -1) {
                        keyMaps.put(key.substring(0, index), key.substring(index + 1));
                    }
                }
                // If no key had a dot, nothing is requested at all.
                if (keyMaps.size() > 0) {
                    MiscDataManager.getInstance(JuApp.getApp()).getMiscdata(keyMaps, true,
                            new KeyedMiscDataCallback(PushMessageDispatcher.this));
                }
            }
        }
    }

    private void dispatchBoxsysMessage(String content) {
        BoxsysManager.getInstance().onReceivePushMessage(content);
    }
}
