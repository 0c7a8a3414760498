// Stand-in for the UI kit's view feature (com.taobao.uikit.feature.features): a behaviour added to a view (its host),
// set up from the view's attributes.
package com.taobao.uikit.feature.features;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class AbsFeature<T extends View> {
    protected T mHost;

    public void setHost(T host) {
        mHost = host;
    }

    public T getHost() {
        return mHost;
    }

    /** Reads the feature's attributes from the host's layout. */
    public abstract void constructor(Context context, AttributeSet attrs, int defStyle);
}
