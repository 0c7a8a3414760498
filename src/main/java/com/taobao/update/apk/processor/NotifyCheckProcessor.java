/*
 * Decides whether a background update that is not forced may show a notification, by limiting how
 * many reminders each version gets per day. The limit is the version's remind count. The counter
 * is kept in the "notification_record" shared preferences under a key built from the version and
 * today's date. A denial marks the context as failed with an error code, and an allowed reminder
 * advances the stored counter.
 */
package com.taobao.update.apk.processor;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.taobao.update.apk.ApkUpdateContext;
import com.taobao.update.apk.MainUpdateData;
import com.taobao.update.framework.Processor;
import com.taobao.update.framework.UpdateRuntime;
import com.taobao.verify.Verifier;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NotifyCheckProcessor implements Processor<ApkUpdateContext> {

    public NotifyCheckProcessor() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void execute(ApkUpdateContext context) {
        // Skipped updates fail with -53 before any reminder counting happens.
        if(context.skipUpdate()){
            context.success = false;
            context.errorCode = -53;
        }else {
            if(context.background && !context.isForceUpdate()) {
                MainUpdateData data = context.mainUpdate;
                int count = NotificationRecordStorage.get(data.version);
                // With remindCount 3, the first check of the day reads -1, so it is allowed and
                // stores 1. The third allowed check stores 3, and the fourth fails with -52. A
                // remindCount of 0 or less always fails.
                if (data.remindCount > 0 && count < data.remindCount) {
                    NotificationRecordStorage.update(data.version, data.remindCount);
                } else {
                    context.success = false;
                    context.errorCode = -52;
                }
            }
        }
    }

    public static class NotificationRecordStorage {

        public NotificationRecordStorage() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }

        public static void update(String updateVersion,int maxRecord){
            if(!TextUtils.isEmpty(updateVersion) && maxRecord >0){
                int count = get(updateVersion);
                SharedPreferences.Editor editor = getDatabase().edit();
                String dataTime = buildDateKey(updateVersion);
                // When there is no record for today, every stored entry is cleared first, which
                // drops counters from earlier days and other versions.
                if(count <= 0){
                    editor.clear();
                    editor.putInt(dataTime, 1);
                }else if(count < maxRecord) {
                    editor.putInt(dataTime, ++count);
                }
                editor.commit();
            }
        }

        public static int get(String updateVersion){
            if(!TextUtils.isEmpty(updateVersion)){
                // -1 means no reminder recorded today for this version.
                return getDatabase().getInt(buildDateKey(updateVersion), -1);
            }
            return -1;
        }

        private static String buildDateKey(String updateVersion){
            if(TextUtils.isEmpty(updateVersion))return "";
            // The key is the version followed by the date in yyyy-MM-dd form, so counts start over
            // each calendar day.
            return updateVersion+new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        }

        public static SharedPreferences getDatabase(){
            return UpdateRuntime.getContext().getSharedPreferences("notification_record", Context.MODE_PRIVATE);
        }
    }
}
