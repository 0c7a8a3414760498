/*
 * Binds a list of SKU color values to the rows of a RecyclerView and animates the single expanded
 * row. lastClickedPos holds the position of the expanded row (-1 for none) and lastPropertyValue
 * the value currently checked; both are shared with the ColorItemClickListener that each bound row
 * receives. On a tap that listener calls startAnimateColorView or foldAnimateCurrentClickedView,
 * which move MacColorView heights between colorViewHeight and imageViewHeight. onBindViewHolder
 * redraws rows from the same state, so recycled rows come back at the right size.
 */
package com.taobao.tao.sku.view.maccolor;

import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;

import com.taobao.android.sku.R;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.sdk.model.node.SkuBaseNode;
import com.taobao.android.trade.protocol.ImageLoadOptions;
import com.taobao.tao.sku.util.MacColorUtils;
import com.taobao.tao.sku.widget.maccolor.MacColorView;

import java.util.List;

public class MacColorSelectAdapter extends RecyclerView.Adapter<MacColorSelectAdapter.MacColorViewHolder> {
    static final String TAG = MacColorSelectAdapter.class.getSimpleName();

    /**
     * Duration in milliseconds for every expand, fold and animator set started here.
     */
    private static final long ANIMATION_TIME = 300;
    private Context context;
    private RecyclerView recyclerView;
    /**
     * Must be set before a checkable row is tapped, since ColorItemClickListener calls it
     * directly; the fragment sets it right after creating the adapter.
     */
    OnItemClickListener onItemClickListener;
    //上次点击的选项在adapter中的位置
    int lastClickedPos = -1;
    //上次点击选中的值
    SkuBaseNode.SkuPropertyValue lastPropertyValue = null;
    private int colorViewHeight;//颜色自定义view的原始高度
    private int imageViewHeight;//颜色自定义view放大后的高度

    /**
     * Shared with ColorItemClickListener, which looks up the tapped value by position; setData
     * replaces it only with a non-empty list.
     */
    List<SkuBaseNode.SkuPropertyValue> propertyValues;

    public interface OnItemClickListener {
        void onItemClick(View view, int pos, SkuBaseNode.SkuPropertyValue propertyValue);
    }

    /**
     * Dimensions are read before setData so that any later animation already has its start and end
     * heights.
     */
    public MacColorSelectAdapter(Context context,
                                 RecyclerView recyclerView, List<SkuBaseNode.SkuPropertyValue> propertyValues) {
        this.context = context;
        this.recyclerView = recyclerView;
        initParams();
        setData(propertyValues);
    }

    private void initParams() {
        final Resources rs = context.getResources();
        colorViewHeight = rs.getDimensionPixelSize(R.dimen.taosku_mac_color_item_view_height);
        imageViewHeight = rs.getDimensionPixelSize(R.dimen.taosku_mac_color_item_image_view_height);
    }


