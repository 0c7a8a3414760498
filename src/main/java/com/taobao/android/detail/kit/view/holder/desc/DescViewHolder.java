/*
 * Base holder for description components that turns a view model into a view in two phases:
 * makeView builds the view through the subclass's getView, then bindData sets visibility from
 * isInValid, attaches click events from the model, posts an exposure event at most once per model
 * and calls fillData. The AbstractDescHolder hooks createView, updateView and shouldHide forward
 * to the same three subclass methods. makeView must run before bindData, since bindData does
 * nothing while mContentView is null. It also offers an image loading helper over the adapter's
 * image loader.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.app.Activity;
import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.utils.EventUtils;
import com.taobao.android.detail.kit.view.holder.ComponentLifecycle;
import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;
import com.taobao.android.detail.protocol.adapter.helper.ImageLoadingOptions;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.sdk.vmodel.desc.DescViewModel;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.android.trade.protocol.ImageLoadOptions;
import com.taobao.android.trade.protocol.TradeViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述节点View的抽象基类，控制其View的生成、初始化和填充数据的过程
 */
public abstract class DescViewHolder<T extends DescViewModel> extends AbstractDescHolder<T> implements ComponentLifecycle, TradeViewHolder<T, T> {


    public Activity mContext;
    public T mViewModel;
    protected View mContentView;
    protected LayoutInflater mInflater;
    protected Resources mResources;
    /**
     * Stored by setPosition and returned by getPosition; nothing else in this class reads it.
     */
    private int mPos;

    /**
     * Set by bindAction when a model carries an exposure event; it stays set across later binds
     * even if a newer model carries none.
     */
    protected Event exposureEvent;

    public DescViewHolder(Activity context) {
        super(context);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mResources = mContext.getResources();
    }

    @Override
    public View makeView(@Nullable T data) {
        mViewModel = data;
        // Any exception from getView is swallowed and yields a null view, which bindData then
        // treats as nothing to bind.
        try {
            mContentView = getView(data);
        } catch (Exception e) {
            mContentView = null;
        }
        return mContentView;
    }

    @Override
    public boolean bindData(T viewModel) {
        mViewModel = viewModel;
        if (mContentView == null || mViewModel == null) {
            return true;
        }
        if (isInValid(viewModel)) {
            mContentView.setVisibility(View.GONE);
        } else {
            // Restores visibility that an earlier invalid bind turned off.
            if (mContentView.getVisibility() == View.GONE) {
                mContentView.setVisibility(View.VISIBLE);
            }

            bindAction(viewModel);

            // The exposured flag lives on the model, so binding the same model again does not post
            // the exposure event a second time.
            if (exposureEvent != null && !viewModel.exposured) {
                EventCenter.post(mContext, exposureEvent);
                viewModel.exposured = true;
            }

            fillData(viewModel);
        }
        return true;
    }

    protected void bindAction(T viewModel) {
        // Checks the stored mViewModel, which bindData sets to the same object just before this
        // call; a model without a component skips both click binding and the exposure lookup.
        if (mViewModel == null || mViewModel.component == null) {
            return;
        }

        List<Event> clickedEvent = new ArrayList<>();
        for (Event event : viewModel.events) {
            if (event == null) {
                continue;
            }
            // 20001、20019为点击事件，20021为曝光事件
            if (event.getEventId() == 20001 || event.getEventId() == 20019) {
                clickedEvent.add(event);
            } else if (event.getEventId() == 20021) {
                exposureEvent = event;
            }
        }
        // Runs even when the list is empty, handing the click events to attach to the content
        // view.
        EventUtils.bindAction(mContext, mContentView, clickedEvent);
    }

    /**
     * 根据model信息生成相关view
     */
    protected abstract View getView(T viewModel);

    /**
     * 向viewHolder中填充数据
     *
     * @param viewModel 描述数据
     */
    protected abstract void fillData(T viewModel);

    protected abstract boolean isInValid(T viewModel);

    @Override
    protected View createView(T viewModel) {
        return getView(viewModel);
    }

    @Override
    protected void updateView(T viewModel) {
        fillData(viewModel);
    }

    @Override
    protected boolean shouldHide(T viewModel) {
        return isInValid(viewModel);
    }

    /**
     * 加载图片
     *
     * @param imageView         ImageView对象
     * @param imgUrl            图片url
     * @param imageSize         图片宽高
     * @param imageLoadListener 加载后回调
     * @param imageLoadingOptions 设置什么样的图片效果
     */
    public void loadImage(AliImageView imageView, String imgUrl, ImageSize imageSize, ImageLoadListener imageLoadListener, ImageLoadingOptions imageLoadingOptions) {
        if (imageView == null || TextUtils.isEmpty(imgUrl)) {
            return;
        }

        // Options are built from the loading options when given, then the size is applied on top.
        // Example: null loading options with a 200x100 size build options holding only width 200
        // and height 100; with both, the built options get their width and height fields
        // overwritten.
        ImageLoadOptions option = null;
        if (imageLoadingOptions != null) {
            option = new ImageLoadOptions.Builder()
                    .setFailureImageScaleType(imageLoadingOptions.failImgScaleType)
                    .setFailurePlaceholderResId(imageLoadingOptions.imageResOnFail)
                    .setLoadingImageScaleType(imageLoadingOptions.loadingImgScaleType)
                    .setLoadingPlaceholderResId(imageLoadingOptions.imageResOnLoading)
                    .setSuccessImageScaleType(imageLoadingOptions.successImgScaleType)
                    .build();
        }
        if (imageSize != null) {
            if (option == null) {
                option = new ImageLoadOptions.Builder()
                        .setWidth(imageSize.width)
                        .setHeight(imageSize.height)
                        .build();
            } else {
                option.width = imageSize.width;
                option.height = imageSize.height;
            }
        }
        DetailAdapterManager.imageLoaderAdapter.loadImage(imgUrl, imageView, option, imageLoadListener);
    }

    public void setPosition(int position) {
        mPos = position;
    }

    public int getPosition() {
        return mPos;
    }

    /**
     * Lifecycle callbacks do nothing in this class.
     */
    @Override
    public void onResume() {
    }

    @Override
    public void onPause(boolean finishing, boolean switchTab) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPartResume() {
    }

    @Override
    public void onPartPause() {
    }

    @Override
    public void onStop() {

    }

}
