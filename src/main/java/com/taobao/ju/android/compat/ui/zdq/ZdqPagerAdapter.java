/*
 * Backs a set of up to nine sale items plus one trailing "more" cell. updateItems converts
 * summaries to ZdqItem, keeps the total string and appends an empty placeholder. getView creates
 * or reuses a holder of child views, and setupView fills it with the normal layout for every
 * position but the last and the "more" layout for the last. Each bind attaches a fresh
 * ItemClickListener, which reads mItems and mContext directly and calls back into
 * startItemDetailActivity. getCount, getItem and getView read mItems, so updateItems must run
 * before the adapter is used, and setImageLoader must run before normal cells are bound.
 */
package com.taobao.ju.android.compat.ui.zdq;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.ju.android.api.image.IJuImageLoader;
import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.activity.interfaces.ItemDetailActivity;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.compat.util.common.PriceFormatter;
import com.taobao.ju.android.compat.util.icon.ImageUrlHelper;
import com.taobao.ju.android.compat.util.intent.IntentBuilder;
import com.taobao.ju.android.compat.util.intent.PageUtil;
import com.taobao.jusdk.config.EnvConfig;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.jusdk.model.JuItemSummary;
import com.taobao.jusdk.usertrack.UTTrackParams;

import java.util.List;

public class ZdqPagerAdapter extends BaseAdapter {
    private static final String TAG = ZdqPagerAdapter.class.getSimpleName();
    /**
     * Cap passed to parseItemMOs. With the placeholder appended, the list holds at most 10
     * entries.
     */
    private static final int MAX_ITEM_COUNT = 9;
    private IJuImageLoader mImageLoader;
    /**
     * Package-visible so ItemClickListener can read the items and size. After updateItems, the
     * last entry is the placeholder.
     */
    List<ZdqItem> mItems;
    Context mContext;
    /**
     * Total count text substituted into the "more" cell's label.
     */
    private String mTotal;
    private Resources mRes;

    public void setImageLoader(IJuImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public ZdqPagerAdapter(Context context) {
        super();
        mContext = context;
        mRes = mContext.getResources();
    }

    /**
     * Replaces the list wholesale. The placeholder is added after parsing, so an empty or null
     * input still yields one "more" cell.
     */
    public void updateItems(List<JuItemSummary> items, String total) {
        this.mItems = ZdqItem.parseItemMOs(items, MAX_ITEM_COUNT);
        this.mTotal = total;
        //加一个更多的占位item
        this.mItems.add(new ZdqItem());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ZdqItem item = mItems.get(position);
        ItemViewHolder itemViewHolder;
        if (convertView == null) {
            // Inflates with attachToRoot true, so the layout is added into parent and the returned
            // view is parent itself. The row view is then taken as parent's child at this
            // position.
            ViewGroup container = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.jhs_item_box_zdq, parent, true);
            convertView = container.getChildAt(position);
            itemViewHolder = new ItemViewHolder();
            itemViewHolder.picView = (JuImageView) convertView.findViewById(R.id.jhs_ivJuItem);
            itemViewHolder.newPriceView = (TextView) convertView.findViewById(R.id.jhs_tv_new_price);
            itemViewHolder.titleView = (TextView) convertView.findViewById(R.id.jhs_tv_title);
            itemViewHolder.oldPriceView = (TextView) convertView.findViewById(R.id.jhs_tv_old_price);
            itemViewHolder.itemView = convertView;
            itemViewHolder.statusView = (ImageView) convertView.findViewById(R.id.jhs_iv_status);
            itemViewHolder.moreImageView = (ImageView) convertView.findViewById(R.id.jhs_iv_more_img);
            itemViewHolder.moreIntroView = (TextView) convertView.findViewById(R.id.jhs_iv_more_introduce);
            itemViewHolder.morePlusView = (ImageView) convertView.findViewById(R.id.jhs_iv_more_plus);
            // The holder is stored as the tag, so a recycled convertView skips the findViewById
            // lookups.
            convertView.setTag(itemViewHolder);
        } else {
            itemViewHolder = (ItemViewHolder) convertView.getTag();
        }
        setupView(itemViewHolder, item, position);
        return convertView;
    }

    private void setupView(ItemViewHolder vh, ZdqItem item, int position) {
        // Every index except the last is a real item. For example, with 10 entries, positions 0 to
        // 8 are normal and 9 is the "more" cell.
        if (position < mItems.size() - 1) {
            //正常的item
            initNormalViewState(vh);
            initItemPic(item, vh);
            initItemTitle(item, vh);
            initItemOldPrice(item, vh);
            initItemNewPrice(item, vh);
            initItemStatus(item, vh);
        } else {
            //更多的item
            initMoreViewState(vh);
            initItemMore(vh);
        }
        // Rebinding on each call keeps the listener's position in step with a recycled view.
        bindActionForItem(vh, position);
    }

    /**
     * Both state methods set every toggled view explicitly, because a recycled view may last have
     * shown the other kind of cell.
     */
    private void initNormalViewState(ItemViewHolder vh) {
        vh.morePlusView.setVisibility(View.GONE);
        vh.moreImageView.setVisibility(View.GONE);
        vh.moreIntroView.setVisibility(View.GONE);

        vh.picView.setVisibility(View.VISIBLE);
        vh.titleView.setVisibility(View.VISIBLE);
        vh.newPriceView.setVisibility(View.VISIBLE);
        vh.oldPriceView.setVisibility(View.VISIBLE);
    }

