package com.taobao.ju.android.detail.device;

import com.taobao.android.detail.protocol.facade.LogFacade;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

//Filter that lists only CPU devices in the directory listing
class CpuDirectoryFilter implements FileFilter {

	final private CpuCoreCountTask owner;
	
	CpuDirectoryFilter(CpuCoreCountTask owner) {
		this.owner = owner ;
	}
	
    /**
     * Exactly one digit must follow "cpu", so entries such as cpufreq or cpuidle are excluded, and
     * a name like cpu10 is rejected as well.
     */
    @Override
    public boolean accept(File pathname) {
    	try {
            //Check if filename is "cpu", followed by a single digit number
	        if(Pattern.matches("cpu[0-9]", pathname.getName())) {
	            return true;
	        }
    	} catch (Throwable e) {
    		LogFacade.printStackTrace(e);
    	}
        return false;
    }
}
