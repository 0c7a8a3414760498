/*
 * Contract for a config source: it sets up storage, registers observers, and returns the config
 * set, a single item by uuid, and a blacklist, each as a string.
 */
package com.alibaba.poplayer.norm;

import android.content.Context;

import com.alibaba.poplayer.PopLayer;

public interface IConfigAdapter {

	void initializeConfigContainer(final Context context,  final PopLayer poplayer);

    void addConfigObserver(Context context, PopLayer poplayer);

    String getConfigSet(Context context);

    String getConfigItemByUuid(Context context, String uuid);

    String getConfigBuildBlackList(Context context);
}
