/*
 * Shows an effect view for a DivaBeautyModel inside the multimedia gallery, with a placeholder
 * image, a row of SKU swatches and a name label. bindModel stores the model and starts
 * BeautyPropsTask when the model has no props yet; render inflates the layout into the container
 * and loads the current item's effect once props exist. Swatch taps go through
 * BeautySkuClickListener to loadSku, whose BeautySkuLoadListener updates the selection and passes
 * progress to handleShake. handleShake counts large back-and-forth swings in IncreaseCounter, and
 * every pause reports the count through an mtop request that resets the counter on success.
 */
package com.taobao.android.detail.kit.subitem;

import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;


import com.taobao.android.detail.kit.R;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.container.MultiMediaViewModel.MultiMediaUtils;
import com.taobao.android.detail.kit.container.SubItemViewHolder;
import com.taobao.android.detail.kit.container.SubItemViewModel;
import com.taobao.android.detail.kit.market.ActionTracker;
import com.taobao.android.detail.kit.utils.ImageLoaders;
import com.taobao.android.detail.kit.view.widget.base.photo.PhotoView;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.model.network.panorama.IncreaseRotateCountNumModel;
import com.taobao.android.detail.sdk.request.panorama.IncreaseRotateCountNumClient;
import com.taobao.android.detail.sdk.request.panorama.IncreaseRotateCountParams;
import com.taobao.android.detail.sdk.structure.DetailFeatures;
import com.taobao.android.detail.sdk.vmodel.main.DivaBeautyModel;
import com.taobao.android.detail.sdk.vmodel.main.SubItemModel;
import com.taobao.android.diva.ext.view.UrlDivaEffectView;
import com.taobao.android.trade.boost.request.mtop.MtopRequestListener;

import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

/*
 * 美人秀视图
 */
public class DivaBeautyViewModel implements SubItemViewModel {

    /**
     * Keeps counts on the bound DivaBeautyModel when one is set, so the counts live with the
     * model; while no model is set, it uses the local fields instead.
     */
    protected class IncreaseCounter {
        private DivaBeautyModel model = null;

        private int localIncreaseCount = 0;

        private int fallbackInitialCount = -1;

        /**
         * With no model this returns fallbackInitialCount, which is -1 until setInitialCount runs.
         */
        public int getInitialCount() {
            if (model != null) {
                return model.initialCount;
            }

            return fallbackInitialCount;
        }

        /**
         * Local counts are not copied into the new model; from this call on, reads and writes use
         * the model's fields.
         */
        public void setModel(DivaBeautyModel model) {
            this.model = model;
        }

        public void addOnIncreaseCount(int offset) {
            if (model != null) {
                model.increaseCount += offset;
            } else {
                localIncreaseCount += offset;
            }
        }

        public int getIncreaseCount() {
            if (model != null) {
                return model.increaseCount;
            } else {
                return localIncreaseCount;
            }
        }

        public void setIncreaseCount(int increaseCount) {
            if (model != null) {
                model.increaseCount = increaseCount;
            } else {
                localIncreaseCount = increaseCount;
            }
        }

        /**
         * Unlike the other setters, this also writes the fallback when a model is set, so
         * getInitialCount still returns the value after a later setModel(null).
         */
        public void setInitialCount(int initialCount) {
            if (model != null) {
                model.initialCount = initialCount;
            }
            fallbackInitialCount = initialCount;
        }
    }

    /**
     * These package-private fields are read and written by the Beauty listener classes in this
     * package; render replaces the view references each time it inflates the layout.
     */
    PhotoView placeholderImage;
    LinearLayout skuContainer;
    UrlDivaEffectView effectView;
    View progressView;
    MultiMediaUtils multiMediaParent;
    private RelativeLayout container;
    Context context;
    DivaBeautyModel model;
    TextView skuNameView;
    /**
     * The swatch frame that is highlighted now; it is null until an SKU load succeeds, and
     * BeautySkuClickListener compares it by identity.
     */
    View selectedSkuView;
    private IncreaseCounter counter = new IncreaseCounter();

    public DivaBeautyViewModel(Context context) {
        this.context = context;
    }

    /**
     * vmodel must be a DivaBeautyModel or the cast throws ClassCastException; the result is true
     * only with a non-empty dataUrl and the DetailFeatures flag on.
     */
    public static boolean isValid(Context context, SubItemModel vmodel) {
        DivaBeautyModel model = (DivaBeautyModel) vmodel;
        if (!TextUtils.isEmpty(model.dataUrl) && DetailFeatures.showDivaBeautyJudgedByMafia) {
            return true;
        } else {
            return false;
        }

    }

