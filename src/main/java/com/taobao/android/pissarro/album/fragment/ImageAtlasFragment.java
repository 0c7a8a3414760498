/*
 * Hosts the image grid under a toolbar whose album-name button opens a drop-down list of albums,
 * and choosing an album restarts the grid on that album. onViewCreated sets up the toolbar, then
 * finds or adds the grid fragment, then builds the popup. Each popup item click turns the selected
 * cursor row into a MediaAlbums and passes it to the grid in a Bundle under the key ALBUM. An
 * arrow view rotates to 180 degrees while the popup is open and back to 0 when it is dismissed,
 * and the popup is also dismissed on pause.
 */
package com.taobao.android.pissarro.album.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taobao.android.pissarro.album.entities.MediaAlbums;
import com.taobao.android.pissarro.album.view.AlbumPopupWindow;
import com.taobao.android.pissarro.util.BroadcastHelper;
import com.taobao.ju.android.R;

public class ImageAtlasFragment extends BaseFragment implements View.OnClickListener {
    /**
     * onViewCreated replaces this with any grid fragment already in the container, so the fresh
     * instance is added only when none is found.
     */
    protected ImageGridFragment mImageGridFragment = new ImageGridFragment();

    private Toolbar mToolbar;

    TextView mTextUnfold;
    TextView mTextAlbumView;

    AlbumPopupWindow mAlbumPopupWindow;

    private Point mScreenPoint;

    @Override
    public int getLayoutResId() {
        return R.layout.pissarro_atlas_fragment;
    }

    /**
     * Reused on every click to receive the toolbar's on-screen x and y.
     */
    private int[] outLocation = new int[2];

    @Override
    public void onClick(View v) {
        mToolbar.getLocationOnScreen(outLocation);
        // The popup fills the space from the toolbar's bottom edge down to the y of the screen
        // point. With y 1920, a toolbar top of 72 and a height of 144, the popup is 1704 pixels
        // tall.
        int height = mScreenPoint.y - outLocation[1] - mToolbar.getHeight();
        mAlbumPopupWindow.setHeight(height);
        mAlbumPopupWindow.showAsDropDown(mTextAlbumView);
        mTextUnfold.animate().rotation(180).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 138:
                    // A successful result for request code 138 makes this activity finish with
                    // RESULT_OK as well.
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupActionBar(view);
        Fragment existingGrid = getActivity().getSupportFragmentManager().findFragmentById(R.id.image_grid_fragment);
        // When the activity is recreated, the grid may already be attached to the container, and
        // reusing it avoids adding a second grid.
        if (existingGrid instanceof ImageGridFragment) {
            mImageGridFragment = (ImageGridFragment) existingGrid;
        } else if (!mImageGridFragment.isAdded()) {
            // commitAllowingStateLoss lets the add go through even after the activity's state has
            // been saved.
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.image_grid_fragment, mImageGridFragment).commitAllowingStateLoss();
        }
        mAlbumPopupWindow = new AlbumPopupWindow(getActivity());

        mAlbumPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mTextUnfold.animate().rotation(0).start();
            }
        });

        mAlbumPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Cursor cursor = (Cursor) mAlbumPopupWindow.getAdapter().getItem(position);
                MediaAlbums albums = MediaAlbums.valueOf(cursor);
                Bundle bundle = new Bundle();
                bundle.putParcelable("ALBUM", albums);
                // The grid is restarted with the chosen album in its bundle before the popup
                // closes and the toolbar label changes.
                mImageGridFragment.restart(bundle);
                mAlbumPopupWindow.dismiss();
                mTextAlbumView.setText(albums.getBucketDisplayName(getContext()));
            }
        });

        // Read once; onClick measures the popup height against this point.
        mScreenPoint = BroadcastHelper.getScreenDisplay(getContext());
        mTextUnfold = (TextView) view.findViewById(R.id.unfold);
    }

    private void setupActionBar(View parent) {
        mToolbar = (Toolbar) parent.findViewById(R.id.toolbar);
        mToolbar.setTitleTextColor(getResources().getColor(R.color.pissarro_gray));
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        ViewCompat.setElevation(mToolbar, 2);
        Drawable navigationIcon = mToolbar.getNavigationIcon();
        if (navigationIcon != null) {
            navigationIcon.setColorFilter(getResources().getColor(R.color.pissarro_gray),
                    PorterDuff.Mode.SRC_ATOP);
        }
        mTextAlbumView = (TextView) parent.findViewById(R.id.album_name);
        View albumContainer = parent.findViewById(R.id.album_container);
        albumContainer.setOnClickListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mAlbumPopupWindow.dismiss();
    }
}
