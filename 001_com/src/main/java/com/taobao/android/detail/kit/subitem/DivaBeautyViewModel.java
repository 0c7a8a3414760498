/*
 * Shows an interactive Diva effect as one page of the detail gallery. A placeholder image shows
 * until the effect loads, and in popup mode a row of up to five selectable SKU swatches appears.
 * The container calls bindModel and setParentModelUtils first. bindModel fetches the SKU list in
 * the background when the model lacks one, and either render or that fetch's result then calls
 * loadEffect for the model's current item. If the item cannot be resolved or its effect fails to
 * load, the page asks parentModelUtils to remove it. Progress callbacks from the effect view feed
 * detectShake, which counts back-and-forth swings in RotateCounter, and onPause reports that count
 * to the server.
 */
package com.taobao.android.detail.kit.subitem;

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

import anetwork.channel.Response;
import anetwork.channel.degrade.DegradableNetwork;
import anetwork.channel.entity.RequestImpl;

import com.alibaba.android.imagecompat.AliImageView;
import com.alibaba.fastjson.JSON;
import com.taobao.android.detail.kit.ResourceIds;
import com.taobao.android.detail.kit.track.TrackUtils;
import com.taobao.android.detail.kit.container.MultiMediaViewModel;
import com.taobao.android.detail.kit.container.SubItemViewHolder;
import com.taobao.android.detail.kit.container.SubItemViewModel;
import com.taobao.android.detail.kit.container.biz.GalleryViewModel;
import com.taobao.android.detail.kit.utils.ImageLoaderHelper;
import com.taobao.android.detail.kit.view.widget.base.photo.PhotoView;
import com.taobao.android.detail.protocol.config.DetailConstants;
import com.taobao.android.detail.protocol.adapter.DetailAdapters;
import com.taobao.android.detail.sdk.event.basic.MessageEvent;
import com.taobao.android.detail.sdk.model.network.panorama.IncreaseRotateCountNumModel;
import com.taobao.android.detail.sdk.request.panorama.IncreaseRotateCountNumClient;
import com.taobao.android.detail.sdk.request.panorama.IncreaseRotateCountNumParams;
import com.taobao.android.detail.sdk.structure.StructureBuilder;
import com.taobao.android.detail.sdk.vmodel.main.DivaBeautyModel;
import com.taobao.android.detail.sdk.vmodel.main.SubItemModel;
import com.taobao.android.diva.ext.view.UrlDivaEffectView;
import com.taobao.android.trade.boost.request.mtop.MtopRequestListener;
import com.taobao.android.trade.event.EventBus;

import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

@SuppressWarnings("unchecked")
public class DivaBeautyViewModel implements SubItemViewModel{

    private Context context;
    private DivaBeautyModel model;
    private UrlDivaEffectView effectView;
    private PhotoView placeholderImage;
    private LinearLayout skuContainer;
    private TextView skuNameText;
    /**
     * Loading indicator that only loadSku shows and hides, so it covers only user-picked SKU
     * loads, not the first effect load.
     */
    private View progressView;
    // 滑动模式控制变量
    private int lastProgress;

    /**
     * States of detectShake: START until the first swing is counted, then alternating between the
     * other two each time a swing of more than 33 is counted.
     */
    private enum ShakeStatus{
        SHAKE_MODE_START,
        SHAKE_MODE_FORWARD,
        SHAKE_MODE_BACKWARD
    }
    // 滑动模式控制变量
    private ShakeStatus shakeStatus = ShakeStatus.SHAKE_MODE_START;

    /**
     * Root view that getViewHolder creates and reRenderViewHolder replaces with the holder's item
     * view; render adds the inflated page into it.
     */
    private RelativeLayout container;

    /**
     * Swatch currently highlighted; clicks on it are ignored, and it changes only after a load
     * succeeds.
     */
    private View selectedView;
    /**
     * Set by setParentModelUtils; reRenderViewHolder, render and the removal paths dereference it,
     * so it must be set before any of them run.
     */
    MultiMediaViewModel.ParentModelUtils parentModelUtils;

