// Stand-in for the photo picker's album page (com.taobao.android.pissarro.album, not in the tree): it hosts the held
// ImageGridFragment, the grid of the device's pictures (MediaStore); a tap on a picture picks it, which the page
// broadcasts to the picker's service (BroadcastHelper), and the back key cancels the pick.
package com.taobao.android.pissarro.album;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.taobao.android.pissarro.album.fragment.ImageGridFragment;
import com.taobao.android.pissarro.util.BroadcastHelper;

public class ImageGalleryActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    private ImageGridFragment grid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setId(android.R.id.content + 1);
        setContentView(content);
        grid = new ImageGridFragment();
        grid.setArguments(new Bundle());
        grid.setOnItemClickListener(this);
        getSupportFragmentManager().beginTransaction().add(content.getId(), grid).commitNow();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BroadcastHelper.sendCompleteBroadcast(this, grid.getItem(position).getPath());
        finish();
    }

    @Override
    public void onBackPressed() {
        BroadcastHelper.sendCancelBroadcast(this);
        super.onBackPressed();
    }
}
