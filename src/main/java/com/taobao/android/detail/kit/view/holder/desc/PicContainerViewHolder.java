/*
 * Shows one description image at full screen width inside a frame, with sku bars and hot areas
 * laid over it at positions relative to the image's size. fillData drives the flow: updatePicList
 * sets the content height from the model's width and height and starts the image load, then
 * drawChildrenView builds and places the child holders. When the load succeeds in the Taobao app,
 * refreshPicSize may recompute the height from the decoded image and draw the children again.
 * mContentViewWidth, mContentViewHeight and heightPerWidth are the state these steps share. A tap
 * posts a gallery event for the URL in the image's tag, and a long press posts a save-image event.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.utils.DetailUtils;
import com.taobao.android.detail.kit.view.factory.manager.ViewHolderFactoryManager;
import com.taobao.android.detail.kit.view.holder.desc.common.DescEventUtils;
import com.taobao.android.detail.protocol.adapter.helper.ImageLoadingOptions;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.protocol.utils.LogUtils;
import com.taobao.android.detail.sdk.event.basic.PopPicGalleryEvent;
import com.taobao.android.detail.sdk.event.basic.SaveBigImageEvent;
import com.taobao.android.detail.sdk.event.params.GalleryDTO;
import com.taobao.android.detail.sdk.vmodel.desc.DescViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.HotAreaViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.PicContainerModel;
import com.taobao.android.detail.sdk.vmodel.desc.SkuBarViewModel;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.protocol.ImageResult;
import com.taobao.android.trade.protocol.ImageLoadListener;

import java.util.ArrayList;

/**
 * The holder is its own click and long-click listener, and fillData attaches it to the image view
 * only.
 */
public class PicContainerViewHolder extends DescViewHolder<PicContainerModel> implements View.OnClickListener, View.OnLongClickListener {
    // 含有子view的布局容器控件
    private FrameLayout mRootView;
    // 里面装载图片
    private AliImageView mUrlImageView;
    // view 的宽度
    private int mContentViewWidth = CommonUtils.screen_width;
    // view 的高度
    private int mContentViewHeight;
    // 加载图片的配置类
    private ImageLoadingOptions mOptions;
    // 商品高宽比乘以100 （height/width*100）
    private int heightPerWidth;

    /**
     * Holds the sku bar holders of the latest draw. It is created on first use and emptied at the
     * start of each draw.
     */
    private ArrayList<SkuBarViewHolder> mSkuBars;
    /**
     * The factory picks a holder type for each child model, and only sku bar and hot area holders
     * are placed here.
     */
    private ViewHolderFactoryManager factory = ViewHolderFactoryManager.getInstance();

    /**
     * The view tree is built once per holder, and getView hands out this same frame for every
     * model.
     */
    public PicContainerViewHolder(Activity activity) {
        super(activity);
        mRootView = new FrameLayout(mContext);
    	
        mUrlImageView = new AliImageView(mContext);
        mRootView.addView(mUrlImageView);

        // A failed load shows the failure drawable, and a successful one is center-cropped.
        mOptions = new ImageLoadingOptions.Builder()
                .setImageResOnFail(R.drawable.detail_img_load_fail)
                .setSuccessImgScaleType(ImageView.ScaleType.CENTER_CROP)
                .build();
        mRootView.setContentDescription("图片");
    }

