package com.taobao.ju.track.interfaces;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import java.util.Map;

public interface IJUt {

    void init(Application application);

    void unInit();

    void enter(Activity activity);

    void enter(Activity activity, String pageName);

    void enter(Activity activity, String pageName, Object pageProperties);

    void update(Activity activity, String pageName);

    void update(Activity activity, Object pageProperties);

    void update(Activity activity, String pageName, Object pageProperties);

    void leave(Activity activity);

    void click(View view, Object ctrlName, Map<String, String> ctrlProperties);

    void ext(String eventId, Map<String, String> extProperties);
}
