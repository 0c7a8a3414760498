// Stand-in for the photo picker's service (com.taobao.android.pissarro.external, not in the tree): it opens the held
// camera-or-album sheet with the caller's config, and hands the pictures that the picker's pages broadcast as picked
// (BroadcastHelper) to the caller's callback; a cancel broadcast tells it so. The album is the gallery page, the
// camera the held camera page.
package com.taobao.android.pissarro.external;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.taobao.android.pissarro.ImageChoiceActivity;
import com.taobao.android.pissarro.PissarroConfigManager;
import com.taobao.android.pissarro.util.BroadcastHelper;

import java.util.ArrayList;
import java.util.List;

public class PissarroService implements IService {
    private final Context context;
    private Callback callback;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Callback target = callback;
            if (target == null) {
                return;
            }
            if (BroadcastHelper.ACTION_COMPLETE.equals(intent.getAction())) {
                List<Image> images = new ArrayList<>();
                ArrayList<String> paths = intent.getStringArrayListExtra(BroadcastHelper.EXTRA_PATHS);
                for (int i = 0; paths != null && i < paths.size(); i++) {
                    Image image = new Image();
                    image.setPath(paths.get(i));
                    image.setSequence(i);
                    images.add(image);
                }
                target.onComplete(images);
            } else {
                target.onCancel();
            }
        }
    };

    public PissarroService(Context context) {
        this.context = context;
        IntentFilter filter = new IntentFilter(BroadcastHelper.ACTION_COMPLETE);
        filter.addAction(BroadcastHelper.ACTION_CANCEL);
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    @Override
    public void openCameraOrAlbum(Config config, Callback callback) {
        // the pick's config, as the picker's pages read it
        PissarroConfigManager.instance().setConfig(config);
        this.callback = callback;
        Intent intent = new Intent(context, ImageChoiceActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onDestory() {
        callback = null;
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    public static void openCameraActivity(Activity activity) {
        activity.startActivity(new Intent(activity, com.taobao.android.pissarro.camera.CameraActivity.class));
    }

    public static void openAlbumActivity(Activity activity) {
        activity.startActivity(new Intent(activity, com.taobao.android.pissarro.album.ImageGalleryActivity.class));
    }
}
