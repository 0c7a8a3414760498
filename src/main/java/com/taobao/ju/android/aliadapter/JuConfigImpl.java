/*
 * Works out the current environment from the configured API base URL string resource, and hands
 * ttid lookup to TaoHelper.
 */
package com.taobao.ju.android.aliadapter;

import android.text.TextUtils;

import com.taobao.aliadapter.interfaces.IAliConfig;
import com.taobao.tao.Globals;
import com.taobao.tao.util.TaoHelper;
import com.taobao.taobaocompat.R$string;

public class JuConfigImpl implements IAliConfig {

    @Override
    public Env getCurrentEnv() {
        // PRODUCT is the default, so an empty resource or a URL matching none of the markers also
        // yields PRODUCT. The checks run in order and the first match wins; TEST2 is never
        // returned.
        Env env = Env.PRODUCT;
        
        String liveRes = Globals.getApplication().getResources().getString(R$string.api_base_url);
        if(!TextUtils.isEmpty(liveRes)){
            if(liveRes.contains("api.m.mall.example")){
                env = Env.PRODUCT;
            }else if(liveRes.contains("api.wapa.mall.example")){
                env = Env.PRE;
            }else if(liveRes.contains("api.waptest.mall.example")){
                env = Env.TEST;
            }
        }
        return env;
    }

    @Override
    public String getTtid() {
        return TaoHelper.getTTID() ;
    }

}
