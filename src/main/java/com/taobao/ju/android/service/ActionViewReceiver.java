/*
 * Acts as a pass-through screen for incoming view intents: onCreate hands the intent's data URI
 * and extras to JuNavigator and then finishes, so the activity itself does not stay open.
 */
package com.taobao.ju.android.service;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.taobao.ju.android.common.config.AppState;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.track.interfaces.IJActivityNotTrack;

import java.util.List;

public class ActionViewReceiver extends Activity implements IJActivityNotTrack {
    private static final String TAG = ActionViewReceiver.class.getSimpleName();
    public static final Long JHS_B2CID = 31503084L;
    public static final String ALIMAMA_E = "alimama_e";
    public static final String ALIMAMA_TYPE = "alimama_type";
    public static final String JU_SCHEME = "jhs";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            try {
                Uri uri = intent.getData();
                if (uri != null) {
                    if (TextUtils.equals(uri.toString(), "jhs://go/ju/home")) {
                        // Flags are added to the incoming intent and forwarded with
                        // intent.getFlags(), so any flags it already carried travel along too.
                        if (AppState.getInstance(getApplication()).isMainActivityRunning()) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        } else {
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        }
                        JuNavigator.from(this).withFlags(intent.getFlags()).withExtras(intent.getExtras()).toUri(uri);
                    } else {
                        // Other URIs drop the incoming flags and use only SINGLE_TOP; extras are
                        // still passed on.
                        JuNavigator.from(this).withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).withExtras(intent.getExtras()).toUri(uri);
                    }
                }
            } catch (Exception e) {
                Logger.e(TAG, e.toString());
            } finally {
                // Placed in finally so the activity closes even when navigation throws.
                finish();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch on the screen also closes the activity.
        finish();
        return super.onTouchEvent(event);
    }

    /**
     * Returns true when the base activity of the top running task belongs to a package other than
     * "com.taobao.ju.android"; an empty list or any exception gives false.
     */
    private boolean isActivityRunInOtherTask() {
        try {
            ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfo = manager.getRunningTasks(1);
            if (taskInfo != null && taskInfo.size() > 0 && !taskInfo.get(0).baseActivity.getPackageName().equals("com.taobao.ju.android")) {
                return true;
            }
        } catch (Exception e) {
            Logger.e(TAG, e);
        }

        return false;
    }
}