    private void initMoreViewState(ItemViewHolder vh) {
        vh.morePlusView.setVisibility(View.VISIBLE);
        vh.moreImageView.setVisibility(View.VISIBLE);
        vh.moreIntroView.setVisibility(View.VISIBLE);

        vh.picView.setVisibility(View.GONE);
        vh.titleView.setVisibility(View.GONE);
        vh.newPriceView.setVisibility(View.GONE);
        vh.oldPriceView.setVisibility(View.GONE);
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ZdqItem getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids follow position, not item identity.
        return position;
    }

    private void bindActionForItem(ItemViewHolder vh, int position) {
        View itemView = vh.itemView;
        if (vh != null) {
            // A new listener per bind captures the current position instead of keeping one stored
            // on the view.
            itemView.setOnClickListener(new ItemClickListener(this, position));
        }
    }

    final void startItemDetailActivity(int position) {
        // Does nothing for a null list or a position outside it.
        if (mItems != null && mItems.size() > position) {
            ZdqItem item = mItems.get(position);
            // The boxed id is turned into a string and sent under ITEM_ID, along with md and
            // serialized track params for exposure tracking on the detail page.
            String itemId = String.valueOf(item.getItemId());
            if (!TextUtils.isEmpty(itemId)) {
                //跳入咱们自己家的详情页
                final Intent intent = IntentBuilder.newIntent(mContext, ItemDetailActivity.class);
                intent.putExtra("ITEM_ID", itemId);
                intent.putExtra(ParamType.PARAM_MD.getName(), item.getMd());
                intent.putExtra(ParamType.PARAM_TRACK_PARAMS.getName(), UTTrackParams.getSerializableDetailExposeParams(item.getTrackParams()));
                PageUtil.startByIntent(mContext, intent);
            }
        }
    }

    private void initItemNewPrice(ZdqItem item, ItemViewHolder vh) {
        final TextView priceView = vh.newPriceView;
        // The price is stored as a long and formatted by PriceFormatter. The text color follows
        // the item's status color, and bold is added on top of the view's existing paint flags.
        final String priceStr = String.valueOf(PriceFormatter.formatLongToString(item.getNewPrice()));
        if (!TextUtils.isEmpty(priceStr)) {
            //新价格
            priceView.setTextColor(item.getStatusColor(mContext));
            priceView.setPaintFlags(priceView.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
            priceView.setText(priceStr);
        }
    }

    private void initItemOldPrice(ZdqItem item, ItemViewHolder vh) {
        TextView oldPriceView = vh.oldPriceView;
        //原价
        oldPriceView.setPaintFlags(oldPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        oldPriceView.setText(String.valueOf(PriceFormatter.formatLongToString(item.getOldPrice())));
    }

    /**
     * 设置item的标题
     */
    private void initItemTitle(ZdqItem item, ItemViewHolder vh) {
        //宝贝标题
        vh.titleView.setText(item.getTitle());
    }

    /**
     * 设置item的图片
     */
    private void initItemPic(ZdqItem item, ItemViewHolder vh) {
        JuImageView imageView = vh.picView;

        String itemImgUrl;
        // Prefers the wide image and falls back to the plain one. The image server prefix for that
        // path is prepended before the URL is processed for list cells.
        if (!TextUtils.isEmpty(item.getImgLarge())) {
            itemImgUrl = ImageUrlHelper.processUrl(EnvConfig.getImageServerPrefix(item.getImgLarge()) + item.getImgLarge(), ImageUrlHelper.Type.LIST_ITEM);
        } else {
            itemImgUrl = ImageUrlHelper.processUrl(EnvConfig.getImageServerPrefix(item.getImg()) + item.getImg(), ImageUrlHelper.Type.LIST_ITEM);
        }
        // Needs setImageLoader to have been called first.
        mImageLoader.setImageDrawable(itemImgUrl, imageView);

    }

    /**
     * 设置item的宝贝状态
     */
    private void initItemStatus(ZdqItem item, ItemViewHolder vh) {
        // Status 2 and 3 show an overlay. Every other status clears the image and hides the view,
        // so a recycled view does not keep an old overlay.
        switch (item.getStatus()) {
            case 2:
                vh.statusView.setVisibility(View.VISIBLE);
                vh.statusView.setImageResource(R.drawable.jhs_mask_home_hour_tryout);
                break;
            case 3:
                vh.statusView.setVisibility(View.VISIBLE);
                vh.statusView.setImageResource(R.drawable.jhs_mask_home_hour_soldout);
                break;
            default:
                vh.statusView.setImageBitmap(null);
                vh.statusView.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * 设置item的更多状态
     */
    private void initItemMore(ItemViewHolder vh) {
        // Fills mTotal into the "more" label's format string.
        vh.moreIntroView.setText(String.format(mRes.getString(R.string.jhs_box_zdq_txt_more), mTotal));
    }

    /**
     * 设置item的margin值
     */
    private void initItemMargin(Resources res, LinearLayout.LayoutParams lp) {
        lp.rightMargin = res.getDimensionPixelSize(R.dimen.jhs_box_zdq_item_4);
        lp.leftMargin = res.getDimensionPixelSize(R.dimen.jhs_box_zdq_item_4);
    }

    private class ItemViewHolder {
        TextView newPriceView;
        JuImageView picView;
        TextView titleView;
        TextView oldPriceView;
        View itemView;
        ImageView statusView;
        ImageView moreImageView;
        TextView moreIntroView;
        ImageView morePlusView;
    }

}
