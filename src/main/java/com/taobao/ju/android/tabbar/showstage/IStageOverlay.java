/*
 * Declares what a stage overlay shown over an Activity must provide: a pre-show check and the real
 * show, Activity lifecycle callbacks, stage event broadcast handling, strategy checks on whether
 * to show, a key and a stage id for filtering, removal from the window, and inhibition notices.
 */
package com.taobao.ju.android.tabbar.showstage;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

/**
 * 实现IStageOverlay接口。来判断是否弹框，
 */
public interface IStageOverlay {
    public boolean preShowStage(Activity act);

    public boolean realShowStage(Activity act);

    public void onCreate(Activity act, Runnable runnable);

    public void onStop();

    public void onDestroy(Activity act);

    public void onBcReceiver(Intent intent);

    public boolean checkStrategy(Object show);

    public boolean strategyNotShowed(Object show);

    public void setKey(String key);

    public String getKey();

    public void setHandler(Handler handler);

    public void removeStageFromWindow(boolean notifyResume, boolean isShowing);

    public void saveStageShowed();

    public void notifyInhibition();

    public void notifyUnInhibition();

    public void notifyCloseAllFloate();

    /**
     * Get the stage id which is used to filter the show stages.
     */
    public String getStageId();

    public boolean isRealShowing();

    public boolean isRunning();
}
