// Stand-in for the UGC engine's navigation adapter interface (com.taobao.android.ugc.adapter), which the app fills.
package com.taobao.android.ugc.adapter;

import android.content.Context;
import android.os.Bundle;

public interface INavAdapter {

    void navigation(Context context, String url, Bundle bundle);

    void navigationForResult(Context context, String url, Bundle bundle, int requestCode);
}
