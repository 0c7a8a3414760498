/*
 * Reads the kernel lowmemorykiller minfree parameter, a comma-separated list, once in the
 * constructor. The first entry is exposed in bytes, and any read or parse error leaves the value
 * at -1.
 */
package com.ali.watchmem.core.lowmem;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class LowMemoryKillerCalculator implements ILowMemoryCalculator {
    private long systemLowMemoryValue = -1;
    private int[] minFreeArray;

    public LowMemoryKillerCalculator(){
        readLowMemoryKillerConfig();
    }

    private void readLowMemoryKillerConfig() {
        BufferedReader bis = null;
        try {
            File minFreeFile = new File("/sys/module/lowmemorykiller/parameters/minfree");
            bis = new BufferedReader(new FileReader(minFreeFile));
            // Only the first line is read; an empty file gives null, and the exception that
            // follows is caught below.
            String configStr = bis.readLine();

            String [] minFreeStringArray  = configStr.split(",");
            minFreeArray = new int[minFreeStringArray.length];
            for (int i = 0; i < minFreeStringArray.length; i++){
                // Example: "1536,2048,4096" yields 1536 as the first entry, which is 6,291,456
                // bytes.
                minFreeArray [i] =  Integer.valueOf(minFreeStringArray [i]);
            }

            // first minfree entry, taken as 4 KB pages and converted to bytes
            systemLowMemoryValue = minFreeArray[0] * 4 * 1024;
        } catch (Exception e) {
            e.printStackTrace();
        } finally{
            if( bis != null ) {
                try{
                    bis.close();
                } catch( Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public long getSystemLowMemoryValue() {
        return systemLowMemoryValue;
    }
}
