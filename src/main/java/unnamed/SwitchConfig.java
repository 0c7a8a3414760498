/*
 * Holds remote string switches in a lazily created singleton and reads them as booleans or ints,
 * with caller defaults. loadSwitches replaces the whole map and then refreshes
 * OptionItemBusiness.QING_QU_ENABLE from it; the static helpers read fixed keys through
 * getInstance.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.ju.android.common.business.OptionItemBusiness;

import java.util.HashMap;
import java.util.Map;

public class SwitchConfig {
    
    private static SwitchConfig instance;
    
    private long loadTime = 0;
    
    /**
     * Not read in this class; reset sets it back to null.
     */
    public static Boolean cachedOverride = null;
    
    private Map<String, String> switches = new HashMap<String, String>();


    private SwitchConfig() {
        
    }

    public static SwitchConfig getInstance() {
        if(instance == null) {
            instance = new SwitchConfig();
        }
        return instance;
    }
    
    public boolean loadSwitches(Map<String, String> srcSwitch) {
        boolean rs = true;
        // A null or empty map is refused, and the previously loaded switches stay in place.
        if(srcSwitch == null || srcSwitch.size() == 0) {
            rs = false;
        } else {
            switches.clear();
            switches.putAll(srcSwitch);
            loadTime = System.currentTimeMillis();
            // Must follow putAll, since isQingQuEnabled reads the new map.
            OptionItemBusiness.QING_QU_ENABLE = isQingQuEnabled();
        	rs = true;
        }
        return rs;
    }

    /**
     * 获取今日清单的默认tab
     * @param defaultValue
     * @return
     */
    public int getTodayOptionIndex(int defaultValue){
    	// A missing, empty or non-integer value returns defaultValue.
    	return getInt("TodayOptionDefaultIndex_3.0.0", defaultValue);
    }
    
    /**
     * 重置状态
     */
    public void reset() {
        // Only clears cachedOverride; the loaded switches remain.
        cachedOverride = null;
    }
    
    public static boolean isSellPointInList() {
        return getInstance().getBoolean("ShowSellPointInList", false);
    }

    public static boolean isSellPointInListDefault() {
        return getInstance().getBoolean("ShowSellPointInListDefaultValue", false);
    }

    
    public static boolean isQingQuEnabled() {
    	return getInstance().getBoolean("QingQuEnable", false);
    }

    // 只有 "on"/"off" 会覆盖默认值
    public boolean getBoolean(String key, boolean defaultValue){
    	boolean rs = defaultValue;
    	// The value is trimmed and compared ignoring case: " ON " gives true, "off" gives false,
    	// and "yes" leaves defaultValue.
    	if(!TextUtils.isEmpty(key) && switches != null && !TextUtils.isEmpty(switches.get(key))) {
    		String s = switches.get(key).trim();
    		if("on".equalsIgnoreCase(s)) {
    			rs = true;
    		} else if("off".equalsIgnoreCase(s)) {
    			rs = false;
    		}
    	}
    	return rs;
    }
    
    public int getInt(String key , int defaultValue) {
    	int rs = defaultValue;
    	if(!TextUtils.isEmpty(key) && switches != null && !TextUtils.isEmpty(switches.get(key))) {
    		try {
        		String s = switches.get(key).trim();
        		// " 3 " gives 3, while "3.5" or an out-of-range number throws and keeps
        		// defaultValue.
        		rs = Integer.valueOf(s);
        	} catch(Exception e) {
        		
        	}
    	}
    	return rs;
    }
}
