/*
 * Hosts the camera screen: a CameraView preview plus a child area that swaps between the bottom
 * bar and the posture picker. onViewCreated must create the posture delegate before setupView,
 * because setupView passes it the root and mask layouts. Child fragments are attached after that.
 * onResume and onPause start and stop the preview and the delegate together and report page appear
 * and disappear. Toolbar and close visibility go through a main-looper handler, and flags keep the
 * requested state so calls made before the view exists take effect when setupView runs. A
 * successful posture detection takes a picture.
 */
package com.taobao.android.pissarro.album.fragment;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import com.taobao.android.alinnkit.core.AliNNFlipType;
import com.taobao.android.alinnkit.core.AliNNRotateType;
import com.taobao.android.pissarro.PissarroConfigManager;
import com.taobao.android.pissarro.album.ClipBitmapHolder;
import com.taobao.android.pissarro.album.delegate.PostureDetectDelegate;
import com.taobao.android.pissarro.camera.CameraActivity;
import com.taobao.android.pissarro.camera.widget.CameraView;
import com.taobao.android.pissarro.external.Config;
import com.taobao.android.pissarro.util.BroadcastHelper;
import com.taobao.android.pissarro.util.ToastUtil;
import com.taobao.android.pissarro.view.IconFontTextView;
import com.taobao.ju.android.R;

import java.util.HashMap;
import java.util.Map;

public class CameraFragment extends BaseFragment implements View.OnClickListener, PostureDetectDelegate.OnPostureDelegateCallback {

    /**
     * Message codes sent to mHandler to change toolbar and close button visibility.
     */
    public static final int SHOW_TOOLBAR_WHAT = 1001;
    public static final int SHOW_CLOSE_WHAT = 1002;
    public static final int HIDE_TOOLBAR_WHAT = 1003;

    CameraView mCameraView;

    // Flash modes in the same order as FLASH_ICONS: off, on, auto.
    private final static int[] FLASH_OPTIONS = {
            0,
            1,
            3,
    };

    /**
     * Indexed by mCurrentFlash alongside FLASH_OPTIONS, so both arrays must keep the same length
     * and order.
     */
    private final static int[] FLASH_ICONS = {
            R.string.pissarro_icon_light_forbid,
            R.string.pissarro_icon_light,
            R.string.pissarro_icon_light_auto,

    };

    Camera.Size mPreviewSize;

    private Config mConfig = PissarroConfigManager.instance().getConfig();


    /**
     * Index into FLASH_OPTIONS and FLASH_ICONS; it starts at 0, the first entry of each.
     */
    private int mCurrentFlash;

    PostureDetectDelegate mPostureDelegate;

    AliNNFlipType mAliNNFlipType;
    AliNNRotateType mAliNNRotateType;


    /**
     * Both child fragments live as long as this fragment; the show methods add each one at most
     * once and then only hide or show it.
     */
    private CameraBottomFragment mCameraBottomFragment = new CameraBottomFragment();

    private CameraPostureFragment mCameraPoseFragment = new CameraPostureFragment();

    View mToolbar;
    View mCloseButton;
    /**
     * Bound to the main looper, so visibility changes posted from any thread run on the UI thread.
     */
    private Handler mHandler = new CameraHandler(this, Looper.getMainLooper());

    /**
     * Kept so setupView can replay a show or hide request made before the views existed.
     */
    private boolean mIsShowToolbar;

    private boolean mIsShowClose;


    OnAlbumClicklistener mOnAlbumClicklistener;


