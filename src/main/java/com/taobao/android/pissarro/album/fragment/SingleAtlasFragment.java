/*
 * Lets the user pick one image from the album grid: a tap opens the clip screen, opens the
 * multi-edit screen, or sends the image straight to compression, depending on which edit
 * capability is present. onViewCreated builds the compress manager and then attaches the click
 * listener, which uses both it and the grid fragment set up by the superclass. A finished clip
 * comes back through onActivityResult, which ends the host activity with OK.
 */
package com.taobao.android.pissarro.album.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import com.taobao.android.pissarro.album.ImageClipActivity;
import com.taobao.android.pissarro.album.ImageMultipleEditActivity;
import com.taobao.android.pissarro.album.entities.MediaImage;
import com.taobao.android.pissarro.task.CompressTaskManager;
import com.taobao.android.pissarro.util.EditCapabilities;
import com.taobao.ju.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Single pick: tapping an image selects it directly, so the ensure button is hidden.
 */
public class SingleAtlasFragment extends ImageAtlasFragment {

    /**
     * Created anew each time the view is created; only the no-editor branch of the item click uses
     * it.
     */
    CompressTaskManager mCompressManager;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before the click listener is attached, so no tap can reach it while it is still
        // null.
        mCompressManager = new CompressTaskManager(getContext());
        view.findViewById(R.id.ensure).setVisibility(View.GONE);
        mImageGridFragment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the grid adapter, so the image is read back from the same
                // grid fragment that reported the click.
                MediaImage mediaImage = mImageGridFragment.getItem(position);
                // Clipping wins over the unity editor; when neither is available the image is
                // compressed at once without leaving the grid.
                if (EditCapabilities.hasClip()) {
                    Intent intent = new Intent(getContext(), ImageClipActivity.class);
                    intent.putExtra("IMAGE_PATH", mediaImage.getPath());
                    startActivityForResult(intent, 136);
                } else if (EditCapabilities.hasUnityEffect()) {
                    toMultipleEditActivity(mediaImage);
                } else {
                    // startCompress takes a list, so the tapped image is wrapped in a one-item
                    // list; the listener receives this fragment to act on the outcome.
                    List<MediaImage> toBeCompressed = new ArrayList<>();
                    toBeCompressed.add(mediaImage);
                    mCompressManager.startCompress(toBeCompressed,
                            new SingleAtlasCompressListener(SingleAtlasFragment.this));
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Only a finished clip (request 136) closes the album with OK; other results leave
                // it open.
                case 136:
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                default:
            }
        }
    }

    /**
     * The editor takes a one-item list under PREVIEW_CHECKED and answers with request 138.
     */
    final void toMultipleEditActivity(MediaImage mediaImage) {
        // Built as an ArrayList so the cast in the put call below holds at runtime.
        List<MediaImage> toBeEdited = new ArrayList<>();
        toBeEdited.add(mediaImage);
        Intent intent = new Intent(getContext(), ImageMultipleEditActivity.class);
        intent.putParcelableArrayListExtra("PREVIEW_CHECKED",
                (ArrayList<? extends Parcelable>) toBeEdited);
        // This class's onActivityResult has no case for 138, so any handling of the editor's
        // result is left to super.onActivityResult.
        startActivityForResult(intent, 138);
    }
}
