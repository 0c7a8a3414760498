/*
 * Drives the image picker screen. It listens to the grid's checked-state changes and item clicks,
 * keeps the preview and confirm buttons and the confirm count in step with the checked images, and
 * controls an optional send-original checkbox. Preview opens ImagePreviewActivity with request
 * code 132. When that activity is cancelled, it returns the checked and edited lists, and the
 * edits are merged into a list kept across previews and written back into the grid. Confirm hands
 * the checked images to a CompressTaskManager, and the shared artwork flag is reset to false when
 * this fragment is destroyed.
 */
package com.taobao.android.pissarro.album.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.taobao.android.pissarro.PissarroConfigManager;
import com.taobao.android.pissarro.album.ImagePreviewActivity;
import com.taobao.android.pissarro.album.adapter.MediaImageAdapter;
import com.taobao.android.pissarro.album.entities.MediaImage;
import com.taobao.android.pissarro.external.Config;
import com.taobao.android.pissarro.task.CompressTaskManager;
import com.taobao.android.pissarro.util.CollectionUtils;
import com.taobao.ju.android.R;

import java.util.ArrayList;
import java.util.List;

public class ImageGalleryFragment extends BasicGalleryFragment implements View.OnClickListener, AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener, MediaImageAdapter.OnCheckedChangeListener {


    private TextView mTextPreview;
    private TextView mTextEnsure;

    private CheckBox mArtworkCheckBox;

    /**
     * Collects every edited image returned from preview across visits, so later grid refreshes
     * keep earlier edits.
     */
    private List<MediaImage> mEditedImageSet = new ArrayList<>();

    /**
     * Read once, when the fragment is constructed.
     */
    private Config mConfig = PissarroConfigManager.instance().getConfig();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTextPreview = (TextView) view.findViewById(R.id.preview);
        mTextPreview.setOnClickListener(this);
        mTextEnsure = (TextView) view.findViewById(R.id.ensure);
        mTextEnsure.setOnClickListener(this);
        mImageGridFragment.setOnCheckedChangeListener(this);
        mImageGridFragment.setOnItemClickListener(this);
        mArtworkCheckBox = (CheckBox) view.findViewById(R.id.original);
        mArtworkCheckBox.setOnCheckedChangeListener(this);
        // definition mode 2 offers sending the original image
        if (mConfig.getDefinitionMode() == 2) {
            mArtworkCheckBox.setVisibility(View.VISIBLE);
            // Restores the shared artwork flag so the box matches the choice already made.
            mArtworkCheckBox.setChecked(PissarroConfigManager.instance().isArtwork());
        } else {
            mArtworkCheckBox.setVisibility(View.GONE);
        }
        mCompressManager = new CompressTaskManager(getContext());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch 
                (requestCode) {
                case 132:
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                    break;
                default:
                    break;
            }
        } else if (resultCode == 1) {
            getActivity().setResult(1);
            getActivity().finish();
        } else if (resultCode == Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case 132:
                    if (data != null) {
                        List<MediaImage> checkedList = data.getParcelableArrayListExtra("PREVIEW_CHECKED");
                        List<MediaImage> editedList = data.getParcelableArrayListExtra("PREVIEW_EDITED");
                        // Edits are merged into the kept set first and then applied to a copy of
                        // the grid's images, so an image edited in an earlier preview keeps its
                        // edit.
                        replaceOrAdd(mEditedImageSet, editedList);
                        List<MediaImage> mediaImageList = new ArrayList<>();
                        mediaImageList.addAll(mImageGridFragment.getAll());
                        replaceEditItems(mediaImageList, mEditedImageSet);
                        mImageGridFragment.replaceWithDiff(mediaImageList);
                        // Checked state is restored after the list is replaced, and then the
                        // bottom bar and the checkbox are brought in line with what the user
                        // changed in preview.
                        mImageGridFragment.setChecked(checkedList);
                        updateBottomBar(checkedList);
                        mArtworkCheckBox.setChecked(PissarroConfigManager.instance().isArtwork());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Merges by equality. Each edited image replaces the first equal entry, or is appended when
     * none matches. For example, with [A, B] and edits [B', C] where B' equals B, the result is
     * [A, B', C].
     */
    private void replaceOrAdd(List<MediaImage> mediaImageList, List<MediaImage> editedList) {
        for (MediaImage mediaImage : editedList) {
            int i = mediaImageList.indexOf(mediaImage);
            if (i >= 0) {
                mediaImageList.set(i, mediaImage);
            } else {
                mediaImageList.add(mediaImage);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the shared flag means the next gallery starts with the original option off.
        PissarroConfigManager.instance().setArtwork(false);
    }

    /**
     * Unlike replaceOrAdd, edited images with no equal entry are ignored, so only images already
     * in the grid change.
     */
    private void replaceEditItems(List<MediaImage> mediaImageList, List<MediaImage> editImageList) {
        for (MediaImage mediaImage : editImageList) {
            int index = mediaImageList.indexOf(mediaImage);
            if (index >= 0) {
                mediaImageList.set(index, mediaImage);
            }
        }
    }

    @Override
    public void onCheckedChanged(List<MediaImage> checkedImages) {
        updateBottomBar(checkedImages);
    }

    private void updateBottomBar(List<MediaImage> checkedImages) {
        if (CollectionUtils.isEmpty(checkedImages)) {
            mTextPreview.setEnabled(false);
            mTextEnsure.setEnabled(false);
            mTextEnsure.setText(getString(R.string.pissarro_ensure));
        } else {
            mTextPreview.setEnabled(true);
            mTextEnsure.setEnabled(true);
            // With three images checked, the confirm text is pissarro_ensure_number formatted with
            // 3.
            mTextEnsure.setText(String.format(getString(R.string.pissarro_ensure_number), checkedImages.size()));
        }
    }

    private CompressTaskManager mCompressManager;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.preview) {
            toPreviewActivity(mImageGridFragment.getChecked(), 0);
        } else if (id == R.id.ensure) {
            // Compression runs on the checked images, and ImageGalleryCompressListener receives
            // this fragment for the result.
            mCompressManager.startCompress(mImageGridFragment.getChecked(), new ImageGalleryCompressListener(this));
        }
    }

    private void toPreviewActivity(List<MediaImage> images, int position) {
        Intent intent = new Intent(getContext(), ImagePreviewActivity.class);
        intent.putExtra("PREVIEW_ALL", JSON.toJSONString(images));
        // The checked list is always sent separately, so preview can tell which of the shown
        // images are checked.
        intent.putExtra("PREVIEW_CHECKED", JSON.toJSONString(mImageGridFragment.getChecked()));
        intent.putExtra("PREVIEW_POSITION", position);
        startActivityForResult(intent, 132);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping a grid cell previews every image. The full list goes through a static field on
        // ImagePreviewFragment instead of the intent, and null is sent as PREVIEW_ALL along with
        // the tapped position.
        ImagePreviewFragment.mShareMemoryList = mImageGridFragment.getAll();
        toPreviewActivity(null, position);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Stored in the shared config manager, which onActivityResult reads to restore the box
        // after preview.
        PissarroConfigManager.instance().setArtwork(isChecked);
    }

}