    /**
     * 设置需要显示的属性
     */
    public void setData(final List<SkuBaseNode.SkuPropertyValue> propertyValues) {
        // A null or empty list is ignored and the previous data stays shown. Otherwise
        // lastClickedPos becomes the first index whose value has hasChecked set, or -1 when none
        // does; for example, flags false, true, true give 1.
        if (propertyValues != null && !propertyValues.isEmpty()) {
            for (int i = 0, size = propertyValues.size(); i < size; i++) {
                if (propertyValues.get(i).hasChecked) {
                    lastClickedPos = i;
                    break;
                } else if (i == size - 1) {
                    lastClickedPos = -1;
                }
            }
            this.propertyValues = propertyValues;
            // Full rebind, since the expanded row may now be a different one.
            notifyDataSetChanged();
        }

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MacColorViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context)
                .inflate(R.layout.taosku_mac_color_item_layout, parent, false);
        return new MacColorViewHolder(view, context);
    }

    @Override
    public int getItemCount() {
        // Zero rows until a non-empty list has been set.
        return propertyValues == null ? 0 : propertyValues.size();
    }

    @Override
    public void onBindViewHolder(MacColorViewHolder holder, int position) {
        bindData(holder, position);
        setItemViewListener(holder, position);
    }

    /**
     * Fills a row from its value. Each view state is set on every bind so that a recycled holder
     * does not keep the look of the row it showed before.
     */
    private void bindData(MacColorViewHolder holder, int position) {
        final SkuBaseNode.SkuPropertyValue propertyValue = propertyValues.get(position);
        if (holder != null && propertyValue != null) {
            final boolean isSoldOut = !propertyValue.checkable;
            holder.setColorNameDesc(propertyValue.name);
            holder.setColorMaterial(propertyValue.colorMaterial);
            holder.setIsSoldOut(isSoldOut);
            holder.setColorViewColorValue(propertyValue.colorValue);
            holder.setColorViewVisible();
            final String logStr = "bind data position " + position + " lastClickPos " + lastClickedPos + " view " +
                    holder.macColorView.toString();
            // Only the expanded row is drawn large and gets its material image loaded. All other
            // rows are forced back to small, which undoes any enlarged state a recycled view
            // carried.
            if (lastClickedPos == position) {
                holder.macColorView.setCurViewMode(MacColorView.ColorViewMode.LARGE_VIEW_MODE);
                //加载材质图
                DetailAdapterManager.imageLoaderAdapter.loadImage(propertyValue.colorMaterialImg,
                        holder.macColorView);
            } else {
                holder.macColorView.setCurViewMode(MacColorView.ColorViewMode.SMALL_VIEW_MODE);
            }
            // The check mark shows only for a value that is both checked and not sold out.
            holder.setCheckedViewVisibility(propertyValue.checkable && propertyValue.hasChecked);
            displayCornerMark(holder, propertyValue.colorHotNew, position);
        }
    }

    private void displayCornerMark(MacColorViewHolder holder, String colorHotNew, int position) {
        // Hidden first so a recycled holder never keeps another row's corner mark; it is shown
        // again only for a non-empty colorHotNew.
        holder.ivCornerMark.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(colorHotNew)) {
            holder.initCornerMarkParams();
            final AliImageView imageView = holder.ivCornerMark;
            imageView.setTag(colorHotNew);
            imageView.setVisibility(View.VISIBLE);

            // Any Throwable from building the options or loading the image is printed and
            // swallowed, so binding carries on.
            try {
                ImageLoadOptions options = new ImageLoadOptions.Builder()
                        .setLoadingPlaceholderResId(R.drawable.taosku_mac_color_transparent_corner)
                        .setFailurePlaceholderResId(R.drawable.taosku_mac_color_transparent_corner).build();
                DetailAdapterManager.imageLoaderAdapter.loadImage(colorHotNew, imageView, options);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    private void setItemViewListener(final MacColorViewHolder holder,
                                     final int position) {
        // A new listener is created on each bind with that bind's position, so after a rebind the
        // row reports its current position.
        holder.itemView.setOnClickListener(new ColorItemClickListener(this, position, holder));
    }


    // 执行颜色展开动画
    final void startAnimateColorView(MacColorViewHolder holder, int position) {
        //没有上次点击位置时，只需要放大当前点击的colorView
        if (lastClickedPos == -1) {
            animateCurrentClickedView(holder, position);
        } else {
            // lastClickedPos still holds the previously expanded row here and never equals
            // position, because the listener folds in that case. A lower index means the previous
            // row sits above the tapped one: last 2 and tap 5 take the above path, while last 7
            // and tap 5 take the below path.
            if (lastClickedPos < position) {
                animateCurAndAboveClickedView(holder, position);
            } else {
                animateCurAndBelowClickedView(holder, position);
            }
        }
    }

    //点击后执行折叠动画
    final void foldAnimateCurrentClickedView(MacColorViewHolder holder) {
        final MacColorView curClickedView = holder.macColorView;
        // Shrinks the view from imageViewHeight back to colorViewHeight, with a
        // FoldCompleteListener built for that same view.
        MacColorUtils.buildValueAnimator(curClickedView, imageViewHeight, colorViewHeight, new FoldCompleteListener(this, curClickedView))
                .setDuration(ANIMATION_TIME)
                .start();
    }

    //放大当前点击的colorView
    private void animateCurrentClickedView(MacColorViewHolder holder, int position) {
        MacColorView curClickedView = holder.macColorView;
        // Grows the tapped view alone from colorViewHeight to imageViewHeight, used when no other
        // row is expanded.
        MacColorUtils.buildValueAnimator(curClickedView,
                colorViewHeight, imageViewHeight,
                new ExpandCompleteListener(this, curClickedView, position, holder))
                .setDuration(ANIMATION_TIME)
                .start();
    }

    //上滑动画(无论何种情况点击，都需要对上一次点击的color view执行收缩操作)
    private void animateCurAndAboveClickedView(MacColorViewHolder holder, int position) {
        //获取RecyclerView当前显示的第一条
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // The cast matches the LinearLayoutManager that MacColorSelectFragment installs on this
        // RecyclerView.
        int firstVisibleItemPos = manager.findFirstVisibleItemPosition();

        //第一个不为null的animator是当前点击的color view扩展动画
        ValueAnimator animator1 = MacColorUtils.buildValueAnimator(holder.macColorView,
                colorViewHeight, imageViewHeight, new MacColorUtils.EmptyAnimationEndListener());
        //第二个动画 收起上一次点击的color view
        ValueAnimator animator2 = null;
        // The previous row lies above the tapped one, so it can only be off screen at the top.
        // When it is above firstVisibleItemPos it has no child view, and only the tapped row is
        // animated. getChildAt takes an index among attached children, hence the offset: last 4
        // with first visible 2 is child 2.
        if (lastClickedPos >= firstVisibleItemPos) {
            MacColorView macColorView
                    = (MacColorView) recyclerView.getChildAt(lastClickedPos - firstVisibleItemPos)
                    .findViewById(R.id.iv_color_item_color_view);
            animator2 = MacColorUtils.buildValueAnimator(macColorView, imageViewHeight, colorViewHeight,
                    new CollapseListener(this, macColorView));

        }
        startAnimatorSet(animator1, animator2);
    }

    //下滑动画
    private void animateCurAndBelowClickedView(MacColorViewHolder holder, int position) {
        //获取RecyclerView当前显示的第一条以及最后一条
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleItemPos = manager.findFirstVisibleItemPosition();
        int lastVisibleItemPos = manager.findLastVisibleItemPosition();
        //第一个不为null的animator是当前点击的color view扩展动画
        ValueAnimator animator1 = MacColorUtils.buildValueAnimator(holder.macColorView,
                colorViewHeight, imageViewHeight, new MacColorUtils.EmptyAnimationEndListener());
        //第二个动画 收起上一次点击的color view
        ValueAnimator animator2 = null;
        // Mirror case: the previous row lies below, so it is collapsed only when it is not past
        // the last visible item. Its child index is again lastClickedPos minus the first visible
        // position.
        if (lastClickedPos <= lastVisibleItemPos) {
            MacColorView macColorView = (MacColorView) recyclerView.getChildAt(lastClickedPos - firstVisibleItemPos)
                    .findViewById(R.id.iv_color_item_color_view);
            animator2 = MacColorUtils.buildValueAnimator(macColorView, imageViewHeight, colorViewHeight,
                    new ShrinkListener(this, macColorView));

        }
        startAnimatorSet(animator1, animator2);
    }

    //开启动画集合
    private void startAnimatorSet(ValueAnimator animator1, ValueAnimator animator2) {
        // The set's duration of ANIMATION_TIME also applies to each animator it plays.
        // AdapterNotifyAnimatorListener is attached to the whole set, so it hears one end after
        // both animators finish.
        AnimatorSet set = new AnimatorSet();
        set.cancel();
        set.removeAllListeners();
        set.addListener(new AdapterNotifyAnimatorListener(this));
        set.setDuration(ANIMATION_TIME);
        // With a previous row to collapse, both animators run together; otherwise only the
        // expansion plays.
        if (animator2 != null) {
            set.playTogether(animator1, animator2);
        } else {
            set.play(animator1);
        }
        set.start();
    }


    //ViewHolder类
    static class MacColorViewHolder extends RecyclerView.ViewHolder {
        Context context;
        TextView colorNameDesc;//颜色描述
        TextView colorMaterial;//颜色材质
        MacColorView macColorView;//颜色显示view
        TextView colorSoldOut;//颜色售罄标记
        ImageView ivChecked;//是否选中icon
        AliImageView ivCornerMark;//右上角标

        /**
         * Read once per holder from dimension resources and used only to place the corner mark.
         */
        private int borderWidth;//颜色view的边框宽度
        private int embossRectangleHeight;//凸起矩形的高度


        public MacColorViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            initParams();
            initView(itemView);
        }

        private void initParams() {
            final Resources rs = context.getResources();
            this.borderWidth = rs.getDimensionPixelOffset(R.dimen.taosku_mac_color_border_width);
            this.embossRectangleHeight = rs.getDimensionPixelOffset(R.dimen.taosku_mac_color_emboss_rectangle_height);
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
         * An empty or null color leaves whatever paint color the view already had.
         */
        public void setColorViewColorValue(String colorValue) {
            if (!TextUtils.isEmpty(colorValue)) {
                macColorView.setPaintColor(colorValue);
            }
        }

        public void setColorViewVisible() {
            macColorView.setVisibility(View.VISIBLE);
        }

        public void setColorNameDesc(String nameDesc) {
            colorNameDesc.setText(nameDesc);
        }

        public void setColorMaterial(String colorMaterial) {
            this.colorMaterial.setText(colorMaterial);
        }

        /**
         * Both branches set the sold-out label and both text colors, so rebinding a holder always
         * resets them.
         */
        public void setIsSoldOut(boolean isSoldOut) {
            if (isSoldOut) {
                colorSoldOut.setVisibility(View.VISIBLE);
                int colorValue = context.getResources().getColor(R.color.taosku_mac_color_sold_out_color);
                this.colorNameDesc.setTextColor(colorValue);
                this.colorMaterial.setTextColor(colorValue);
            } else {
                colorSoldOut.setVisibility(View.GONE);
                int colorValue = context.getResources().getColor(R.color.taosku_sku_bg);
                this.colorNameDesc.setTextColor(colorValue);
                this.colorMaterial.setTextColor(colorValue);
            }
        }

        public void setCheckedViewVisibility(boolean isVisible) {
            if (isVisible) {
                ivChecked.setVisibility(View.VISIBLE);
            } else {
                ivChecked.setVisibility(View.GONE);
            }
        }

        public void initCornerMarkParams() {
            // The cast requires the corner mark's parent to be a RelativeLayout. The margins keep
            // the mark inside the border and below the raised rectangle: with a 2 px border and a
            // 6 px rectangle, the right margin is 4 px and the top margin 8 px.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivCornerMark.getLayoutParams();
            params.rightMargin = 2 * borderWidth;
            params.topMargin = embossRectangleHeight + borderWidth;
            ivCornerMark.setLayoutParams(params);
        }
    }

}
