/*
 * Base for updaters that refresh experiment data. It holds the context, the store and the
 * notifier, while subclasses implement updateAntData. Each call receives one of the source
 * constants below, which tells where the trigger came from and changes how PullAntUpdate checks
 * versions.
 */
package com.tmall.wireless.ant.internal.fetcher;

import android.content.Context;

import com.tmall.wireless.ant.internal.store.AbsAntStore;
import com.tmall.wireless.ant.notifier.AntNotifier;

public abstract class AbsAntUpdate {
    /**
     * 来自 orange 的更新
     */
    public static final String SOURCE_ORANGE = "orange";
    /**
     * 来自后台回到前台的更新
     */
    public static final String SOURCE_FOREGROUND = "foreground";
    /**
     * 来自混合工程的更新
     */
    public static final String SOURCE_HYBRID = "hybrid";

    protected Context mContext;
    public AbsAntStore mAntStore;
    protected AntNotifier mAntNotifier;

    public AbsAntUpdate(Context context, AbsAntStore antStore, AntNotifier antNotifier) {
        this.mContext = context;
        this.mAntStore = antStore;
        this.mAntNotifier = antNotifier;
    }

    public abstract void updateAntData(String sourceName);
}
