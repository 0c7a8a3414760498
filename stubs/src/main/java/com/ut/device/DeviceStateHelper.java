// Stand-in for the UT device id's state store (com.ut.device): the state kept in the app's preferences beside the id
// (UTDevice), and its checksum, a CRC32 of its fields.
package com.ut.device;

import android.content.Context;
import android.content.SharedPreferences;

import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

class DeviceStateHelper {
    static final Object lock = new Object();

    static long computeChecksum(DeviceState state) {
        CRC32 crc = new CRC32();
        String text = state.getEncoderId() + "|" + state.getSecret() + "|" + state.getDeviceId() + "|" + state.getUdid()
                + "|" + state.getInterval();
        crc.update(text.getBytes(StandardCharsets.UTF_8));
        return crc.getValue();
    }

    static void saveState(DeviceState state, Context context) {
        synchronized (lock) {
            prefs(context).edit().putString("e", state.getEncoderId()).putString("s", state.getSecret())
                    .putString("d", state.getDeviceId()).putString("u", state.getUdid())
                    .putLong("t", state.getInterval()).putLong("S", state.getChecksum()).apply();
        }
    }

    static DeviceState loadState(Context context) {
        synchronized (lock) {
            SharedPreferences prefs = prefs(context);
            if (!prefs.contains("u")) {
                return null;
            }
            DeviceState state = new DeviceState();
            state.setEncoderId(prefs.getString("e", null));
            state.setSecret(prefs.getString("s", null));
            state.setDeviceId(prefs.getString("d", null));
            state.setUdid(prefs.getString("u", null));
            state.setInterval(prefs.getLong("t", 0));
            state.setChecksum(prefs.getLong("S", 0));
            return state;
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("ut_device_state", Context.MODE_PRIVATE);
    }
}
