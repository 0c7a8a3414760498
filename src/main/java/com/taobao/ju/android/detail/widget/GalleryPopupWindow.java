package com.taobao.ju.android.detail.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taobao.android.detail.sdk.event.params.GalleryDTO;
import com.taobao.android.detail.sdk.event.params.GalleryParams;
import com.taobao.ju.android.R;
import com.taobao.ju.android.detail.widget.viewpager.GalleryViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The item's pictures full screen, one page each, opened at the tapped picture; a tap closes it.
 * The large pictures are shown when the event carries them, else the source pictures. Where the
 * event allows it, a long press offers to save the picture or to view its source picture.
 */
public class GalleryPopupWindow extends PopupWindow {
    private final Activity activity;
    private final GalleryViewPager pager;
    boolean supportLongPress;
    private final ArrayList<String> urls = new ArrayList<String>();
    private List<String> sourceUrls;
    private Dialog dialog;

    public GalleryPopupWindow(View contentView, int width, int height, Activity activity) {
        super(contentView, width, height, true);
        this.activity = activity;
        pager = new GalleryViewPager(activity);
        contentView.setBackgroundColor(Color.BLACK);
        contentView.setOnClickListener(new DismissClickListener(this));
        ((ViewGroup) contentView).addView(pager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void showGalleryDialog(GalleryDTO galleryDTO) {
        show(galleryDTO.index, galleryDTO.bigImages, galleryDTO.sourceImages, galleryDTO.supportLongPress);
    }

    public void showGalleryDialog(GalleryParams galleryParams) {
        show(galleryParams.index, galleryParams.bigImages, galleryParams.sourceImages, galleryParams.supportLongPress);
    }

    private void show(int index, List<String> bigImages, List<String> sourceImages, boolean supportLongPress) {
        this.supportLongPress = supportLongPress;
        sourceUrls = sourceImages;
        urls.clear();
        if (bigImages != null && !bigImages.isEmpty()) {
            urls.addAll(bigImages);
        } else if (sourceImages != null) {
            urls.addAll(sourceImages);
        }
        pager.setAdapter(new BigGalleryImageAdapter());
        pager.setCurrentItem(index);
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public void dismissGalleryPopupWindow() {
        dismissPopup();
        dismiss();
    }

    /** The long-press menu: save the picture, or view its source picture. */
    void showDialogLongForGalleryImage() {
        LinearLayout menu = new LinearLayout(activity);
        menu.setOrientation(LinearLayout.VERTICAL);
        addMenuItem(menu, R.string.jhs_gallery_save_image, new SaveImageClickListener(this));
        addMenuItem(menu, R.string.jhs_gallery_review_image, new ReviewImageClickListener(this));
        dialog = new Dialog(activity);
        dialog.setContentView(menu);
        dialog.show();
    }

    private void addMenuItem(LinearLayout menu, int text, View.OnClickListener listener) {
        TextView item = new TextView(activity);
        item.setText(text);
        item.setPadding(48, 36, 48, 36);
        item.setOnClickListener(listener);
        menu.addView(item);
    }

    void dismissPopup() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    /** Shows the current page's source picture in place of its large one. */
    void reviewBitImage() {
        int index = pager.getCurrentItem();
        if (sourceUrls != null && index < sourceUrls.size() && pager.mCurrentView != null) {
            urls.set(index, sourceUrls.get(index));
            pager.mCurrentView.setImageUrl(urls.get(index));
        }
    }

    /** Adds the picture on the current page to the device's pictures; runs off the main thread. */
    void saveCurrentImage() {
        ImageView image = pager.mCurrentView;
        Drawable drawable = image == null ? null : image.getDrawable();
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "ju_detail_" + System.currentTimeMillis(), null);
        }
    }

    public class BigGalleryImageAdapter extends PagerAdapter {
        final GalleryPopupWindow galleryPopupWindow = GalleryPopupWindow.this;
        final GalleryPopupWindow popupWindow = GalleryPopupWindow.this;

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TouchImageView image = new TouchImageView(activity);
            image.setImageUrl(urls.get(position));
            image.setOnClickListener(new AdapterDismissClickListener(this));
            image.setOnLongClickListener(new GalleryLongClickListener(this, image));
            container.addView(image);
            return image;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            pager.mCurrentView = (TouchImageView) object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
