/*
 * A strategy for choosing one ActivityWrapper from a given activity stack.
 */
package com.ali.watchmem.core.lowmem;

import com.ali.watchmem.activity.ActivityWrapper;

import java.util.List;

public interface IWatchmemActivityWrapperFetcher {
    ActivityWrapper getTargetActivityWrapper(List<ActivityWrapper> stack);
}
