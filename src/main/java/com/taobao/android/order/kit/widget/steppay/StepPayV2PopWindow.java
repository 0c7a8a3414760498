/*
 * Shows a bottom sheet for a step-paid order over a dimmed full-screen backdrop. The sheet holds a
 * title, an optional warning tip, a list of detail rows and a row of action buttons. The
 * constructor merges detailInfo and then multiDetailInfo into one row list and builds the whole
 * view tree and window at once, so show, dismiss and isShowing work right after construction. A
 * button tap turns its OrderAction into an OrderRequest, posts it on the event bus picked by
 * setEventNamespace and closes the window. Backdrop taps go through DismissClickListener, and the
 * fade-out's listener also closes the window when it ends.
 */
package com.taobao.android.order.kit.widget.steppay;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.order.kit.R;
import com.taobao.android.order.kit.action.OrderAction;
import com.taobao.android.order.kit.request.OrderRequest;
import com.taobao.android.order.kit.utils.OrderImageLoader;
import com.taobao.android.order.kit.utils.PriceUtils;
import com.taobao.android.order.kit.utils.Tools;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.result.DetailInfoDO;
import com.taobao.order.result.TailOrderDetailDO;
import com.taobao.order.track.OrderLog;
import com.taobao.order.track.TrackConstants;

import java.util.ArrayList;
import java.util.List;

public class StepPayV2PopWindow implements View.OnClickListener {
    private Activity activity;
    /**
     * Package-visible so DismissAnimationListener can close it; it is created in initView and
     * never reassigned.
     */
    PopupWindow popupWindow;
    private View contentView;
    /**
     * Dimmed full-screen parent of the sheet, package-visible so DismissClickListener can disable
     * it on tap.
     */
    LinearLayout backgroundLayout;
    private TailOrderDetailDO stepPayData;
    /**
     * Rows for the adapter, detailInfo entries first and multiDetailInfo after them; it stays
     * empty when stepPayData is null.
     */
    private List<DetailInfoDO> detailItems;

    private AlphaAnimation fadeInAnimation;
    private AlphaAnimation fadeOutAnimation;
    private TranslateAnimation slideInAnimation;
    private TranslateAnimation slideOutAnimation;
    /**
     * Read only when postEvent runs, so setting it at any time before a button tap is enough.
     */
    private String eventNamespace;

    public void setEventNamespace(String namespace) {
        this.eventNamespace = namespace;
    }

    public StepPayV2PopWindow(Activity activity, TailOrderDetailDO stepPayData) {
        this.activity = activity;

        this.stepPayData = stepPayData;
        detailItems = new ArrayList<DetailInfoDO>();
        if (this.stepPayData != null && this.stepPayData.detailInfo != null) {
            detailItems.addAll(this.stepPayData.detailInfo);
        }
        if (this.stepPayData != null && this.stepPayData.multiDetailInfo != null) {
            detailItems.addAll(this.stepPayData.multiDetailInfo);
        }
        initView();
    }

    private void initView() {
        contentView = LayoutInflater.from(activity).inflate(R.layout.order_step_popwindow, null);
        // 设置contentview的宽高
        int height = (int) (Tools.screenHeight(contentView.getContext()) * 0.6);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Inflating with a null root leaves no layout params, so they are created here; the
        // assignments below then set the final size either way.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(MATCH_PARENT, (int) (height * 0.6));
            contentView.setLayoutParams(layoutParams);
        }
        layoutParams.width = MATCH_PARENT;
        layoutParams.height = height;
        // 半透明背景的父布局，点击后关闭
        backgroundLayout = new LinearLayout(contentView.getContext());
        // Bottom gravity pins the sheet to the foot of the full-screen backdrop and leaves the
        // dimmed area above it open to taps.
        backgroundLayout.setGravity(Gravity.BOTTOM);
        backgroundLayout.setBackgroundColor(Color.parseColor("#7F000000"));
        backgroundLayout.addView(contentView);
        backgroundLayout.setOnClickListener(new DismissClickListener(this));

        fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setDuration(200);
        fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setDuration(200);
        // Only the fade-out has a listener, so the end of that animation is what closes the window
        // through DismissAnimationListener.
        fadeOutAnimation.setAnimationListener(new DismissAnimationListener(this));

