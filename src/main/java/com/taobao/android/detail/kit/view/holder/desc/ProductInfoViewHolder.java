/*
 * Renders a product-parameter list as key/value rows, where each value is either text or a row of
 * images, showing only the first rows until expanded. buildProductView reads the row limits from
 * the ContentListViewModel and wraps the data in ProductInfoAdapter. The adapter copies the first
 * showRows entries into its visible list and marks the state collapsed when there are more.
 * CreateView then rebuilds the container from the adapter's views and appends a see-more or
 * pack-up button according to expandState. The button, the container and expandState are shared by
 * this class, the adapter and LoadToggleListener.
 */
package com.taobao.android.detail.kit.view.holder.desc;


import com.taobao.android.detail.kit.R;
import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.protocol.adapter.image.DisplayOptions;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.vmodel.desc.BaseDesc;
import com.taobao.android.detail.sdk.vmodel.desc.ContentListViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.ContentListViewModel.ContentInfo;

import java.util.ArrayList;

/**
 * “商品参数”列表的描述视图，参数值可以是文字或图片。
 */
public class ProductInfoViewHolder extends AbstractDescHolder {

    /**
     * Raised to showRows in buildProductView whenever showRows is not smaller.
     */
    int maxRows              = 8;                                       // 最大显示8行
    /**
     * Rows shown while collapsed; the model's maxShowRows replaces it when positive.
     */
    private int showRows     = 5;                                       // 默认显示五行数据
    private LinearLayout container = null;
    ArrayList<ContentInfo> productInfos = null;
    ProductInfoAdapter adapter = null;
    private View.OnClickListener moreClickListener;

    private final int stateNone = 0;
    private final int stateCollapsed = 1;
    private final int stateExpanded = 2;
    /**
     * Starts at stateNone (0), so no button is drawn unless it changes; in this class only the
     * adapter constructor sets it, and only to stateCollapsed.
     */
    int expandState;            //内容当前是展开或者折叠状态
    
    private TextView bottomButton;

    /**
     * Fixed key column width; together with the two paddings below it determines imageSize.
     */
    private final int keyWidth = CommonUtils.getSize(56);
    private final int leftPadding = CommonUtils.getSize(18);
    private final int valuePadding = CommonUtils.getSize(25);
    private ImageSize imageSpec;
    private int imageSize;
    private DisplayOptions imageOptions;

    /**
     * Rebuilds from scratch. removeAllViews also detaches bottomButton, which lets it be added
     * again below without it already having a parent.
     */
    public void CreateView(BaseAdapter baseAdapter) {
        int paramsBottomMargin = 12;
        int size = baseAdapter.getCount();
        container.removeAllViews();
        for (int i = 0; i < size; i ++) {
            View view = baseAdapter.getView(i, null, null);
            LinearLayout.LayoutParams paramsBottomMargin2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
            // Every row gets a top gap of getSize(12), and the last row also gets a bottom gap, so
            // both ends of the list are spaced alike.
            paramsBottomMargin2.topMargin = CommonUtils.getSize(paramsBottomMargin);
            // ProductInfoAdapter always returns LinearLayout rows, so this centring only affects
            // TextView items from another adapter.
            if (view instanceof TextView) {
                paramsBottomMargin2.gravity = Gravity.CENTER_HORIZONTAL;
            }
            if (i == size - 1) {
                paramsBottomMargin2.bottomMargin = CommonUtils.getSize(paramsBottomMargin);
            }
            container.addView(view, paramsBottomMargin2);
        }

        // Collapsed shows the see-more string, expanded shows the pack-up string, and stateNone
        // adds no button at all.
        if (expandState == stateCollapsed) {
            if (bottomButton == null) {
                initBottomButton(resources.getString(R.string.detail_desc_see_more), moreClickListener);
            } else {
                bottomButton.setText(resources.getString(R.string.detail_desc_see_more));
            }
            this.container.addView(bottomButton);
        } else if (expandState == stateExpanded ) {
            if (bottomButton == null) {
                initBottomButton(resources.getString(R.string.detail_desc_pack_up), moreClickListener);
            } else {
                bottomButton.setText(resources.getString(R.string.detail_desc_pack_up));
            }
            this.container.addView(bottomButton);
        }
    }

    protected LinearLayout buildRow(View view, View view2) {
        LinearLayout row = new LinearLayout(activity);
        // 0 is LinearLayout.HORIZONTAL, which puts key and value side by side.
        row.setOrientation(0);
        // Replaces any padding the value view had with a left-only gap of valuePadding.
        view2.setPadding(valuePadding, 0, 0, 0);
        row.setPadding(leftPadding, 0, 0, 0);
        row.addView(view);
        row.addView(view2);
        return row;
    }

