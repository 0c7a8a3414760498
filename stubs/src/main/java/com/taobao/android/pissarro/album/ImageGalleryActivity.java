// Stand-in for the photo picker's album page (com.taobao.android.pissarro.album, not in the tree): once the storage
// permission is held (the held GalleryFragmentRunnable; without it the held GalleryRationalRunnable tells why and
// closes), it hosts the held ImageGridFragment, the grid of the device's pictures (MediaStore); a tap on a picture
// picks it, which the page broadcasts to the picker's service (BroadcastHelper), and the back key cancels the pick.
package com.taobao.android.pissarro.album;

import android.Manifest;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;

import com.taobao.android.pissarro.album.fragment.ImageGridFragment;
import com.taobao.android.pissarro.permission.PermissionTaskBuilder;
import com.taobao.android.pissarro.util.BroadcastHelper;
import com.taobao.ju.android.R;

public class ImageGalleryActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    final ImageGridFragment mFragment = new ImageGridFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragment.setArguments(new Bundle());
        mFragment.setOnItemClickListener(this);
        PermissionTaskBuilder.buildPermissionTask(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})
                .setRationalStr(getString(R.string.pissarro_album_rational_str))
                .setTaskOnPermissionGranted(new GalleryFragmentRunnable(this))
                .setTaskOnPermissionDenied(new GalleryRationalRunnable(this))
                .execute();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BroadcastHelper.sendCompleteBroadcast(this, mFragment.getItem(position).getPath());
        finish();
    }

    @Override
    public void onBackPressed() {
        BroadcastHelper.sendCancelBroadcast(this);
        super.onBackPressed();
    }
}
