/*
 * Decides whether the device can use the hooking runtime and loads its native library.
 * isDeviceSupport combines a Dalvik check, a CPU ABI probe through a getprop subprocess and a
 * YunOS check, and caches the answer in static fields. loadDexposed consults that answer first,
 * then tries the reflective route in HotpatchHack, and falls back to System.loadLibrary.
 * isDalvikVm and isArtVm infer the runtime from the SDK level and, on the two KitKat levels, from
 * the java.vm.version property.
 */
package com.taobao.barrier.env;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.taobao.barrier.core.BarrierManager;
import com.taobao.barrier.core.hack.HotpatchHack;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 工具类
 */
public class DexposedUtil {
    /**
     * Set only after System.loadLibrary succeeds; the HotpatchHack route returns before this line,
     * so a later call repeats that reflective attempt.
     */
    private static boolean dexposedLoaded = false;
    /**
     * Cache for isDeviceSupport, guarded by its synchronized lock; checked becomes true even if
     * the first check throws, and deviceSupported then stays false for every later call.
     */
    private static boolean deviceSupported = false;
    private static boolean deviceSupportChecked = false;

    public static void loadDexposed(Context context) {
        if (!isDeviceSupport() || dexposedLoaded) {
            return;
        }
        if (HotpatchHack.initDexposedThroughHotpatch(context)) {
            return;
        }
        try {
            // Gingerbread levels 9 and 10 load a separate library build, and every other level
            // loads the common one. A failed load is logged and leaves dexposedLoaded false, so
            // the next call tries again.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.GINGERBREAD_MR1
                    || Build.VERSION.SDK_INT == Build.VERSION_CODES.GINGERBREAD) {
                System.loadLibrary("dexposed2.3");
            } else {
                System.loadLibrary("dexposed");
            }
            dexposedLoaded = true;
        } catch (Throwable e) {
            Log.e(BarrierManager.TAG, "Exception happened during load dexposed so.", e);
        }
    }

    /**
     * 判断当前环境是否支持Barrier<br>
     * <ul>
     * <li>判断 {@link DexposedUtil#isDalvikVm()}</li>
     * <li>判断 {@link DexposedUtil#isX86Cpu()}</li>
     * </ul>
     * 
     * @return true表示当前环境支持，false表示不支持
     */
    public static synchronized boolean isDeviceSupport() {
        try {
            if (deviceSupportChecked) {
                return deviceSupported;
            }
            // All three conditions must hold: Dalvik, a non-x86 ABI and not YunOS; by
            // short-circuit, the getprop subprocess runs only on Dalvik.
            if (isDalvikVm() && !isX86Cpu() && !isYunOs()) {
                deviceSupported = true;
            } else {
                deviceSupported = false;
            }
            return deviceSupported;
        } finally {
            deviceSupportChecked = true;
        }
    }

    /**
     * 判断当前虚拟机是否为DalvikVM
     */
    static boolean isDalvikVm() {
        boolean ret = true;
        // Below KitKat (19) the runtime is taken to be Dalvik. On 19 and 20 a java.vm.version
        // starting with 1 means Dalvik, so 1.6.0 gives true and 2.0.0 gives false. Above 20 the
        // result is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT
                    || Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT_WATCH) {
                String vmVersion = System.getProperty("java.vm.version");
                if (vmVersion != null && vmVersion.startsWith("1")) {
                    ret = true;
                } else {
                    ret = false;
                }
            } else {
                ret = false;
            }
        }
        return ret;
    }

    static boolean isArtVm() {
        boolean ret = true;
        // Mirror of isDalvikVm: above level 20 it is true, below 19 false, and on 19 or 20 true
        // only when java.vm.version starts with 2. A missing property gives false on those levels,
        // so both methods can return false at once.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT_WATCH
                    || Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                String vmVersion = System.getProperty("java.vm.version");
                if (vmVersion != null && vmVersion.startsWith("2")) {
                    ret = true;
                } else {
                    ret = false;
                }
            } else {
                ret = false;
            }
        }
        return ret;
    }

    /**
     * 判断是否是x86CPU，<br>
     * 例如<code>getprop ro.product.cpu.abi</code>的值为x86/x86_64
     */
    @SuppressWarnings("resource")
    private static boolean isX86Cpu() {
        Process process = null;
        InputStreamReader isReader = null;
        BufferedReader bufReader = null;
        try {
            process = Runtime.getRuntime().exec("getprop ro.product.cpu.abi");
            isReader = new InputStreamReader(process.getInputStream());
            bufReader = new BufferedReader(isReader);
            // Only the first output line is read. If the command prints nothing, readLine returns
            // null, contains throws, and the catch reports false. The match covers both x86 and
            // x86_64.
            String line = bufReader.readLine();
            return line.contains("x86");
        } catch (Exception ex) {
            return false;
        } finally {
            if (bufReader != null) {
                try {
                    bufReader.close();
                } catch (Exception e) {
                }
            }
            if (isReader != null) {
                try {
                    isReader.close();
                } catch (Exception e) {
                }
            }
            // The readers are closed first, then destroyProcess ends the process only if it is
            // still running.
            destroyProcess(process);
        }
    }

    /**
     * 判定系统是否是云OS
     */
    @SuppressLint("PrivateApi")
    private static boolean isYunOs() {
        String version = null;
        String name = null;
        boolean result = false;
        try {
            // SystemProperties is a hidden platform class reached by reflection; any of the caught
            // reflective failures leaves both values null and the result false.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method methodGet = clazz.getMethod("get", String.class);
            version = (String) methodGet.invoke(null, "ro.yunos.version");
            name = (String) methodGet.invoke(null, "java.vm.name");
        } catch (NoSuchMethodException | ClassNotFoundException | IllegalAccessException | InvocationTargetException e) {
        }
        // A VM name containing lemur, in any letter case, counts as YunOS before the version is
        // examined; otherwise any non-blank ro.yunos.version does.
        if (name != null && name.toLowerCase().contains("lemur")) {
            result = true;
        } else if (version != null) {
            if (version.trim().length()>0) {
                result = true;
            }
        }
        return result;
    }

    private static void destroyProcess(Process process) {
        if (process == null) {
            return;
        }
        try {
            // exitValue throws IllegalThreadStateException while the process is still running, and
            // only then is destroy called; errors from destroy are ignored.
            process.exitValue();
        } catch (IllegalThreadStateException e) {
            try {
                process.destroy();
            } catch (Throwable th) {
            }
        }
    }
}
