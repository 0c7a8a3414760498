/*
 * Shows the color swatches of one SKU property in a RecyclerView and, with an animation, grows the
 * tapped swatch into a taller material image. setData picks the row that starts expanded from the
 * first value flagged hasChecked. Each bind draws a row large or small from lastClickedPos, and
 * shows the check mark from the value's flags. A click either collapses the expanded row, or
 * expands a new row while shrinking the earlier one if it is on screen; it also updates the shared
 * hasChecked flags and reports checkable picks to the listener. Each animation ends with
 * notifyDataSetChanged, so rows are rebound from the new state.
 */
package com.taobao.tao.sku.view.maccolor;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.protocol.adapter.DetailAdapters;
import com.taobao.android.detail.sdk.model.node.SkuBaseNode;
import com.taobao.android.taosku.R;
import com.taobao.android.trade.protocol.ImageOptions;
import com.taobao.tao.sku.util.MacColorUtils;
import com.taobao.tao.sku.widget.maccolor.MacColorView;

import java.util.List;

public class MacColorSelectAdapter extends RecyclerView.Adapter<MacColorSelectAdapter.MacColorViewHolder> {
    private static final String TAG = MacColorSelectAdapter.class.getSimpleName();
    private Context context;
    private RecyclerView recyclerView;
    private List<SkuBaseNode.SkuPropertyValue> propertyValues;
    /**
     * Adapter position of the swatch now drawn in large mode, or -1 when none is expanded. Clicks
     * compare against it to choose between collapsing and the above or below animations.
     */
    private int lastClickedPos = -1;
    /**
     * Pixel heights read once from dimension resources: the small swatch height and the expanded
     * image height, the two ends of every resize animation.
     */
    private int colorViewHeight;
    private int imageViewHeight;
    private OnItemClickListener onItemClickListener;
    /**
     * Value whose hasChecked flag this adapter last set, so that flag can be cleared when another
     * value is checked. setData does not reset it when no value is checked.
     */
    private SkuBaseNode.SkuPropertyValue lastPropertyValue = null;
    private static final long ANIMATION_TIME = 300L;

    public void setData(List<SkuBaseNode.SkuPropertyValue> data) {

        // A null or empty list is ignored, so the earlier list stays shown.
        if (data == null || data.isEmpty()) {
            return;
        }
        int size = data.size();
        // Uses the first value flagged hasChecked. The -1 reset only runs on the last index, when
        // the loop ends without a match. Example: flags [false, true, false] give lastClickedPos
        // 1, and [false, false] give -1.
        for (int i = 0; i < size; i++) {
            if (data.get(i).hasChecked) {
                //只有后台下发了当前选中信息，才需要更新选中view的位置信息
                lastClickedPos = i;
                lastPropertyValue = data.get(i);
                break;
            } else {
                if (i == size - 1) {
                    //数据源发生变化，要重置最后选中的位置
                    lastClickedPos = -1;
                }
            }
        }
        propertyValues = data;
        notifyDataSetChanged();
    }

    /**
     * The RecyclerView is kept so that click animations can find the earlier expanded row among
     * its children through its LinearLayoutManager.
     */
    public MacColorSelectAdapter(Context context, RecyclerView recyclerView, List<SkuBaseNode.SkuPropertyValue> data) {
        this.context = context;
        this.recyclerView = recyclerView;
        initParams();
        setData(data);
    }

    private void initParams() {
        Resources resources = context.getResources();
        colorViewHeight = resources.getDimensionPixelSize(R.dimen.taosku_mac_color_item_view_height);
        imageViewHeight = resources.getDimensionPixelSize(R.dimen.taosku_mac_color_item_image_view_height);
    }

