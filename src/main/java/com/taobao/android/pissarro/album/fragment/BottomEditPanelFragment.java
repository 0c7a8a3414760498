/*
 * Edit panel with cut, pen and mosaic buttons whose visibility follows the shared Pissarro Config.
 * A tap records a click statistic and reports the matching Type to the OnPanelClickListener. The
 * close button gets whatever listener setOnCloseClickListener stored before the view was built.
 */
package com.taobao.android.pissarro.album.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDelegate;
import android.view.View;

import com.taobao.android.pissarro.PissarroConfigManager;
import com.taobao.android.pissarro.external.Config;
import com.taobao.ju.android.R;

public class BottomEditPanelFragment extends BaseFragment implements View.OnClickListener {

    public static enum Type {
        CUT, PEN, MOSAIC
    }

    public static interface OnPanelClickListener {
        void onPanelClick(Type type);
    }

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private View.OnClickListener mOnCloseClickListener;

    public void setOnCloseClickListener(View.OnClickListener listener) {
        this.mOnCloseClickListener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pissarro_bottom_edit_panel;
    }

    private BottomEditPanelFragment.OnPanelClickListener mOnPanelClickListener;

    public void setOnPanelClickListener(
            BottomEditPanelFragment.OnPanelClickListener onBottomClickListener) {
        this.mOnPanelClickListener = onBottomClickListener;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Config config = PissarroConfigManager.instance().getConfig();

        View pen = view.findViewById(R.id.pen);
        pen.setOnClickListener(this);

        // These checks only ever make a button visible and never hide one, so when a feature is
        // off the button keeps the visibility given in the layout.
        if (config.isEnableGraffiti()) {
            pen.setVisibility(View.VISIBLE);
        }

        View cut = view.findViewById(R.id.cut);
        cut.setOnClickListener(this);
        // Cut needs both multiple mode and clipping; for example, isMultiple false with
        // isEnableClip true leaves cut at its layout visibility.
        if (config.isMultiple() && config.isEnableClip()) {
            cut.setVisibility(View.VISIBLE);
        }

        View mosaic = view.findViewById(R.id.mosaic);
        mosaic.setOnClickListener(this);

        if (config.isEnableMosaic()) {
            mosaic.setVisibility(View.VISIBLE);
        }

        // The listener is read only once, here, so setOnCloseClickListener must be called before
        // the view is created to have any effect.
        view.findViewById(R.id.close).setOnClickListener(mOnCloseClickListener);

    }

    @Override
    public void onClick(View v) {
        // Without a panel listener, nothing is logged either. Each branch records the click under
        // Page_TaoAlbumEdit with a "bizid=" plus biz code argument, then notifies the listener.
        if (mOnPanelClickListener != null) {
            String bizId = "bizid=" + PissarroConfigManager.instance().getConfig().getBizCode();
            int id = v.getId();
            if (id == R.id.cut) {
                PissarroConfigManager.instance().getStatistic().buttonClicked("Page_TaoAlbumEdit", "Clip", bizId);
                mOnPanelClickListener.onPanelClick(Type.CUT);
            } else if (id == R.id.pen) {
                PissarroConfigManager.instance().getStatistic().buttonClicked("Page_TaoAlbumEdit", "Graffiti", bizId);
                mOnPanelClickListener.onPanelClick(Type.PEN);
            } else if (id == R.id.mosaic) {
                PissarroConfigManager.instance().getStatistic().buttonClicked("Page_TaoAlbumEdit", "Mosaic", bizId);
                mOnPanelClickListener.onPanelClick(Type.MOSAIC);
            }
        }
    }


}
