/*
 * Builds and shows a settings dialog whose pages are setting boards, shown in a ViewPager with a
 * tab strip above it. The constructor inflates the layout, wires the cancel button to dismiss and
 * the OK button to dismiss and then confirm, and hands the boards to a SettingPagerAdapter.
 * Confirmation goes through ConfirmClickListener and ConfirmRunnable to confirmCurrentBoard, which
 * confirms only the board on the page showing at that moment.
 */
package com.taobao.android.trade.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.trade.ui.adapter.SettingPagerAdapter;
import com.taobao.android.trade.ui.board.CacheSettingBoard;
import com.taobao.android.trade.ui.widget.PagerSlidingTabStrip;
import com.taobao.ju.android.ResourceIds;

import java.util.ArrayList;
import java.util.List;

public class SettingDialog {
    protected Activity activity;
    protected View contentView;
    protected TextView okView;
    protected TextView cancelView;
    protected Dialog dialog;
    protected ViewPager pager;
    protected List<SettingBoard> boards;

    public SettingDialog(Activity activity, @Nullable List<SettingBoard> boards){
        this.activity = activity;
        // The list is copied, so later changes to the caller's list don't alter the pages; a null
        // list yields one default CacheSettingBoard.
        if(boards != null){
            this.boards = new ArrayList<>(boards);
        }else{
            this.boards = new ArrayList<>();
            this.boards.add(new CacheSettingBoard(activity));
        }

        this.contentView = View.inflate(activity, ResourceIds.LayoutIds.trade_setting_dialog,null);
        this.okView = (TextView) contentView.findViewById(ResourceIds.ViewIds.tv_OK);
        this.cancelView = (TextView) contentView.findViewById(ResourceIds.ViewIds.tv_cancel);
        this.dialog = new Dialog(activity, ResourceIds.StyleIds.Trade_SettingDialog);
        this.dialog.setContentView(contentView);
        this.cancelView.setOnClickListener(new DismissClickListener(this));
        this.okView.setOnClickListener(new ConfirmClickListener(this));
        this.pager = (ViewPager) contentView.findViewById(ResourceIds.ViewIds.vp_setting);
        SettingPagerAdapter adapter = new SettingPagerAdapter(this.boards);
        pager.setAdapter(adapter);

        PagerSlidingTabStrip tabStrip = (PagerSlidingTabStrip) contentView.findViewById(ResourceIds.ViewIds.tabs);
        // The tab strip is bound to the pager only after the adapter has been attached to it.
        tabStrip.setViewPager(pager);
    }


    public void show(){
        dialog.show();
    }

    protected void confirmCurrentBoard(){
        // The same boards list backs the adapter, so the pager's current index picks the board
        // that is on screen.
        int index = pager.getCurrentItem();
        this.boards.get(index).confirm();
    }

    public interface SettingBoard{
        String getTitle();
        View getView();
        void confirm();

    }

}
