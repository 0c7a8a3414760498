/*
 * Bottom bar for the mosaic tool. Cancel and confirm map onto the OnBottomClickListener interface
 * declared by BottomColorFragment. Undo and the brush size selector are handled by separate
 * listener classes, each given this fragment. The undo button starts at BottomColorFragment's
 * dimmed alpha until setUndoAlpha changes it.
 */
package com.taobao.android.pissarro.album.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.view.View;

import com.taobao.android.pissarro.view.MosaicSizeView;
import com.taobao.ju.android.R;

public class BottomMosaicFragment extends BaseFragment implements View.OnClickListener {

    public interface MosaicCallback {
        void onMosaicUndo();

        void onPaintSizeChanged(int paintSizeIndex);
    }

    MosaicCallback mCallback;

    int[] mPaintSize = {48, 68, 88};

    private View mUndoView;

    /**
     * Stored for undo and size-index events. The field is package-visible, so the listener classes
     * in this package can reach it.
     */
    public void setMosaicCallback(MosaicCallback callback) {
        this.mCallback = callback;
    }

    public void setOnBottomClickListener(BottomColorFragment.OnBottomClickListener onBottomClickListener) {
        this.mOnBottomClickListener = onBottomClickListener;
    }

    private BottomColorFragment.OnBottomClickListener mOnBottomClickListener;

    @Override
    public int getLayoutResId() {
        return R.layout.pissarro_bottom_mosaic_fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mUndoView = view.findViewById(R.id.undo);
        mUndoView.setOnClickListener(new BottomMosaicUndoListener(this));
        // Undo is dimmed as soon as it is wired; the host restores it through setUndoAlpha.
        setUndoAlpha(BottomColorFragment.DEFAULT_UNABLED_ALPHA);

        MosaicSizeView mosaicSizeView = (MosaicSizeView) view.findViewById(R.id.size_selector);
        mosaicSizeView.setOnCheckChangedListener(new MosaicSizeChangeListener(this));

        view.findViewById(R.id.cancel).setOnClickListener(this);
        view.findViewById(R.id.confirm).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel) {
            if (mOnBottomClickListener != null) {
                mOnBottomClickListener.onClickCancel();
            }
        } else if (id == R.id.confirm) {
            if (mOnBottomClickListener != null) {
                mOnBottomClickListener.onClickOk();
            }
        }
    }

    /**
     * mUndoView is assigned only in onViewCreated, so call this once the view exists.
     */
    public void setUndoAlpha(float alpha) {
        ViewCompat.setAlpha(mUndoView, alpha);
    }
}
