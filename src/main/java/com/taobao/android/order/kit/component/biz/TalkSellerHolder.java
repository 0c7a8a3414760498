/*
 * Shows up to two contact-the-seller entries, a phone entry and a chat entry, chosen by the codes
 * in the cell's TalkSellerComponent. bindCell first resets both entries. For each code that has a
 * valid template item, it shows the matching entry and stores a map of template item, storage
 * component and code in that entry's tag. The holder is its own click listener: onClick reads the
 * map back, posts an order request as event 8, and commits a dynamic event named after the code.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.android.order.kit.R;
import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.dynamic.helper.DynamicEventCommitter;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.android.order.kit.request.OrderRequest;
import com.taobao.order.OrderEngine;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.BaseComponent2;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.component.biz.TalkSellerComponent;
import com.taobao.order.template.TemplateItem;

import java.util.HashMap;
import java.util.List;

/**
 * 联系卖家的holder
 */
public class TalkSellerHolder extends AbsHolder implements View.OnClickListener {

    View     talkWwContainer;
    View     talkPhoneContainer;
    TextView talkWwTextView;
    TextView talkPhoneTextView;

    @Override
    protected boolean bindDataInternal(Object data) {
        return bindCell((OrderCell) data);
    }

    public TalkSellerHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeViewInternal(ViewGroup container) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.order_detail_talkseller, container, false);
        talkWwContainer = view.findViewById(R.id.ll_order_contact_ww);
        talkPhoneContainer = view.findViewById(R.id.ll_order_contact_phone);
        talkWwTextView = (TextView) view.findViewById(R.id.tv_contact_ww);
        talkPhoneTextView = (TextView) view.findViewById(R.id.tv_contact_phone);
        return view;
    }

    protected boolean bindCell(OrderCell cell) {
        boolean result = false;
        // Both entries are cleared and hidden first, so a reused holder shows only what this cell
        // provides.
        talkPhoneContainer.setTag(null);
        talkPhoneContainer.setVisibility(View.GONE);
        talkWwContainer.setTag(null);
        talkWwContainer.setVisibility(View.GONE);
        // Every component is scanned, so codes from several TalkSellerComponents add up. A null or
        // empty code list in any of them ends binding with false, even if an earlier component
        // already showed an entry.
        if (cell.getComponentList() != null) {
            for (BaseComponent2 component : cell.getComponentList()) {
                if (component != null && component instanceof TalkSellerComponent) {
                    TalkSellerComponent talkSellerComponent = (TalkSellerComponent) component;
                    List<String> items = talkSellerComponent.getTalkSellerValues();
                    if (items == null || items.isEmpty()) {
                        return false;
                    }

                    TemplateItem templateItem;
                    for (String item : items) {
                        // A code with no valid "orderop" template item is skipped and shows
                        // nothing.
                        templateItem = OrderEngine.getInstance().findValidBasicInfo("orderop", item);
                        if (templateItem == null) {
                            continue;
                        }
                        // "talkphone" drives the phone entry. "talkww" and "alicare" share the
                        // chat entry, so when both appear the later code's map and label win. Any
                        // other code is ignored.
                        if ("talkphone".equals(item)) {
                            talkPhoneContainer.setOnClickListener(this);
                            HashMap<String, Object> hashMap = new HashMap<>();
                            hashMap.put("basic_info", templateItem);
                            hashMap.put("storage_component", cell.getStorageComponent());
                            hashMap.put("code", item);
                            talkPhoneContainer.setTag(hashMap);
                            setTextView(talkPhoneTextView, templateItem.text);
                            talkPhoneContainer.setVisibility(View.VISIBLE);
                            result = true;
                        } else if ("talkww".equals(item) || "alicare".equals(item)) {
                            talkWwContainer.setOnClickListener(this);
                            HashMap<String, Object> hashMap = new HashMap<>();
                            hashMap.put("basic_info", templateItem);
                            hashMap.put("storage_component", cell.getStorageComponent());
                            hashMap.put("code", item);
                            talkWwContainer.setTag(hashMap);
                            // The chat label shows the storage component's seller nick when it is
                            // non-empty, and the template text otherwise.
                            if (cell.getStorageComponent() != null && !TextUtils.isEmpty(cell.getStorageComponent().getFbtSellerNick())) {
                                setTextView(talkWwTextView, cell.getStorageComponent().getFbtSellerNick());
                            } else {
                                setTextView(talkWwTextView, templateItem.text);
                            }
                            talkWwContainer.setVisibility(View.VISIBLE);
                            result = true;
                        }
                    }
                }
            }
        }
        // True only if at least one entry was shown.
        return result;
    }

    @Override
    public void onClick(View v) {
        Object object = v.getTag();
        // Only entries tagged by bindCell carry a HashMap; a view with any other tag does nothing.
        if (object instanceof HashMap<?, ?>) {
            HashMap<String, Object> map = (HashMap<String, Object>) object;
            TemplateItem basicInfo = (TemplateItem) map.get("basic_info");
            StorageComponent storageComponent = (StorageComponent) map.get("storage_component");
            String operation = (String) map.get("code");
            OrderRequest orderRequest = new OrderRequest(basicInfo, storageComponent);
            postEvent(8, orderRequest);

            TalkSellerHolder$1 params = new TalkSellerHolder$1(this, operation);
            DynamicEventCommitter.appendNativeCellTypeKV(params);
            // The event name follows the stored code. bindCell tags entries only for "talkphone",
            // "talkww" and "alicare", so taps on those entries never use the empty-name fallback.
            DynamicEventCommitter.commitEventSuccessRun("talkphone".equals(operation) ? "makePhoneCallWithStorage"
                    : ("talkww".equals(operation) || "alicare".equals(operation))
                    ? "makeWangXinWithStorage" : "", null, this, params);
        }
    }

    /**
     * Lets the renderer create a new contact holder on each call.
     */
    public static class TalkSellerHolderFactory implements ICellHolderFactory<TalkSellerHolder> {

        @Override
        public TalkSellerHolder create(Context context) {
            return new TalkSellerHolder(context);
        }
    }
}
