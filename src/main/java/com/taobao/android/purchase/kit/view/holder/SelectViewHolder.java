/*
 * Shows a selector row with a title and the name of the selected option, falling back to "未选择"
 * when no option is selected. makeView stores the inflated root in the view field, which carries
 * the BindEvent annotation, and finds the two text views. bindData then reads the bound
 * SelectComponent into them.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectComponent;

/**
 * Description:选择器
 *
 * 布局文件：purchase_holder_select<br/>
 *
 * 绑定数据：{@link SelectComponent}
 */
@ScanEvent
public class SelectViewHolder extends PurchaseViewHolder {

    /**
     * 点击弹出二级界面
     */
    @BindEvent(1016)
    public View view;

    /**
     * 标题
     */
    protected TextView tvTitle;
    /**
     * 描述
     */
    protected TextView tvDesc;

    public SelectViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        // Assigns this class's own public view field, the one annotated with BindEvent, rather
        // than any inherited field of the same name.
        this.view = View.inflate(context, R.layout.purchase_holder_select, null);
        this.tvTitle = (TextView) view.findViewById(R.id.tv_title);
        this.tvDesc = (TextView) view.findViewById(R.id.tv_desc);
        return view;
    }

    @Override
    protected void bindData() {
        SelectComponent component = (SelectComponent) this.component;
        String selectedName = component.getSelectedOptionName();
        // Only null falls back to the placeholder; an empty name is shown as empty text.
        if (selectedName == null) {
            // 暂无被选中选项
            selectedName = "未选择";
        }
        tvTitle.setText(component.getTitle());
        tvDesc.setText(selectedName);
    }
}
