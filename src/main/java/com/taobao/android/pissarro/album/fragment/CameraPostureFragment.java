/*
 * Provides the posture picker shown in the camera's lower area: a snapping scroll list of three
 * posture items. Each item pairs a match template, built from a raw resource, with two image URLs.
 * Each item change is stored as mCurrentPostion and reported to the callback. When the fragment is
 * shown again after being hidden, the stored item is reported again so the owner can restore it.
 * The cancel button only forwards to the callback.
 */
package com.taobao.android.pissarro.album.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.taobao.android.pissarro.album.adapter.CameraPostureAdapter;
import com.taobao.android.pissarro.album.entities.PostureItem;
import com.taobao.android.pissarro.discretescrollview.DiscreteScrollView;
import com.taobao.android.pissarro.discretescrollview.transform.ScaleTransformer;
import com.taobao.android.pissarro.util.PostureTemplateUtils;
import com.taobao.ju.android.R;

import java.util.ArrayList;
import java.util.List;

public class CameraPostureFragment extends BaseFragment implements View.OnClickListener, DiscreteScrollView.OnItemChangedListener {

    public interface OnPostureCallback{
        void onCancelClick();
        void onCurrentItemChanged(PostureItem item);
    }
    private OnPostureCallback mOnPostureCallback;

    private DiscreteScrollView mDiscreteScrollView;
    private CameraPostureAdapter mCameraPostureAdapter;

    /**
     * -1 means no item has been reported yet, and onHiddenChanged skips re-reporting in that case.
     */
    private int mCurrentPostion = -1;
    public void setOnPostureCallback(OnPostureCallback onPostureCallback) {
        this.mOnPostureCallback = onPostureCallback;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pissarro_camera_pose_fragment;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fires on hide and show transactions, for example when CameraFragment.showPostureFragment
        // shows this fragment again. The last selected item is then sent again.
        if(!hidden && mOnPostureCallback!= null && mCurrentPostion != -1){
            mOnPostureCallback.onCurrentItemChanged(mCameraPostureAdapter.getItem(mCurrentPostion));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        List<PostureItem> list= new ArrayList<>();
        // List order becomes adapter order, so position 0 is the posture built from posture_one.
        list.add(new PostureItem(
                PostureTemplateUtils.generatePostureMatchTemplate(getResources().openRawResource(R.raw.posture_one)),
                "https://images.example/posture/one-168-168.png",
                "https://images.example/posture/one-1125-2001.png"));
        list.add(new PostureItem(
                PostureTemplateUtils.generatePostureMatchTemplate(getResources().openRawResource(R.raw.posture_two)),
                "https://images.example/posture/two-168-168.png",
                "https://images.example/posture/two-1125-2001.png"));
        list.add(new PostureItem(
                PostureTemplateUtils.generatePostureMatchTemplate(getResources().openRawResource(R.raw.posture_three)),
                "https://images.example/posture/three-168-168.png",
                "https://images.example/posture/three-1125-2001.png"));

        mCameraPostureAdapter = new CameraPostureAdapter(list);
        mDiscreteScrollView = (DiscreteScrollView) view.findViewById(R.id.discrete_scroll_view);
        // The listener is added before the adapter is set, so an item-changed event fired by
        // setting the adapter is not missed.
        mDiscreteScrollView.addOnItemChangedListener(this);
        mDiscreteScrollView.setAdapter(mCameraPostureAdapter);
        mDiscreteScrollView.setSlideOnFling(true);
        // A 100 ms item transition, and a minimum scale of 0.75 bounds how small the transformer
        // makes off-center items.
        mDiscreteScrollView.setItemTransitionTimeMillis(100);
        mDiscreteScrollView.setItemTransformer(new ScaleTransformer.ScaleItemTransformerBuilder()
                .setMinScale(0.75f)
                .build());
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.cancel && mOnPostureCallback != null){
            mOnPostureCallback.onCancelClick();
        }
    }

    @Override
    public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, final int adapterPosition) {
        // Stored before notifying, so a later onHiddenChanged can repeat this item.
        this.mCurrentPostion = adapterPosition;
        if(mOnPostureCallback!= null){
            mOnPostureCallback.onCurrentItemChanged(mCameraPostureAdapter.getItem(adapterPosition));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this fragment from the scroll view's item-change listeners.
        mDiscreteScrollView.removeItemChangedListener(this);
    }
}
