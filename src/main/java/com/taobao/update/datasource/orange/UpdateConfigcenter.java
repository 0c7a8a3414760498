/*
 * Reads and watches the OrangeConfig group named by UpdateConstants.UPDATE_CONFIG_GROUP. init
 * registers a listener on that group, so changes reach UpdateDataSource only after init has run.
 * getConfig reads one key from the group's current map, and the listener forwards the frequency
 * value to UpdateDataSource whenever that group updates.
 */
package com.taobao.update.datasource.orange;

import android.text.TextUtils;

import com.taobao.orange.OrangeConfig;
import com.taobao.orange.OrangeConfigListener;
import com.taobao.update.datasource.UpdateConstants;
import com.taobao.update.datasource.UpdateDataSource;

import java.util.Map;

public class UpdateConfigcenter{

    public static void init(){
        String[] groups={UpdateConstants.UPDATE_CONFIG_GROUP};
        OrangeConfig.getInstance().registerListener(groups,new UpdateConfigListener());
    }

    public static String getConfig(String key){
        Map<String,String> configs=OrangeConfig.getInstance().getConfigs(UpdateConstants.UPDATE_CONFIG_GROUP);
        if(configs!=null){
            return configs.get(key);
        }
        // Returns null when the group has no config map yet.
        return null;
    }


    static class UpdateConfigListener implements OrangeConfigListener{

        @Override
        public void onConfigUpdate(String s) {
            // Updates for any other group are ignored.
            if (UpdateConstants.UPDATE_CONFIG_GROUP.equals(s)) {
                Map<String,String> configs=OrangeConfig.getInstance().getConfigs(s);
                if(configs!=null){
                   String freq= configs.get(UpdateConstants.UPDATE_FREQUENCY);
                   // Only the exact strings "1", "2" and "3" change the frequency; an empty, null
                   // or other value leaves the current setting untouched.
                   if(!TextUtils.isEmpty(freq)){
                       if(freq.equals("1")){
                           UpdateDataSource.getInstance().setUpdateFrequency(1);
                       }else if(freq.equals("2")){
                           UpdateDataSource.getInstance().setUpdateFrequency(2);
                       }else if(freq.equals("3")){
                           UpdateDataSource.getInstance().setUpdateFrequency(3);
                       }
                   }
                }
            }
        }
    }
}
