/*
 * Logging interface for tagged info, debug and error messages; one error variant also takes the
 * Throwable involved.
 */
package com.taobao.downloader.adpater;

import com.taobao.verify.Verifier;

public interface Logger {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    public void log(String tag, String info);

    public void error(String tag, String info);

    public void error(String tag, String info, Throwable throwable);

    public void debug(String tag, String info);
}
