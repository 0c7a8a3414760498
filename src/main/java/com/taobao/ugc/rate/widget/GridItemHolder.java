/*
 * Binds one grid cell from a JSON object holding a picture URL, an optional price text and a
 * selected flag. The constructor looks up the cell's views once. bind() is then called again each
 * time the cell is reused for another item, so each branch has to set the view state it controls.
 */
package com.taobao.ugc.rate.widget;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ugc.rate.R;
import com.taobao.ugc.rate.util.DisplayUtils;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public class GridItemHolder extends ViewDataBinder{

    private TUrlImageView imageView;
    private TextView priceView;
    private ImageView selectIcon;
    private View coverView;
    private RelativeLayout layout;

    public GridItemHolder(View view) {
        imageView = (TUrlImageView) view.findViewById(R.id.rate_ugc_item_grids_image);
        priceView = (TextView) view.findViewById(R.id.rate_ugc_item_price);
        selectIcon = (ImageView) view.findViewById(R.id.rate_ugc_item_select_icon);
        coverView = view.findViewById(R.id.rate_ugc_item_grids_image_cover);
        layout = (RelativeLayout) view.findViewById(R.id.rate_ugc_item_layout);
    }

    @Override
    public void bind(Object data) {
        // Input that is not a JSONObject returns early, so the cell keeps whatever it was last
        // bound to.
        if (data == null || !(data instanceof JSONObject)) {
            return;
        }
        JSONObject jsonObject = (JSONObject) data;
        String imgUrl = jsonObject.getString("itemPicUrl");
        // The image is reloaded and resized only when the URL differs from the one already shown,
        // so rebinding the same item does no work. An empty URL keeps the previous picture.
        if (!TextUtils.isEmpty(imgUrl) &&
                !TextUtils.equals(imgUrl, imageView.getImageUrl())) {
            imageView.asyncSetImageUrl(imgUrl);
            // The cell edge is the screen width minus two 12dp margins and a further 30 px, split
            // into four columns. With a 1080 px screen and dp2px(12f)=36, (1080-72-30)/4 = 244 by
            // integer division; less dp2px(8f)=24, that gives a 220 px square.
            int width = (DisplayUtils.getScreenWidth() -
                    DisplayUtils.dp2px(12f) * 2 - 30 ) / 4;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    width - DisplayUtils.dp2px(8f), width - DisplayUtils.dp2px(8f));
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            imageView.setLayoutParams(params);
            // The cover gets the same params object, so it always lies exactly over the image.
            coverView.setLayoutParams(params);
        }
        if (!TextUtils.isEmpty(jsonObject.getString("itemPrice"))) {
            priceView.setText(jsonObject.getString("itemPrice"));
            priceView.setVisibility(View.VISIBLE);
        } else {
            priceView.setVisibility(View.GONE);
        }
        // A missing "selected" reads as false. A selected cell hides the cover and shows the
        // filled check icon; an unselected cell shows the cover and the plain icon.
        boolean selected = jsonObject.getBooleanValue("selected");
        if (selected) {
            coverView.setVisibility(View.GONE);
            selectIcon.setImageResource(R.drawable.rate_ugc_round_check_fill_select);

        } else {
            coverView.setVisibility(View.VISIBLE);
            selectIcon.setImageResource(R.drawable.rate_ugc_round_check_fill);

        }
    }
}
