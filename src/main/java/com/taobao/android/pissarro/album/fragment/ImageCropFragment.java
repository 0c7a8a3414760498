/*
 * Lets the user crop a bitmap that is handed in before the view is created, using rotate, reset,
 * cancel and confirm buttons. If the shared config holds an aspect ratio with both parts positive,
 * the crop area is locked to that ratio; otherwise the crop view's default mode applies. Confirm
 * reads the cropped bitmap, removes this fragment from the activity and passes the bitmap to the
 * callback, while cancel only removes the fragment.
 */
package com.taobao.android.pissarro.album.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.taobao.android.pissarro.PissarroConfigManager;
import com.taobao.android.pissarro.crop.view.PissarroCropView;
import com.taobao.android.pissarro.external.AspectRatio;
import com.taobao.android.pissarro.util.statistics.ImageUsageTracker;
import com.taobao.ju.android.R;

public class ImageCropFragment extends BaseFragment implements View.OnClickListener {

    public static ImageCropFragment newInstance() {
        return new ImageCropFragment();
    }

    private PissarroCropView mCropView;

    private OnCropCallback mCallback;

    private Bitmap mSourceBitmap;

    public void setCallback(OnCropCallback callback) {
        mCallback = callback;
    }

    /**
     * Must be called before onViewCreated, because that is the only place the bitmap is given to
     * the crop view.
     */
    public void setSourceBitmap(Bitmap sourceBitmap) {
        mSourceBitmap = sourceBitmap;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pissarro_image_clip_fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCropView = (PissarroCropView) view.findViewById(R.id.crop_image);
        AspectRatio aspectRatio = PissarroConfigManager.instance().getConfig().getAspectRatio();
        if (aspectRatio != null && aspectRatio.getAspectRatioX() > 0 && aspectRatio.getAspectRatioY() > 0) {
            mCropView.getOverlayView().setFreestyleCropMode(0);
            // The float cast avoids integer division: X 4 and Y 3 give 1.333 rather than 1.
            mCropView.getCropImageView().setTargetAspectRatio((float)aspectRatio.getAspectRatioX()/aspectRatio.getAspectRatioY());
            mCropView.getCropImageView().setImageToWrapCropBounds(false);
        }
        mCropView.getCropImageView().setImageBitmap(mSourceBitmap);
        view.findViewById(R.id.rorate).setOnClickListener(this);
        view.findViewById(R.id.reset).setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        view.findViewById(R.id.confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rorate) {
            // Each tap turns the image by -90 degrees, so four taps bring it back to where it
            // started.
            mCropView.rotateByAngle(-90);
        } else if (id == R.id.cancel) {
            removeThis();
        } else if (id == R.id.confirm) {

            // The bitmap is taken before the fragment is removed, and the usage flag is set only
            // on confirm, never on cancel.
            Bitmap bitmap = mCropView.getCroppedBitmap();
            removeThis();
            if (mCallback != null) {
                mCallback.onCropComplete(bitmap);
            }
            ImageUsageTracker.setIsUsageCut(true);
        } else if (id == R.id.reset) {
            reset();
        }
    }

    private void removeThis() {
        FragmentTransaction transaction =
                getActivity().getSupportFragmentManager().beginTransaction();
        transaction
                .remove(this)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        // Allowing state loss lets the removal be committed even after the activity has saved its
        // state.
        transaction.commitAllowingStateLoss();
    }

    private void reset(){
        mCropView.reset();
    }

    public interface OnCropCallback {
        void onCropComplete(Bitmap bitmap);
    }

}
