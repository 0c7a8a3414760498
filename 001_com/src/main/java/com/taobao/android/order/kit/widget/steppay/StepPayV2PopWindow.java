/*
 * Builds a bottom-anchored popup that lists an order's step-payment detail rows and its action
 * buttons, and turns a button tap into an event. The constructor merges detailInfo and then
 * multiDetailInfo into one list and builds the whole view at once, so the order data must be
 * complete before construction. TailAdapter renders that list and puts a divider on the first
 * multiDetailInfo row. show() dims the host window and opens the popup, and onDismiss restores
 * full opacity. A tap posts a StepPayPopEvent to the EventCenter of the namespace given to
 * setEventNamespace, so that setter should be called before the user can tap.
 */
package com.taobao.android.order.kit.widget.steppay;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.order.kit.OrderResources;
import com.taobao.android.order.kit.model.ActionInfo;
import com.taobao.android.order.kit.request.OrderRequest;
import com.taobao.android.order.kit.utils.KitSettings;
import com.taobao.android.order.kit.utils.Tools;
import com.taobao.android.order.kit.utils.OrderImageLoader;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.event.EventDispatcher;
import com.taobao.order.component.detail.OrderComponent;
import com.taobao.order.model.DetailInfoDO;
import com.taobao.order.model.OrderDetailDO;

import java.util.ArrayList;
import java.util.List;

public class StepPayV2PopWindow implements View.OnClickListener, PopupWindow.OnDismissListener {

    /**
     * Created once in initStepPayView; show, isShowing and dismiss rely on it being set by the
     * constructor.
     */
    private PopupWindow mPopupWindow;

    private Activity mContext;

    private OrderDetailDO mOrderDetailDO;
    /**
     * Stays null until setEventNamespace is called; postEvent reads it at click time, not at
     * construction.
     */
    private String mEventNamespace;

    /**
     * Holds the detailInfo entries first and the multiDetailInfo entries after them; the divider
     * index computed in getView depends on this order.
     */
    private List<DetailInfoDO> mDetailInfoDOList;

    public StepPayV2PopWindow(Activity context, OrderDetailDO orderDetailDO) {
        mContext = context;
        mOrderDetailDO = orderDetailDO;
        mDetailInfoDOList = new ArrayList<DetailInfoDO>();
        // Either source list may be absent, in which case the combined list holds only the other
        // one, or nothing.
        if (mOrderDetailDO != null
                && mOrderDetailDO.detailInfo != null) {
            mDetailInfoDOList.addAll(mOrderDetailDO.detailInfo);
        }

        if (mOrderDetailDO != null
                && mOrderDetailDO.multiDetailInfo != null) {
            mDetailInfoDOList.addAll(mOrderDetailDO.multiDetailInfo);
        }

        // Runs after the list is filled, so the adapter attached inside sees every row.
        initStepPayView();
    }

    public void setEventNamespace(String eventNamespace){
        this.mEventNamespace=eventNamespace;
    }