    /**
     * Children are added after the image, so the FrameLayout draws them on top of it. An exception
     * from any child is logged and stops the remaining children.
     */
    private void drawChildrenView(ArrayList<DescViewModel> mChildren) {
        // mUrlImageView stays at index 0; children from an earlier bind are dropped.
        if (mRootView.getChildCount() > 1) {
            mRootView.removeViews(1, mRootView.getChildCount() - 1);
        }
        if (mSkuBars != null) {
            mSkuBars.clear();
        }
        // Old overlays are already removed at this point, so a model without children leaves only
        // the image.
        if (mChildren == null || mChildren.isEmpty()) return;
        try {
            for (DescViewModel childViewModel : mChildren) {
                // Child models that report themselves invalid get no holder and no view.
                if (childViewModel.isValid()) {
                    AbstractDescHolder holder = factory.makeDescViewHolder(mContext, childViewModel);
                    if (holder instanceof SkuBarViewHolder) {
                        // sku bar view 比较特殊，里面含有坐标的换算，放入特殊处理
                        if (mSkuBars == null) {
                            mSkuBars = new ArrayList<SkuBarViewHolder>();
                        }
                        SkuBarViewHolder descSkuBarView = (SkuBarViewHolder) holder;
                        mSkuBars.add(descSkuBarView);
                        // 游离的view，不和holder共同使用布局
                        View view = descSkuBarView.makeView((SkuBarViewModel) childViewModel);
                        // 绑定数据
                        descSkuBarView.bindData((SkuBarViewModel) childViewModel);
                        if (view != null) {
                            // 相对于父布局（FrameLayout）的x,y坐标换算
                            int leftMargin = (int) (mContentViewWidth * descSkuBarView.getxPos());
                            // The positions are used as fractions of the content size. For
                            // example, an x of 0.25 on a 1080 px width gives a 270 px left margin.
                            int topMargin = (int) (mContentViewHeight * descSkuBarView.getyPos());
                            // The bar is measured before it is added, so its size can clamp the
                            // margins below.
                            view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            // 子view超出父布局范围时，贴边放置
                            if (view.getMeasuredWidth() + leftMargin > mContentViewWidth) {
                                // When a bar is wider than the content, this margin becomes
                                // negative.
                                leftMargin = mContentViewWidth - view.getMeasuredWidth();
                            }
                            // For example, with a content height of 800, a bar height of 60 and a
                            // top margin of 780, the margin becomes 740, so the bar sits on the
                            // bottom edge.
                            if (view.getMeasuredHeight() + topMargin > mContentViewHeight) {
                                topMargin = mContentViewHeight - view.getMeasuredHeight();
                            }
                            // Existing params are reused and only their margins change. This
                            // requires them to be FrameLayout params or null.
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                            if (layoutParams == null) {
                                layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            }
                            layoutParams.leftMargin = leftMargin;
                            layoutParams.topMargin = topMargin;
                            view.setLayoutParams(layoutParams);
                            // add到最后一个控件后面
                            mRootView.addView(view);
                        }
                    } else if (holder instanceof HotAreaViewHolder) {
                        // 处理热区的逻辑
                        HotAreaViewHolder hotAreaViewHolder = (HotAreaViewHolder) holder;
                        // The view returned by makeView is not added here, because
                        // drawChildToParent attaches the hot area itself.
                        hotAreaViewHolder.makeView((HotAreaViewModel) childViewModel);
                        hotAreaViewHolder.bindData((HotAreaViewModel) childViewModel);
                        // Hot areas position themselves, using the same content size as the sku
                        // bars.
                        hotAreaViewHolder.drawChildToParent(mRootView, mContentViewWidth, mContentViewHeight);
                    }
                }
            }
        } catch (Exception e) {
            // Children added before the exception stay in the frame.
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 根据已有数据更新图片列表
     */
    private void updatePicList(PicContainerModel viewModel) {
        // Aspect ratio in hundredths. For example, 750 × 1000 gives 133.
        heightPerWidth = (int) (viewModel.height * 100.0 / viewModel.width);
        // 根据view 的宽度，画出对应的高度
        mContentViewHeight = (int) Math.round(1.0 * mContentViewWidth * viewModel.height / viewModel.width);
        // For example, a 1080 px width and a 750 × 1000 model give mContentViewHeight 1440, so the
        // image view is 1440 px tall.
        mUrlImageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mContentViewHeight));
        mUrlImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Only a success with a drawable can resize. A failure changes nothing here, and the
        // failure drawable comes from mOptions.
        ImageLoadListener listener = new ImageLoadListener() {
            @Override
            public void onSuccess(ImageResult imageLoadEvent) {
                if (imageLoadEvent != null && imageLoadEvent.drawable != null) {
                    double realHeight = imageLoadEvent.drawable.getIntrinsicHeight(),
                            realWidth = imageLoadEvent.drawable.getIntrinsicWidth();
                    // Resizing to the decoded image's real size only happens in the Taobao app.
                    // Elsewhere the model's ratio stays.
                    if (DetailUtils.isTaobaoApp()) {
                        // 按图片实际尺寸刷新高度
                        refreshPicSize(realWidth, realHeight);
                    }
                }
            }

            public void onFailure(ImageResult imageLoadEvent) {
            }
        };
        // The requested image size matches the size the view was just given.
        this.loadImage(mUrlImageView, viewModel.picUrl, new ImageSize(mContentViewWidth, mContentViewHeight), listener, mOptions);
        // The URL tag is what onClick reads to open the gallery.
        mUrlImageView.setTag(viewModel.picUrl);
    }

