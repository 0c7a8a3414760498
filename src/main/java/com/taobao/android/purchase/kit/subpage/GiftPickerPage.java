/*
 * Lets the user pick gifts from a GiftComponent in a list with a summary header. bindData
 * snapshots each gift's selected flag into prevSelected, and canBack writes that snapshot back, so
 * leaving through back undoes any toggles. When the component allows at most one gift, a tap
 * selects that gift alone and schedules a GiftDismissRunnable, and the save button is hidden.
 * Otherwise taps toggle gifts and the save button's GiftConfirmClickListener handles the result.
 */
package com.taobao.android.purchase.kit.subpage;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.subpage.adapter.GiftPickAdapter;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.GiftComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.Gift;

import java.util.List;

/**
 * 赠品选择主页面
 * 
 * 
 */
public class GiftPickerPage extends BasePage implements AdapterView.OnItemClickListener {

    /**
     * Inflated once by makeView; initControlViews also creates it if it is still missing.
     */
    private View view;
    /**
     * Rebuilt on each bind; onItemClick reads gifts through it by index.
     */
    private GiftPickAdapter adapter;

    // 打开页面时的选中状态备份，返回时恢复
    public boolean[] prevSelected;

    public GiftPickerPage(Context context) {
        super(context);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public PageType type() {
        return PageType.GIFT;
    }

    @Override
    public String title() {
        return context.getString(R.string.Purchase_Page_Gift_Title);
    }

    @Override
    protected View makeView() {
        if (view == null) {
            view = View.inflate(context, R.layout.purchase_page_gift, null);
        }
        return view;
    }

    /**
     * Always allows going back, but first restores the selections captured when the page was
     * bound.
     */
    @Override
    public boolean canBack() {
        GiftComponent component = (GiftComponent) this.component;
        recoveryPrevSelectedInfo(component.getGifts());
        return true;
    }

    @Override
    protected void bindData() {
        initControlViews();
    }

    @Override
    public void addData(Object vo) {
    }

    /**
     * The snapshot is taken before any listener is attached, so it holds the state as the page
     * opened.
     */
    private void initControlViews() {
        GiftComponent component = (GiftComponent) this.component;
        List<Gift> gifts = component.getGifts();
        backupPrevSelectedInfo(gifts);
        Button btn = (Button) view.findViewById(R.id.gift_btn_save);
        // With a limit of one, a tap commits the choice, so no save button is needed.
        if (component.getMaxGiftQuantity() == 1) {
            btn.setVisibility(View.GONE);
        } else {
            btn.setVisibility(View.VISIBLE);
        }
        btn.setOnClickListener(new GiftConfirmClickListener(this, component));
        // 为页面添加一个header
        // 并添加赠品的标题信息
        // header
        View header = View.inflate(context, R.layout.purchase_page_gift_header, null);
        TextView tv = (TextView) header.findViewById(R.id.header_title);
        tv.setText(component.getSummary());
        if (this.view == null) {
            this.view = View.inflate(context, R.layout.purchase_page_gift, null);
        }
        ListView list = (ListView) this.view.findViewById(R.id.gift_listview);
        // The header takes list position 0, which is why onItemClick subtracts 1 to get the gift
        // index.
        list.addHeaderView(header);
        adapter = new GiftPickAdapter(context, (GiftComponent) this.component);
        adapter.setIsMaxGiftNumEqualToOne(this.pageContainer,
                ((GiftComponent) this.component).getMaxGiftQuantity() == 1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GiftComponent component = (GiftComponent) this.component;
        // Position 0 is the header, giving -1 here and an early return.
        int realIndex = position - 1;
        if (realIndex < 0) {
            return;
        }
        Gift gift = adapter.getItem(realIndex);
        // A gift that is gone (its box hidden) can't be picked.
        if (!gift.isValid()) {
            return;
        }
        // In single mode, tapping an unselected gift selects it and clears every other gift.
        // Tapping the gift that is already selected only dismisses the container.
        if (component.getMaxGiftQuantity() == 1) {
            // 单选模式
            if (!gift.isSelected()) {
                // 当前是没有选中的在这做选中
                gift.setSelected(true);
                for (int i = 0; i < adapter.getCount(); i++) {
                    if (i != realIndex) {
                        adapter.getItem(i).setSelected(false);
                    }
                }
                // 更新界面
                adapter.notifyDataSetChanged();
                // 延迟保存 已选赠品 并退回
                new Handler().postDelayed(new GiftDismissRunnable(this, component), 250);
            } else {
                // 关闭界面
                pageContainer.dismiss();
            }
        } else {
            // Multi mode flips the tapped gift and redraws without leaving the page.
            gift.setSelected(!gift.isSelected());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A null list gives an empty snapshot, for example three gifts with only the second selected
     * give {false, true, false}.
     */
    private void backupPrevSelectedInfo(List<Gift> gifts) {
        int count = gifts != null ? gifts.size() : 0;
        prevSelected = new boolean[count];
        for (int i = 0; i < count; i++) {
            Gift gift = gifts.get(i);
            prevSelected[i] = gift.isSelected();
        }
    }

    /**
     * Walks the snapshot's length, so the list must still hold at least as many gifts as when it
     * was saved. A null list leaves everything unchanged.
     */
    private void recoveryPrevSelectedInfo(List<Gift> gifts) {
        if (gifts != null) {
            for (int i = 0; i < prevSelected.length; i++) {
                gifts.get(i).setSelected(prevSelected[i]);
            }
        }
    }
}
