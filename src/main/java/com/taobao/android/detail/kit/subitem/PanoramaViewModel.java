/*
 * Sub-item view model that shows a panorama in the multimedia gallery inside a reused
 * RelativeLayout container. The container backs the view holder. reRenderViewHolder clears the
 * container, wires the popup click and calls render. render builds either a full-screen view in
 * popup mode or an inline view, then starts loading the panorama URLs. Visibility and host
 * lifecycle calls then start or stop that panorama view. bindModel and setParentModelUtils must
 * run before rendering, because render and reRenderViewHolder read model and mediaUtils.
 */
package com.taobao.android.detail.kit.subitem;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.taobao.android.detail.kit.container.MultiMediaViewModel;
import com.taobao.android.detail.kit.container.SubItemViewHolder;
import com.taobao.android.detail.kit.container.SubItemViewModel;
import com.taobao.android.detail.kit.market.ActionTracker;
import com.taobao.android.detail.kit.view.widget.panorama.BaseGLPanoramaView;
import com.taobao.android.detail.kit.view.widget.panorama.FullScreenGLPanoramaView;
import com.taobao.android.detail.kit.view.widget.panorama.GLPanoramaView;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.structure.DetailFeatures;
import com.taobao.android.detail.sdk.vmodel.main.PanoramaItemModel;
import com.taobao.android.detail.sdk.vmodel.main.SubItemModel;

import java.util.HashMap;
import java.util.Map;

public class PanoramaViewModel implements SubItemViewModel {
    public static final String TAG = "PanoramaViewModel";
    Context context;
    /**
     * Shared gallery helpers; the panorama click listeners read this field to dismiss the popup.
     */
    MultiMediaViewModel.MultiMediaUtils mediaUtils;
    PanoramaItemModel model;
    /**
     * Guards onCreate's one-time work; onDestroy resets it, so a later onCreate runs that work
     * again.
     */
    private boolean created = false;
    boolean enablePanorana = false;
    /**
     * Replaced on every render; the lifecycle methods start and stop whichever view was built
     * last.
     */
    private BaseGLPanoramaView panoramaView;
    private RelativeLayout rl_panorama;

    public PanoramaViewModel(Context context) {
        this.context = context;
    }

    @Override // com.taobao.android.detail.kit.container.SubItemViewModel
    public SubItemViewHolder getViewHolder() {
        // The container is created once and reused across calls.
        if (this.rl_panorama == null) {
            this.rl_panorama = new RelativeLayout(this.context);
        }
        int width = CommonUtils.screen_width;
        // The width is the full screen width, and -1 is MATCH_PARENT for the height.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, -1);
        this.rl_panorama.setLayoutParams(params);
        // Each call returns a new holder around the same container, bound back to this view model.
        SubItemViewHolder holder = new SubItemViewHolder(this.rl_panorama) {
        };
        holder.setViewModel(this);
        return holder;
    }

    @Override // com.taobao.android.detail.kit.container.SubItemViewModel
    public void reRenderViewHolder(SubItemViewHolder subItemViewHolder) {
        // The holder's item view becomes the container, replacing any earlier one.
        this.rl_panorama = (RelativeLayout) subItemViewHolder.getItemView();
        if (this.rl_panorama != null) {
            for (int i = 0; i < this.rl_panorama.getChildCount(); i++) {
                View v = this.rl_panorama.getChildAt(i);
                // Any full-screen panorama child is stopped before the container is emptied.
                if (v != null && (v instanceof FullScreenGLPanoramaView)) {
                    ((FullScreenGLPanoramaView) v).onStop();
                }
            }
        }
        if (this.rl_panorama.getChildCount() > 0) {
            this.rl_panorama.removeAllViews();
        }
        // Clicking the container opens the popup for this item's index, and the
        // PanoramaClickCallback records the click.
        this.rl_panorama.setOnClickListener(this.mediaUtils.getClickPopMultiMediaListener(this.model.getIndex(), new PanoramaClickCallback(this)));
        render();
    }

