/*
 * Shows a coupon detail sheet from a CouponComponent: a title, a close button and a list with one
 * row per CouponOption. makeView must run before bindData, because bindViews looks up its widgets
 * in the cached contentView. Row icons load through the ImageManager that the constructor injects
 * into imageManagerLazy.
 */
package com.taobao.android.purchase.kit.subpage;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.utils.DisplayUtils;
import com.taobao.android.trade.protocol.ImageManager;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.Injected;
import com.taobao.tao.purchase.inject.Injector;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.CouponComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.CouponOption;

import java.util.List;

/**
 * 优惠券详情Page
 * 
 * 
 */
public class CouponPage extends BasePage {

    /**
     * Inflated once by makeView and reused afterwards; bindViews depends on it being non-null.
     */
    private View contentView;

    /**
     * Filled by Injector.inject in the constructor; getView calls get() on it for each row that
     * has an icon.
     */
    @ExternalInject
    public Injected<ImageManager> imageManagerLazy;

    public CouponPage(Context context) {
        super(context);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        Injector.inject(this);
    }

    @Override
    public PageType type() {
        return PageType.COUPON;
    }

    @Override
    public String title() {
        return "";
    }

    /**
     * Inflates the layout only on the first call and sizes it to full width and 60% of the screen
     * height. For example, a screen 1920 px tall gives (int)(1920 * 0.6) = 1152 px.
     */
    @Override
    protected View makeView() {
        if (contentView == null) {
            contentView = View.inflate(context, R.layout.purchase_page_coupon, null);
            int height = DisplayUtils.screenHeight(context);
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            // Inflating with a null parent leaves the root view without layout params, so new ones
            // are created here on the first call.
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (height * 0.6));
                contentView.setLayoutParams(params);
            }
            // Also overwrites any params the view already had, so the same size applies either
            // way.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = (int) (height * 0.6);
        }

        return contentView;
    }

    @Override
    protected void bindData() {
        bindViews();
    }

    @Override
    public void addData(Object vo) {

    }

    /**
     * Casts component to CouponComponent, so this page must only be bound to that kind of
     * component. Each call attaches a fresh adapter, which re-reads the options list from the
     * component.
     */
    private void bindViews() {
        // 标题
        TextView title = (TextView) contentView.findViewById(R.id.coupon_title);
        title.setText(((CouponComponent) component).getDetailTitle());
        // 关闭按钮
        Button close = (Button) contentView.findViewById(R.id.coupon_close);
        close.setOnClickListener(new CouponBackClickListener(this));
        // 列表
        ListView list = (ListView) contentView.findViewById(R.id.coupon_list);
        CouponAdapter adapter = new CouponAdapter();
        list.setAdapter(adapter);
    }

    /**
     * Reads the options list once, in its constructor. Any later change to the list is shown only
     * after notifyDataSetChanged or a new adapter.
     */
    private class CouponAdapter extends BaseAdapter {

        private List<CouponOption> options;

        public CouponAdapter() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
            options = ((CouponComponent) component).getOptions();
        }

        @Override
        public int getCount() {
            // A null options list is shown as an empty list rather than failing.
            return options != null ? options.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return options.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the row view and its ViewHolder2 when the list passes one back, and inflates
            // a row and caches its widgets in the tag only for new rows.
            CouponOption coupon = (CouponOption) getItem(position);
            ViewHolder2 holder = null;
            if (convertView == null) {
                convertView =
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.purchase_page_coupon_item, parent,
                                false);

                holder = new ViewHolder2();
                holder.icon = (AliImageView) convertView.findViewById(R.id.item_icon);
                holder.title = (TextView) convertView.findViewById(R.id.item_title);
                holder.value = (TextView) convertView.findViewById(R.id.item_value);
                holder.desc = (TextView) convertView.findViewById(R.id.item_desc);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder2) convertView.getTag();
            }
            // Visibility is set on both branches because recycled rows may still carry the icon
            // state of an earlier coupon.
            if (!TextUtils.isEmpty(coupon.getIcon())) {
                holder.icon.setVisibility(View.VISIBLE);
                imageManagerLazy.get().loadImage(coupon.getIcon(), holder.icon);
            } else {
                holder.icon.setVisibility(View.GONE);
            }
            holder.title.setText(coupon.getStoreName());
            holder.value.setText(coupon.getType());
            holder.desc.setText(coupon.getValue());
            return convertView;
        }

        class ViewHolder2 {

            AliImageView icon;

            TextView title;

            TextView value;

            TextView desc;

            ViewHolder2() {
                if (Boolean.FALSE) {
                    String.valueOf(Verifier.class);
                }
            }

        }

    }
}