    public void setOnAlbumClicklistener(OnAlbumClicklistener onAlbumClicklistener) {
        this.mOnAlbumClicklistener = onAlbumClicklistener;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.pissarro_camera_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        mPostureDelegate.onResume();
        // If starting the preview throws, the error is printed. Only a CameraActivity host is then
        // finished; any other host keeps the fragment without a preview.
        try {
            mCameraView.start();
        } catch (Exception e) {
            e.printStackTrace();
            if (getActivity() instanceof CameraActivity) {
                getActivity().finish();
            }
        }
        PissarroConfigManager.instance().getStatistic().pageAppear(getActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must exist before setupView, which gives it the root and mask layouts, and before
        // onResume and onPause, which call it directly.
        mPostureDelegate = new PostureDetectDelegate(getContext());
        mPostureDelegate.setCallback(this);
        setupView(view);
        setupFragment();

        Map<String, String> properties = new HashMap<>();
        properties.put("spm-cnt", "a2116i.11566223");
        properties.put("bizid", PissarroConfigManager.instance().getConfig().getBizCode());
        // Sets the statistics page name and properties, including the biz code, on the host
        // activity.
        PissarroConfigManager.instance().getStatistic().updatePageProperties(getActivity(), properties);
        PissarroConfigManager.instance().getStatistic().updatePageName(getActivity(), "Page_TaoAlbum");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK with request code 134, 137 or 138 closes the host with RESULT_OK; any
        // other code or result is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 134:
                case 137:
                case 138:
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                    break;
            }
        }

    }

    private void setupView(View view) {
        mCameraView = (CameraView) view.findViewById(R.id.camera);
        if (mCameraView != null) {
            mCameraView.addCallback(mCallback);
            // A configured facing of 0 or 1 is passed on; any other value leaves CameraView on its
            // own default.
            switch (mConfig.getFacing()) {
                case 0:
                    mCameraView.setFacing(0);
                    break;
                case 1:
                    mCameraView.setFacing(1);
                    break;
            }
            // Camera errors are routed to a CameraExceptionListener holding this fragment.
            mCameraView.setExceptionHandler(new CameraExceptionListener(this));
        }


        view.findViewById(R.id.switch_camera).setOnClickListener(this);
        view.findViewById(R.id.switch_flash).setOnClickListener(this);


        mPostureDelegate.setRootView((FrameLayout) view.findViewById(R.id.root));
        mPostureDelegate.setMaskLayer((FrameLayout) view.findViewById(R.id.mask_layer));


        mToolbar = view.findViewById(R.id.camera_toolbar);
        mCloseButton = view.findViewById(R.id.close);
        mCloseButton.setOnClickListener(this);
        // Replays the toolbar state requested before the view existed. Close is only ever shown
        // here, never hidden.
        mHandler.obtainMessage(mIsShowToolbar ? SHOW_TOOLBAR_WHAT : HIDE_TOOLBAR_WHAT).sendToTarget();
        if (mIsShowClose) {
            mHandler.obtainMessage(SHOW_CLOSE_WHAT).sendToTarget();
        }
    }

    public void hideToolbar() {
        // The flag is always updated, but the message is sent only once the toolbar exists; before
        // that, setupView applies the flag.
        mIsShowToolbar = false;
        if (mToolbar != null) {
            mHandler.obtainMessage(HIDE_TOOLBAR_WHAT).sendToTarget();
        }
    }

    public void showToolbar() {
        mIsShowToolbar = true;
        if (mToolbar != null) {
            mHandler.obtainMessage(SHOW_TOOLBAR_WHAT).sendToTarget();
        }
    }

    public void showCloseButton() {
        mIsShowClose = true;
        if (mCloseButton != null) {
            mHandler.obtainMessage(SHOW_CLOSE_WHAT).sendToTarget();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        mPostureDelegate.onPause();
        try {
            mCameraView.stop();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while stopping the preview is reported to the user with the
            // camera-permission-denied message.
            ToastUtil.showToast(getActivity(), getString(R.string.pissarro_camera_permission_denied));
        }
        PissarroConfigManager.instance().getStatistic().pageDisAppear(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCameraView != null) {
            mCameraView.removeCallback(mCallback);
        }
        mPostureDelegate.onDestory();
        ClipBitmapHolder.recycleCaptrue();
    }


    private void setupFragment() {
        // The bottom bar is the initial child; the posture fragment is added on the first
        // showPostureFragment call.
        showBottomFragment();
        mCameraBottomFragment.setOnCameraBottomClickListener(new CameraBottomClickListener(this));
        mCameraPoseFragment.setOnPostureCallback(new CameraPostureCallback(this));
    }


    /**
     * A field initializer, so it runs at construction and is non-null by the time setupView
     * registers it and onDestroy removes it.
     */
    private CameraView.CameraCallbackAdapter mCallback =
            new CameraViewCallback(this);


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.switch_camera) {
            if (mCameraView != null) {
                // Toggles facing: 1 becomes 0, and any other value becomes 1.
                int facing = mCameraView.getFacing();
                mCameraView.setFacing(facing == 1 ?
                        0 : 1);
            }
        } else if (v.getId() == R.id.switch_flash) {
            if (mCameraView != null) {
                // Cycles the index 0, 1, 2, 0. From 2 it becomes 3 % 3 = 0, which selects flash
                // value 0 and the forbid icon; the clicked view must be an IconFontTextView.
                mCurrentFlash = (mCurrentFlash + 1) % FLASH_OPTIONS.length;
                ((IconFontTextView) v).setText(FLASH_ICONS[mCurrentFlash]);
                mCameraView.setFlash(FLASH_OPTIONS[mCurrentFlash]);
            }
        } else if (v.getId() == R.id.close) {
            // Finishes the host first, then sends the cancel broadcast using that same activity as
            // the context.
            getActivity().finish();
            BroadcastHelper.sendCancelBroadcast(getActivity());
        }
    }

    final void showPostureFragment() {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // The posture picker slides in from the bottom; the bottom bar is hidden with no exit
        // animation.
        transaction.setCustomAnimations(R.anim.pissarro_fragment_in_bottom,
                0);
        if (!mCameraPoseFragment.isAdded()) {
            transaction.add(R.id.fragment_container, mCameraPoseFragment);
        }
        transaction.hide(mCameraBottomFragment).show(mCameraPoseFragment);
        // Allowing state loss lets the swap happen even after the host's state is saved, but such
        // a change is not restored later.
        transaction.commitAllowingStateLoss();
    }

    final void showBottomFragment() {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // Only an exit animation is set, so the posture picker slides out while the bottom bar
        // appears without one.
        transaction.setCustomAnimations(0,
                R.anim.pissarro_fragment_out_bottom);
        if (!mCameraBottomFragment.isAdded()) {
            transaction.add(R.id.fragment_container, mCameraBottomFragment);
        }
        transaction.hide(mCameraPoseFragment).show(mCameraBottomFragment);
        transaction.commitAllowingStateLoss();
    }


    public interface OnAlbumClicklistener {
        void onAlbumClick();
    }

    @Override
    public void onDetectSuccess() {
        // Detection success triggers the capture directly, with no user tap.
        mCameraView.takePicture();
    }
}