    private void initStepPayView() {

        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View parentView = layoutInflater.inflate(OrderResources.OrderLayoutRes.order_steppay_popwindow, null);

        TextView title = (TextView) parentView.findViewById(OrderResources.OrderIdRes.step_pay_title);
        title.setText(mOrderDetailDO.title);

        //小黄条
        View warnTipsView = parentView.findViewById((OrderResources.OrderIdRes.warn_tips_view));
        // The warning bar appears only when warnTips exists; its icon is shown only for a
        // non-empty URL and is otherwise GONE so it takes no space.
        if (mOrderDetailDO.warnTips != null) {
            warnTipsView.setVisibility(View.VISIBLE);
            TextView warnTipsTitle = (TextView) parentView.findViewById(OrderResources.OrderIdRes.warn_tips_title);
            AliImageView warnTipsIcon = (AliImageView) parentView.findViewById(OrderResources.OrderIdRes.warn_tips_icon);
            warnTipsTitle.setText(mOrderDetailDO.warnTips.desc);
            if (!TextUtils.isEmpty(mOrderDetailDO.warnTips.icon)) {
                warnTipsIcon.setVisibility(View.VISIBLE);
                OrderImageLoader.getInstance().loadImageUrl(mOrderDetailDO.warnTips.icon, warnTipsIcon, true);
            } else {
                warnTipsIcon.setVisibility(View.GONE);
            }
        } else {
            warnTipsView.setVisibility(View.GONE);
        }

        ListView stepPayListView = (ListView) parentView.findViewById(OrderResources.OrderIdRes.step_pay_listview);

        TailAdapter tailAdapter = new TailAdapter();
        stepPayListView.setAdapter(tailAdapter);

        // 解析底部的事件Code, 底部按钮
        LinearLayout steppay_op_view = (LinearLayout) parentView.findViewById(OrderResources.OrderIdRes.steppay_op_view);
        // Clears any children left in the inflated container so it holds only the buttons added
        // below.
        steppay_op_view.removeAllViews();
        if ((mOrderDetailDO != null) &&
                (mOrderDetailDO.op != null) &&
                (mOrderDetailDO.op.size() > 0)) {
            // Each converted ActionInfo yields exactly one button, in list order.
            final List<ActionInfo> opButtonList = Tools.convertCodeList(mOrderDetailDO.op, "orderop", null, null);

            for (ActionInfo opButton : opButtonList) {
                Button bt = (Button) LayoutInflater.from(mContext).inflate(OrderResources.OrderLayoutRes.order_button, steppay_op_view, false);
                bt.setText(opButton.text);
                // Highlighted actions get the red button drawable with white text, and the rest
                // get the plain background and text colors.
                if (opButton.highlight) {
                    bt.setBackgroundResource(OrderResources.OrderDrawableRes.order_btn_red);
                    bt.setTextColor(mContext.getResources().getColor(OrderResources.OrderColorRes.order_c_white));
                } else {
                    bt.setBackgroundColor(mContext.getResources().getColor(OrderResources.OrderColorRes.order_b_b));
                    bt.setTextColor(mContext.getResources().getColor(OrderResources.OrderColorRes.order_l_c));
                }
                // The tag carries the ActionInfo to onClick, since every button shares this object
                // as its click listener.
                bt.setTag(opButton);
                bt.setOnClickListener(this);
                steppay_op_view.addView(bt);
            }
        }



        // Width fills the screen, and the height is 375 scaled by screen_density, e.g. a density
        // of 3.0 gives 1125 px; the final true makes the popup focusable.
        mPopupWindow
                = new PopupWindow(parentView, ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (KitSettings.screen_density * 375), true);

        mPopupWindow.setTouchable(true);

        mPopupWindow.setFocusable(true);

        // Together with the background drawable set below, this lets a touch outside the popup
        // dismiss it.
        mPopupWindow.setOutsideTouchable(true);

        // Semi-transparent black background: an alpha byte of 0xb0 is 176 of 255.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));

        mPopupWindow.setOnDismissListener(this);

        mPopupWindow.setAnimationStyle(OrderResources.OrderStyle.PopupAnimation);


    }

    public void show() {

        // Dims the whole activity window to 0.2 before the popup appears; onDismiss undoes this.
        backgroundAlpha(0.2f);

        mPopupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

    }

