/*
 * Binds a grid of media entries to one of six row layouts, chosen by each entry's integer type.
 * Images (0), videos (2) and goods (4) show a thumbnail with a delete button, and goods also show
 * a price. Types 1, 3 and 5 show placeholder text and an icon taken from a PlaceholderBean.
 * onCreateViewHolder picks the layout for a position and onBindViewHolder fills it, and both
 * switch on getItemViewType. A delete tap only reports the row's position to an OnRemoveListener,
 * so removing the entry and refreshing the grid is the listener's job.
 */
package com.taobao.ugc.component.impl.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.android.ugc.adapter.AdapterProvider;
import com.taobao.android.ugc.adapter.imageloader.ImageLoadOptions;
import com.taobao.ugc.R;
import com.taobao.ugc.component.impl.adapter.bean.MediaBean;
import com.taobao.ugc.component.impl.adapter.bean.PlaceholderBean;
import com.taobao.ugc.kit.domain.Item;
import com.taobao.ugc.universal.ViewHolder;
import com.taobao.ugc.universal.ViewHolderAdapter;

import java.util.List;

public class MultiAdapter extends ViewHolderAdapter<MediaBean> {
    /**
     * While this is null, delete taps do nothing.
     */
    OnRemoveListener mOnRemoveListener;
    private ImageLoadOptions imageOptions = new ImageLoadOptions();
    /**
     * One handler serves every delete button. It reads the row position that onBindViewHolder
     * stored in the view's tag and ignores views with no tag.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Integer index = (Integer) v.getTag();
            if (mOnRemoveListener != null && index != null) {
                mOnRemoveListener.onRemove(index);
            }
        }
    };

    public MultiAdapter(Context context, List<MediaBean> items) {
        super(context, items);

        // The dimension comes back in pixels as a float and is truncated, so decoded thumbnails
        // are capped to a square cell; for example, 110.6px gives a 110 x 110 limit.
        float column_width = context.getResources().getDimension(R.dimen.ugc_grid_column_width);
        imageOptions.setMaxImageSize(new ImageLoadOptions.ImageSize((int) column_width, (int) column_width));
        imageOptions.setPlaceHolderResId(R.drawable.ugc_default_image);
    }

    public void setOnRemoveListener(OnRemoveListener onRemoveListener) {
        mOnRemoveListener = onRemoveListener;
    }

    @Override
    public int getViewTypeCount() {
        // Covers the types 0 to 5 handled by both switches in this class.
        return 6;
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's own type drives both layout choice and binding, so an entry must report the
        // same type each time it is asked.
        return getItem(position).getType();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, MediaBean item, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case 0:
                ImageView imageView = (ImageView) holder.getView(R.id.ugc_image);
                AdapterProvider.getImageAdapter().displayImage(item.getPath(), imageView, imageOptions);
                ImageView delete = (ImageView) holder.getView(R.id.ugc_delete);
                // The position is rewritten on every bind, so a recycled row always reports its
                // current index to the shared handler.
                delete.setTag(position);
                delete.setOnClickListener(mOnClickListener);
                break;
            case 1:
                // The text is set only when the extra is a PlaceholderBean; otherwise the views
                // keep whatever they already showed.
                Object placeholder = item.getExtra();
                if (placeholder instanceof PlaceholderBean) {
                    PlaceholderBean placeholderBean = (PlaceholderBean) placeholder;
                    holder.setText(R.id.ugc_placeholder_text, placeholderBean.getText());
                    holder.setText(R.id.ugc_placeholder_icon, placeholderBean.getIconfont());
                }
                break;
            case 2:
                ImageView videoView = (ImageView) holder.getView(R.id.ugc_image);
                AdapterProvider.getImageAdapter().displayImage(item.getPath(), videoView, imageOptions);
                ImageView remove_video = (ImageView) holder.getView(R.id.ugc_delete);
                remove_video.setTag(position);
                remove_video.setOnClickListener(mOnClickListener);
                break;
            case 3:
                Object video_placeholder = item.getExtra();
                if (video_placeholder instanceof PlaceholderBean) {
                    PlaceholderBean videoPlaceholderBean = (PlaceholderBean) video_placeholder;
                    holder.setText(R.id.ugc_placeholder_text, videoPlaceholderBean.getText());
                    holder.setText(R.id.ugc_placeholder_icon, videoPlaceholderBean.getIconfont());
                }
                break;
            case 4:
                ImageView goodsView = (ImageView) holder.getView(R.id.ugc_image);
                AdapterProvider.getImageAdapter().displayImage(item.getPath(), goodsView, imageOptions);
                ImageView remove_goods = (ImageView) holder.getView(R.id.ugc_delete);
                remove_goods.setTag(position);
                remove_goods.setOnClickListener(mOnClickListener);
                TextView price = (TextView) holder.getView(R.id.ugc_price);
                Object goodsObj = item.getExtra();
                if (goodsObj instanceof Item) {
                    // The price is shown after a yuan sign and a space, for example "¥ 12.5"; if
                    // the extra is not an Item, the price view is left untouched.
                    price.setText("¥ " + ((Item) goodsObj).price);
                }
                break;
            case 5:
                Object adObj = item.getExtra();
                if (adObj instanceof PlaceholderBean) {
                    PlaceholderBean goodsPlaceholderBean = (PlaceholderBean) adObj;
                    holder.setText(R.id.ugc_placeholder_text, goodsPlaceholderBean.getText());
                    holder.setText(R.id.ugc_placeholder_icon, goodsPlaceholderBean.getIconfont());
                }
                break;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The layout must match the one onBindViewHolder expects for the same type, because the
        // binder looks up views by id in it.
        int type = getItemViewType(position);
        switch (type) {
            case 0:
                holder = ViewHolder.get(context, convertView, parent, R.layout.ugc_grid_item_image);
                break;
            case 1:
                // Placeholder types 1, 3 and 5 share one layout, with ids ugc_placeholder_text and
                // ugc_placeholder_icon.
                holder = ViewHolder.get(context, convertView, parent, R.layout.ugc_grid_item_placeholder);
                break;
            case 2:
                holder = ViewHolder.get(context, convertView, parent, R.layout.ugc_grid_item_video);
                break;
            case 3:
                holder = ViewHolder.get(context, convertView, parent, R.layout.ugc_grid_item_placeholder);
                break;
            case 4:
                holder = ViewHolder.get(context, convertView, parent, R.layout.ugc_grid_item_goods);
                break;
            case 5:
                holder = ViewHolder.get(context, convertView, parent, R.layout.ugc_grid_item_placeholder);
                break;
            // Unknown types fall back to the image layout, but onBindViewHolder has no case for
            // them, so those rows stay unbound.
            default:
                holder = ViewHolder.get(context, convertView, parent, R.layout.ugc_grid_item_image);
                break;
        }
        return holder;
    }

    /**
     * Receives the adapter position of the row whose delete button was tapped.
     */
    public interface OnRemoveListener {
        void onRemove(int index);
    }
}
