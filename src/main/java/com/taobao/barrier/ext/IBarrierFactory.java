/*
 * Supplies Barrier subclasses as a list of classes rather than instances.
 */
package com.taobao.barrier.ext;

import com.taobao.barrier.core.Barrier;

import java.util.List;

public interface IBarrierFactory {
    List<Class<? extends Barrier>> getBarriers();
}
