// Stand-in for Taobao's application base with its activity-lifecycle hub (com.taobao.android.lifecycle, not in the
// tree): a plain Application; nothing in this app registers with the hub.
package com.taobao.android.lifecycle;

import android.app.Application;

public class PanguApplication extends Application {
}