    protected LinearLayout buildImageRow(ArrayList<View> imgList) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(0);
        for (int i = 0; i < imgList.size(); i++) {
            // Every image is an imageSize square, and all but the first get a 3 dp left margin.
            if (i == 0) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageSize,
                    imageSize);
                View v = imgList.get(i);
                v.setLayoutParams(layoutParams);
                layout.addView(v);
              } else {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageSize,
                    imageSize);
                View v = imgList.get(i);
                int margin = (int) (3 * CommonUtils.screen_density);//间距3dp.
                layoutParams.setMargins(margin, 0, 0, 0);
                v.setLayoutParams(layoutParams);
                layout.addView(v);
            }
        }
        return layout;
    }

    public ProductInfoViewHolder (Activity activity) {
        super(activity);
        // Splits the width left after the key column, both paddings and 2 px into three equal
        // squares. For example, screen_width 1080 with the sizes at 168, 54 and 75 px gives 781 /
        // 3 = 260 px, truncated.
        imageSize = (CommonUtils.screen_width - keyWidth - leftPadding - valuePadding - 2) / 3;
        imageSpec = new ImageSize(imageSize, imageSize);
        container = new LinearLayout(this.activity);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(this.activity.getResources().getColor(R.color.detail_desc_normal_background));
        // One listener instance, handed to the bottom button when it is created.
        moreClickListener = new LoadToggleListener(this) ;
        // Loading and failure both show the same load-fail drawable, and loaded images are
        // centre-cropped to fill the square.
        imageOptions = new DisplayOptions.Builder()
                .setImageResOnFail(
                        R.drawable.detail_img_load_fail)
                .setImageResOnLoading(
                        R.drawable.detail_img_load_fail)
                .setSuccessImgScaleType(ImageView.ScaleType.CENTER_CROP).build();
    }
    
    @Override
    protected View createView(BaseDesc viewModel) {
        return buildProductView((ContentListViewModel) viewModel);
    }

    protected View buildProductView(ContentListViewModel viewModel) {
        //从view model读取最大行数与默认显示行数
        if (viewModel.maxRows > 0) {
            maxRows = viewModel.maxRows;
        }
        if (viewModel.maxShowRows > 0) {
            showRows = viewModel.maxShowRows;
        }
        if (showRows >= maxRows) {
            maxRows = showRows;
        }

        productInfos = viewModel.productInfoData;
        // With no data a blank View is returned, and container and expandState are left as they
        // were.
        if (productInfos == null || productInfos.size() == 0) {
            return new View(activity);
        } else {
            adapter = new ProductInfoAdapter(productInfos);
            this.CreateView(adapter);
            return container;
        }
    }

    @Override
    protected boolean shouldHide(BaseDesc descViewModel) {
        // Delegates to acceptsData, which returns false here.
        return acceptsData((ContentListViewModel) descViewModel);
    }

    @Override
    protected void updateView(BaseDesc viewModel) {
    }

    protected boolean acceptsData(ContentListViewModel viewModel) {
        return false;
    }

    public View initBottomButton(String text, View.OnClickListener listener) {
        if (TextUtils.isEmpty(text) || listener == null) {
            return new View(activity);
        } else {
            if (bottomButton == null) {
                bottomButton = new TextView(activity);
                bottomButton.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                bottomButton.setBackgroundColor(resources.getColor(R.color.detail_white));
                bottomButton.setPadding(0, CommonUtils.getSize(10), 0,
                        CommonUtils.getSize(10));
                bottomButton.setGravity(Gravity.CENTER);
                bottomButton.setTextColor(resources.getColor(
                        R.color.detail_gray));
                bottomButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            }
            bottomButton.setText(text);
            bottomButton.setOnClickListener(listener);
            return bottomButton;
        }
    }

    protected class ProductInfoAdapter extends BaseAdapter {
        /** The holder this adapter belongs to (its pulled-out listeners read it). */
        final ProductInfoViewHolder holder = ProductInfoViewHolder.this;

        ArrayList<ContentInfo> list     = null;
        ArrayList<ContentInfo> showlist = null;
        int                    shownumber;

        public ProductInfoAdapter(ArrayList<ContentInfo> datalist) {
            this.shownumber = ProductInfoViewHolder.this.showRows;
            this.list = datalist;
            showlist = new ArrayList<ContentInfo>();
            // For example, 7 entries with showRows 5 copy entries 0 to 4 and set stateCollapsed; 3
            // entries copy all 3 and leave expandState unchanged.
            int size = list.size();
            this.shownumber = (size > ProductInfoViewHolder.this.showRows) ?
                ProductInfoViewHolder.this.showRows : size;
            for (int i = 0; i < shownumber; i++) {
                showlist.add(list.get(i));
            }
            if (size > ProductInfoViewHolder.this.showRows) {
                ProductInfoViewHolder.this.expandState = stateCollapsed;
            }
        }
        @Override
        public int getCount() {
            return showlist.size();
        }

        @Override
        public Object getItem(int position) {
            return showlist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup arg2) {
            // Each call builds new views and ignores convertView, so rows are never recycled.
            ContentInfo comp = showlist.get(position);
            TextView keyText = new TextView(activity);
            keyText.setIncludeFontPadding(false);
            keyText.setTextColor(resources.getColor(R.color.detail_desc_product_key));
            keyText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);

            keyText.setLayoutParams(new ViewGroup.LayoutParams(
                keyWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT));
            keyText.setGravity(Gravity.TOP);
            keyText.setText(comp.name);
            // A null content means an image row, and comp.image must then be non-null because its
            // size is read without a check.
            if (comp.content != null) {
                TextView valueText = new TextView(activity);

                valueText.setText(comp.content);
                valueText.setTextColor(resources.getColor(R.color.detail_desc_normal_text));
                valueText.setIncludeFontPadding(false);
                valueText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                return buildRow(keyText, valueText);
            }else {
                ArrayList<View> imgList = new ArrayList<View>();
                for(int i = 0; i < comp.image.size(); i++){
                    AliImageView imageView = new AliImageView(activity);
                    imageView.setLayoutParams(new ViewGroup.LayoutParams(imageSize, imageSize));
                    String url = comp.image.get(i);
                    // Loads at imageSpec with the shared options; the click listener gets this
                    // adapter, the image view and its URL.
                    loadImage(imageView, url, imageSpec, null, imageOptions);
                    imageView.setOnClickListener(new BigImageClickListener(this, imageView, url));
                    imgList.add(imageView);
                }
                LinearLayout imageLayout = buildImageRow(imgList);
                return buildRow(keyText, imageLayout);
            }
        }
    }
}
