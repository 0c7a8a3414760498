/*
 * Keeps one record of a version change (from version, to version and an extra string) as JSON
 * under the key "update_history" in the default shared preferences of the context held by
 * UpdateRuntime. getData reads it back, update overwrites it, and reset deletes it.
 */
package com.taobao.update.monitor;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.taobao.update.framework.UpdateRuntime;
import com.taobao.verify.Verifier;

import java.io.Serializable;

public final class UpdateHistory {

    public UpdateHistory() {
        //仅引用Verifier类，不会执行
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * The fields are public and the constructor takes no arguments, so fastjson can fill the
     * object in getData and write it out in update.
     */
    static public class Data implements Serializable {
        public String fromVersion;
        public String toVersion;
        public String ext;

        public Data() {
            //仅引用Verifier类，不会执行
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }
    }

    public static Data getData(){
        String content = PreferenceManager.getDefaultSharedPreferences(UpdateRuntime.getContext()).getString(
                "update_history", "");
        Data data = null;
        // An absent key yields the empty default, so getData returns null both when nothing is
        // stored and when the stored text fails to parse.
        if (TextUtils.isEmpty(content) == false) {
            try {
                data = JSON.parseObject(content, Data.class);
            } catch (Throwable e) {
            }
        }
        return data;
    }

    public static void update(Data data){
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(UpdateRuntime.getContext()).edit();
        editor.putString("update_history", JSON.toJSONString(data));
        editor.apply();
    }

    public static void reset(){
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(UpdateRuntime.getContext()).edit();
        editor.remove("update_history");
        editor.apply();
    }
}