    @Override
    public SubItemViewHolder getViewHolder() {
        // The container is created once and reused, while each call returns a new holder that
        // wraps it at full screen width.
        if (container == null) {
            container = new RelativeLayout(context);
        }

        int screenWidth = CommonUtils.screen_width;
        ViewGroup.LayoutParams container_params = new ViewGroup.LayoutParams(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(container_params);

        SubItemViewHolder holder = new SubItemViewHolder(container) {
        };
        holder.setViewModel(this);
        return holder;
    }

    @Override
    public void reRenderViewHolder(SubItemViewHolder holder) {
        // Adopts the holder's view as the container and clears its children, because render
        // appends a newly inflated layout each time and would otherwise stack layouts.
        container = (RelativeLayout) holder.getItemView();
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        // Needs setParentModelUtils and bindModel to have run first, because it reads
        // multiMediaParent and the model's index.
        container.setOnClickListener(multiMediaParent
                .getClickPopMultiMediaListener(model.getIndex(), new BeautyGalleryCallback(this))
        );
        render();
    }

    @Override
    public void render() {
        // Inflates a new layout on every call and looks up its views again, so the view fields
        // always point at the latest layout.
        RelativeLayout view = (RelativeLayout) View.inflate(context,
                R.layout.detail_main_gallery_beauty_view, null);
        if (model.parentModel.isPopupMode) {
            view.setOnClickListener(new BeautyPopupCloseListener(this));
        }

        this.effectView = (UrlDivaEffectView) view.findViewById(R.id.richview_beauty);
        // Makes the effect view a square of screen width; when it has no layout params, null is
        // passed back unchanged.
        ViewGroup.LayoutParams lp = effectView.getLayoutParams();
        if (lp != null) {
            lp.height = CommonUtils.screen_width;
        }

        effectView.setLayoutParams(lp);
        this.placeholderImage = (PhotoView) view.findViewById(R.id.placeholder_image);
        this.skuContainer = (LinearLayout) view.findViewById(R.id.container_sku);
        skuContainer.setClickable(true);
        this.skuNameView = (TextView) view.findViewById(R.id.tv_skuName);
        this.progressView = view.findViewById(R.id.progress);

        int screenWidth = CommonUtils.screen_width;
        view.setLayoutParams(new ViewGroup.LayoutParams(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        placeholderImage.setVisibility(View.VISIBLE);
        // The thumbnail stays on screen until a successful SKU load hides it.
        ImageLoaders.getLoader(context).loadImage(placeholderImage, model.thumbnailUrl);
        container.addView(view, new RelativeLayout.LayoutParams(-1, -1));

        // No effect is requested while the props are missing or empty.
        if (model != null && model.getBeautyProps() != null && !model.getBeautyProps().isEmpty()) {
            loadEffect(model.currentItem);
        }
    }

    /**
     * Matches by identity, not equals, against each child's tag; spacer views have no tag and are
     * skipped, and the result is null when the row is hidden or no child matches.
     */
    View findSkuView(DivaBeautyModel.SkuItem sku) {
        if (skuContainer.getVisibility() == View.VISIBLE) {
            if (skuContainer.getChildCount() > 0) {
                for (int i = 0, c = skuContainer.getChildCount(); i < c; i++) {
                    View child = skuContainer.getChildAt(i);
                    if (child.getTag() instanceof DivaBeautyModel.SkuItem) {
                        if (sku == ((DivaBeautyModel.SkuItem) child.getTag())) {
                            return child;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * sku.id is the list position that renderSkuList assigned; the spinner stays visible until
     * BeautySkuLoadListener hides it on success or failure.
     */
    final void loadSku(View view, DivaBeautyModel.SkuItem sku) {
        ActionTracker.trackClickBeautySku(context, sku.id);

        progressView.setVisibility(View.VISIBLE);
        String url = sku.animationSrc;
        Map<String, String> places = sku.images;
        effectView.load(url, places, new BeautySkuLoadListener(this, sku, view));
    }

    void renderSkuList(final List<DivaBeautyModel.SkuItem> items) {
        // The row is hidden for a null or empty list, or for a single SKU with no name, because
        // one unnamed choice has nothing to pick between.
        if (items == null || items.isEmpty() || (items.size() == 1 && TextUtils.isEmpty(items.get(0).name))) {
            skuContainer.setVisibility(View.GONE);
        } else {
            // Converts dp to pixels by multiplying by density and truncating; at density 3.0, 18
            // dp becomes 54 px and 40 dp becomes 120 px.
            float padding = 18 * CommonUtils.screen_density;
            int padding2 = (int) padding;
            float width = 40 * CommonUtils.screen_density;
            int width2 = (int) width;
            // At most five swatches are shown, so seven items give five swatches with four spacers
            // between them.
            int count = 5;
            if (items.size() <= 5) {
                count = items.size();
            }
            for (int i = 0; i < count; i++) {
                DivaBeautyModel.SkuItem sku = items.get(i);

                // This overwrites each shown SKU's id with its position, "0" to "4", which loadSku
                // then logs.
                sku.id = i + "";

                View item = createSkuView(sku);
                item.setOnClickListener(skuClickListener);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width2, width2);
                if (i != 0) {
                    View space = new View(context);
                    // A spacer of padding width and zero height goes before every swatch except
                    // the first.
                    ViewGroup.LayoutParams spaceParams = new ViewGroup.LayoutParams(padding2, 0);
                    skuContainer.addView(space, spaceParams);
                }
                skuContainer.addView(item, params);
            }
        }
    }

    /**
     * Wraps the swatch in a frame with 2 dp padding so the highlight background set by
     * setSelectedSkuView shows around it; the frame's tag holds the SkuItem for findSkuView and
     * the click listener.
     */
    private View createSkuView(DivaBeautyModel.SkuItem sku) {
        FrameLayout frame = new FrameLayout(context);
        float padding = 2 * CommonUtils.screen_density;
        frame.setPadding((int) padding, (int) padding, (int) padding, (int) padding);
        AliImageView view = new AliImageView(context);
        if (TextUtils.isEmpty(sku.icon)) {
            // icon为空，则用color
            int color = Color.WHITE;
            // A color string that parseColor rejects, including null, throws, and the catch leaves
            // the swatch white.
            try {
                color = Color.parseColor(sku.color);
            } catch (Exception e) {
            }
            view.setBackgroundColor(color);
        } else {
            DetailAdapterManager.imageLoaderAdapter.loadImage(sku.icon, view, null, null);
        }
        frame.addView(view);
        frame.setTag(sku);
        return frame;
    }

    /**
     * Clears the old swatch's background and highlights the new one; passing null only clears the
     * selection.
     */
    void setSelectedSkuView(View view) {
        if (selectedSkuView != null) {
            selectedSkuView.setBackgroundResource(0);
        }
        if (view != null) {
            view.setBackgroundResource(R.drawable.detail_gallery_beauty_sku_selected);
        }
        selectedSkuView = view;
    }

    @Override
    public int getType() {
        return 1006;
    }

    @Override
    public void willAppear() {
    }

    @Override
    public void onAppeared() {
        // effectView stays null until render has run, so the lifecycle callbacks check it first.
        if (effectView != null) {
            effectView.resumeEffect();
        }
    }

    @Override
    public void willDisappear() {
    }

    @Override
    public void onDisappeared() {
        if (effectView != null) {
            effectView.pauseEffect();
        }
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
        if (effectView != null) {
            effectView.onDestory();
        }
    }

    @Override
    public void onPause(boolean isFinish, boolean isSwitchTab) {
        if (effectView != null) {
            // The count is reported on every pause once render has run, and only a successful
            // reply resets it.
            effectView.pauseEffect();
            reportIncreaseCount();
        }
    }

    @Override
    public void onResume() {
        if (effectView != null) {
            effectView.resumeEffect();
            ActionTracker.trackShowBeauty(context);
        }
    }

    @Override
    public void bindModel(SubItemModel vmodel) {
        // Points the counter at the new model, so counts from here on are kept on that model; a
        // model that is not a DivaBeautyModel throws ClassCastException.
        model = (DivaBeautyModel) vmodel;
        counter.setModel(model);
        if (model.getBeautyProps() == null || model.getBeautyProps().isEmpty()) {
            // 没有拉取过美人秀
            loadBeautyProps(model);
        }
    }

    private void loadBeautyProps(DivaBeautyModel model) {
        BeautyPropsTask task = new BeautyPropsTask(this, model);
        // Uses the shared thread pool rather than AsyncTask's default serial executor, so this
        // fetch does not wait behind other serial tasks.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    final void loadEffect(DivaBeautyModel.SkuItem sku) {
        // Missing data removes the whole sub-item from the gallery through multiMediaParent
        // instead of showing an empty effect; the first load uses EffectLoadListener, while swatch
        // taps use BeautySkuLoadListener.
        if (sku == null || TextUtils.isEmpty(sku.animationSrc) ||
                sku.images == null) {
            multiMediaParent.removeMe(model);
            Log.e("Diva", "[DivaBeautyViewModel] loadEffect animationSrc is null");
        } else {
            String url = sku.animationSrc;
            Map<String, String> places = sku.images;
            effectView.load(url, places, new EffectLoadListener(this, sku));
        }
    }

    @Override
    public void setParentModelUtils(MultiMediaUtils multiMediaUtils) {
        this.multiMediaParent = multiMediaUtils;
    }

    protected void reportIncreaseCount() {
        // Nothing is sent while the count is zero or less; failures leave the counter alone, so
        // the count is sent again at the next pause.
        if (counter.getIncreaseCount() > 0) {
            String fileId = model.fileId;
            String itemId = model.parentModel.itemId;
            String sellerId = model.parentModel.sellerId;
            // The request carries the file, seller and item ids, the count and the type string
            // "beauty".
            new IncreaseRotateCountNumClient().execute(new IncreaseRotateCountParams(
                    fileId, sellerId, itemId, counter.getIncreaseCount(), "beauty"), increaseListener, CommonUtils.getTTID());
        }
    }

    /**
     * Counts swings of the effect progress. From START, the first move of more than 33 away from
     * lastShakeValue counts one and picks a state. BACKWARD then follows the low point down until
     * a rise of more than 33 counts; FORWARD follows the high point up until a drop of more than
     * 33 counts. Example from last 0: progress 40 counts 1, goes BACKWARD with last 40; progress
     * 30 sets last to 30; progress 70 counts 2 and goes FORWARD.
     */
    void handleShake(int progress) {
        switch (shakeStatus) {
            case SHAKE_MODE_START:
                if (lastShakeValue - progress > 33) {
                    // 极小值
                    counter.addOnIncreaseCount(1);
                    shakeStatus = ShakeStatus.SHAKE_MODE_FORWARD;
                    lastShakeValue = progress;
                } else if (progress - lastShakeValue > 33) {
                    // 极大值
                    counter.addOnIncreaseCount(1);
                    shakeStatus = ShakeStatus.SHAKE_MODE_BACKWARD;
                    lastShakeValue = progress;
                }
                break;
            case SHAKE_MODE_BACKWARD:
                if (progress - lastShakeValue > 33) {
                    // 极大值
                    counter.addOnIncreaseCount(1);
                    lastShakeValue = progress;
                    shakeStatus = ShakeStatus.SHAKE_MODE_FORWARD;
                } else if (progress < lastShakeValue) {
                    lastShakeValue = progress;
                }
                break;
            case SHAKE_MODE_FORWARD:
                if (lastShakeValue - progress > 33) {
                    // 极小值
                    counter.addOnIncreaseCount(1);
                    lastShakeValue = progress;
                    shakeStatus = ShakeStatus.SHAKE_MODE_BACKWARD;
                } else if (lastShakeValue < progress) {
                    // 极大值
                    lastShakeValue = progress;
                }
                break;
        }
    }

    /**
     * FORWARD tracks a running maximum and counts the next drop of more than 33; BACKWARD tracks a
     * running minimum and counts the next rise of more than 33.
     */
    enum ShakeStatus {
        SHAKE_MODE_START,
        SHAKE_MODE_FORWARD,
        SHAKE_MODE_BACKWARD
    }

    /**
     * The running extreme used by handleShake; it starts at 0 as an int default and is not reset
     * when counts are reported.
     */
    private int lastShakeValue;

    /**
     * Failure callbacks leave the counter untouched so a later pause resends the count; success
     * clears it.
     */
    private class IncreaseRequestListener implements MtopRequestListener<IncreaseRotateCountNumModel> {

        @Override
        public void onSystemFailure(MtopResponse res) {
            // try later
        }

        @Override
        public void onFailure(IncreaseRotateCountNumModel model) {
            // try later
        }

        @Override
        public void onSuccess(IncreaseRotateCountNumModel model) {
            // reset counter
            resetCounter(model);
        }

        /**
         * Sets increaseCount to 0 and initialCount to -1, the value getInitialCount returns when
         * none was set; the response model is not read.
         */
        public void resetCounter(IncreaseRotateCountNumModel model) {
            counter.setIncreaseCount(0);
            counter.setInitialCount(-1);
        }
    }

    private MtopRequestListener<IncreaseRotateCountNumModel> increaseListener = new IncreaseRequestListener();

    /**
     * Starts at START and never goes back to it; after the first counted swing the state
     * alternates between FORWARD and BACKWARD.
     */
    private ShakeStatus shakeStatus = ShakeStatus.SHAKE_MODE_START;

    /**
     * Like the other field initializers at the end of the class, this runs during construction
     * before the constructor body, so every swatch shares one listener.
     */
    private View.OnClickListener skuClickListener = new BeautySkuClickListener(this);
}
