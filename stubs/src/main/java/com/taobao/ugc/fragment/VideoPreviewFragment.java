// Stand-in for the UGC module's video preview (com.taobao.ugc.fragment, not in the tree): plays the chosen video of
// the extras' list in the platform's video view, over and over (the held listeners), until closed by a tap.
package com.taobao.ugc.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.taobao.ugc.component.input.data.Video;

import java.util.ArrayList;

public class VideoPreviewFragment extends Fragment {
    VideoView mVideoView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        mVideoView = new VideoView(inflater.getContext());
        root.addView(mVideoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        root.setOnClickListener(new VideoPreviewFinishListener(this));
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
        Video video = videos.get(position);
        mVideoView.setOnCompletionListener(new VideoPreviewCompletionListener(this));
        mVideoView.setOnErrorListener(new VideoPreviewErrorListener(this));
        mVideoView.setVideoURI(Uri.parse(video.videoUrl));
        mVideoView.start();
    }
}
