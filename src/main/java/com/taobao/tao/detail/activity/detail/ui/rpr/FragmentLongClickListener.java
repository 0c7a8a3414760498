/*
 * Resets the fragment's lucy counter to zero on a long press once it exceeds 10, and returns false
 * so the long press is not consumed and normal handling continues.
 */
package com.taobao.tao.detail.activity.detail.ui.rpr;

import android.view.View;

/**
 * 对view的长按点击监听
 */
class FragmentLongClickListener implements View.OnLongClickListener{
    /** fragment对象 **/
    final DetailCommentFragment fragment;

    FragmentLongClickListener(DetailCommentFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v){
        if(fragment.lucy > 10){
            fragment.lucy = 0;
        }
        return false;
    }
}
