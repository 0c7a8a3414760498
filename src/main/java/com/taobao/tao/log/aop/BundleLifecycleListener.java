/*
 * Finishes deferred hooks: when an Atlas bundle reports STARTED and its location is a key in
 * ClassResolver.bundles, calls hookMethod on the HookedMethod waiting for it. Events of every
 * other type are ignored.
 */
package com.taobao.tao.log.aop;

import android.taobao.atlas.runtime.BundleLifecycleHandler;

import org.osgi.framework.BundleEvent;

final class BundleLifecycleListener extends BundleLifecycleHandler{

    @Override
    public void bundleChanged(BundleEvent event) {
        
        if(event.getType()==BundleEvent.STARTED){
            
            String bundleName=event.getBundle().getLocation();
            
            if(ClassResolver.bundles.containsKey(bundleName)){
                
                HookedMethod hookedMethod=ClassResolver.bundles.get(bundleName);
                
                hookedMethod.hookMethod();
            }
        }
    
    }

}
