// Stand-in for the UGC kit's video preview (com.taobao.ugc.kit.fragment, not in the tree): plays the chosen video of
// the extras' list ("data", "position") in the platform's video view, over and over (the held listeners), until its
// close is tapped.
package com.taobao.ugc.kit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.taobao.ugc.kit.domain.Video;

import java.util.ArrayList;

public class VideoPreviewFragment extends Fragment {
    VideoView mVideoView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        mVideoView = new VideoView(inflater.getContext());
        root.addView(mVideoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        root.setOnClickListener(new VideoPlaybackCloseListener(this));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArrayList<Video> videos = getArguments().getParcelableArrayList("data");
        int position = getArguments().getInt("position");
        if (videos == null || position >= videos.size()) {
            getActivity().finish();
            return;
        }
        mVideoView.setOnCompletionListener(new VideoPlaybackCompletionListener(this));
        mVideoView.setOnErrorListener(new VideoPlaybackErrorListener(this));
        mVideoView.setVideoURI(Uri.parse(videos.get(position).videoUrl));
        mVideoView.start();
    }
}
