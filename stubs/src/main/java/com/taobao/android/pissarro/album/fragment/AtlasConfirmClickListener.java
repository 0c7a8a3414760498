// Stand-in for the album's ensure button listener (com.taobao.android.pissarro.album.fragment, not in the tree), by
// the preview page's own ensure rule: in mixture mode with effects offered the checked pictures go to the editor,
// else they are compressed and become the pick, broadcast to the picker's service; the album closes.
package com.taobao.android.pissarro.album.fragment;

import android.app.Activity;
import android.view.View;

import com.taobao.android.pissarro.PissarroConfigManager;
import com.taobao.android.pissarro.external.Image;
import com.taobao.android.pissarro.task.CompressTaskManager;
import com.taobao.android.pissarro.util.BroadcastHelper;
import com.taobao.android.pissarro.util.EditCapabilities;

import java.util.ArrayList;
import java.util.List;

class AtlasConfirmClickListener implements View.OnClickListener {
    final MultipleAtlasFragment fragment;

    AtlasConfirmClickListener(MultipleAtlasFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (PissarroConfigManager.instance().isMixtureMode() && EditCapabilities.hasMultipleEffect()) {
            fragment.toMultipleEditActivity();
            return;
        }
        fragment.mCompressManager.startCompress(fragment.mImageGridFragment.getChecked(),
                new CompressTaskManager.OnCompressListener() {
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
                });
    }
}
