/*
 * Interpolates six KB thresholds between fixed bounds using the larger of a RAM ratio and a
 * screen-area ratio, clamped to 0..1. On 64-bit runtimes the upper bounds of the last two entries
 * are raised. Only the first threshold, in bytes, is exposed.
 */
package com.ali.watchmem.core.lowmem;

import android.content.Context;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import com.ali.watchmem.context.WatchmemEnv;
import com.ali.watchmem.utils.MemoryUtils;

import java.lang.reflect.Method;

public class ScaledLowMemoryCalculator implements ILowMemoryCalculator {
	
	private final int[] levelIndices = {-1+1, -1+2, -1+3, -1+4, -1+10, -1+16};
	private final int[] lowBounds = {12*1024, 18*1024, 24*1024, 36*1024, 42*1024, 48*1024}; //KB
	private final int[] highBounds = {72*1024, 90*1024, 108*1024, 126*1024, 144*1024, 180*1024}; //KB
	private final int[] thresholds = new int[levelIndices.length];

    public ScaledLowMemoryCalculator(){
    	computeThresholds();
    }

    private void computeThresholds(){
        // Example: 700 MB of RAM gives 1 and 350 MB gives 0.
        float ratioTotalMemory = (MemoryUtils.getTotalMemoryMB() - 350)/350.0f;//ram 350M = 0，700M = 1
        float ratioFullScreen;
        float radio;

        WindowManager windowManager = (WindowManager)
                WatchmemEnv.instance().application().getSystemService(Context.WINDOW_SERVICE);
        Display display;
        if(windowManager == null || (display = windowManager.getDefaultDisplay()) == null){
            ratioFullScreen = (0.0f - 384000)/640000;
        }else{
            // 384,000 pixels maps to 0 and 1,024,000 maps to 1.
            ratioFullScreen =((float)(display.getWidth() * display.getHeight()) - 384000)/640000;
        }

        radio = ratioTotalMemory > ratioFullScreen ? ratioTotalMemory : ratioFullScreen;
        if(radio < 0.0f){
            radio = 0.0f;
        }else if(radio > 1.0f){
            radio = 1.0f;
        }

        boolean is64Bit;
        // From SDK 21, any supported 64-bit ABI counts. Earlier releases ask VMRuntime.is64Bit
        // through reflection and keep false if that fails.
        if(Build.VERSION.SDK_INT >= 21){
            is64Bit = Build.SUPPORTED_64_BIT_ABIS.length > 0;
        }else{
            is64Bit = false;
            try {
                Class<?> vmClazz = Class.forName("dalvik.system.VMRuntime");
                Method method = vmClazz.getDeclaredMethod("is64Bit");
                method.setAccessible(true);
                method.invoke(null);
                is64Bit = (Boolean)method.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        for(int i=0; i<levelIndices.length; i++){
            int low = lowBounds[i];
            int high = highBounds[i];
            if(is64Bit){
                // Example: entry 4's high bound of 147456 becomes 221184. Entries 0 through 3 are
                // unchanged, so the returned threshold does not depend on this branch.
                if(i == 4) {
                    high = 3 * high / 2;
                }else if(i == 5){
                    high = 7 * high / 4;
                }
            }
            // Example: at a ratio of 0.5, the first entry is 12288 + (73728-12288)*0.5 = 43008 KB.
            thresholds[i] = (int) (low + (high - low) * radio);
        }
    }
	
	@Override
	public long getSystemLowMemoryValue() {
		// The value is computed as an int and then widened; 43008 KB becomes 44,040,192 bytes.
		return thresholds[0] * 1024;
	}
}
