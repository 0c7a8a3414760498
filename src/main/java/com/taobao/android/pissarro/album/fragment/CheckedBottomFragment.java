/*
 * Shows the currently checked images as a horizontal strip in a RecyclerView and reports taps on a
 * strip item to a listener. The adapter is created in onAttach, so calls made before that only
 * store the list or position, and onViewCreated later pushes the stored list and checked position
 * into the adapter. Once the view exists, setCheckedList, setCheckedPosition, addItem and
 * removeItem update the adapter directly, and notifyDataSetChanged redraws it.
 */
package com.taobao.android.pissarro.album.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import com.taobao.android.pissarro.album.adapter.BottomPreviewAdapter;
import com.taobao.android.pissarro.album.entities.MediaImage;
import com.taobao.android.pissarro.album.view.LinearItemDecoration;
import com.taobao.ju.android.R;

import java.util.List;

public class CheckedBottomFragment extends BaseFragment {

    private RecyclerView mRecyclerView;
    private BottomPreviewAdapter mAdapter;

    /**
     * Stays -1 until a position is set; it is kept so that a position set before the view exists
     * can still be applied in onViewCreated.
     */
    private int mCheckedPos = -1;

    List<MediaImage> mCheckedImages;

    public static CheckedBottomFragment newInstance() {
        return new CheckedBottomFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pissarro_album_preview_bottom;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.list);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        LinearItemDecoration linearItemDecoration = new LinearItemDecoration(
                getResources().getDimensionPixelSize(R.dimen.pissarro_horizontal_spacing),
                getResources().getDimensionPixelSize(R.dimen.pissarro_vertical_spacing));
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(linearItemDecoration);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter already exists at this point because onAttach, which builds it, runs before
        // the view is created.
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.replace(mCheckedImages);
        mAdapter.setChecked(mCheckedPos);

        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                if (mOnCheckedChangeListener != null) {
                    // The tapped position indexes the same list the adapter was filled from, so
                    // position 2 reports the third checked image.
                    mOnCheckedChangeListener.onCheckedChange(mCheckedImages.get(position));
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mAdapter = new BottomPreviewAdapter(getActivity());
    }

    OnCheckedChangeListener mOnCheckedChangeListener;

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        mOnCheckedChangeListener = onCheckedChangeListener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChange(MediaImage image);
    }

    public void notifyDataSetChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setCheckedList(List<MediaImage> checkedImages) {
        this.mCheckedImages = checkedImages;
        if (mAdapter != null) {
            // Keeps the field and the adapter on the same list, which the click listener relies on
            // when it looks up the tapped image.
            mAdapter.replace(checkedImages);
        }
    }

    public void setCheckedPosition(int pos) {
        this.mCheckedPos = pos;
        if (mAdapter != null) {
            mAdapter.setChecked(pos);
        }
        if (mRecyclerView != null) {
            // Brings the newly checked item on screen; before the view exists, only the stored
            // position and the adapter state change.
            mRecyclerView.scrollToPosition(pos);
        }
    }

    public void addItem(MediaImage image) {
        if (mAdapter != null) {
            // Before onAttach there is no adapter, and this call has no effect.
            mAdapter.add(image);
        }
    }

    public void removeItem(MediaImage image) {
        if (mAdapter != null) {
            mAdapter.remove(image);
        }
    }
}
