/*
 * Logs each layer lifecycle stage of an interaction key under the Market tag and acts only on UI
 * close. When a key's UI closes, the listener tears down that interaction on the InteractSurface
 * it belongs to. It then asks the surface to start the next queued interaction, so closing one
 * layer is what advances the surface's queue.
 */
package com.taobao.ju.android.interaction.surface;

import com.taobao.ju.android.injectproviders.IInteractSDKProvider;
import com.taobao.ju.android.sdk.util.Logger;

public class InteractLayerListener extends IInteractSDKProvider.LayerStateListener {

    @Override
    public void onObjInit(IInteractSDKProvider.InteractKey interactKey) {
        if(interactKey != null) {
            Logger.d("Market", interactKey.toString() + " | onObjInit() ");
        }
    }

    @Override
    public void onDataRequest(IInteractSDKProvider.InteractKey interactKey) {
        if(interactKey != null) {
            Logger.d("Market", interactKey.toString() + " | onDataRequest() ");
        }
    }

    @Override
    public void onDataAnalysis(IInteractSDKProvider.InteractKey interactKey) {
        if(interactKey != null) {
            Logger.d("Market", interactKey.toString() + " | onDataAnalysis() ");
        }
    }

    @Override
    public void onUiCreate(IInteractSDKProvider.InteractKey interactKey) {
        if(interactKey != null) {
            Logger.d("Market", interactKey.toString() + " | onUiCreate() ");
        }
    }

    @Override
    public void onUiShow(IInteractSDKProvider.InteractKey interactKey) {
        if(interactKey != null) {
            Logger.d("Market", interactKey.toString() + " | onUiShow()  key value = " + interactKey.value + " priority = " + interactKey.priority);
        }
    }

    @Override
    public void onUiClose(IInteractSDKProvider.InteractKey interactKey) {
        if(interactKey != null) {
            Logger.d("Market", interactKey.toString() + " | onUiClose()  key value = " + interactKey.value + " priority = " + interactKey.priority);
            if(interactKey.surface != null && interactKey.surface instanceof InteractSurface) {
                // The surface is kept in a local because destroyInteract clears
                // interactKey.surface.
                InteractSurface surface = (InteractSurface)interactKey.surface;
                // Destroying first matters: removeInteract clears the surface's current key when
                // it is this one, so doNextNeedInteract is not blocked by it and can poll the next
                // mold.
                if(surface != null) {
                    //销毁自己
                    surface.destroyInteract(interactKey);
                    //执行下一个需要互动的任务
                    surface.doNextNeedInteract();
                }
            }
        }
    }

    @Override
    public void onDestroy(IInteractSDKProvider.InteractKey interactKey) {
        if(interactKey != null) {
            Logger.d("Market", interactKey.toString() + " | onDestroy() ");
        }
    }

}
