/*
 * Picks the activity to finish from the tracked list: none when there are fewer than two, the
 * first when there are exactly two, otherwise the second, so [A, B, C] gives B.
 */
package com.ali.watchmem.core;

import com.ali.watchmem.activity.ActivityWrapper;
import com.ali.watchmem.core.lowmem.IWatchmemActivityWrapperFetcher;

import java.util.List;

public class DefaultActivityWrapperFetcher implements IWatchmemActivityWrapperFetcher {
    @Override
    public ActivityWrapper getTargetActivityWrapper(List<ActivityWrapper> wrappers) {
        if (wrappers.size() < 2) {
            return null;
        }

        if (wrappers.size() == 2) {
            return wrappers.get(0);
        } else {
            return wrappers.get(1);
        }
    }
}
