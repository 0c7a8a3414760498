/*
 * Lets the user pick gifts of a GiftComponent from a list under a header that shows its summary.
 * fillData snapshots each gift's selected flag, and clicks then change the flags on the Gift
 * objects directly. When the limit is exactly one, a click selects that gift alone and posts a
 * GiftPickerRefreshRunnable 250 ms later; otherwise a click toggles the gift and a save button is
 * shown. dismiss writes the snapshot back, which undoes the clicks, while superDismiss closes
 * without restoring.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.view.adapter.GiftPickAdapter;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.GiftComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.Gift;

import java.util.List;

/**
 * 选赠品的界面
 */
public class GiftPickerPanel extends ActionBarPanel<GiftComponent> implements AdapterView.OnItemClickListener {

    /**
     * Set in fillData and read by onItemClick and dismiss, so fillData must run first.
     */
    GiftComponent activityComponent;
    private ListView listView;
    private Button btnSave;
    private View vHeader;
    private TextView tvTitle;
    private GiftPickAdapter adapter;
    /**
     * Selected flags copied by index when fillData runs; dismiss writes them back.
     */
    public boolean[] prevSelected;

    public GiftPickerPanel(Activity activity) {
        super(activity);
    }

    private void backupPrevSelectedInfo(List<Gift> gifts) {
        // A null list gives an empty snapshot.
        int size = gifts != null ? gifts.size() : 0;
        prevSelected = new boolean[size];
        for (int i = 0; i < size; i++) {
            prevSelected[i] = gifts.get(i).isSelected();
        }
    }

    private void recoveryPrevSelectedInfo(List<Gift> gifts) {
        // Restores by position, so the list must still hold the same gifts in the same order, with
        // at least prevSelected.length entries.
        if (gifts != null) {
            for (int i = 0; i < prevSelected.length; i++) {
                gifts.get(i).setSelected(prevSelected[i]);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        position -= 1;//由于存在头部，所以此处真实的位置需要减一
        // A click on the header gives -1 after the shift and is ignored.
        if (position < 0) {
            return;
        }
        Gift gift = adapter.getItem(position);
        // A gift that is gone (its box hidden) can't be picked.
        if (!gift.isValid()) {
            return;
        }
        // Single-pick mode: clicking an unselected gift selects it and clears every other row.
        // Clicking the gift that is already selected calls dismiss, which puts back the flags
        // saved in fillData.
        if (activityComponent.getMaxGiftQuantity() == 1) {
            if (!gift.isSelected()) {
                gift.setSelected(true);
                for (int i = 0; i < adapter.getCount(); i++) {
                    if (i != position) {
                        Gift otherGift = adapter.getItem(i);
                        otherGift.setSelected(false);
                    }
                }
                adapter.notifyDataSetChanged();
                Handler handler = new Handler();
                // The runnable runs 250 ms later, after the new selection has been redrawn.
                handler.postDelayed(new GiftPickerRefreshRunnable(this), 250);
            } else {
                dismiss();
            }
        } else {
            // Multi-pick mode simply flips the tapped gift's flag.
            gift.setSelected(!gift.isSelected());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View inflate() {
        View view = View.inflate(activity, R.layout.purchase_panel_gift, null);
        listView = (ListView) view.findViewById(R.id.lv_gift);
        btnSave = (Button) view.findViewById(R.id.btn_save);
        // The header is inflated on its own and added in fillData, which shifts every row's list
        // position up by one.
        vHeader = View.inflate(activity, R.layout.purchase_panel_gift_header, null);
        tvTitle = (TextView) vHeader.findViewById(R.id.header_title);
        return view;
    }

    @Override
    public void fillData(final GiftComponent activityComponent) {
        this.activityComponent = activityComponent;
        String title = activity.getString(R.string.Purchase_Panel_Gift_Title);
        setTitle(title);
        backupPrevSelectedInfo(this.activityComponent.getGifts());
        // The save button is hidden only when the limit is exactly 1 and shown for any other
        // value.
        if (this.activityComponent.getMaxGiftQuantity() == 1) {
            btnSave.setVisibility(View.GONE);
        } else {
            btnSave.setVisibility(View.VISIBLE);
        }
        btnSave.setOnClickListener(new GiftConfirmClickListener(this));
        tvTitle.setText(this.activityComponent.getSummary());
        // The header is added before setAdapter, which older Android versions require.
        listView.addHeaderView(vHeader);
        adapter = new GiftPickAdapter(activity, this.activityComponent.getGifts());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        recoveryPrevSelectedInfo(activityComponent.getGifts());
    }

    // closes the panel without restoring the previous selection
    void superDismiss() {
        super.dismiss();
    }
}
