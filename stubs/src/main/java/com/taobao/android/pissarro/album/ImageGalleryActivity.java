// Stand-in for the photo picker's album page (com.taobao.android.pissarro.album, not in the tree): once the storage
// permission is held (the held GalleryFragmentRunnable; without it the held GalleryRationalRunnable tells why and
// closes), it hosts the held album for the pick's config: MultipleAtlasFragment (check pictures, ensure) or
// SingleAtlasFragment (a tap picks); the back key cancels the pick.
package com.taobao.android.pissarro.album;

import android.Manifest;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.taobao.android.pissarro.PissarroConfigManager;
import com.taobao.android.pissarro.album.fragment.MultipleAtlasFragment;
import com.taobao.android.pissarro.album.fragment.SingleAtlasFragment;
import com.taobao.android.pissarro.permission.PermissionTaskBuilder;
import com.taobao.android.pissarro.util.BroadcastHelper;
import com.taobao.ju.android.R;

public class ImageGalleryActivity extends AppCompatActivity {
    final Fragment mFragment = PissarroConfigManager.instance().getConfig().isMultiple()
            ? new MultipleAtlasFragment() : new SingleAtlasFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.Theme_AppBase_Light);
        super.onCreate(savedInstanceState);
        PermissionTaskBuilder.buildPermissionTask(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})
                .setRationalStr(getString(R.string.pissarro_album_rational_str))
                .setTaskOnPermissionGranted(new GalleryFragmentRunnable(this))
                .setTaskOnPermissionDenied(new GalleryRationalRunnable(this))
                .execute();
    }

    @Override
    public void onBackPressed() {
        BroadcastHelper.sendCancelBroadcast(this);
        super.onBackPressed();
    }
}