    // 滑动次数控制
    protected class RotateCounter {
        /**
         * Local fields are used only while no model is attached. Once setModel receives a non-null
         * model, the getters and the increase setters use the model's fields, so the counts live
         * on the model; setInitialCount writes both.
         */
        private int initialCount = -1;
        private int localIncreaseCount = 0;
        private DivaBeautyModel model = null;

        public int getInitialCount() {
            return model != null ? model.initialCount : initialCount;
        }

        public void setModel(DivaBeautyModel model) {
            this.model = model;
        }

        /**
         * Adds to the pending swing count that sendRotateCount reports; while it stays at zero
         * nothing is sent.
         */
        public void addOnIncreaseCount(int increaseCount) {
            if (model != null) {
                model.increaseCount = model.increaseCount + increaseCount;
            } else {
                localIncreaseCount = localIncreaseCount + increaseCount;
            }
        }

        public int getIncreaseCount() {
            return model != null ? model.increaseCount : localIncreaseCount;
        }

        public void setIncreaseCount(int increaseCount) {
            if (model != null) {
                model.increaseCount = increaseCount;
            } else {
                localIncreaseCount = increaseCount;
            }
        }

        public void setInitialCount(int count) {
            if (model != null) {
                model.initialCount = count;
            }
            initialCount = count;
        }
    }

    /**
     * Attached to the current model in bindModel.
     */
    private RotateCounter rotateCounter = new RotateCounter();

    /**
     * One listener instance handles the responses to every count report.
     */
    private MtopRequestListener<IncreaseRotateCountNumModel> rotateCountListener
            = new RotateCountListener();


    public DivaBeautyViewModel(Context context){
        this.context = context;
    }


    /**
     * Reuses the container across calls but wraps it in a new holder each time, sized to the
     * screen width and the parent's full height.
     */
    @Override
    public SubItemViewHolder getViewHolder() {
        if (container == null) {
            container = new RelativeLayout(context);
        }
        int width = DetailConstants.screen_width;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
        container.setLayoutParams(params);
        final SubItemViewHolder viewHolder = new SubItemViewHolder(container) {};
        viewHolder.setViewModel(this);
        return viewHolder;
    }

    /**
     * Clears any earlier page from the holder's container before render adds a fresh one, so
     * repeated rebinds don't stack pages. The click listener comes from parentModelUtils for this
     * model's index, and its callback records a beauty click.
     */
    @Override
    public void reRenderViewHolder(SubItemViewHolder viewHolder) {
        container = (RelativeLayout) viewHolder.getItemView();
        if(container.getChildCount() > 0)container.removeAllViews();
        //用于popup的埋点
        container.setOnClickListener(
                parentModelUtils
                        .getClickPopMultiMediaListener(model.getIndex(),
                                new GalleryViewModel.GalleryUtilCallback() {
                                    @Override
                                    public void callback() {
                                        TrackUtils.trackClickBeauty(context);
                                    }
                                }
                        )
        );
        render();
    }

