/*
 * Decides whether the app runs in its main process by matching the current process name to the
 * package name, and looks up drawable resource ids by name.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Process;

import java.util.List;

public class ProcessUtil {
    private static final String TAG = ProcessUtil.class.getSimpleName();

    /***
     *
     * @param context
     * @return  boolean    是否是主进程
     */
    public static boolean isMainProcess(Context context){
        String pkgName = context.getApplicationContext().getPackageName();
        String curProcessName = getCurrentProcessName(context);
        // A process such as "pkg:remote" does not match. When the current pid is not listed, the
        // name is "" and the result is false.
        return curProcessName.equalsIgnoreCase(pkgName);
    }

    /***
     *
     * @param context
     * @return  String 当前进程名
     */
    private static String getCurrentProcessName(Context context){
        ActivityManager am = (ActivityManager)context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        int pid = Process.myPid();
        String currentProcessName = "";
        // getRunningAppProcesses can return null. If several entries match the pid, the last one
        // wins.
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        if (list != null) {
            for (ActivityManager.RunningAppProcessInfo process : list) {
                if (pid == process.pid) {
                    currentProcessName = process.processName;
                    LogUtil3.logInfo("JuApp","current process is ---> " + currentProcessName);
                }
            }
        }
        return currentProcessName;
    }

    public static int getDrawableResId(String resourceName, Context context){
        if (context==null) {
            return 0;
        } else {
            Resources resources = context.getResources();
            // getIdentifier returns 0 when no drawable has that name, the same value returned for
            // a null context.
            return resources.getIdentifier(resourceName, "drawable", context.getPackageName());
        }
    }
}
