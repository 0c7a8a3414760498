package com.taobao.ju.android.common.usertrack.activity;

import com.taobao.ju.android.compat.app.JuApplicationBase;

public interface JuActivityLifecycleCallbacks extends JuApplicationBase.JuActivityLifecycleCallbacks {
}
