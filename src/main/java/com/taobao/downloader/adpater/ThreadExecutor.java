/*
 * Abstraction for running a Runnable, leaving the threading policy to each implementation.
 */
package com.taobao.downloader.adpater;

import com.taobao.verify.Verifier;

public interface ThreadExecutor {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    void execute(Runnable runnable);
}
