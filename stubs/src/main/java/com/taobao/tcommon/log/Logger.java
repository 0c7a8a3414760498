// Stand-in for the tcommon SDK's logger base: the levels its loggers answer and the message formatting they share.
package com.taobao.tcommon.log;

public abstract class Logger {
    public abstract boolean isLoggable(int level);

    public abstract void setMinLevel(int level);

    public abstract void v(String tag, String msg, Object... args);

    public abstract void d(String tag, String msg, Object... args);

    public abstract void i(String tag, String msg, Object... args);

    public abstract void w(String tag, String msg, Object... args);

    public abstract void e(String tag, String msg, Object... args);

    protected String formatMessage(String msg, Object[] args) {
        return args == null || args.length == 0 ? msg : String.format(msg, args);
    }
}