    @Override
    public MacColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.taosku_mac_color_item_layout, parent, false);
        MacColorViewHolder viewHolder = new MacColorViewHolder(itemView, context);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return propertyValues == null ? 0 : propertyValues.size();
    }

    @Override
    public void onBindViewHolder(MacColorViewHolder holder, int position) {
        bindData(holder, position);
        // The click listener is replaced on every bind because it captures this bind's position.
        setItemViewListener(holder, position);
    }

    private void bindData(MacColorViewHolder holder, int position) {
        SkuBaseNode.SkuPropertyValue skuPropertyValue = propertyValues.get(position);
        if (holder == null || skuPropertyValue == null) {
            return;
        }
        boolean isSoldOut = !skuPropertyValue.checkable;
        holder.setColorNameDesc(skuPropertyValue.name);
        holder.setColorMaterial(skuPropertyValue.colorMaterial);
        holder.setIsSoldOut(isSoldOut);
        // Every field is rewritten on each bind because holders are recycled. An empty color value
        // leaves the earlier paint color in place.
        holder.setColorViewColorValue(skuPropertyValue.colorValue);
        holder.setColorViewVisible();

        Log.d(TAG, "bind data position " + position + " lastClickPos " + lastClickedPos + " view " + holder.macColorView.toString());

        // Only the row at lastClickedPos is drawn large and gets its material image loaded into
        // the color view. All other rows are forced back to small mode.
        if (lastClickedPos == position) {
            holder.macColorView.setCurViewMode(MacColorView.ColorViewMode.LARGE_VIEW_MODE);
            DetailAdapters.getImageLoaderAdapter().loadImage(skuPropertyValue.colorMaterialImg, holder.macColorView);
        } else {
            holder.macColorView.setCurViewMode(MacColorView.ColorViewMode.SMALL_VIEW_MODE);
        }
        //判断是否显示√
        boolean showIsChecked = skuPropertyValue.checkable && skuPropertyValue.hasChecked;
        // The check mark needs both flags, so a sold-out value stays unmarked even when hasChecked
        // is set.
        holder.setCheckedViewVisibility(showIsChecked);
        displayCornerMark(holder, skuPropertyValue.colorHotNew, position);
    }

    private void displayCornerMark(MacColorViewHolder colorViewHolder, String cornerMarkUrl, int position) {
        // The mark is hidden first so that a recycled holder does not keep another row's mark when
        // this value has no corner mark URL.
        colorViewHolder.ivCornerMark.setVisibility(View.GONE);
        if (TextUtils.isEmpty(cornerMarkUrl)) {
            return;
        }
        colorViewHolder.initCornerMarkParams();
        AliImageView ivCornerMark = colorViewHolder.ivCornerMark;
        ivCornerMark.setTag(cornerMarkUrl);
        ivCornerMark.setVisibility(View.VISIBLE);
        // Load errors are caught and printed so a failed image request does not abort binding. The
        // same placeholder drawable is shown while loading and on failure.
        try {
            ImageOptions imageOptions = new ImageOptions.Builder()
                    .setIsOriginalPic(true)
                    .setLoadingPlaceholderResId(R.drawable.taosku_mac_color_transparent_corner)
                    .setFailurePlaceholderResId(R.drawable.taosku_mac_color_transparent_corner).build();
            DetailAdapters.getImageLoaderAdapter().loadImage(cornerMarkUrl, colorViewHolder.ivCornerMark, imageOptions);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void setItemViewListener(final MacColorViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "item click pos " + position + " last pos " + lastClickedPos + " view " + holder.macColorView.toString());
                // A second click on the expanded row collapses it. lastClickedPos becomes -1 right
                // after the animation starts, so the rebind at its end draws every row small.
                if (lastClickedPos == position) {
                    foldAnimateCurrentClickedView(holder);
                    lastClickedPos = -1;
                } else {
                    // Any other row is expanded, a sold-out one too; only checkable values change
                    // the checked state and notify the listener.
                    holder.macColorView.setCurViewMode(MacColorView.ColorViewMode.LARGE_VIEW_MODE);
                    SkuBaseNode.SkuPropertyValue selectedPropertyValue = propertyValues.get(position);
                    //判断该颜色是否可选，不可选不做事件通知
                    if (selectedPropertyValue.checkable) {
                        holder.setCheckedViewVisibility(true);
                        // The listener must be set before a checkable row is clicked. It is called
                        // before the hasChecked flags change, so during the callback the new
                        // value's flag still holds its earlier state.
                        onItemClickListener.onItemClick(v, position, selectedPropertyValue);
                        if (lastPropertyValue != null) {
                            //将上个属性值设置成未选中状态
                            lastPropertyValue.hasChecked = false;
                        }
                        selectedPropertyValue.hasChecked = true;
                        lastPropertyValue = selectedPropertyValue;
                    }
                    // The animation is chosen while lastClickedPos still holds the earlier row, so
                    // this call must come before the update on the next line.
                    startAnimateColorView(holder, position);
                    lastClickedPos = position;
                }
            }
        });
    }

    private void startAnimateColorView(MacColorViewHolder holder, int position) {
        // With no expanded row, only the clicked one grows. Otherwise the earlier row is above
        // when its position is smaller, and below if not. Example: last 2 and clicked 5 take the
        // above path.
        if (lastClickedPos == -1) {
            animateCurrentClickedView(holder, position);
            return;
        }
        if (lastClickedPos < position) {
            animateCurAndAboveClickedView(holder, position);
        } else {
            animateCurAndBelowClickedView(holder, position);
        }
    }

    private void foldAnimateCurrentClickedView(MacColorViewHolder holder) {
        final MacColorView macColorView = holder.macColorView;
        // The heights are passed in the reverse order of the expand calls, image height first and
        // color height second.
        MacColorUtils.buildValueAnimator(
                macColorView, imageViewHeight, colorViewHeight,
                new MacColorUtils.AnimationEndListener() {
                    @Override
                    public void onAnimationEnd(View view) {
                        Log.d(TAG, "foldAnimateCurrent view " + macColorView.toString());
                        // Small mode is set once the shrink ends. The full rebind then redraws all
                        // rows from the updated lastClickedPos.
                        macColorView.setCurViewMode(MacColorView.ColorViewMode.SMALL_VIEW_MODE);
                        notifyDataSetChanged();
                    }
                }).setDuration(ANIMATION_TIME).start();
    }

    private void animateCurrentClickedView(final MacColorViewHolder holder, final int position) {
        final MacColorView macColorView = holder.macColorView;
        final ValueAnimator valueAnimator = MacColorUtils.buildValueAnimator(macColorView, colorViewHeight, imageViewHeight
                , new MacColorUtils.AnimationEndListener() {
                    @Override
                    public void onAnimationEnd(View view) {
                        Log.d(TAG, "animateCurrent view " + macColorView.toString());
                        // Large mode and the material image are applied only after the growth
                        // ends, using this row's bind position.
                        macColorView.setCurViewMode(MacColorView.ColorViewMode.LARGE_VIEW_MODE);
                        //使用ImageLoader设置色块的材质图片
                        DetailAdapters.getImageLoaderAdapter()
                                .loadImage(propertyValues.get(position).colorMaterialImg, holder.macColorView);

                        notifyDataSetChanged();
                    }
                });
        valueAnimator.setDuration(ANIMATION_TIME).start();
    }

    private void animateCurAndAboveClickedView(MacColorViewHolder holder, final int position) {
        // Casts to LinearLayoutManager, so the list must use one, as the fragment sets.
        int firstVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        ValueAnimator abovePositionAnimator = null;
        ValueAnimator curPositionAnimator = null;
        // The earlier row can be shrunk only if it is still attached. Its child index is its
        // adapter position minus the first visible position: first visible 3 and last clicked 5
        // give child 2. If it has scrolled off, only the clicked row animates, and the closing
        // rebind draws the old row small.
        if (lastClickedPos >= firstVisiblePosition) {
            View view = recyclerView.getChildAt(lastClickedPos - firstVisiblePosition);
            final MacColorView macColorView = (MacColorView) view.findViewById(R.id.iv_color_item_color_view);
            abovePositionAnimator = MacColorUtils.buildValueAnimator(macColorView, imageViewHeight, colorViewHeight,
                    new MacColorUtils.AnimationEndListener() {
                        @Override
                        public void onAnimationEnd(View view) {
                            macColorView.setCurViewMode(MacColorView.ColorViewMode.SMALL_VIEW_MODE);
                        }
                    });
        }
        // The clicked row grows with no end action; its mode is settled by the rebind after the
        // set ends.
        curPositionAnimator = MacColorUtils.buildValueAnimator(holder.macColorView, colorViewHeight, imageViewHeight,
                new MacColorUtils.NoOpAnimationEndListener());
        startAnimatorSet(curPositionAnimator, abovePositionAnimator);
    }

    private void animateCurAndBelowClickedView(MacColorViewHolder holder, final int position) {
        LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
        int firstIndex = layoutManager.findFirstVisibleItemPosition();
        int lastIndex = layoutManager.findLastVisibleItemPosition();
        ValueAnimator curPositionAnimator = MacColorUtils.buildValueAnimator(holder.macColorView, colorViewHeight, imageViewHeight,
                new MacColorUtils.NoOpAnimationEndListener());
        ValueAnimator belowPositionAnimator = null;
        // Mirror of the above case: the earlier row lies below, so it is on screen when its
        // position is not past the last visible one. It is found by the same offset from the first
        // visible position.
        if (lastClickedPos <= lastIndex) {
            View view = recyclerView.getChildAt(lastClickedPos - firstIndex);
            final MacColorView macColorView = (MacColorView) view.findViewById(R.id.iv_color_item_color_view);

            belowPositionAnimator = MacColorUtils.buildValueAnimator(macColorView, imageViewHeight, colorViewHeight,
                    new MacColorUtils.AnimationEndListener() {
                        @Override
                        public void onAnimationEnd(View view) {
                            macColorView.setCurViewMode(MacColorView.ColorViewMode.SMALL_VIEW_MODE);
                        }
                    });
        }
        startAnimatorSet(curPositionAnimator, belowPositionAnimator);
    }

    private void startAnimatorSet(ValueAnimator valueAnimator1, ValueAnimator valueAnimator2) {
        // A new set is made for each click. Its end listener rebinds all rows so modes and check
        // marks follow the updated state, and the set's duration applies to each animator it
        // plays.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.cancel();
        animatorSet.removeAllListeners();
        animatorSet.addListener(new MacColorUtils.AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                notifyDataSetChanged();
            }
        });
        animatorSet.setDuration(ANIMATION_TIME);
        // The second animator is null when the earlier expanded row is off screen.
        if (valueAnimator2 != null) {
            animatorSet.playTogether(valueAnimator1, valueAnimator2);
        } else {
            animatorSet.play(valueAnimator1);
        }
        animatorSet.start();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, SkuBaseNode.SkuPropertyValue propertyValue);
    }

    static class MacColorViewHolder extends RecyclerView.ViewHolder {
        TextView colorNameDesc;
        TextView colorMaterial;
        TextView colorSoldOut;
        ImageView ivChecked;
        MacColorView macColorView;
        AliImageView ivCornerMark;
        Context context;

        /**
         * Pixel offsets read from resources when the holder is made, used only to place the corner
         * mark.
         */
        private int borderWidth;
        private int embossRectangleHeight;

        public MacColorViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            initParams();
            initView(itemView);
        }

        private void initParams() {
            Resources resources = context.getResources();
            borderWidth = resources.getDimensionPixelOffset(R.dimen.taosku_mac_color_border_width);
            embossRectangleHeight = resources.getDimensionPixelOffset(R.dimen.taosku_mac_color_emboss_rectangle_height);
        }

        private void initView(View itemView) {
            macColorView = (MacColorView) itemView.findViewById(R.id.iv_color_item_color_view);
            colorNameDesc = (TextView) itemView.findViewById(R.id.tv_color_name_desc);
            colorMaterial = (TextView) itemView.findViewById(R.id.tv_color_material);
            colorSoldOut = (TextView) itemView.findViewById(R.id.tv_color_sold_out);
            ivChecked = (ImageView) itemView.findViewById(R.id.iv_item_checked);
            ivCornerMark = (AliImageView) itemView.findViewById(R.id.iv_corner_mark);
        }

        /**
         * 设置颜色view的颜色值
         *
         * @param colorValue #ffffff
         */
        public void setColorViewColorValue(String colorValue) {
            if (!TextUtils.isEmpty(colorValue)) {
                macColorView.setPaintColor(colorValue);
            }
        }

        /**
         * 设置颜色View可见
         */
        public void setColorViewVisible() {
            macColorView.setVisibility(View.VISIBLE);
        }

        public void setColorNameDesc(String colorName) {
            colorNameDesc.setText(colorName);
        }

        public void setColorMaterial(String colorMaterial) {
            this.colorMaterial.setText(colorMaterial);
        }

        public void setIsSoldOut(boolean isSoldOut) {
            // Sold-out rows show the label and tint the name and material text with the sold-out
            // color. Other rows hide the label and restore the normal text color, which a recycled
            // holder needs.
            if (isSoldOut) {
                colorSoldOut.setVisibility(View.VISIBLE);
                int soldOutColor = context.getResources().getColor(R.color.taosku_mac_color_sold_out_color);
                colorNameDesc.setTextColor(soldOutColor);
                colorMaterial.setTextColor(soldOutColor);
            } else {
                colorSoldOut.setVisibility(View.GONE);
                int canSelectColor = context.getResources().getColor(R.color.taosku_sku_bg);
                colorNameDesc.setTextColor(canSelectColor);
                colorMaterial.setTextColor(canSelectColor);
            }
        }

        /**
         * 设置表示选中状态的View的可见
         */
        public void setCheckedViewVisibility(boolean showIsChecked) {
            if (showIsChecked) {
                ivChecked.setVisibility(View.VISIBLE);
            } else {
                ivChecked.setVisibility(View.GONE);
            }
        }

        public void initCornerMarkParams() {
            // Expects the mark to sit in a RelativeLayout. The right margin is twice the border
            // width and the top margin is the emboss height plus one border: a 2 px border and 10
            // px emboss give 4 px right and 12 px top.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivCornerMark.getLayoutParams();
            layoutParams.rightMargin = borderWidth * 2;
            layoutParams.topMargin = embossRectangleHeight + borderWidth;
            ivCornerMark.setLayoutParams(layoutParams);
        }
    }
}
