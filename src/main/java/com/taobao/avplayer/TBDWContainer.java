/*
 * A DWContainer that fills in default config, user-tracking and network-flow adapters when none
 * are set.
 */
package com.taobao.avplayer;

import android.content.Context;
import android.util.AttributeSet;

import com.taobao.avplayer.view.DWContainer;

public class TBDWContainer extends DWContainer{

    /**
     * This form passes a null attribute set to the parent and installs no default adapters.
     */
    public TBDWContainer(Context context){
        super(context,null);
    }

    public TBDWContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAdapter();
        register();
    }


    protected void initAdapter() {
        // Each default goes in only where none is already set.
        if(getConfigAdapter() == null) {
            setConfigAdapter(new DefaultConfigAdapter());
        }
        if(getUTAdapter() == null) {
            setUTAdapter(new DefaultUserTrackAdapter());
        }
        if(getNetworkFlowAdapter() == null) {
            setNetworkFlowAdapter(new DefaultNetworkFlowAdapter());
        }
    }

    private void register() {
    }
}
