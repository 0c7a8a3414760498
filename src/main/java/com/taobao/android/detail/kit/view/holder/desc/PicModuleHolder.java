/*
 * Renders a picture description module: an image stretched to the screen width at the model's
 * aspect ratio inside a FrameLayout, with child elements overlaid on it. bindPicture runs
 * loadPicture, which sets imageHeight, before bindChildren, because children are positioned from
 * the image size. A tap posts a gallery event with the image URL plus any tracking events; a long
 * press posts a save-image event. Child holders come from ViewHolderFactoryManager. Positioned
 * ones are placed by margins, and drawable ones draw themselves onto the container.
 */
package com.taobao.android.detail.kit.view.holder.desc;


import com.taobao.ju.android.detail.R;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.DetailResources;
import com.taobao.android.detail.kit.view.factory.manager.ViewHolderFactoryManager;
import com.taobao.android.detail.kit.view.holder.desc.common.UTEventHelper;
import com.taobao.android.detail.protocol.adapter.helper.ImageOptions;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.protocol.facade.LogFacade;
import com.taobao.android.detail.sdk.event.basic.GalleryEvent;
import com.taobao.android.detail.sdk.event.basic.SaveBigImageEvent;
import com.taobao.android.detail.sdk.event.params.GalleryParams;
import com.taobao.android.detail.sdk.vmodel.desc.DescModel;
import com.taobao.android.detail.sdk.vmodel.desc.DrawableDescModel;
import com.taobao.android.detail.sdk.vmodel.desc.PicModuleModel;
import com.taobao.android.detail.sdk.vmodel.desc.PositionedDescModel;
import com.taobao.android.trade.event.EventCenter;

import java.util.ArrayList;