    @Override // com.taobao.android.detail.kit.container.SubItemViewModel
    public void render() {
        // With an empty spatialVideoUrl, nothing is built or added and panoramaView keeps its
        // previous value.
        if (!TextUtils.isEmpty(this.model.spatialVideoUrl)) {
            if (this.model.parentModel.isPopupMode) {
                FullScreenGLPanoramaView fullScreenGLPanoramaView = new FullScreenGLPanoramaView(this.context);
                fullScreenGLPanoramaView.setPanoramaViewOnClickListener(new PanoramaViewClickListener(this));
                fullScreenGLPanoramaView.setHolderViewOnclickListener(new PanoramaHolderClickListener(this));
                // The HD button label is a fixed prefix followed by the model's spatialFileSize.
                fullScreenGLPanoramaView.setSeeHDBtnText("查看原图" + this.model.spatialFileSize);
                this.panoramaView = fullScreenGLPanoramaView;
            } else {
                GLPanoramaView glPanoramaView = new GLPanoramaView(this.context);
                glPanoramaView.setDrawTags(true);
                glPanoramaView.setNeedCountRotate(true);
                // The cover image is set only on the first inline render; clearing firstShowFlag
                // on the shared model makes later renders skip it.
                if (this.model.firstShowFlag) {
                    glPanoramaView.setCoverImageUrl(this.model.thumbnailUrl);
                    this.model.firstShowFlag = false;
                }
                this.panoramaView = glPanoramaView;
            }
            this.panoramaView.setInitialCountModel(this.model);
            BaseGLPanoramaView baseGLPanoramaView = this.panoramaView;
            PanoramaItemModel panoramaItemModel = this.model;
            // spatialHdVideoUrl is set as the target and spatialVideoUrl as the base before
            // loading starts.
            baseGLPanoramaView.setTargetPanoramaUrl(panoramaItemModel.spatialHdVideoUrl).setBasePanoramaUrl(panoramaItemModel.spatialVideoUrl).loadPanorama();
            // -1 by -1 is MATCH_PARENT in both directions, so the panorama fills the container.
            this.rl_panorama.addView(this.panoramaView, new RelativeLayout.LayoutParams(-1, -1));
        }
    }

    @Override // com.taobao.android.detail.kit.container.SubItemViewModel
    public int getType() {
        return 1002;
    }

    @Override // com.taobao.android.detail.kit.container.SubItemViewModel
    public void willAppear() {
    }

    @Override // com.taobao.android.detail.kit.container.SubItemViewModel
    public void onAppeared() {
        ActionTracker.trackShowPanorama(this.context);
        // Assumes render has already assigned panoramaView.
        this.panoramaView.onStart();
    }

    @Override // com.taobao.android.detail.kit.container.SubItemViewModel
    public void willDisappear() {
    }

    @Override // com.taobao.android.detail.kit.container.SubItemViewModel
    public void onDisappeared() {
        this.panoramaView.onStop();
    }

    @Override // com.taobao.android.detail.kit.container.SubItemViewModel
    public void onCreate() {
        if (!this.created) {
            String.format("[GalleryViewHolder fillData] enablePanorama:%s", Boolean.valueOf(this.enablePanorana));
            this.created = true;
        }
    }

    /**
     * Returns true only when spatialVideoUrl is non-empty and both DetailFeatures flags are set,
     * while the display tracking needs only the URL and the hardware flag. Example: with a URL
     * present, hardware true and AB false, the display is tracked but the method returns false.
     * The model must be a PanoramaItemModel, or the cast fails.
     */
    public static boolean isValid(Context context, SubItemModel model) {
        PanoramaItemModel panoramaItemModel = (PanoramaItemModel) model;
        boolean isShowPano = false;
        Map<String, Object> eventMap = new HashMap<>();
        eventMap.put("result_key", false);
        if (!TextUtils.isEmpty(panoramaItemModel.spatialVideoUrl) && DetailFeatures.showPanoramaJudgedByHardware) {
            ActionTracker.trackShowDiva(context, panoramaItemModel.parentModel.itemId, panoramaItemModel.parentModel.sellerId);
        }
        if (!TextUtils.isEmpty(panoramaItemModel.spatialVideoUrl) && DetailFeatures.showPanoramaJudgedByAB && DetailFeatures.showPanoramaJudgedByHardware) {
            isShowPano = true;
        }
        return isShowPano;
    }

    @Override // com.taobao.android.detail.kit.container.SubItemViewModel
    public void onDestroy() {
        BaseGLPanoramaView baseGLPanoramaView = this.panoramaView;
        // This null check, like those in onPause and onResume, covers the case where no panorama
        // view has been built.
        if (baseGLPanoramaView != null) {
            baseGLPanoramaView.onStop();
        }
        this.created = false;
    }

    @Override // com.taobao.android.detail.kit.container.SubItemViewModel
    public void onPause(boolean fullForPop, boolean fullForPic) {
        BaseGLPanoramaView baseGLPanoramaView = this.panoramaView;
        if (baseGLPanoramaView != null) {
            baseGLPanoramaView.onStop();
        }
    }

    @Override // com.taobao.android.detail.kit.container.SubItemViewModel
    public void onResume() {
        BaseGLPanoramaView baseGLPanoramaView = this.panoramaView;
        if (baseGLPanoramaView != null) {
            baseGLPanoramaView.onStart();
        }
    }

    @Override // com.taobao.android.detail.kit.container.SubItemViewModel
    public void bindModel(SubItemModel model) {
        // The cast requires a PanoramaItemModel; any other SubItemModel throws ClassCastException.
        this.model = (PanoramaItemModel) model;
    }

    @Override // com.taobao.android.detail.kit.container.SubItemViewModel
    public void setParentModelUtils(MultiMediaViewModel.MultiMediaUtils utils) {
        this.mediaUtils = utils;
    }
}
