/*
 * Logger2 that discards every message at every level. LogManager2 uses it as the default base
 * logger, so logging before setLogger has no effect. Unlike AndroidLogger, its formatted variants
 * never call String.format, so a bad format string raises no exception here.
 */
package com.selrovel.protocol.log;

import com.taobao.verify.Verifier;

/**
 * NullLogger use blank logger, just use this logger if you don't want logs
 * 
 */
final class NullLogger implements Logger2 {
    NullLogger() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

	@Override
	public void debug(String format) {

	}

    @Override
    public void debugFormat(String format, Object... args) {

    }

    @Override
	public void errorWithThrowable(String format, Throwable throwable) {
	}

	@Override
	public void warn(String format) {
	}

    @Override
    public void warnFormat(String format, Object... args) {

    }

    @Override
	public void error(String format) {		
	}

	@Override
	public void info(String format) {
	}

    @Override
    public void infoFormat(String format, Object... args) {

    }
}
