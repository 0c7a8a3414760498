// Stand-in for the locate SDK's TimeFormat (android.taobao.locate): formats a fix time.
package android.taobao.locate;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class TimeFormat {
    static String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(time));
    }
}
