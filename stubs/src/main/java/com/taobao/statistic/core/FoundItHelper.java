// Stand-in for the analytics SDK's shared device record helper (com.taobao.statistic.core, in no part): the record's
// signature (CRC32 of its fields), and the record kept in the app's preferences.
package com.taobao.statistic.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.zip.CRC32;

public class FoundItHelper {
    public static final String KEY = "TBS.FoundIt";
    public static final Object LOCK = new Object();
    private static final String PREFS = "tbs_found_it";

    public static long computeSignature(FoundItRecord record) {
        CRC32 crc = new CRC32();
        crc.update((record.getE() + "|" + record.getS() + "|" + record.getD() + "|" + record.getU() + "|"
                + record.getTimestamp()).getBytes());
        return crc.getValue();
    }

    public static void saveRecord(FoundItRecord record, Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("e", record.getE()).putString("s", record.getS()).putString("d", record.getD())
                .putString("u", record.getU()).putLong("t", record.getTimestamp())
                .putLong("S", record.getSignature()).apply();
    }

    public static FoundItRecord loadRecord(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!prefs.contains("S")) {
            return null;
        }
        FoundItRecord record = new FoundItRecord();
        record.setE(prefs.getString("e", null));
        record.setS(prefs.getString("s", null));
        record.setD(prefs.getString("d", null));
        record.setU(prefs.getString("u", null));
        record.setTimestamp(prefs.getLong("t", 0));
        record.setSignature(prefs.getLong("S", 0));
        return record;
    }
}