    /**
     * The action's url decides the event: with a url, id 10 carries a request built from that url
     * with the event as basic info; without one, id 8 carries a request built from the event code.
     * Both requests hold an OrderComponent with the main order id.
     */
    @Override
    public void onClick(View v) {

        OrderComponent orderComponent = new OrderComponent();
        orderComponent.setMainOrderId(mOrderDetailDO.mainOrderId);
        ActionInfo actionInfo = (ActionInfo) v.getTag();

        if (actionInfo != null) {
            if (!TextUtils.isEmpty(actionInfo.url)) {

                OrderRequest orderRequest = new OrderRequest(actionInfo.url);
                orderRequest.setBasicInfo(actionInfo.event);
                orderRequest.setStorageComponent(orderComponent);

                postEvent(10, orderRequest);
            } else {
                postEvent(8, new OrderRequest(actionInfo.event, orderComponent));
            }
        }

        // The popup closes after every tap, even when the tag is missing and nothing was posted,
        // and closing fires onDismiss to restore the window alpha.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }


    /**
     * Looks up the dispatcher by namespace at call time; if none is found, the event is dropped
     * silently.
     */
    protected void postEvent(int eventId, Object param) {
        EventDispatcher eventCenter = EventCenter.getInstance(this.mEventNamespace);
        if (eventCenter != null) {
            eventCenter.postEvent(new StepPayPopEvent(this, eventId, param));
        }
    }


    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {

        // Values outside 0 to 1 fall back to fully opaque, e.g. 1.5 becomes 1.
        if (bgAlpha < 0 || bgAlpha > 1) {
            bgAlpha = 1;
        }

        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();

        // This alpha applies to the entire activity window, not only to the area behind the popup.
        lp.alpha = bgAlpha; //0.0-1.0

        mContext.getWindow().setAttributes(lp);

    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    /**
     * Runs on every dismissal path (button tap, outside touch, back key or dismiss()), so the
     * window is never left dimmed.
     */
    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
    }

    public class TailAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mDetailInfoDOList == null ? 0 : mDetailInfoDOList.size();
        }

        @Override
        public DetailInfoDO getItem(int position) {
            return mDetailInfoDOList == null ? null : mDetailInfoDOList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, so ids are not stable across data changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder2 vh;
            // A recycled row already carries its ViewHolder2 as a tag, so lookups are skipped.
            if (convertView != null) {
                vh = (ViewHolder2) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(mContext).inflate(OrderResources.OrderLayoutRes.order_steppay_item, parent, false);

                vh = new ViewHolder2();
                vh.title = (TextView) convertView.findViewById(OrderResources.OrderIdRes.item_title);
                vh.titleTips = (TextView) convertView.findViewById(OrderResources.OrderIdRes.item_title_tips);
                vh.value = (TextView) convertView.findViewById(OrderResources.OrderIdRes.item_value);
                vh.valueTips = (TextView) convertView.findViewById(OrderResources.OrderIdRes.item_value_tips);
                vh.divider = convertView.findViewById(OrderResources.OrderIdRes.line_divider);
                convertView.setTag(vh);
            }

            // True only at the index just past the detailInfo entries, the first multiDetailInfo
            // row. For example, with 3 detailInfo rows and 2 multi rows, position 3 gets the
            // divider; with no multi rows that index does not exist, so no row shows it.
            boolean lastRow = (mOrderDetailDO != null
                    && mOrderDetailDO.detailInfo != null
                    && position == mOrderDetailDO.detailInfo.size());

            bindView(vh, getItem(position), lastRow);

            return convertView;
        }

        /**
         * Caches a row's five child views so that getView looks them up only once per inflated
         * row.
         */
        class ViewHolder2 {
            TextView title;
            TextView titleTips;
            TextView value;
            TextView valueTips;
            View divider;
        }

        /**
         * Every field is reset on each bind because rows are recycled and would otherwise keep an
         * earlier item's text, color or divider.
         */
        private void bindView(ViewHolder2 vh, DetailInfoDO item, boolean lastRow) {
            vh.title.setText(item.name);
            Tools.fillView(vh.titleTips, item.nameTips, new Tools.TextViewFiller());

            // 价格字体颜色处理
            if (item.highLight) {
                vh.value.setTextColor(mContext.getResources().getColor(OrderResources.OrderColorRes.order_detail_highlight_text_color));
                vh.value.setText(Tools.getStyledPrice(item.value,
                        mContext.getResources().getDimensionPixelSize(OrderResources.OrderDimenRes.order_detail_price_big_size),
                        mContext.getResources().getColor(OrderResources.OrderColorRes.order_detail_highlight_text_color)));
            } else {
                // The color is set in both branches so that a recycled row that was highlighted
                // loses its highlight color.
                vh.value.setTextColor(mContext.getResources().getColor(OrderResources.OrderColorRes.order_detail_head_text_color));
                vh.value.setText(item.value);
            }
            Tools.fillView(vh.valueTips, item.valueTips, new Tools.TextViewFiller());

            // 分割线只在detailInfo之后的第一行显示
            vh.divider.setVisibility(lastRow ? View.VISIBLE : View.GONE);

        }
    }
}
