/*
 * Hosts the interact box area as a navigable page. One InteractLayout is created and reused across
 * view recreations, a fresh InteractManager is built on every onViewCreated, and start, resume,
 * pause, stop and destroy are forwarded to it whenever one exists.
 */
package com.taobao.ju.android.homepage.widget.interact;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.JuFragment;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.nav.annotation.UIUrl;

@UIUrl(urls = { "jhs://go/ju/interact" })
public class InteractFragment extends JuFragment {

    private final static String TAG = "InteractFragment";
    private InteractLayout mLayout;
    private InteractManager mInteractManager;

    public InteractFragment() {
        super();
    }

    /**
     * Called by reflection when the tab url is resolved to this fragment (PageUtil.buildFragment).
     */
    public static InteractFragment newInstance(Bundle bundle) {
        InteractFragment fragment = new InteractFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The kept layout may still be attached to an old container; it is detached first because
        // a view can only have one parent.
        if (mLayout == null) {
            mLayout = new InteractLayout(getActivity());
        } else if (mLayout.getParent() != null) {
            ((ViewGroup) mLayout.getParent()).removeView(mLayout);
        }
        return mLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The previous manager is destroyed first so its block unregisters from BoxsysManager and
        // releases its adapter before being replaced.
        if (mInteractManager != null) {
            mInteractManager.onDestroy();
        }
        mInteractManager = new InteractManager(mLayout, getArguments());
        mInteractManager.onCreate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void onJuActionBarUpdate(ActionBarHelper actionBar) {

    }

    @Override
    public void onStart() {
        super.onStart();
        if (mInteractManager != null) {
            mInteractManager.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mInteractManager != null) {
            mInteractManager.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mInteractManager != null) {
            mInteractManager.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mInteractManager != null) {
            mInteractManager.onStop();
        }
    }

    @Override
    public void onDestroy() {
        // The manager is torn down before the base class finishes destroying the fragment.
        if (mInteractManager != null) {
            mInteractManager.onDestroy();
        }
        super.onDestroy();
    }
}
