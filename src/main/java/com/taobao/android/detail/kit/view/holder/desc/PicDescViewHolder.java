/*
 * Shows one description picture sized to the screen width, with optional overlays placed over it.
 * In bindData, bindPicture first derives the view height from the model's width and height, starts
 * the image load and tags the view with the URL. addChildViews then places named-position children
 * and lets hot areas draw into the same FrameLayout. When the load succeeds, ImageLoadCallback
 * calls adjustHeight, which resizes the image if the real ratio differs from the model's by more
 * than 5%. The shared aspectPercent and viewHeight fields carry the ratio between these steps.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.DetailKitResources.DrawableRes;
import com.taobao.android.detail.kit.view.factory.impl.DescViewHolderFactory;
import com.taobao.android.detail.kit.view.holder.desc.common.UTEventDispatcher;
import com.taobao.android.detail.protocol.adapter.image.DisplayOptions;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.protocol.utils.LogUtils;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.event.basic.GalleryEvent;
import com.taobao.android.detail.sdk.event.basic.ImageViewEvent;
import com.taobao.android.detail.sdk.event.params.GalleryParams;
import com.taobao.android.detail.sdk.vmodel.desc.BaseDesc;
import com.taobao.android.detail.sdk.vmodel.desc.HotAreaViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.ImageViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.NamedPositionViewModel;
import com.taobao.android.trade.event.EventCenter;

import java.util.ArrayList;

public class PicDescViewHolder extends AbstractDescHolder<ImageViewModel>
        implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Built once in the constructor and reused for every load: a fail drawable plus centre-crop.
     */
    private DisplayOptions imageOptions;

    /**
     * Model height as a truncated percentage of width; the baseline that adjustHeight compares
     * against.
     */
    private int aspectPercent;

    /**
     * Height in pixels of the image area, and also the vertical extent used to place overlays.
     */
    private int viewHeight;

    private AliImageView imageView;

    private FrameLayout container;

    /**
     * Read once, when the holder is created.
     */
    private int screenWidth = CommonUtils.screen_width;

    private DescViewHolderFactory viewHolderFactory = DescViewHolderFactory.getInstance();

    /**
     * Created on the first named-position child; it keeps each such child's holder.
     */
    private ArrayList<NamedPositionViewHolder> childHolders;

    public PicDescViewHolder(Activity activity) {
        super(activity);

        container = new FrameLayout(activity);
        imageView = new AliImageView(activity);
        container.addView(imageView);

        imageOptions = new DisplayOptions.Builder()
                .setImageResOnFail(DrawableRes.detail_img_load_fail)
                .setSuccessImgScaleType(ImageView.ScaleType.CENTER_CROP)
                .build();

        container.setContentDescription("图片");
    }


    /**
     * Children that fail isValid are skipped. Any exception is logged and ends the loop, leaving
     * overlays already added in place. Overlays use the viewHeight set by bindPicture, and a later
     * adjustHeight does not move them.
     */
    private void addChildViews(ArrayList<BaseDesc> childViewModels) {
        if (childViewModels == null || childViewModels.isEmpty()) {
            return;
        }
        try {
            for (BaseDesc childViewModel : childViewModels) {
                //判断数据的有效性
                if (childViewModel.isValid()) {
                    AbstractDescHolder holder = viewHolderFactory.makeDescViewHolder(activity, childViewModel);
                    if (holder instanceof NamedPositionViewHolder) {
                        if (childHolders == null) {
                            childHolders = new ArrayList<NamedPositionViewHolder>();
                        }
                        childHolders.add((NamedPositionViewHolder) holder);
                        View childView = ((NamedPositionViewHolder) holder).makeView((NamedPositionViewModel) childViewModel);
                        ((NamedPositionViewHolder) holder).bindData((NamedPositionViewModel) childViewModel);
                        if (childView != null) {
                            // Positions are fractions. With screenWidth 1080 and xPos 0.9, left
                            // starts at 972; a child measured 200 wide would reach 1172, so the
                            // clamp below moves it to 880.
                            int left = (int) (screenWidth * ((NamedPositionViewHolder) holder).getxPos());
                            int top = (int) (viewHeight * ((NamedPositionViewHolder) holder).getyPos());
                            //测量命名图片大小
                            childView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            //避免越大边界
                            left = left + childView.getMeasuredWidth() > screenWidth ? screenWidth - childView.getMeasuredWidth() : left;
                            top = top + childView.getMeasuredHeight() > viewHeight ? viewHeight - childView.getMeasuredHeight() : top;
                            // Keeps any layout params the child already has and only overwrites
                            // its margins.
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) childView.getLayoutParams();
                            if (params == null) {
                                //生成一个默认大小的LayoutParams
                                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            }
                            //按照百分比布局
                            params.leftMargin = left;
                            params.topMargin = top;
                            childView.setLayoutParams(params);
                            container.addView(childView);
                        }
                    } else if (holder instanceof HotAreaViewHolder) {
                        HotAreaViewHolder hotAreaViewHolder = (HotAreaViewHolder) holder;
                        hotAreaViewHolder.makeView((HotAreaViewModel) childViewModel);
                        hotAreaViewHolder.bindData((HotAreaViewModel) childViewModel);
                        // Hot areas are not added here as views; their holder is handed the
                        // container and its width and height.
                        hotAreaViewHolder.drawChildToParent(container, screenWidth, viewHeight);
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    @Override
    protected View makeView(ImageViewModel descViewModel) {
        return container;
    }

    @Override
    protected void bindData(ImageViewModel descViewModel) {
        // With an empty URL nothing is bound: no listeners and no overlays, the same case
        // isEmptyData reports.
        if (!TextUtils.isEmpty(descViewModel.picUrl)) {
            bindPicture(descViewModel);

            imageView.setOnClickListener(this);
            imageView.setOnLongClickListener(this);

            // Runs after bindPicture because overlay positions depend on the viewHeight it sets.
            addChildViews(descViewModel.getChildren());
        }
    }

    @Override
    protected boolean isEmptyData(ImageViewModel descViewModel) {
        return TextUtils.isEmpty(descViewModel.picUrl);
    }


    private void bindPicture(ImageViewModel descViewModel) {
        // Example: a model 750 by 1000 on a 1080-wide screen gives aspectPercent 133 and
        // viewHeight round(1080 * 1000 / 750) = 1440.
        aspectPercent = (int) (descViewModel.height * 100.0 / descViewModel.width);
        viewHeight = (int) Math.round(1.0 * screenWidth * descViewModel.height / descViewModel.width);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewHeight));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        ImageLoadCallback imageLoadCallback = new ImageLoadCallback(this);
        loadImage(imageView, descViewModel.picUrl, new ImageSize(screenWidth, viewHeight),
                imageLoadCallback, imageOptions);

        // onClick checks for this URL tag and opens it in the gallery.
        imageView.setTag(descViewModel.picUrl);

    }

    final void adjustHeight(double w, double h) {
        if (imageView != null && h > 0 && w > 0) {
            // Reapplies the current viewHeight first, so the params read below are this fresh
            // object.
            imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewHeight));
            int tempPercent = (int) (h / w * 100.0);
            // Continuing the example with aspectPercent 133, a 600 by 900 drawable gives 150. The
            // gap of 17 exceeds 6.65, so viewHeight becomes round(1080 * 900 / 600) = 1620. A 750
            // by 1000 drawable gives 133 and leaves the height unchanged.
            if (Math.abs((tempPercent - aspectPercent)) > 0.05 * aspectPercent) {
                viewHeight = (int) Math.round(1.0 * screenWidth * h / w);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                if (params == null) {
                    //生成一个默认大小的LayoutParams
                    params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewHeight);
                } else {
                    params.height = viewHeight;
                }
                imageView.setLayoutParams(params);
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Acts only on views tagged with a String, which bindPicture sets to the picture URL.
        if (v.getTag() instanceof String) {
            String tag = (String) v.getTag();
            GalleryParams p = new GalleryParams();
            p.supportLongPress = true;
            p.index = 0;
            p.view = v;
            p.sourceImages.add(tag);
            EventCenter.post(activity, new GalleryEvent(p));
            // Tracking events are sent only after the gallery event, and only when the model lists
            // some.
            if (data.events != null && !data.events.isEmpty()) {
                UTEventDispatcher.postUTEvent(activity, data.events);
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // The cast assumes v is the AliImageView registered in bindData.
        ImageViewEvent event = new ImageViewEvent((AliImageView) v);
        EventCenter.post(activity, event);
        // Returning true consumes the long click.
        return true;
    }

}
