/*
 * Forwards a tap on an appended-review picture to the adapter's CommentImgListener. It passes the
 * picture's fixed index, a fresh copy of the RateItem's appendedfeedPicPathList and the tapped
 * view. It does nothing while no listener is set.
 */
package com.taobao.ju.android.detail.adapter;

import android.view.View;

import com.taobao.ju.android.detail.model.comment.RateItem;

/**
 * The list is read at click time, so it includes any "_200x200" suffix that bindView wrote into
 * the array.
 */
class AppendedImageClickListener implements View.OnClickListener{

    final DetailCommentAdapter adapter;
    final int position;
    final RateItem data;


    AppendedImageClickListener(DetailCommentAdapter adapter,int position,RateItem data){
        this.adapter = adapter;
        this.position = position;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        if (adapter.mCommentImgListener != null) {
            adapter.mCommentImgListener.onImgClick(position, adapter.trans(data.appendedfeedPicPathList), view);
        }
    }
}
