/*
 * View model for a list footer whose text and progress visibility follow a FooterState held in an
 * observable field. Each time a state is set, a callback maps it to a message and a spinner
 * visibility. The finished and endless states also send an exposure track event whose spm ends in
 * the state's page number. The constructor registers that callback before setting an initial
 * disabled state, so the footer starts with empty text and a hidden spinner.
 */
package com.taobao.ju.android.profile.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.Rect;
import android.view.View;

import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.profile.adapter.BindingRecyclerAdapter;
import com.taobao.ju.android.profile.R2;
import com.taobao.ju.track.builder.TrackBuilder2;

public class FooterItem extends BaseObservable implements BindingRecyclerAdapter.IRecycleItem {
    /**
     * Callers change the footer by setting a FooterState here; the callback reads state and
     * pageNum from the current value.
     */
    public ObservableField<FooterState> stateObservableField = new ObservableField<>();
    public ObservableField<String> text = new ObservableField<>();
    public ObservableInt isProgressVisible = new ObservableInt();

    private Context context;

    public FooterItem(Context context) {
        this.context = context;
        stateObservableField.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (stateObservableField.get().state == FooterState.STATE_LOADING) {
                    text.set("正在加载中..");
                    isProgressVisible.set(View.VISIBLE);
                } else if (stateObservableField.get().state == FooterState.STATE_FINISHED) {
                    text.set("没有更多商品了");
                    isProgressVisible.set(View.GONE);

                    TrackBuilder2 tb = TrackBuilder2.make(UTCtrlParam.PROFILE_RECOMMEND_LIST_LOAD_MORE);
                    // Example: pageNum 3 gives an spm made of the fixed prefix, the control name
                    // and then ".3".
                    tb.add("spm", "a240c.7662946." + UTCtrlParam.PROFILE_RECOMMEND_LIST_LOAD_MORE + "." + stateObservableField.get().pageNum);
                    JuUserTrack.expose(FooterItem.this.context, tb);
                } else if (stateObservableField.get().state == FooterState.STATE_FAILED) {
                    text.set("加载失败，稍后重试");
                    isProgressVisible.set(View.GONE);
                } else {
                    text.set("");
                    isProgressVisible.set(View.GONE);

                    // Disabled and endless both clear the text, but only endless is tracked.
                    if (stateObservableField.get().state == FooterState.STATE_ENDLESS) {
                        TrackBuilder2 tb = TrackBuilder2.make(UTCtrlParam.PROFILE_RECOMMEND_LIST_LOAD_MORE);
                        tb.add("spm", "a240c.7662946." + UTCtrlParam.PROFILE_RECOMMEND_LIST_LOAD_MORE + "." + stateObservableField.get().pageNum);
                        JuUserTrack.expose(FooterItem.this.context, tb);
                    }
                }
            }
        });
        // Set after the callback is attached so that the callback runs once and fills text and
        // isProgressVisible.
        FooterState state = new FooterState();
        state.state = FooterState.STATE_DISABLED;
        stateObservableField.set(state);
    }

    @Override
    public int getItemType() {
        return R2.layout.jhs_profile_item_footer;
    }

    @Override
    public int getSpanSize(int position) {
        // Returns the position argument unchanged.
        return position;
    }

    @Override
    public void getItemOffsets(int position, Rect rect) {
        rect.set(0, 0, 0, 0);
    }


    /**
     * state holds one of the STATE_ constants; pageNum is read only for the spm suffix.
     */
    public static class FooterState {
        public static final int STATE_DISABLED = 0;
        public static final int STATE_LOADING = 1;
        public static final int STATE_FINISHED = 2;
        public static final int STATE_ENDLESS = 3;
        public static final int STATE_FAILED = 4;

        public int state;
        public int pageNum;
    }
}
