/*
 * Page model stored as a HashMap. setIntent copies a model map and two statistics entries out of
 * the launching intent; getters read them back with optional defaults, and createIntent carries
 * the newer statistics record into the next page's intent. A Handler set by the owning activity
 * lets sendMessage post messages back to it, and onDestroy drops that handler so later sends do
 * nothing. The lifecycle, menu and page-name hooks here only return defaults.
 */
package com.tmall.wireless.module;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;

import com.tmall.wireless.core.ITMConstants;
import com.tmall.wireless.core.IntentDataUtil;
import com.tmall.wireless.core.TMIntent;
import com.tmall.wireless.datatype.TMStaRecord;

import java.util.HashMap;

/**
 * Base class for model of mvc
 */
public class TMModel extends HashMap<String, Object> implements ITMConstants, ITMModel {

    //-----system event-------------
    public static final int MESSAGE_EVENT_SYS_BASE = 10000;
    /**
     * Values 10001 to 10003; TMActivity.handleMessage finishes the page for BACK and FINISH and
     * does not handle LOGIN.
     */
    public static final int MESSAGE_EVENT_LOGIN = MESSAGE_EVENT_SYS_BASE + 1;
    public static final int MESSAGE_EVENT_BACK = MESSAGE_EVENT_SYS_BASE + 2;
    public static final int MESSAGE_EVENT_FINISH = MESSAGE_EVENT_SYS_BASE + 3;

    //-----logic event----------------
    public static final int MESSAGE_EVENT_LOGIC_BASE = 100;

    protected TMActivity activity;
    /**
     * Set by TMActivity.onCreate to the activity's handler and cleared in onDestroy.
     */
    private Handler handler;
    protected ModelActionListener actionListener;

    /**
     * Call back to get action derived from model
     */
    public interface ModelActionListener {
        void onActionTriggered(int actionType, Object data);
    }

    public TMModel() {
    }

    public TMModel(Application app) {
    }

    public TMModel(TMActivity activity) {
        this.activity = activity;
    }


    /**
     * Return TMActivity which relative with current model
     *
     * @return TMActivity
     */
    public TMActivity getTMActivity() {
        return activity;
    }

    @Override
    public void setIntent(Intent intent) {
        // intent must be non-null. All entries of the "key_model_data" map are copied into this
        // model first. A wrong type under any key throws inside the try, which stops the remaining
        // copies but keeps those already made.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            try {
                HashMap<String, Object> data = (HashMap<String, Object>) bundle
                        .get("key_model_data");
                if (data != null)
                    putAll(data);
                HashMap<String, Object> stadata = (HashMap<String, Object>) bundle.get("key_intent_sta_data");
                if (stadata != null)
                    put("key_intent_sta_data", stadata);
                TMStaRecord stadatav2 = (TMStaRecord) bundle.get("key_intent_sta_data_v2");
                if (stadatav2 != null)
                    put("key_intent_sta_data_v2", stadatav2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public Object get(String key, Object defaultValue) {
        // A key mapped to null and an absent key both yield defaultValue.
        Object data = get(key);
        if (data != null) {
            return data;
        } else {
            return defaultValue;
        }
    }

    //add a HashMap to store sta data
    public HashMap<String, Object> getStaData() {
        return getStaData(false);
    }

    public TMStaRecord getStaDataV2() {
        return getStaDataV2(false);
    }

    public HashMap<String, Object> getStaData(boolean update) {
        // A value of another type under this key throws ClassCastException. When nothing is
        // stored, a new empty map is returned and is stored only if update is true; otherwise
        // changes to it are lost.
        HashMap<String, Object> data = (HashMap<String, Object>) get("key_intent_sta_data");
        if (data == null) {
            data = new HashMap<String, Object>();
            if (update) {
                setStaData(data);
            }
        }
        return data;
    }

    public TMStaRecord getStaDataV2(boolean update) {
        // Same rule as getStaData: a fresh record is kept in the model only when update is true.
        TMStaRecord record = (TMStaRecord) get("key_intent_sta_data_v2");
        if (record == null) {
            record = new TMStaRecord();
            if (update)
                setStaData(record);
        }

        return record;
    }

    //add a HashMap to store sta data
    public void setStaData(HashMap<String, Object> staData) {
        if (staData != null) {
            put("key_intent_sta_data", staData);
        }
    }

    public void setStaData(TMStaRecord staData) {
        if (staData != null) {
            put("key_intent_sta_data_v2", staData);
        }
    }

    //create TMIntent with record
    public TMIntent createIntent() {
        TMIntent intent = new TMIntent();
        // Only the newer record is attached; the older map under "key_intent_sta_data" is not
        // carried over.
        TMStaRecord staData = (TMStaRecord) get("key_intent_sta_data_v2");
        if (staData != null) {
            IntentDataUtil.putStaData(intent, staData);
        }
        return intent;
    }

    //----for msg
    @Override
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void sendMessage(int what, Object data) {
        // Does nothing before setHandler or after onDestroy.
        if (handler != null) {
            Message msg = Message.obtain();
            msg.what = what;
            msg.obj = data;
            handler.sendMessage(msg);
        }
    }

    //----for lifecycle interface
    protected void onResume() {

    }

    protected void onPause() {

    }

    protected void onStop() {

    }

    protected void onStart() {
    }

    protected void onDestroy() {
        // An override that skips super keeps the handler, so sendMessage keeps posting.
        handler = null;
    }


    @Override
    public void setActionListener(ModelActionListener listener) {
        actionListener = listener;
    }

    @Override
    public void release() {

    }

    //----------------for menu--------------
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean result = true;
        return result;
    }

    public Handler getHandler() {
        return handler;
    }

    protected String adjustPageName(String pageName) {
        // Returns the name unchanged; TMActivity.onCreate stores whatever this returns as its page
        // name.
        return pageName;
    }
}