        // Slides from one full own height below its resting place up into it; the slide-out below
        // runs the same path in reverse.
        slideInAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF,
                1f, TranslateAnimation.RELATIVE_TO_SELF, 0);
        slideInAnimation.setDuration(200);
        slideOutAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF,
                0, TranslateAnimation.RELATIVE_TO_SELF, 1f);
        slideOutAnimation.setDuration(200);

        // 到最后初始化 popupwindow
        fillContent(contentView);
        ViewGroup.LayoutParams dawdlerParam = new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        FrameLayout delegateLayout = new FrameLayout(contentView.getContext());
        delegateLayout.addView(backgroundLayout, dawdlerParam);

        // A full-screen, focusable window lets the backdrop cover the activity and take taps
        // outside the sheet; adjust-resize lets the window shrink when a keyboard opens.
        popupWindow = new PopupWindow(delegateLayout, MATCH_PARENT, MATCH_PARENT, true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

    }

    private void fillContent(View view) {
        TextView mainTitle = (TextView) view.findViewById(R.id.step_pay_title);
        // With no title in the data, the layout's own text stays as it is.
        if (stepPayData != null && stepPayData.title != null) {
            mainTitle.setText(stepPayData.title);
        }

        View tipsLayout = view.findViewById(R.id.warn_tips_view);
        // The tip block shows only when warnTips exists; an empty desc becomes empty text, and the
        // icon is hidden unless a URL string is given.
        if (stepPayData != null && stepPayData.warnTips != null) {
            tipsLayout.setVisibility(View.VISIBLE);
            TextView warnTipsTitle = (TextView) view.findViewById(R.id.warn_tips_title);
            AliImageView warnTipsIcon = (AliImageView) view.findViewById(R.id.warn_tips_icon);
            // title
            warnTipsTitle.setText(TextUtils.isEmpty(stepPayData.warnTips.desc) ? "" : stepPayData.warnTips.desc);
            // icon
            if (!TextUtils.isEmpty(stepPayData.warnTips.icon)) {
                warnTipsIcon.setVisibility(View.VISIBLE);
                OrderImageLoader.getInstance().loadImageUrl(stepPayData.warnTips.icon, warnTipsIcon, true);
            } else {
                warnTipsIcon.setVisibility(View.GONE);
            }
        } else {
            tipsLayout.setVisibility(View.GONE);
        }
        ListView listView = (ListView) view.findViewById(R.id.step_pay_listview);
        // The adapter reads detailItems, which the constructor filled before initView ran.
        listView.setAdapter(new TailAdapter());

        LinearLayout btnLayout = (LinearLayout) view.findViewById(R.id.steppay_op_view);
        // Clears the layout so that only the buttons built from the data's actions are shown.
        btnLayout.removeAllViews();
        if (stepPayData != null && stepPayData.op != null && stepPayData.op.size() > 0) {
            // Turns the op codes into OrderAction objects; an empty result is logged under the
            // same warning code as the no-op case below.
            List<OrderAction> actionList = Tools.convertCodeList(stepPayData.op, "orderop", null, null, null, null);
            if (actionList == null || actionList.size() == 0) {
                OrderLog.onWarn(TrackConstants.FROM_LIST, "21007", "预售浮层模板没有按钮");
            }
            for (OrderAction orderAction : actionList) {
                Button button = (Button) LayoutInflater.from(activity).inflate(R.layout.order_step_pop_button, btnLayout, false);
                button.setText(orderAction.text);

                // Highlighted actions get the red drawable, the others a flat background color;
                // both use the same text color.
                if (orderAction.highlight) {
                    button.setBackgroundResource(R.drawable.order_step_btn_red);
                    button.setTextColor(activity.getResources().getColor(R.color.order_normal_color));
                } else {
                    button.setBackgroundColor(activity.getResources().getColor(R.color.order_b_b));
                    button.setTextColor(activity.getResources().getColor(R.color.order_normal_color));
                }

                // The tag carries the action to onClick, which reads it back to build the request.
                button.setTag(orderAction);
                button.setOnClickListener(this);
                btnLayout.addView(button);
            }

        } else {
            OrderLog.onWarn(TrackConstants.FROM_LIST, "21007", "预售浮层接口无按钮");
        }

    }

    /**
     * 显示弹窗
     */
    public void show() {
        // Returns without showing when there is no activity or it is finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // The animations are started on the views before the window is shown, so the backdrop
        // fades in while the sheet slides up.
        backgroundLayout.startAnimation(fadeInAnimation);
        contentView.startAnimation(slideInAnimation);
        try {
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        } catch (Exception e) {
            // ignore show failure
        }
    }

    /**
     * 取消显示
     */
    public void dismiss() {
        backgroundLayout.startAnimation(fadeOutAnimation);
        contentView.startAnimation(slideOutAnimation);
        popupWindow.dismiss();
    }

    @Override
    public void onClick(View v) {

        // Every request carries the order's main id in a StorageComponent; stepPayData must not be
        // null here.
        StorageComponent storageComponent = new StorageComponent();
        storageComponent.setMainOrderId(stepPayData.mainOrderId);

        OrderAction action = (OrderAction) v.getTag();
        if (action != null) {
            // Actions with a URL post event 10 with a URL request that keeps the event as basic
            // info; the rest post event 8 with a request built from the event.
            if (!TextUtils.isEmpty(action.url)) {
                OrderRequest request = new OrderRequest(action.url);
                request.setBasicInfo(action.event);
                request.setStorageComponent(storageComponent);
                postEvent(10, request);
            } else {
                postEvent(8, new OrderRequest(action.event, storageComponent));
            }
        }

        // The window closes after every tap, even when the tapped view has no action tag.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    // 发送消息
    protected void postEvent(int eventID, Object obj) {
        // Looks up the bus for the current namespace on each post; when none comes back, the event
        // is dropped.
        com.taobao.android.trade.event.EventBus bus = com.taobao.android.trade.event.f.getInstance(eventNamespace);
        if (bus != null) {
            bus.postEvent(new WindowEvent(this, eventID, obj));
        }
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public class TailAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The list is never null after construction, so the count is the size of the merged
            // list.
            return detailItems == null ? 0 : detailItems.size();
        }

        @Override
        public DetailInfoDO getItem(int position) {
            return detailItems == null ? null : detailItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are simply positions.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            // Recycled rows reuse the holder kept in their tag; new rows inflate the item layout
            // and look up its views once.
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(activity).inflate(R.layout.order_step_pop_item, parent, false);
                holder = new ViewHolder();
                holder.title = (TextView) convertView.findViewById(R.id.item_title);
                holder.titleTips = (TextView) convertView.findViewById(R.id.item_title_tips);
                holder.value = (TextView) convertView.findViewById(R.id.item_value);
                holder.valueTips = (TextView) convertView.findViewById(R.id.item_value_tips);
                holder.divider = convertView.findViewById(R.id.line_divider);
                convertView.setTag(holder);
            }

            // The divider shows only on the first multiDetailInfo row. With 3 detailInfo entries,
            // position 3 is the first merged-in row and gets isLast set. With no multiDetailInfo
            // rows, no position matches.
            boolean isLast = false;
            if (stepPayData != null && stepPayData.detailInfo != null) {
                if (position == stepPayData.detailInfo.size()) {
                    isLast = true;
                }
            }

            bindView(holder, getItem(position), isLast);

            return convertView;
        }

        private void bindView(ViewHolder holder, DetailInfoDO item, boolean isLast) {
            holder.title.setText(item.name);
            Tools.fillView(holder.titleTips, item.nameTips, new Tools.TextViewFiller());
            // Highlighted values get the highlight color and price formatting through PriceUtils;
            // the rest show raw text in the head color.
            if (item.highLight) {
                holder.value.setTextColor(activity.getResources().getColor(R.color.order_detail_highlight_text_color));
                PriceUtils.setPriceText(holder.value, item.value, true);
            } else {
                holder.value.setTextColor(activity.getResources().getColor(R.color.order_detail_head_text_color));
                holder.value.setText(item.value);
            }
            Tools.fillView(holder.valueTips, item.valueTips, new Tools.TextViewFiller());

            holder.divider.setVisibility(isLast ? View.VISIBLE : View.GONE);
        }

        /**
         * Keeps the row's views so recycled rows skip repeated findViewById calls.
         */
        class ViewHolder {
            TextView title;
            TextView titleTips;
            TextView value;
            TextView valueTips;
            View divider;
        }
    }
}