    /**
     * Reads model.parentModel and model.thumbnailUrl, so bindModel must have run first.
     */
    @Override
    public void render() {
        RelativeLayout view = (RelativeLayout)View.inflate(context,
                ResourceIds.layout.detail_main_gallery_beauty_view, null);
        // In popup mode, a tap on the page closes the popup.
        if( model.parentModel.isPopupMode ){
            view.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View view) {
                    parentModelUtils.dismissGalleryPopupWindow(model.parentModel);
                }
            });
        }
        effectView = (UrlDivaEffectView) view.findViewById(ResourceIds.id.richview_beauty);
        // When the layout supplies params, the effect area becomes a square, screen width by
        // screen width.
        ViewGroup.LayoutParams lp = effectView.getLayoutParams();
        if (lp != null) {
            lp.height = DetailConstants.screen_width;
        }
        effectView.setLayoutParams(lp);
        placeholderImage = (PhotoView)view.findViewById(ResourceIds.id.placeholder_image);
        skuContainer = (LinearLayout) view.findViewById(ResourceIds.id.container_sku);
        skuContainer.setClickable(true);
        skuNameText = (TextView) view.findViewById(ResourceIds.id.tv_skuName);
        progressView = view.findViewById(ResourceIds.id.progress);
        view.setLayoutParams(new ViewGroup.LayoutParams(DetailConstants.screen_width,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The thumbnail stays visible until an effect load succeeds and hides it.
        placeholderImage.setVisibility(View.VISIBLE);
        ImageLoaderHelper.getLoader(context).loadImage(placeholderImage, model.thumbnailUrl);
        container.addView(view, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Without SKUs the effect waits here; the fetch started in bindModel calls loadEffect once
        // it completes.
        if (model != null && model.getBeautyProps() != null && !model.getBeautyProps().isEmpty()) {
            loadEffect(model.currentItem);
        }
    }

    /**
     * Matches by identity against the SkuItem tag set in createSkuView; spacer views carry no such
     * tag and are skipped. Returns null when the row is hidden or empty, and then setSelectedSku
     * only clears the previous highlight.
     */
    private View findSkuView(DivaBeautyModel.SkuItem skuItem) {
        if (skuContainer.getVisibility() == View.VISIBLE && skuContainer.getChildCount() > 0) {
            int count = skuContainer.getChildCount();
            for (int i = 0; i < count; i ++) {
                View child = skuContainer.getChildAt(i);
                if (child.getTag() instanceof DivaBeautyModel.SkuItem &&
                        skuItem ==  (DivaBeautyModel.SkuItem) child.getTag()) {
                    return child;
                }
            }
        }
        return null;
    }

    /**
     * Loads a swatch the user picked. Unlike loadEffect, a failure does not remove the page: it
     * posts an error message on the EventBus and leaves currentItem and the highlight unchanged.
     */
    private void loadSku(final View skuItem, final DivaBeautyModel.SkuItem sku) {
        TrackUtils.trackClickBeautySku(context, sku.id);
        progressView.setVisibility(View.VISIBLE);
        String animationSrc = sku.animationSrc;
        Map<String, String> images = sku.images;
        effectView.load(animationSrc, images, new UrlDivaEffectView.OnLoadListener(){

            @Override
            public void onLoadSuccess(UrlDivaEffectView.LoadEvent loadEvent) {
                placeholderImage.setVisibility(View.GONE);
                // currentItem and the highlight change only here, after success, so a failed load
                // keeps the old choice selected.
                model.currentItem = sku;
                setSelectedSku(skuItem);
                if (!TextUtils.isEmpty(sku.name)) {
                    skuNameText.setText(sku.name);
                } else {
                    skuNameText.setText("");
                }
                // Resets progress to 50, the same start value loadEffect uses.
                effectView.setProgress(50);
                progressView.setVisibility(View.GONE);
            }

            @Override
            public void onLoadFailure(UrlDivaEffectView.LoadEvent loadEvent) {
                // 发送加载失败的错误提示
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.isErrorMsg = true;
                messageEvent.msg = "加载失败，请稍后再试";
                EventBus.post(context, messageEvent);
                progressView.setVisibility(View.GONE);
                Log.e("Diva", "[DivaBeautyViewModel] renderEffect load failure");
            }

            @Override
            public void onProgressChange(int progress) {
                detectShake(progress);
            }
        });
    }

    // 渲染 sku 选择列表，最多 5 个
    private void renderSkuList(List<DivaBeautyModel.SkuItem> skuList) {
        // Hides the row when there is nothing to show, including a lone SKU whose name is empty.
        if (skuList == null || skuList.isEmpty() || (skuList.size() == 1 && TextUtils.isEmpty(skuList.get(0).name))) {
            skuContainer.setVisibility(View.GONE);
            return;
        }
        // Swatches are 40dp squares with 18dp spacers between them. At density 3.0 that is 120px
        // items and 54px gaps, and a list of seven SKUs gives five swatches with four spacers.
        int width = (int)(40 * DetailConstants.screen_density);
        int height = width;
        int margin = (int)(18 * DetailConstants.screen_density);
        int max = 5;
        if (skuList.size() <= 5) {
            max = skuList.size();
        }
        for (int i = 0; i < max; i ++) {
            DivaBeautyModel.SkuItem sku = skuList.get(i);
            // Overwrites each shown SKU's id with its position, which loadSku sends to tracking.
            sku.id = "" + i;
            View skuViewItem = createSkuView(sku);
            skuViewItem.setOnClickListener(skuClickListener);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(width, height);
            // A spacer goes before every item except the first, so the row never starts with a
            // gap.
            if (i != 0) {
                View space = new View(context);
                ViewGroup.LayoutParams lp1 = new ViewGroup.LayoutParams(margin, 0);
                skuContainer.addView(space, lp1);
            }
            skuContainer.addView(skuViewItem, lp);
        }
    }

    /**
     * The 2dp padding leaves a border where the selected background set by setSelectedSku shows
     * around the image.
     */
    private View createSkuView(DivaBeautyModel.SkuItem sku) {
        FrameLayout skuView = new FrameLayout(context);
        int padding = (int)(2 * DetailConstants.screen_density);
        skuView.setPadding(padding, padding, padding, padding);

        AliImageView imageView = new AliImageView(context);
        if (TextUtils.isEmpty(sku.icon)) {
            int color = Color.WHITE;
            // Any exception from parsing, for example a missing or malformed sku.color, keeps the
            // swatch white.
            try {
                color = Color.parseColor(sku.color);
            } catch (Exception e) {
            }
            imageView.setBackgroundColor(color);
        } else {
            DetailAdapters.getImageLoaderAdapter().loadImage(sku.icon, imageView, null, null);
        }
        skuView.addView(imageView);
        skuView.setTag(sku);
        return skuView;
    }

    /**
     * Reads the SkuItem from the tag set in createSkuView; a click on the highlighted swatch does
     * nothing.
     */
    private View.OnClickListener skuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == selectedView) {
                return;
            }
            DivaBeautyModel.SkuItem sku = (DivaBeautyModel.SkuItem) v.getTag();
            loadSku(v, sku);

        }
    };

    /**
     * Clears the old swatch's background and highlights the new one; passing null only clears.
     */
    private void setSelectedSku(View sku) {
        if (selectedView != null) {
            selectedView.setBackgroundResource(0);
        }
        if (sku != null) {
            sku.setBackgroundResource(
                    ResourceIds.drawable.detail_gallery_beauty_sku_selected);
        }
        selectedView = sku;
    }

    @Override
    public int getType() {
        // Fixed view type code for this page; ScrollLimitTipViewModel uses 1005.
        return 1006;
    }

    @Override
    public void willAppear() {

    }

    /**
     * Resumes the effect when the page comes into view; onDisappeared and onPause pause it again.
     */
    @Override
    public void onAppeared() {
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

    /**
     * Pausing also reports the pending swing count, but only when an effect view exists.
     */
    @Override
    public void onPause(boolean isFinishing, boolean isSwitching) {
        if (effectView != null) {
            effectView.pauseEffect();
            sendRotateCount();
        }
    }

    /**
     * Resume also records a show event, as a successful SKU fetch does.
     */
    @Override
    public void onResume() {
        if (effectView != null) {
            effectView.resumeEffect();
            TrackUtils.trackShowBeauty(context);
        }
    }

    /**
     * Attaches the counter so swing counts are stored on the model. The fetch starts only when the
     * model has no SKUs yet, and its result later calls loadEffect on the main thread.
     */
    @Override
    public void bindModel(SubItemModel model) {
        this.model = (DivaBeautyModel) model;
        rotateCounter.setModel(this.model);
        if (this.model.getBeautyProps() == null || this.model.getBeautyProps().isEmpty()) {
            loadBeautyProps(this.model);
        }
    }

    /**
     * Runs on AsyncTask's thread pool executor, so the fetch is not queued behind other AsyncTasks
     * on the default serial executor.
     */
    private void loadBeautyProps(final DivaBeautyModel beautyModel) {
        new AsyncTask() {

            @Override
            protected Object doInBackground(Object[] params) {
                return requestData((Void[])params);
            }

            @Override
            protected void onPostExecute(Object result) {
                handleResult((List<DivaBeautyModel.SkuItem>)result);
            }

            // Runs off the main thread. It fetches dataUrl synchronously, accepts only a 200
            // response with a non-empty body, and decodes that body as UTF-8 JSON into a
            // DivaBeautyModel whose SKUs it returns. Any exception or missing data yields null.
            protected List<DivaBeautyModel.SkuItem> requestData(Void... params) {
                try {
                    DegradableNetwork network = new DegradableNetwork(context);
                    anetwork.channel.Request request = new RequestImpl(beautyModel.dataUrl);
                    Response response = network.syncSend(request, null);
                    if (response.getStatusCode() == 200 && response.getBytedata() != null && response.getBytedata().length > 0) {
                        DivaBeautyModel model = JSON.parseObject(new String(response.getBytedata(), "utf-8"), DivaBeautyModel.class);
                        if (model != null && model.getBeautyProps() != null && !model.getBeautyProps().isEmpty()) {
                            List<DivaBeautyModel.SkuItem> skuList = model.getBeautyProps();
                            // SKUs without their own animation source take the one at the top
                            // level of the response.
                            for (DivaBeautyModel.SkuItem sku : skuList) {
                                if (TextUtils.isEmpty(sku.animationSrc)) {
                                    sku.animationSrc = model.animationSrc;
                                }
                            }
                            return skuList;
                        }
                    }
                } catch (Exception e){
                    Log.e("Diva", "[DivaBeautyViewModel] requestData", e);
                }
                return null;
            }

            // Runs on the main thread. An empty result removes the page; otherwise the SKUs go
            // onto the bound model and loadEffect receives its currentItem, where a null item also
            // removes the page.
            protected void handleResult(List<DivaBeautyModel.SkuItem> skuList) {
                if (skuList == null || skuList.isEmpty()) {
                    parentModelUtils.removeMe(model);
                    Log.e("Diva", "[DivaBeautyViewModel] requestData skus is null");
                    return;
                }
                DivaBeautyViewModel.this.model.setBeautyProps(skuList);
                loadEffect(DivaBeautyViewModel.this.model.currentItem);
                TrackUtils.trackShowBeauty(context);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * An item without an animation source or image map removes the page instead of loading.
     */
    private void loadEffect(final DivaBeautyModel.SkuItem sku) {
        if (sku == null || TextUtils.isEmpty(sku.animationSrc) || sku.images == null) {
            parentModelUtils.removeMe(model);
            Log.e("Diva", "[DivaBeautyViewModel] loadEffect animationSrc is null");
            return;
        }
        String animationSrc = sku.animationSrc;
        Map<String, String> images = sku.images;
        effectView.load(animationSrc, images, new UrlDivaEffectView.OnLoadListener(){

            @Override
            public void onLoadSuccess(UrlDivaEffectView.LoadEvent loadEvent) {
                // In popup mode the swatch row is built and the loaded item highlighted; inline,
                // the row and name are hidden. In both cases progress starts at 50.
                placeholderImage.setVisibility(View.GONE);
                if( model.parentModel.isPopupMode ){
                    skuContainer.setVisibility(View.VISIBLE);
                    skuNameText.setVisibility(View.VISIBLE);
                    renderSkuList(model.getBeautyProps());
                    setSelectedSku(
                            findSkuView(sku));
                    if (!TextUtils.isEmpty(sku.name)) {
                        skuNameText.setText(sku.name);
                    } else {
                        skuNameText.setText("");
                    }
                } else {
                    skuContainer.setVisibility(View.GONE);
                    skuNameText.setVisibility(View.GONE);
                }
                effectView.setProgress(50);
            }

            @Override
            public void onLoadFailure(UrlDivaEffectView.LoadEvent loadEvent) {
                // A failed first load removes the whole page from the gallery, unlike a failed
                // switch in loadSku.
                parentModelUtils.removeMe(model);
                Log.e("Diva", "[DivaBeautyViewModel] loadEffect load failure");
            }

            @Override
            public void onProgressChange(int progress) {
                // Both load listeners route progress here, so swings count for whichever SKU is
                // loaded.
                detectShake(progress);
            }
        });
    }

    @Override
    public void setParentModelUtils(MultiMediaViewModel.ParentModelUtils parentModelUtils) {
        this.parentModelUtils = parentModelUtils;
    }

    /**
     * Reports the pending swing count with the file, seller and item ids and the type "beauty".
     * The count is reset only by a successful response, so after a failed request it keeps growing
     * and the total is sent again on the next pause.
     */
    protected void sendRotateCount() {
        if (rotateCounter.getIncreaseCount() > 0) {
            String fileId = model.fileId;
            String itemId = model.parentModel.itemId;
            String sellerId = model.parentModel.sellerId;
            new IncreaseRotateCountNumClient().
                    execute(new IncreaseRotateCountNumParams(fileId, sellerId,itemId
                                    ,rotateCounter.getIncreaseCount(),"beauty")
                            ,rotateCountListener, DetailConstants.getTTID());
        }
    }

    /**
     * Failure callbacks do nothing, so the unsent count carries over to the next report.
     */
    private class RotateCountListener implements MtopRequestListener {
        @Override
        public void onSystemFailure(MtopResponse response) {

        }

        @Override
        public void onFailure(Object response) {
            handleFailure((MtopResponse)response);
        }

        public void handleFailure(MtopResponse mtopResponse) {
        }

        @Override
        public void onSuccess(Object increaseRotateCountNumModel) {
            handleSuccess((IncreaseRotateCountNumModel)increaseRotateCountNumModel);
        }

        /**
         * Success clears the pending count and sets the initial count to -1, the value
         * initialCount starts with.
         */
        public void handleSuccess(IncreaseRotateCountNumModel increaseRotateCountNumModel) {
            rotateCounter.setIncreaseCount(0);
            rotateCounter.setInitialCount(0-1);
        }
    }

    /**
     * Counts swings: each time progress moves more than 33 from lastProgress against the current
     * direction, the counter gains one and the direction flips. Between flips lastProgress follows
     * the extreme. Example from START with lastProgress 0: progress 40 counts one, switches to
     * BACKWARD and sets lastProgress 40. A value of 30 then lowers it to 30, and 70 is 40 above
     * that, so it counts a second swing and switches to FORWARD with lastProgress 70.
     */
    private void detectShake(int progress) {
        switch (shakeStatus) {
            case SHAKE_MODE_START:
                //检测到进度减小
                if (lastProgress - progress> 33) {
                    rotateCounter.addOnIncreaseCount(1);
                    shakeStatus = shakeStatus.SHAKE_MODE_FORWARD;
                    lastProgress = progress;
                }
                //检测到进度增大
                else if (progress - lastProgress > 33) {
                    rotateCounter.addOnIncreaseCount(1);
                    shakeStatus = shakeStatus.SHAKE_MODE_BACKWARD;
                    lastProgress = progress;
                }
                break;
            case SHAKE_MODE_FORWARD:
                //发现转向
                if (lastProgress - progress > 33) {
                    rotateCounter.addOnIncreaseCount(1);
                    shakeStatus = shakeStatus.SHAKE_MODE_BACKWARD;
                    lastProgress = progress;
                }else {
                    // Follows the highest progress in this state, so a reversal is measured from
                    // the peak.
                    if(lastProgress<progress){
                        lastProgress = progress;
                    }
                }
                break;
            case SHAKE_MODE_BACKWARD:
                //发现转向
                if (progress - lastProgress > 33) {
                    rotateCounter.addOnIncreaseCount(1);
                    lastProgress = progress;
                    shakeStatus = shakeStatus.SHAKE_MODE_FORWARD;
                }else {
                    // Follows the lowest progress in this state, so a reversal is measured from
                    // the trough.
                    if(progress<lastProgress){
                        lastProgress = progress;
                    }
                }
                break;
        }
    }

    /**
     * The page qualifies only with a non-empty dataUrl while the static
     * StructureBuilder.showDivaBeautyJudgedByMafia flag is set; the cast assumes a
     * DivaBeautyModel.
     */
    public static boolean isValid(Context context, SubItemModel model) {
        return !TextUtils.isEmpty(((DivaBeautyModel) model).dataUrl) && StructureBuilder.showDivaBeautyJudgedByMafia;
    }
}
