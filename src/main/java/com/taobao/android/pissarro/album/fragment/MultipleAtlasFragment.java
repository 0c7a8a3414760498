/*
 * Picks several images from a grid and hands them to preview or multi-edit. Grid check changes
 * update the ensure button's label and enabled state. Tapping a grid item puts the whole grid list
 * in ImagePreviewFragment.mShareMemoryList and opens the preview at that position with request
 * code 132. When that preview, or the flow it starts, ends with an OK result, this activity
 * finishes with OK too, and a cancelled result leaves the grid as it was.
 */
package com.taobao.android.pissarro.album.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.taobao.android.pissarro.album.ImageMultipleEditActivity;
import com.taobao.android.pissarro.album.ImagePreviewActivity;
import com.taobao.android.pissarro.album.adapter.MediaImageAdapter;
import com.taobao.android.pissarro.album.entities.MediaImage;
import com.taobao.android.pissarro.task.CompressTaskManager;
import com.taobao.android.pissarro.util.CollectionUtils;
import com.taobao.ju.android.R;

import java.util.ArrayList;
import java.util.List;

public class MultipleAtlasFragment extends ImageAtlasFragment
        implements MediaImageAdapter.OnCheckedChangeListener {

    private TextView mTextViewEnsure;
    /**
     * Package-visible, and created in onViewCreated after the superclass has set up
     * mImageGridFragment.
     */
    CompressTaskManager mCompressManager;

    @Override
    public void onCheckedChanged(List<MediaImage> checkedList) {
        updateActionBar(checkedList);
    }

    private void updateActionBar(List<MediaImage> checkedList) {
        // An empty selection disables the ensure button and drops the count. For example, 2
        // checked images give an enabled, numbered label.
        if (CollectionUtils.isEmpty(checkedList)) {
            mTextViewEnsure.setEnabled(false);
            mTextViewEnsure.setText(getString(R.string.pissarro_continue));
        } else {
            mTextViewEnsure.setEnabled(true);
            mTextViewEnsure.setText(String.format(
                    getString(R.string.pissarro_continue_with_number),
                    checkedList.size()));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCompressManager = new CompressTaskManager(getContext());
        mImageGridFragment.setOnCheckedChangeListener(this);
        mImageGridFragment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View container, int position, long id) {
                // The grid list goes through the static field instead of the intent, so null is
                // passed as the list and the preview falls back to the shared field.
                ImagePreviewFragment.mShareMemoryList = mImageGridFragment.getAll();
                toPreviewActivity(null, position);
            }
        });
        mTextViewEnsure = (TextView) view.findViewById(R.id.ensure);
        mTextViewEnsure.setOnClickListener(new AtlasConfirmClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 132:
                    // Request 132 is the preview. An OK result from it means the selection was
                    // completed there, so this screen closes with OK as well.
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                default:
            }
        }
    }

    final void toPreviewActivity(List<MediaImage> mediaImages, int position) {
        Intent intent = new Intent(getContext(), ImagePreviewActivity.class);
        // The lists are sent as JSON strings, which the preview parses back with the keys
        // "PREVIEW_ALL" and "PREVIEW_CHECKED".
        intent.putExtra("PREVIEW_ALL", JSON.toJSONString(mediaImages));
        intent.putExtra("PREVIEW_CHECKED",
                JSON.toJSONString(mImageGridFragment.getChecked()));
        intent.putExtra("PREVIEW_POSITION", position);
        startActivityForResult(intent, 132);
    }

    final void toMultipleEditActivity() {
        Intent intent = new Intent(getContext(), ImageMultipleEditActivity.class);
        // The checked list is cast to ArrayList to fit the parcelable extra, and it uses the same
        // "PREVIEW_CHECKED" key the edit screen reads.
        intent.putParcelableArrayListExtra("PREVIEW_CHECKED",
                (ArrayList<? extends Parcelable>) mImageGridFragment.getChecked());
        startActivityForResult(intent, 138);
    }
}
