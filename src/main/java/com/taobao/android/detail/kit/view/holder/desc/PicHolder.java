/*
 * Shows one description image at full screen width and places child elements on top of it. The
 * image's height comes from the model's aspect ratio. The constructor builds a FrameLayout holding
 * the image view once, and createView returns that frame. bindData loads the picture through
 * loadPic and sets the click handlers, then calls addChildViews; this order matters because child
 * positions are scaled by the imageHeight that loadPic computes. When the download succeeds in the
 * Taobao app, adjustHeight may correct the height to the real bitmap's ratio. A click opens a
 * gallery for the URL stored in the view's tag, and a long click posts an ImageEvent.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.ResourceIds;
import com.taobao.android.detail.kit.utils.DetailEnvUtils;
import com.taobao.android.detail.kit.view.factory.base.ViewHolderFactory;
import com.taobao.android.detail.kit.view.holder.desc.common.UTEventHelper;
import com.taobao.android.detail.protocol.adapter.image.ImageLoadOptions;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.protocol.utils.DetailConstants;
import com.taobao.android.detail.protocol.utils.DetailErrorReporter;
import com.taobao.android.detail.sdk.event.basic.GalleryEvent;
import com.taobao.android.detail.sdk.event.basic.ImageEvent;
import com.taobao.android.detail.sdk.event.params.GalleryParams;
import com.taobao.android.detail.sdk.vmodel.desc.DescViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.OverlayViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.PicViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.PositionedViewModel;
import com.taobao.android.trade.event.EventBus;
import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.android.trade.protocol.ImageResult;

import java.util.ArrayList;

public class PicHolder extends BaseDescHolder implements View.OnClickListener, View.OnLongClickListener {

    private int screenWidth = DetailConstants.screen_width;
    /**
     * The model's height over width times 100, truncated; adjustHeight compares the real image's
     * ratio against it.
     */
    private int aspectPercent;

    private FrameLayout container;
    private AliImageView picView;
    private ViewHolderFactory factory = ViewHolderFactory.getInstance();
    /**
     * Holders of the positioned children from the latest bind, emptied at the start of each bind.
     */
    private ArrayList<PositionedViewHolder> subViews;

    private ImageLoadOptions loadOptions;
    /**
     * The image's pixel height, set by loadPic and possibly changed by adjustHeight. It bounds the
     * vertical placement of child views.
     */
    private int imageHeight;

    @Override
    protected boolean isInvalid(DescViewModel data) {
        return isEmptyData((PicViewModel) data);
    }

    @Override
    protected void onBindData(DescViewModel data) {
        bindData((PicViewModel) data);
    }

    @Override
    protected View onCreateView(DescViewModel data) {
        return createView((PicViewModel) data);
    }

    public PicHolder(Activity activity) {
        super(activity);

        container = new FrameLayout(activity);
        picView = new AliImageView(activity);

        container.addView(picView);

        // A failed load shows the fallback drawable, and a successful one is center-cropped.
        loadOptions = new ImageLoadOptions.Builder().setImageResOnFail(ResourceIds.drawable.detail_img_load_fail)
                .setSuccessImgScaleType(ImageView.ScaleType.CENTER_CROP).build();

        container.setContentDescription("图片");
    }

    private void addChildViews(ArrayList<DescViewModel> children) {
        // picView stays at index 0; children from an earlier bind are dropped.
        if (container.getChildCount() > 1) {
            container.removeViews(1, container.getChildCount() - 1);
        }
        // The holder list is emptied so it refers only to the children of this bind.
        if (subViews != null) {
            subViews.clear();
        }

        if (children != null && !children.isEmpty()) {
            // The try wraps the whole loop, so an exception from one child stops all the remaining
            // children and is only reported.
            try {
                for (DescViewModel child : children) {
                    if (child.isValid()) {
                        // The factory picks the holder type from the child model. Only positioned
                        // and overlay holders are handled, and other types are dropped.
                        BaseDescHolder childHolder = factory.makeDescViewHolder(activity, child);

                        if (childHolder instanceof PositionedViewHolder) {
                            if (subViews == null) {
                                subViews = new ArrayList<>();
                            }

                            PositionedViewHolder holder = (PositionedViewHolder) childHolder;
                            subViews.add(holder);
                            View view = holder.makeView((PositionedViewModel) child);
                            holder.bindData((PositionedViewModel) child);

                            if (view != null) {
                                // The position comes from fractions of the screen width and the
                                // image height, and is pulled back when the view would overflow.
                                // For example, with a 1080 px width, a 720 px height, xPos 0.9 and
                                // yPos 0.5, the view starts at 972, 360; if it measures 200 px
                                // wide, left becomes 880.
                                int left = (int) (screenWidth * holder.getxPos());
                                int top = (int) (imageHeight * holder.getyPos());
                                // The view is measured first so that its size is known for the
                                // overflow checks below.
                                view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                if (view.getMeasuredWidth() + left > screenWidth) {
                                    left = screenWidth - view.getMeasuredWidth();
                                }

                                if (view.getMeasuredHeight() + top > imageHeight) {
                                    top = imageHeight - view.getMeasuredHeight();
                                }

                                // Existing params are kept if the view has any, and a wrap-content
                                // FrameLayout params object is used otherwise; positioning is done
                                // purely through the margins.
                                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                                if (params == null) {
                                    params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT);
                                }

                                params.leftMargin = left;
                                params.topMargin = top;
                                view.setLayoutParams(params);
                                container.addView(view);
                            }
                        } else if (childHolder instanceof OverlayViewHolder) {
                            OverlayViewHolder holder = (OverlayViewHolder) childHolder;
                            holder.makeView((OverlayViewModel) child);
                            holder.bindData((OverlayViewModel) child);
                            // Overlay holders add their own views into the container, given the
                            // same width and image height used above.
                            holder.drawChildToParent(container, screenWidth, imageHeight);
                        }
                    }
                }
            } catch (Exception e) {
                DetailErrorReporter.printStackTrace(e);
            }
        }
    }

    private void loadPic(final PicViewModel data) {
        // For example, a 750 by 1000 model gives aspectPercent 133, and on a 1080 px screen
        // imageHeight = round(1080 * 1000 / 750) = 1440.
        aspectPercent = (int) (100.0 * data.height / data.width);
        imageHeight = (int) Math.round(1.0 * screenWidth * data.height / data.width);
        picView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, imageHeight));
        picView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        ImageLoadListener listener = new ImageLoadListener() {
            @Override
            public void onSuccess(ImageResult result) {
                // The height is corrected only for a real drawable, and only when DetailEnvUtils
                // reports the Taobao app.
                if (result != null && result.drawable != null) {
                    double contentHeight = result.drawable.getIntrinsicHeight();
                    double contentWidth = result.drawable.getIntrinsicWidth();
                    if (DetailEnvUtils.isTaobaoApp()) {
                        adjustHeight(contentWidth, contentHeight);
                    }
                }
            }

            @Override
            public void onFailure(ImageResult result) {
            }
        };

        // The image is requested at the expected display size, using the fallback and scale
        // options from the constructor.
        loadImage(picView, data.picUrl, new ImageSize(screenWidth, imageHeight), listener, loadOptions);

        // onClick reads the URL back from this tag, and it reacts only when the tag is a String.
        picView.setTag(data.picUrl);
    }

    /**
     * 根据图片实际宽高调整高度：与当前比例相差超过5%时，按父view宽度重新计算高度
     */
    private void adjustHeight(double contentWidth, double contentHeight) {
        // Non-positive intrinsic sizes leave the current height untouched.
        if (picView == null || contentHeight <= 0 || contentWidth <= 0) {
            return;
        }

        // The image view is reset to the current imageHeight before the ratio check, so it keeps
        // that height even when no correction follows.
        picView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, imageHeight));
        int percent = (int) (contentHeight / contentWidth * 100);

        // A ratio within 5% of aspectPercent is accepted. For example, against 133, a 1200 by 1600
        // bitmap gives 133 and is kept, while a square one gives 100, which is 33 off and beyond
        // 6.65, so it becomes 1080 px high on a 1080 px screen.
        if (Math.abs(percent - aspectPercent) <= 0.05 * aspectPercent) {
            return;
        }

        imageHeight = (int) Math.round(1.0 * screenWidth * contentHeight / contentWidth);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) picView.getLayoutParams();
        if (params == null) {
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, imageHeight);
        } else {
            params.height = imageHeight;
        }

        picView.setLayoutParams(params);
    }

    @Override
    public void onClick(View view) {
        if (view.getTag() instanceof String) {
            String url = (String) view.getTag();
            GalleryParams params = new GalleryParams();
            params.supportLongPress = true;
            // The gallery opens on this single image at index 0.
            params.index = 0;
            params.view = view;
            params.sourceImages.add(url);
            EventBus.post(activity, new GalleryEvent(params));

            // Tracking events are posted only when the current model, read from the base holder's
            // data field, has any.
            if (((PicViewModel) data).events != null && !((PicViewModel) data).events.isEmpty()) {
                UTEventHelper.postUTEvent(activity, ((PicViewModel) data).events);
            }
        }
    }

    protected View createView(PicViewModel data) {
        return container;
    }

    protected void bindData(PicViewModel data) {
        // With an empty URL, nothing is loaded, no listeners are set and no children are added;
        // isEmptyData marks the same case invalid.
        if (!TextUtils.isEmpty(data.picUrl)) {
            loadPic(data);
            picView.setOnClickListener(this);
            picView.setOnLongClickListener(this);
            addChildViews(data.getChildren());
        }
    }

    protected boolean isEmptyData(PicViewModel data) {
        return TextUtils.isEmpty(data.picUrl);
    }

    @Override
    public boolean onLongClick(View view) {
        ImageEvent event = new ImageEvent((AliImageView) view);
        EventBus.post(activity, event);
        // Returning false reports the long click as not consumed.
        return false;
    }
}
