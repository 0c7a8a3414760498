/*
 * A process-wide singleton picks one low-memory calculator on first use and caches its threshold.
 * If an su binary exists, the lowmemorykiller minfree value is tried first. When that is
 * unavailable, the SDK level chooses the scaled calculator (21+), the mid one (18–20) or the
 * legacy one (14–17).
 */
package com.ali.watchmem.core.lowmem;

import android.os.Build;

import java.io.File;

public class LowMemoryCalculatorChooser implements ILowMemoryCalculator {
    private long systemLowMemoryValue = -1;

    private LowMemoryCalculatorChooser(){
        ILowMemoryCalculator calculator = null;
        boolean isAvailable = false;

        //如果已经 root 了就尝试读lmk
        if (hasSuBinary()) {
            calculator = new LowMemoryKillerCalculator();

            // A value of -1 means minfree could not be read.
            if (calculator.getSystemLowMemoryValue() != -1) {
                isAvailable = true;
            }
        }

        if (!isAvailable) {
            if(Build.VERSION.SDK_INT >= 21){
                calculator = new ScaledLowMemoryCalculator();
            }else if (Build.VERSION.SDK_INT >= 18) {
                calculator = new MidLowMemoryCalculator();
            } else if (Build.VERSION.SDK_INT >= 14) {
                calculator = new LegacyLowMemoryCalculator();
            }
        }

        // This fallback is reached only on SDK levels below 14.
        if(calculator == null)calculator = new ScaledLowMemoryCalculator();
        systemLowMemoryValue = calculator.getSystemLowMemoryValue();
    }

    private static class ChooserHolder{
        /**
         * Class initialisation builds the instance once, on the first instance() call.
         */
        final static LowMemoryCalculatorChooser instance = new LowMemoryCalculatorChooser();
    }

    public static LowMemoryCalculatorChooser instance(){
        return ChooserHolder.instance;
    }

    @Override
    public long getSystemLowMemoryValue() {
        return systemLowMemoryValue;
    }

    /**
     * Checks for the "su" command.
     * @return true if su is available.
     */
    private boolean hasSuBinary() {
        // Only these fixed paths are checked, and the file merely existing counts as available.
        String[] suLocations = {"/system/bin/su", "/system/xbin/su", "/system/sbin/su", "/sbin/su", "/vendor/bin/su"};
        try {
            for (String location : suLocations) {
                if(new File(location).exists()) return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
}
