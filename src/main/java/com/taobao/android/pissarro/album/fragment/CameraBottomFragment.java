/*
 * Acts as the camera screen's bottom bar, with album, take-picture and posture buttons. When the
 * view is created, it wires the buttons and starts an ImageCursorHelper load under
 * CAMERA_LOADER_ID. When images arrive, the first one is shown as a 300x300 thumbnail on the album
 * button. Each click logs a statistic tagged with the biz code and then passes a ClickType to the
 * registered listener. The loader is destroyed in onDestroy under the same id.
 */
package com.taobao.android.pissarro.album.fragment;

import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.taobao.android.pissarro.PissarroConfigManager;
import com.taobao.android.pissarro.adaptive.image.ImageOptions;
import com.taobao.android.pissarro.album.entities.MediaImage;
import com.taobao.android.pissarro.album.loader.ImageCursorHelper;
import com.taobao.android.pissarro.external.Config;
import com.taobao.android.pissarro.util.CollectionUtils;
import com.taobao.ju.android.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class CameraBottomFragment extends BaseFragment implements View.OnClickListener, ImageCursorHelper.LoaderCallback {

    /**
     * Limits onBottomClick arguments to the three TYPE_ constants at compile time. The annotation
     * is kept in source only, so nothing checks it at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TYPE_ALBUM, TYPE_TAKE_PICTURE, TYPE_POSE})
    public @interface ClickType {
    }


    public final static int TYPE_ALBUM = 1;
    public final static int TYPE_TAKE_PICTURE = 2;
    public final static int TYPE_POSE = 3;
    private ImageCursorHelper mImageCursorHelper;
    private ImageView mImageViewAblum;

    /**
     * Fetched when the fragment object is constructed, before any lifecycle call; setupView reads
     * isEnablePosture from this object.
     */
    private Config mConfig = PissarroConfigManager.instance().getConfig();


    private OnCameraBottomClickListener mOnCameraBottomClickListener;

    public void setOnCameraBottomClickListener(OnCameraBottomClickListener onCameraBottomClickListener) {
        this.mOnCameraBottomClickListener = onCameraBottomClickListener;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView(view);

        mImageCursorHelper = new ImageCursorHelper(getActivity(), this);
        // The fragment's arguments are passed through to the helper as its load input. The id must
        // match the one given to destory in onDestroy.
        mImageCursorHelper.start(getArguments(), CAMERA_LOADER_ID);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pissarro_camera_bottom_fragment;
    }

    /**
     * Shared by start in onViewCreated and destory in onDestroy; changing one use without the
     * other leaves the loader running.
     */
    private final static int CAMERA_LOADER_ID = 111;

    private void setupView(View view) {
        mImageViewAblum = (ImageView) view.findViewById(R.id.album);
        mImageViewAblum.setOnClickListener(this);
        view.findViewById(R.id.take_picture).setOnClickListener(this);
        View postureContainer = view.findViewById(R.id.posture_container);
        // The posture container gets a click listener even when posture is disabled, but it is
        // only made visible here. Otherwise it keeps the visibility set in the layout.
        postureContainer.setOnClickListener(this);
        if (mConfig.isEnablePosture()) {
            postureContainer.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onLoadFinished(List<MediaImage> medias) {
        // An empty result leaves the album button with its current image; otherwise only element 0
        // is shown, scaled to a 300 by 300 thumbnail.
        if (!CollectionUtils.isEmpty(medias)) {
            MediaImage media = medias.get(0);
            ImageOptions options = new ImageOptions.ImageOptionsBuilder().asThembnail().override(300, 300).build();
            PissarroConfigManager.getImageLoader().display(
                    media.getPath(),
                    options,
                    mImageViewAblum);
        }
    }


    @Override
    public void onLoaderReset() {

    }

    @Override
    public void onClick(View v) {
        // With no listener set, clicks do nothing at all, not even the statistic.
        if (mOnCameraBottomClickListener != null) {
            // A biz code of abc gives the tag bizid=abc, attached to whichever button event is
            // logged below.
            String bizId = "bizid=" + PissarroConfigManager.instance().getConfig().getBizCode();
            if (v.getId() == R.id.take_picture) {
                PissarroConfigManager.instance().getStatistic().buttonClicked("Page_TaoAlbum", "Photo",bizId);
                mOnCameraBottomClickListener.onBottomClick(TYPE_TAKE_PICTURE);
            } else if (v.getId() == R.id.posture_container) {
                PissarroConfigManager.instance().getStatistic().buttonClicked("Page_TaoAlbum", "Posture",bizId);
                mOnCameraBottomClickListener.onBottomClick(TYPE_POSE);
            } else if (v.getId() == R.id.album) {
                PissarroConfigManager.instance().getStatistic().buttonClicked("Page_TaoAlbum", "Album",bizId);
                mOnCameraBottomClickListener.onBottomClick(TYPE_ALBUM);
            }
        }
    }

    public interface OnCameraBottomClickListener {
        void onBottomClick(@ClickType int type);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before onViewCreated ever created the helper.
        if (mImageCursorHelper != null) {
            mImageCursorHelper.destory(CAMERA_LOADER_ID);
        }

    }
}
