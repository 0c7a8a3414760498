/*
 * Shows a plain dialog whose pages are setting boards in a ViewPager with a tab strip, plus OK and
 * cancel buttons. The constructor builds everything, so show only displays it. Cancel simply
 * dismisses. OK dismisses and then calls confirm on the board whose page is currently selected,
 * letting each board apply its own changes.
 */
package com.taobao.android.trade.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.trade.ui.adapter.SettingPagerAdapter;
import com.taobao.android.trade.ui.board.TemplateSettingBoard;
import com.taobao.android.trade.ui.widget.PagerSlidingTabStrip;
import com.taobao.android.trade.uikit.R;

import java.util.ArrayList;
import java.util.List;

public class SettingDialog {

    protected View contentView;
    protected TextView okButton,cancelButton;
    protected Dialog dialog;
    protected Activity activity;
    protected List<SettingBoard> settingBoards;
    protected ViewPager viewPager;

    public SettingDialog(Activity activity, @Nullable List<SettingBoard> boards) {
        this.activity=activity;
        // The caller's list is copied so later changes to it do not alter the pages; a null list
        // yields a single default template cache board.
        if(boards!=null){
            settingBoards = new ArrayList<SettingBoard>(boards);
        }else{
            settingBoards = new ArrayList<SettingBoard>();
            settingBoards.add(new TemplateSettingBoard(activity));
        }
        contentView = View.inflate(activity,R.layout.trade_setting_dialog,null);
        okButton =  (TextView) contentView.findViewById(R.id.tv_OK);
        cancelButton =  (TextView) contentView.findViewById(R.id.tv_cancel);
        dialog = new Dialog(activity,R.style.Trade_SettingDialog);
        dialog.setContentView(contentView);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Posting to a Handler created on the click thread delays confirm until after the
                // current click handling and the dismiss call return.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        confirmCurrentBoard();
                    }
                });
            }
        });
        viewPager = (ViewPager) contentView.findViewById(R.id.vp_setting);
        SettingPagerAdapter pagerAdapter = new SettingPagerAdapter(settingBoards);
        viewPager.setAdapter(pagerAdapter);
        PagerSlidingTabStrip tabsStrip = (PagerSlidingTabStrip) contentView.findViewById(R.id.tabs);
        tabsStrip.setViewPager(viewPager);
    }


    public void show(){
        dialog.show();
    }

    protected final void confirmCurrentBoard(){
        // The current pager position indexes settingBoards directly, which holds because the
        // adapter was built on this same list in the same order.
        int index = viewPager.getCurrentItem();
        settingBoards.get(index).confirm();
    }

    public interface SettingBoard{

        String getTitle();

        View getView();

        void confirm();
    }
}
