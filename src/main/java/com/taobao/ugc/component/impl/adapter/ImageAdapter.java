/*
 * Drives a grid where the user picks images: one cell per chosen image, followed by an "add"
 * placeholder cell while fewer than the style's maxNum images are chosen. mChoiceImages is the
 * source of truth. Removal, the picker callback and updateAdapterView all change it and then
 * rebuild the cell list through replaceAll. Tapping an image opens the preview activity with the
 * whole chosen list. Tapping the placeholder asks the picker service for the remaining quota.
 * setPublishAndStyle and setComponent must be called before the first placeholder tap or rebuild,
 * because those paths read mService, mConfig, mImageStyle and mComponent.
 */
package com.taobao.ugc.component.impl.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.android.pissarro.external.Callback;
import com.taobao.android.pissarro.external.Config;
import com.taobao.android.pissarro.external.IService;
import com.taobao.android.pissarro.external.Image;
import com.taobao.android.ugc.adapter.AdapterProvider;
import com.taobao.android.ugc.adapter.imageloader.ImageLoadOptions;
import com.taobao.android.ugc.component.BaseComponent;
import com.taobao.ugc.R;
import com.taobao.ugc.activity.UGCPreviewActivity;
import com.taobao.ugc.component.impl.adapter.bean.ImageBean;
import com.taobao.ugc.component.impl.adapter.bean.PlaceholderBean;
import com.taobao.ugc.component.input.data.ImageCompat;
import com.taobao.ugc.component.input.style.ImageStyle;
import com.taobao.ugc.universal.AbsBaseAdapter;
import com.taobao.ugc.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends AbsBaseAdapter<ImageBean> {
    private Context mContext;
	private LayoutInflater mInflater;
	private ImageLoadOptions imageOptions = new ImageLoadOptions();
    /**
     * Chosen images in display order; index i here is also grid position i, because image cells
     * come before the placeholder.
     */
    List<ImageCompat> mChoiceImages = new ArrayList<ImageCompat>();
    IService mService;
    Config mConfig;
    ImageStyle mImageStyle;
    BaseComponent mComponent;
    /**
     * Reused buffer of cells; cleared and refilled on each rebuild, then handed to replaceAll.
     */
    private List<ImageBean> mItems = new ArrayList<>();

	private View.OnClickListener mRemoveListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The tag is the grid position set in getView; the size check drops taps whose
			// position no longer matches a chosen image.
			Integer tag = (Integer) v.getTag();
			if (tag != null && mChoiceImages.size() > tag) {
				mChoiceImages.remove(tag.intValue());
				updateAdapterView();
			}
		}
	};

	private View.OnClickListener mItemClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Integer tag = (Integer) v.getTag();
			if (tag != null) {
                // Passes the tapped position and every chosen image, so the preview can page
                // through all of them.
                startPreviewActivity(tag, (ArrayList)mChoiceImages);
			}
		}
	};

    private View.OnClickListener mPlaceholderClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Notifies the owning component before the picker opens.
            mComponent.clickedEvent();
            try {
                // Limits the picker to the remaining quota, for example maxNum 9 with 3 chosen
                // gives 6.
                mConfig.setMaxSelectCount(mImageStyle.maxNum - mChoiceImages.size());
                mService.openCameraOrAlbum(mConfig, new Callback() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onComplete(List<Image> pics) {
                        // A cancelled or empty pick leaves the grid unchanged.
                        if (CollectionUtils.isEmpty(pics)) {
                            return;
                        }
                        List<ImageCompat> compats = new ArrayList<>();
                        for (Image pic : pics) {
                            ImageCompat imageCompat = new ImageCompat();
                            // The picker returns a single local path, so it serves as both the
                            // thumbnail and the full-size source.
                            imageCompat.url = pic.getPath();
                            imageCompat.bigPic = pic.getPath();
                            compats.add(imageCompat);
                        }
                        mChoiceImages.addAll(compats);
                        updateAdapterView();
                    }
                });
            } catch (Exception e) {
                // Any failure while opening the picker is printed and swallowed, so the tap simply
                // has no effect.
                e.printStackTrace();
            }
        }
    };

	public ImageAdapter(Context context) {
		this(context, new ArrayList<ImageBean>());
	}

	public ImageAdapter(Context context, List<ImageBean> list) {
		super(list);
		this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        float side = context.getResources().getDimension(R.dimen.ugc_grid_column_width);
        // Decodes thumbnails no larger than one grid column, the dimension being truncated to
        // whole pixels.
        imageOptions.setMaxImageSize(new ImageLoadOptions.ImageSize((int) side, (int) side));
        imageOptions.setPlaceHolderResId(R.drawable.ugc_default_image);

        // Nothing is chosen yet, so createPlaceholder takes the "add image" text branch and never
        // reads mImageStyle, which is still unset here.
        mItems.add(createPlaceholder());
        replaceAll(mItems);
	}

    public void setComponent(BaseComponent component) {
        mComponent = component;
    }

	public void setPublishAndStyle(IService service, Config config, ImageStyle style) {
		mService = service;
        mConfig = config;
        mImageStyle = style;
	}

    /**
     * Rebuilds all cells from mChoiceImages; call it after setChoiceImages too, since that only
     * swaps the list.
     */
    public void updateAdapterView(){
        mItems.clear();
        for (ImageCompat choiceImage : mChoiceImages) {
            // 类型 0：图片项
            ImageBean imageBean = new ImageBean(0);
            // The full-size path prefers bigPic and falls back to url; the thumbnail always uses
            // url.
            if (TextUtils.isEmpty(choiceImage.bigPic)){
                imageBean.setPath(choiceImage.url);
            }else{
                imageBean.setPath(choiceImage.bigPic);
            }
            imageBean.setThumbnailPath(choiceImage.url);
            mItems.add(imageBean);
        }
        // The placeholder drops out once the limit is reached: with maxNum 9 and 9 chosen the grid
        // has exactly 9 image cells.
        if (mChoiceImages.size() < mImageStyle.maxNum) {
            mItems.add(createPlaceholder());
        }
        replaceAll(mItems);
    }

    private ImageBean createPlaceholder() {
        // 类型 1：占位项
        ImageBean imageBean = new ImageBean(1);
        PlaceholderBean placeholderBean = new PlaceholderBean();
        if (mChoiceImages.isEmpty()) {
            placeholderBean.setText(mContext.getString(R.string.ugc_add_image));
        } else {
            // Once something is chosen, the placeholder shows progress such as "3 / 9" instead of
            // the add prompt.
            placeholderBean.setText(mChoiceImages.size() + " / " + mImageStyle.maxNum);
        }
        placeholderBean.setIconfont(mContext.getString(R.string.ugc_uik_icon_camera_light));
        imageBean.setPlaceholder(placeholderBean);
        return imageBean;
    }

	@Override
	public int getViewTypeCount() {
		// Two types (0 image, 1 placeholder) keep recycled views from being reused across layouts.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return data.get(position).getType();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        ImageBean imageBean = data.get(position);
		switch (getItemViewType(position)) {
		case 0:
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.ugc_grid_item_image, null);
			}
			ImageView iv = (ImageView) convertView.findViewById(R.id.ugc_image);
			AdapterProvider.getImageAdapter().displayImage(imageBean.getThumbnailPath(), iv, imageOptions);
			// Accessibility labels count from 1, so position 0 is announced as the first image.
			iv.setContentDescription(String.format("第%s张图片",position+1));

			ImageView delete = (ImageView) convertView.findViewById(R.id.ugc_delete);
			// The delete button carries its position for mRemoveListener to read.
			delete.setTag(position);
			delete.setContentDescription(String.format("删除第%s张图片",position+1));
			delete.setOnClickListener(mRemoveListener);

			convertView.setTag(position);
			convertView.setOnClickListener(mItemClickListener);
			break;
		case 1:
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.ugc_grid_item_placeholder, null);
			}
            TextView placeholderIcon = (TextView) convertView.findViewById(R.id.ugc_placeholder_icon);
            TextView placeholderText = (TextView) convertView.findViewById(R.id.ugc_placeholder_text);
            PlaceholderBean placeholderBean = imageBean.getPlaceholder();
            if (placeholderBean != null) {
                placeholderIcon.setText(placeholderBean.getIconfont());
                placeholderText.setText(placeholderBean.getText());
                if(mChoiceImages != null && mChoiceImages.size() > 0){
                    // Announces how many more images fit, for example maxNum 9 with 4 chosen gives
                    // 5.
                    placeholderText.setContentDescription(String.format("还可添加 %s 张图片", mImageStyle.maxNum - mChoiceImages.size()));
                }else{
                    placeholderText.setContentDescription("添加图片");
                }
            }
            convertView.setOnClickListener(mPlaceholderClickListener);
			break;
		default:
			break;
		}
		return convertView;
	}

	private void startPreviewActivity(int position, ArrayList<ImageCompat> datas) {
		Intent intent = new Intent(mContext, UGCPreviewActivity.class);
		// Type 2 marks image data for the preview activity; ItemAdapter sends 1 for goods.
		intent.putExtra("type", 2);
		intent.putExtra("position", position);
		intent.putParcelableArrayListExtra("data", datas);
		mContext.startActivity(intent);
	}

	public List<ImageCompat> getChoiceImages() {
		return mChoiceImages;
	}

	/**
	 * Replaces the list reference without rebuilding the cells.
	 */
	public void setChoiceImages(List<ImageCompat> choiceImages) {
		this.mChoiceImages = choiceImages;
	}
    /**
     * 释放图片选择服务。
     */
    public void onDestoty(){
        if (mService != null){
            mService.onDestory();
        }
    }

}
