/*
 * Computes a low-memory threshold once, in the constructor, by interpolating between fixed KB
 * bounds. The ratio is the larger of a RAM-based and a screen-area-based value, clamped to 0..1.
 */
package com.ali.watchmem.core.lowmem;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

import com.ali.watchmem.context.WatchmemEnv;
import com.ali.watchmem.utils.MemoryUtils;

public class LegacyLowMemoryCalculator implements ILowMemoryCalculator {
    static int levelKeyIndex = -1+10;
	private final int[] levelIndices = {-1+1, -1+2, -1+3, -1+5, levelKeyIndex, -1+16};
	/** Intervals in KB for threshold making. */
	private final long[] lowBounds = {8*1024, 12*1024, 16*1024, 24*1024, 28*1024, 32*1024};
	private final long[] highBounds = {32*1024, 40*1024, 48*1024, 56*1024, 64*1024, 80*1024};
	private final long[] thresholds = new long[levelIndices.length];
	
	public LegacyLowMemoryCalculator(){
    	computeThresholds();
    }
	
	private void computeThresholds(){
		// Example: 525 MB of total RAM gives (525-350)/350 = 0.5.
		float radio = (MemoryUtils.getTotalMemoryMB() - 350)/350.0f;//ram 350M = 0，700M = 1
        
        WindowManager windowManager = (WindowManager)
                WatchmemEnv.instance().application().getSystemService(Context.WINDOW_SERVICE);
        
        Display display;
        float screenRatio;
        if(windowManager == null || (display = windowManager.getDefaultDisplay()) == null){
            screenRatio = (0.0f - 384000)/640000;
        }else{
            // 384,000 pixels maps to 0 and 1,024,000 maps to 1; for example, 800x480 gives 0.
            screenRatio =((float)(display.getWidth() * display.getHeight()) - 384000)/640000;
        }
        
        radio = radio > screenRatio ? radio : screenRatio;//取谁比较大
        if(radio < 0.0f){
            radio = 0.0f;
        }else if(radio > 1.0f){
            radio = 1.0f;
        }
		
		for(int i=0; i<lowBounds.length; i++){
			long low = lowBounds[i];
			long high = highBounds[i];
			// Example: with a ratio of 0.5, the first entry is 8192 + (32768-8192)*0.5 = 20480 KB.
			thresholds[i] = (long) (low + (high - low) * radio);
		}
	}

	@Override
	public long getSystemLowMemoryValue() {
		// Only the first threshold is used, converted from KB to bytes, so 20480 KB becomes
		// 20,971,520 bytes.
		return thresholds[0] * 1024;
	}

}