    public void refreshPicSize(double realWidth, double realHeight) {
        // Zero or negative sizes are ignored, which also avoids dividing by zero below.
        if(null==mUrlImageView||realHeight<=0||realWidth<=0) {
            return;
        }

        // 图片以实际大小显示，裁剪以目标屏幕分辨率为准,因此ContentViewWidth不变
        mUrlImageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mContentViewHeight));
        // 实际高宽比与默认高宽比相差不超过5%时不调整
        int thousandthRealRate = (int) (realHeight/realWidth*100);
        // heightPerWidth 133 allows a difference of up to 6.65, so 127 to 139 keep the height. A
        // real 1000 × 1400 image gives 140, which differs by 7, so on a 1080 px width the height
        // becomes 1512.
        if (Math.abs(thousandthRealRate - heightPerWidth) <= 0.05 * heightPerWidth) {
            return;
        }
        // 图片以实际大小显示, 裁剪以目标屏幕分辨率为准,因此mContentViewWidth不变
        // 此处CENTER_CROP模式，会按照宽裁剪
        mContentViewHeight = (int) Math.round(1.0 * mContentViewWidth * realHeight / realWidth);
        FrameLayout.LayoutParams picParams = (FrameLayout.LayoutParams) mUrlImageView.getLayoutParams();
        if (picParams == null) {
            // 采用固定的宽度，超过mContentViewWidth因为是CENTER_CROP模式，会按照宽裁剪
            picParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mContentViewHeight);
        } else {
            // Only the height changes, and the width stays MATCH_PARENT. heightPerWidth is not
            // updated, so a later refresh still compares against the model's ratio.
            picParams.height = mContentViewHeight;
        }
        mUrlImageView.setLayoutParams(picParams);
        // 子控件已按旧高度布局时，按新高度重新绘制
        if (mRootView.getChildCount() > 1 && mViewModel != null) {
            // Children are rebuilt only if overlays were drawn, so they are placed again against
            // the new mContentViewHeight.
            drawChildrenView((ArrayList) mViewModel.children);
        }
    }

    // 图片控件的点击回调
    @Override
    public void onClick(View v) {
        // 弹出图片的viewpager
        if (v.getTag() instanceof String) {
            // The tag is the picUrl set in updatePicList. The gallery gets only this one image,
            // opened at index 0.
            String image = (String) v.getTag();
            GalleryDTO galleryData = new GalleryDTO();
            galleryData.supportLongPress = true;
            galleryData.index = 0;
            galleryData.view = v;
            galleryData.sourceImages.add(image);
            EventCenter.post(mContext, new PopPicGalleryEvent(galleryData));
            // Tracking events are posted only when the model lists any.
            if (mViewModel.events != null && !mViewModel.events.isEmpty()) {
                DescEventUtils.postUTEvent(mContext, mViewModel.events);
            }
        }
    }

    /**
     * The model is not read here, and all content is set later in fillData.
     */
    @Override
    protected View getView(PicContainerModel viewModel) {
        // 返回含有子view的布局
        return mRootView;
    }

    @Override
    protected void fillData(PicContainerModel viewModel) {
        // With an empty URL nothing is updated, so the previous image, listeners and children stay
        // as they were.
        if (!TextUtils.isEmpty(viewModel.picUrl)) {
            // This must run before drawChildrenView, because child positions are computed from
            // mContentViewHeight, which is set here.
            updatePicList(viewModel);
            mUrlImageView.setOnClickListener(this);
            mUrlImageView.setOnLongClickListener(this);
            // 画孩子控件
            drawChildrenView((ArrayList) viewModel.children);
        }
    }

    @Override
    protected boolean isInValid(PicContainerModel viewModel) {
        // A model counts as invalid exactly when it has no picture URL.
        return TextUtils.isEmpty(viewModel.picUrl);
    }

    @Override
    public boolean onLongClick(View v) {
        // 长按保存图片
        SaveBigImageEvent saveBigImageEvent = new SaveBigImageEvent((AliImageView) v);
        EventCenter.post(mContext, saveBigImageEvent);
        // Returning false leaves the long press unconsumed, so the view may still deliver a click
        // and open the gallery as well.
        return false;
    }

}
