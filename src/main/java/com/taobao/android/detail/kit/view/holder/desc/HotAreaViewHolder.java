/*
 * Places an invisible tappable region over a parent view, positioned by fractional coordinates
 * from a HotAreaViewModel. updateView copies the model's corner coordinates into the public fields
 * and, for style 1, gives the view a transparent background. createView simply returns the single
 * reusable view. drawChildToParent then turns the current model's fractions into pixel margins and
 * a pixel size and adds the view to the given parent, again only for style 1.
 */
package com.taobao.android.detail.kit.view.holder.desc;


import com.taobao.android.detail.kit.R;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taobao.android.detail.sdk.vmodel.desc.BaseDesc;
import com.taobao.android.detail.sdk.vmodel.desc.HotAreaViewModel;

public class HotAreaViewHolder extends AbstractDescHolder {

    /* 可点击区域左上角x的位置 */
    public double startX;

    /* 可点击区域左上角y位置 */
    public double startY;

    /* 可点击区域右下角x位置 */
    public double endX;

    /* 可点击区域右下角y位置 */
    public double endY;

    /**
     * Field initializers run after the superclass constructor, so this uses the activity the
     * superclass holds.
     */
    private View hotAreaView = new View(activity);

    public HotAreaViewHolder(Activity activity) {
        super(activity);
        hotAreaView.setContentDescription("热区");
    }

    @Override
    protected boolean shouldHide(BaseDesc data) {
        return isValid((HotAreaViewModel) data);
    }

    @Override
    protected void updateView(BaseDesc data) {
        bindHotArea((HotAreaViewModel) data);
    }

    @Override
    protected View createView(BaseDesc data) {
        return renderHotArea((HotAreaViewModel) data);
    }

    /**
     * 渲染热区
     *
     * @param hotArea 热区模型
     */
    protected View renderHotArea(HotAreaViewModel hotArea) {
        return hotAreaView;
    }

    /**
     * 设置热区数据
     *
     * @param hotArea 热区数据
     */
    protected void bindHotArea(HotAreaViewModel hotArea) {
        startX = hotArea.startX;
        startY = hotArea.startY;
        endX = hotArea.endX;
        endY = hotArea.endY;
        // Only style 1 changes the background; other styles leave it as it was.
        switch (hotArea.style) {
            case 1:
                hotAreaView.setBackgroundResource(R.color.detail_transparent);
                break;
        }

    }

    /**
     * 是否是有效的
     *
     * @param hotArea
     */
    protected boolean isValid(HotAreaViewModel hotArea) {
        // Always false, so shouldHide keeps the region for every model.
        return false;
    }


    /**
     * 热区在parent里添加
     *
     * @param parent
     */
    public void drawChildToParent(ViewGroup parent, int mParentWidth, int mParentHeight) {
        if (hotAreaView == null || parent == null) {
            return;
        }
        // Reads the coordinates from the current model, not from the copied public fields, and any
        // style other than 1 adds nothing.
        switch (((HotAreaViewModel) data).style) {
            case 1:
                int left = (int) (((HotAreaViewModel) data).startX * mParentWidth);
                int top = (int) (mParentHeight * ((HotAreaViewModel) data).startY);
                // Fractions are scaled by the parent size and truncated. For example, a 1000 by
                // 500 parent with startX 0.1, endX 0.4, startY 0.2 and endY 0.6 gives left 100,
                // top 100, width 300 and height 200.
                int width = (int) (mParentWidth * (((HotAreaViewModel) data).endX - ((HotAreaViewModel) data).startX));
                int height = (int) (mParentHeight * (((HotAreaViewModel) data).endY - ((HotAreaViewModel) data).startY));
                ViewGroup.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                layoutParams.leftMargin = left;
                layoutParams.topMargin = top;
                // addView throws if hotAreaView already has a parent, so this may run only once
                // per view unless the view is removed first.
                parent.addView(hotAreaView, layoutParams);
                break;
        }
    }

}
