/*
 * Adapter that shows one image per EachIconExt item, each row built from the jhs_link_image
 * layout. getView reuses rows through a ViewHolder and loads the item's URL, after ImageUrlHelper
 * processes it for the POPMENU type, through the base class's image loader; items with an empty
 * URL leave the image hidden. setData swaps in a new list and refreshes the view.
 */
package com.taobao.ju.android.compat.ui.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.taobao.ju.android.api.image.IJuImageLoader;
import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.util.icon.ImageUrlHelper;
import com.taobao.ju.android.ui.popmenu.EachIconExt;
import com.taobao.jusdk.ui.ImageLoaderBaseAdapter;

import java.util.ArrayList;

/**
 * 图片绘制Adapter
 */
public class LinkImageAdapter extends ImageLoaderBaseAdapter<EachIconExt> {
    private Context context;

    public LinkImageAdapter(Context context, IJuImageLoader imageLoader) {
        super(context, imageLoader);
        this.context = context;
    }

    /**
     * The given list is stored as is, not copied, and the adapter is told to redraw.
     */
    public void setData(ArrayList<EachIconExt> mData) {
        this.mData = mData;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return (mData == null) ? 0 : mData.size();
    }

    protected View createView() {
        return View.inflate(mContext, R.layout.jhs_link_image, null);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LinkImageAdapter.ViewHolder holder = null;
        if (convertView == null) {
            convertView = createView();
            holder = new LinkImageAdapter.ViewHolder();

            holder.imageView = (ImageView) convertView.findViewById(R.id.jhs_imageView);
            convertView.setTag(holder);
        } else {
            holder = (LinkImageAdapter.ViewHolder) convertView.getTag();
        }
        // Reset to GONE first because a recycled row may still show a previous item's image.
        holder.imageView.setVisibility(View.GONE);
        String imageURL = mData.get(position).getImageURL();
        if (!TextUtils.isEmpty(imageURL)) {
            holder.imageView.setVisibility(View.VISIBLE);

            getImageLoader().setImageDrawable(ImageUrlHelper.processUrl(imageURL, ImageUrlHelper.Type.POPMENU), holder.imageView);
        }
        return convertView;
    }

    protected class ViewHolder {
        public ImageView imageView;
    }
}
