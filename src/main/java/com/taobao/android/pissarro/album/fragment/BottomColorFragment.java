/*
 * Bottom bar for the graffiti tool. It passes color picks from a ColorSelectorView to a
 * ColorCallback and turns the cancel and confirm buttons into OnBottomClickListener calls. The
 * undo button starts dimmed and is wired to its own BottomColorClickListener rather than to this
 * class's onClick. The host can change the undo button's alpha later through setUndoAlpha.
 */
package com.taobao.android.pissarro.album.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.view.View;

import com.taobao.android.pissarro.view.ColorSelectorView;
import com.taobao.ju.android.R;

public class BottomColorFragment extends BaseFragment implements View.OnClickListener, ColorSelectorView.OnColorCheckedListener {

    /**
     * Alpha values for setUndoAlpha. BottomMosaicFragment also uses DEFAULT_UNABLED_ALPHA for its
     * own undo button.
     */
    public static final float DEFAULT_UNABLED_ALPHA = 0.3f;
    public static final float DEFAULT_ENABLED_ALPHA = 1.0f;
    private View mUndoView;

    public interface ColorCallback {
        void onGraffitiUndo();

        void onColorSelected(int color);
    }

    public void setColorCallback(ColorCallback callback) {
        this.mCallback = callback;
    }

    private OnBottomClickListener mOnBottomClickListener;

    private ColorSelectorView mColorSelectorView;

    public void setOnBottomClickListener(OnBottomClickListener onBottomClickListener) {
        this.mOnBottomClickListener = onBottomClickListener;
    }

    public interface OnBottomClickListener {
        void onClickOk();

        void onClickCancel();
    }

    ColorCallback mCallback;

    @Override
    public int getLayoutResId() {
        return R.layout.pissarro_bottom_color_fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mUndoView = view.findViewById(R.id.undo);
        // Undo is dimmed to 0.3 as soon as the view is built; setUndoAlpha with
        // DEFAULT_ENABLED_ALPHA brings it back to full opacity.
        setUndoAlpha(DEFAULT_UNABLED_ALPHA);
        mUndoView.setOnClickListener(new BottomColorClickListener(this));
        view.findViewById(R.id.cancel).setOnClickListener(this);
        view.findViewById(R.id.confirm).setOnClickListener(this);
        mColorSelectorView = (ColorSelectorView)view.findViewById(R.id.color_selector);
        mColorSelectorView.setOnColorCheckedListener(this);

    }

    /**
     * Each check in the selector is forwarded at once; if no callback is set, the color is
     * dropped.
     */
    @Override
    public void onColorChecked(int color) {
        if (mCallback != null) {
            mCallback.onColorSelected(color);
        }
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
     * mUndoView is assigned in onViewCreated, so call this only after the view exists.
     */
    public void setUndoAlpha(float alpha) {
        ViewCompat.setAlpha(mUndoView, alpha);
    }

}
