/*
 * Extends the Weex SDK instance with links to a DWInstance, a component and a logo controller, and
 * passes prepare on to registered IDWWXLifecycle listeners. gone, visible, close and syncData
 * route to the component, the logo controller or the component manager's matching component.
 * destroy clears the listeners after the SDK teardown, so a later prepare reaches none.
 */
package com.taobao.avplayer.component.weex;

import android.content.Context;

import com.taobao.avplayer.DWInstance;
import com.taobao.avplayer.core.component.DWComponent;
import com.taobao.avplayer.core.component.IDWComponentInstance;
import com.taobao.avplayer.interactive.logo.LogoController;
import com.taobao.weex.WXSDKInstance;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * WXSDKInstance 的增强类
 */
public class DWWeexInstance extends WXSDKInstance implements IDWWXLifecycle,IDWComponentInstance{
    public DWInstance mDWInstance;
    private List<IDWWXLifecycle> lifecycleListeners;
    public DWComponent mComponent;
    public LogoController mDWLogoWeexController;

    public DWWeexInstance(Context context,DWInstance dwInstance) {
        super(context);
        this.mDWInstance = dwInstance;
        lifecycleListeners = new ArrayList<>();
    }

    public void addWXLifecycle(IDWWXLifecycle lifecycle){
        // The contains check stops a listener being added twice, so prepare reaches each one once.
        if(!lifecycleListeners.contains(lifecycle)){
            lifecycleListeners.add(lifecycle);
        }
    }

    public void removeWXLifecycle(IDWWXLifecycle lifecycle){
        lifecycleListeners.remove(lifecycle);
    }

    public void gone() {
        if(mComponent != null){
            mComponent.hide(true);
        }
    }

    public void visible() {
        if(mComponent != null){
            // Forced show, passing the DWInstance's current full-screen state.
            mComponent.show(true,mDWInstance.getFullScreen());
        }
    }

    public void close() {
        if(mDWLogoWeexController != null){
            mDWLogoWeexController.close();
        }
    }

    public void syncData(String paramsJSON) {
        if (mComponent != null){
            // Looks up the manager's component for the same component instance and orientation,
            // and refreshes that one with the JSON rather than mComponent directly.
            DWComponent dWComponent = mDWInstance.getDWComponentManager().getComponent(mComponent.getDWComponentInstance(),mComponent.isPortrait());
            if (dWComponent != null) {
                dWComponent.refreshComponent(paramsJSON);
            }
        }
    }

    public Map<String, String> getUTParams() {
        return mDWInstance.getUTParams();
    }

    @Override
    public void prepare() {
        // The size is read once before the loop starts.
        for(int i = 0,size = lifecycleListeners.size(); i < size;i++){
            lifecycleListeners.get(i).prepare();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Cleared after the SDK teardown so that no listener references remain.
        lifecycleListeners.clear();
    }
}
