package com.taobao.weapp.view.ext;

import android.view.View;

/** Stand-in for the WeApp SDK's ViewFeature (not in the first commit): a behaviour added to a list. */
public interface ViewFeature {
    void setHost(View host);
}
