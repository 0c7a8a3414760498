/*
 * Gallery variant where one tap picks an image: depending on the available edit capability it
 * opens the clip screen, opens the multi-edit screen, or runs UnityGalleryPostTask on the image.
 * The fragment itself is the grid's click listener, registered in onViewCreated after the
 * superclass has set up the grid fragment. Edit and clip results come back through
 * onActivityResult, which finishes the host activity with OK.
 */
package com.taobao.android.pissarro.album.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import com.taobao.android.pissarro.album.ImageClipActivity;
import com.taobao.android.pissarro.album.ImageMultipleEditActivity;
import com.taobao.android.pissarro.album.entities.MediaImage;
import com.taobao.android.pissarro.util.EditCapabilities;
import com.taobao.ju.android.R;

public class UnityGalleryFragment extends BasicGalleryFragment
        implements AdapterView.OnItemClickListener {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This gallery has no bottom bar; picking happens by tapping an item.
        view.findViewById(R.id.bottom_bar).setVisibility(View.GONE);
        // This relies on the grid fragment being ready once super.onViewCreated has returned.
        mImageGridFragment.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MediaImage mediaImage = mImageGridFragment.getItem(position);
        // Clipping wins over the unity editor, and both receive only the image path. Without
        // either, the image is handed straight to UnityGalleryPostTask.
        if (EditCapabilities.hasClip()) {
            Intent intent = new Intent(getContext(), ImageClipActivity.class);
            intent.putExtra("IMAGE_PATH", mediaImage.getPath());
            startActivityForResult(intent, 136);
        } else if (EditCapabilities.hasUnityEffect()) {
            Intent intent = new Intent(getContext(), ImageMultipleEditActivity.class);
            intent.putExtra("IMAGE_PATH", mediaImage.getPath());
            // Request 135 keeps the editor's result apart from the clip's 136, though both are
            // handled the same way below.
            startActivityForResult(intent, 135);
        } else {
            // This path waits for no screen result, so onActivityResult plays no part in it.
            new UnityGalleryPostTask(this, getContext())
                    .execute(mediaImage);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // A finished edit (135) or clip (136) closes the gallery with OK.
                case 135:
                case 136:
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                default:
            }
        }
    }
}
