// Stand-in for Atlas's logger on android.util.Log (android.taobao.atlas.log.AndroidLogger, in no part): every
// level is on, tagged with the class's name.
package android.taobao.atlas.log;

import android.util.Log;

public class AndroidLogger implements Logger {

    private final String tag;

    public AndroidLogger(String className) {
        this.tag = String.valueOf(className);
    }

    public AndroidLogger(Class<?> cls) {
        this(cls.getSimpleName());
    }

    public boolean isDebugEnabled() { return true; }
    public boolean isErrorEnabled() { return true; }
    public boolean isFatalEnabled() { return true; }
    public boolean isInfoEnabled() { return true; }
    public boolean isVerboseEnabled() { return true; }
    public boolean isWarnEnabled() { return true; }
    public void debug(String msg) { Log.d(tag, String.valueOf(msg)); }
    public void error(String msg) { Log.e(tag, String.valueOf(msg)); }
    public void error(String msg, Throwable t) { Log.e(tag, String.valueOf(msg), t); }
    public void error(StringBuffer sb, Throwable t) { Log.e(tag, String.valueOf(sb), t); }
    public void fatal(String msg) { Log.wtf(tag, String.valueOf(msg)); }
    public void fatal(String msg, Throwable t) { Log.wtf(tag, String.valueOf(msg), t); }
    public void info(String msg) { Log.i(tag, String.valueOf(msg)); }
    public void verbose(String msg) { Log.v(tag, String.valueOf(msg)); }
    public void warn(String msg) { Log.w(tag, String.valueOf(msg)); }
    public void warn(String msg, Throwable t) { Log.w(tag, String.valueOf(msg), t); }
    public void warn(StringBuffer sb, Throwable t) { Log.w(tag, String.valueOf(sb), t); }
}
