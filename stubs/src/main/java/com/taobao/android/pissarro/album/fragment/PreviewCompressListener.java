// Stand-in for the preview page's compress listener (com.taobao.android.pissarro.album.fragment, not in the tree):
// the compressed pictures are the pick, broadcast to the picker's service; the preview closes with OK, which closes
// the album too.
package com.taobao.android.pissarro.album.fragment;

import android.app.Activity;

import com.taobao.android.pissarro.external.Image;
import com.taobao.android.pissarro.task.CompressTaskManager;
import com.taobao.android.pissarro.util.BroadcastHelper;

import java.util.ArrayList;
import java.util.List;

class PreviewCompressListener implements CompressTaskManager.OnCompressListener {
    final ImagePreviewFragment fragment;

    PreviewCompressListener(ImagePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(List<Image> images) {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        List<String> paths = new ArrayList<>();
        for (Image image : images) {
            paths.add(image.getPath());
        }
        BroadcastHelper.sendCompleteBroadcast(activity, paths);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
