/*
 * Inflates a container for the live interactive layer and registers a live instance under the
 * instance key, so that rendered components are placed in that container. attatchToParent inflates
 * the container from the stub and creates the instance. Its render callback swaps each rendered
 * view into the container with a show animation. destroy unregisters the same key. attatchToParent
 * must run before hide, because hide uses the container that attatchToParent assigns.
 */
package com.taobao.ju.android.live.ui.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.taobao.avplayer.common.IDWLiveRenderListener;
import com.taobao.avplayer.component.DWComponent;
import com.taobao.avplayer.live.TBDWInteractiveCenter;
import com.taobao.avplayer.live.TBDWLiveInstance;
import com.taobao.ju.android.live.R;
import com.taobao.ju.android.live.utils.AnimationUtils;

public class InteractiveFrame {
    static final String TAG = InteractiveFrame.class.getSimpleName();

    private Activity activity;
    private String instanceKey;

    ViewGroup frameContainer;

    public InteractiveFrame(Activity activity,String instanceKey){
        this.activity = activity;
        this.instanceKey = instanceKey;
    }

    public void attatchToParent(ViewStub stub){
        if(stub == null){
            return;
        }
        stub.setLayoutResource(R.layout.jhs_live_frame_interactive);
        // Inflating replaces the stub in its parent, and a ViewStub can be inflated only once.
        // This method should therefore run once per stub.
        frameContainer = (ViewGroup)stub.inflate();

        // Only a successful render changes the container. A render error leaves it as it was.
        TBDWLiveInstance liveInstance = new TBDWLiveInstance(activity, "JuhuasuanLive", null, new IDWLiveRenderListener() {
            @Override
            public void onRenderSuccess(DWComponent dwComponent) {
                // Clearing the container first means each successful render shows only the newest
                // component.
                frameContainer.removeAllViews();
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                frameContainer.addView(dwComponent.getView());
                AnimationUtils.startAuctionShowAnimation(frameContainer);

            }

            @Override
            public void onRenderError() {
            }
        },true);

        //注册互动层view
        TBDWInteractiveCenter.register(instanceKey, liveInstance);

    }

    public void hide(){
        frameContainer.setVisibility(View.GONE);
    }

    /**
     * Uses the same key as the registration, so the interactive center drops this frame's
     * instance.
     */
    public void destroy(){
        //注销互动层view
        TBDWInteractiveCenter.unregister(instanceKey);
    }
}