public class PicModuleHolder extends DescHolder<PicModuleModel>
    implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Image height as a percentage of its width; for example, 750x1000 gives 133.
     */
    private int aspectPercent;
    /**
     * Laid-out pixel height of the image, set in loadPicture and used to place children.
     */
    private int imageHeight;
    /**
     * Screen width read once when the holder is built; all image and child geometry scales from
     * it.
     */
    private int imageWidth = CommonUtils.screen_width;

    /**
     * Created on the first positioned child, and only ever appended to here.
     */
    private ArrayList<PositionedDescHolder> childHolders;
    private ViewHolderFactoryManager holderFactory = ViewHolderFactoryManager.getInstance();

    /**
     * Field initializers run after super() returns, so context must already be set by the
     * superclass constructor.
     */
    private FrameLayout container = new FrameLayout(context);
    private AliImageView imageView = new AliImageView(context);

    private ImageOptions loadOptions;

    public PicModuleHolder(Activity activity) {
        super(activity);
        container.addView(imageView);
        loadOptions = new ImageOptions.Builder()
            .setImageResOnFail(R.drawable.detail_img_load_fail)
            .setSuccessImgScaleType(ImageView.ScaleType.CENTER_CROP)
            .build();
        container.setContentDescription("图片");
    }

    @Override
    protected void fillData(PicModuleModel data) {
        bindPicture(data);
    }

    @Override
    protected boolean isInvalidData(PicModuleModel model) {
        return hasNoPicture(model);
    }

    @Override
    protected View createView(PicModuleModel data) {
        return getContainerView(data);
    }

    @Override
    public void onClick(View v) {
        // loadPicture sets the tag to the picture URL; views without a String tag are ignored.
        Object obj = v.getTag();
        if (obj instanceof String) {
            String imgUrl = (String) obj;
            GalleryParams params = new GalleryParams();
            params.supportLongPress = true;
            // The gallery opens on a single image, the tapped one.
            params.index = 0;
            params.view = v;
            params.sourceImages.add(imgUrl);
            EventCenter.post(context, new GalleryEvent(params));

            // Tracking events are posted only when the model carries some.
            if (model.events != null && !model.events.isEmpty()) {
                UTEventHelper.postUTEvent(context, model.events);
            }
        }

    }

    /**
     * 加载子元素的数据
     */
    private void bindChildren(ArrayList<DescModel> children) {
        // A picture without children leaves the container holding just the image.
        if (children == null || children.isEmpty()) {
            return;
        }
        try {
            DescHolder holder;
            View child;

            for (DescModel model : children) {
                // Invalid children are skipped before the factory is asked for a holder.
                if (model.isValid()) {
                    holder = holderFactory.makeDescViewHolder(context, model);
                } else {
                    continue;
                }
                /**如果是可移动子元素，存储在PositionHolder中**/
                if (holder instanceof PositionedDescHolder) {
                    if (childHolders == null) {
                        childHolders = new ArrayList<PositionedDescHolder>();
                    }
                    /**构造View，加载数据，并设置数据中的位置**/
                    PositionedDescHolder childHolder = (PositionedDescHolder) holder;
                    childHolders.add(childHolder);
                    child = childHolder.makeView(((PositionedDescModel) model));
                    childHolder.bindData(((PositionedDescModel) model));

                    if (child != null) {
                        // Positions scale with the image size: width 1080 with xPos 0.5 gives x =
                        // 540.
                        int x = (int) (imageWidth * childHolder.getxPos());
                        int y = (int) (imageHeight * childHolder.getyPos());
                        /**获取元素的宽度，高度**/
                        child.measure(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                        /**如果超出图片宽度，左移使其不超出图片**/
                        if(child.getMeasuredWidth() + x > imageWidth){
                            // Example: a child 200 wide at x 1000 in a 1080 image moves to x 880.
                            // A child wider than the image ends up with a negative x.
                            x = imageWidth - child.getMeasuredWidth();
                        }
                        /**如果超出图片高度，上移使其不超出图片**/
                        if(child.getMeasuredHeight() + y > imageHeight){
                            y= imageHeight - child.getMeasuredHeight();
                        }
                        // Existing params are reused. Any type other than FrameLayout.LayoutParams
                        // throws ClassCastException, which the catch below logs.
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)child.getLayoutParams();
                        if (layoutParams == null) {
                            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                        }
                        layoutParams.leftMargin = x;
                        layoutParams.topMargin = y;
                        child.setLayoutParams(layoutParams);
                        container.addView(child);
                    }
                } else if (holder instanceof DrawableDescHolder) {
                    /**如果是不可移动子元素，直接绘制到容器中**/
                    DrawableDescHolder descHolder = (DrawableDescHolder) holder;
                    descHolder.makeView(((DrawableDescModel) model));
                    descHolder.bindData(((DrawableDescModel) model));
                    // Drawable children get the image size so they can lay themselves out over it.
                    descHolder.drawChildToParent(container,imageWidth,imageHeight);

                }
            }
        } catch (Exception e) {
            // An exception stops the remaining children; those already added stay in the
            // container.
            LogFacade.printStackTrace(e);
        }
    }

    protected View getContainerView(PicModuleModel data) {
        return container;
    }

    private void loadPicture(PicModuleModel data) {
        aspectPercent = (int) (data.height * 100.0 / data.width);
        // Example: screen width 1080 with a 750x1000 picture gives round(1080 * 1000 / 750) =
        // 1440.
        imageHeight = (int) Math.round(imageWidth * 1.0 * data.height / data.width);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            imageHeight));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        PicLoadCallback callback = new PicLoadCallback(this);
        // The request asks for the same size the view is laid out at.
        loadImage(imageView, data.picUrl, new ImageSize(imageWidth, imageHeight), callback, loadOptions);
        // The tag carries the URL that onClick forwards to the gallery.
        imageView.setTag(data.picUrl);
    }

    protected void bindPicture(PicModuleModel data) {
        // Without a URL, no image is loaded, no listeners are set and no children are added.
        if (TextUtils.isEmpty(data.picUrl)) {
            return;
        }
        loadPicture(data);
        imageView.setOnClickListener(PicModuleHolder.this);

        imageView.setOnLongClickListener(this);

        bindChildren(data.children);
    }

    protected boolean hasNoPicture(PicModuleModel data) {
        if (TextUtils.isEmpty(data.picUrl)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onLongClick(View v) {
        // Only imageView registers this listener, which makes the cast hold. Returning false
        // leaves the long press unconsumed, so lifting the finger can still fire onClick.
        EventCenter.post(context, new SaveBigImageEvent((AliImageView)v));
        return false;
    }

}
