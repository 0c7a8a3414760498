/*
 * Binds one grid item, held as a fastjson JSONObject, to child views found once in the
 * constructor: product image, price text, selection icon and a cover over the image. bind reads
 * itemPicUrl, itemPrice and selected from the object. Selected items hide the cover and show the
 * filled check icon.
 */
package com.taobao.ugc.rate.widget;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.R;
import com.taobao.ugc.rate.util.ScreenUtil;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public class ItemViewHolder extends ItemBinder{
    private TextView priceView;
    private ImageView selectIcon;
    private View coverView;
    private TUrlImageView imageView;
    private RelativeLayout layoutView;


    public ItemViewHolder(View convertView) {
        this.imageView = (TUrlImageView) convertView.findViewById(R.id.rate_ugc_item_grids_image);
        this.priceView = (TextView) convertView.findViewById(R.id.rate_ugc_item_price);
        this.selectIcon = (ImageView) convertView.findViewById(R.id.rate_ugc_item_select_icon);
        this.coverView = convertView.findViewById(R.id.rate_ugc_item_grids_image_cover);
        this.layoutView = (RelativeLayout) convertView.findViewById(R.id.rate_ugc_item_layout);
    }

    @Override
    public void bind(Object data) {
        // Null or non-JSONObject data leaves every view as it was.
        if (null == data || !(data instanceof JSONObject)) {
            return;
        }

        JSONObject item = (JSONObject) data;
        String imageUrl = item.getString("itemPicUrl");
        // An unchanged URL skips both the reload and the size recalculation when the same item is
        // bound again.
        if (!TextUtils.isEmpty(imageUrl) && !TextUtils.equals(imageUrl, imageView.getImageUrl())) {
            imageView.asyncSetImageUrl(imageUrl);
            // 根据大小修改图片显示view的布局间距
            int oneThirdWidth = (ScreenUtil.getScreenWidth() - (ScreenUtil.dp2px(12.0F) << 1) -30) / 4;
            // Each side is the quarter width minus 8dp. With width 1080 and dp2px giving 36 for
            // 12dp and 24 for 8dp: (1080 - 72 - 30) / 4 = 244, so the side is 220px.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(oneThirdWidth - ScreenUtil.dp2px(8.0F), oneThirdWidth - ScreenUtil.dp2px(8.0F));
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            imageView.setLayoutParams(layoutParams);
            // Image and cover share one params object, so the cover sits exactly over the image.
            coverView.setLayoutParams(layoutParams);
        }

        if (!TextUtils.isEmpty(item.getString("itemPrice"))) {
            priceView.setText(item.getString("itemPrice"));
            priceView.setVisibility(View.VISIBLE);
        } else {
            priceView.setVisibility(View.GONE);
        }

        boolean selected = item.getBooleanValue("selected");
        if (selected) {
            coverView.setVisibility(View.GONE);
            selectIcon.setImageResource(R.drawable.rate_ugc_round_check_fill_select);
        } else {
            coverView.setVisibility(View.VISIBLE);
            selectIcon.setImageResource(R.drawable.rate_ugc_round_check_fill);
        }
    }
}
