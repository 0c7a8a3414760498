/*
 * Builds the concrete Component subclass for one JSON node in two steps: the "type" string selects
 * LABEL, CHECKBOX or BIZ, and for BIZ the "tag" string then selects one business component. Each
 * chosen subclass receives the whole node, so its constructor runs the same parsing as Component
 * and can throw IllegalArgumentException when "fields" is missing; make lets that exception
 * propagate to the caller. A node that matches no case comes back as null rather than failing, so
 * callers must check the result before use.
 */
package com.taobao.order.component;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.basic.CheckBoxComponent;
import com.taobao.order.component.basic.LabelComponent;
import com.taobao.order.component.biz.AddressComponent;
import com.taobao.order.component.biz.GalleryComponent;
import com.taobao.order.component.biz.ItemComponent;
import com.taobao.order.component.biz.LogisticsHolderComponent;
import com.taobao.order.component.biz.MemoComponent;
import com.taobao.order.component.biz.OrderInfoComponent;
import com.taobao.order.component.biz.OrderOpComponent;
import com.taobao.order.component.biz.PageComponent;
import com.taobao.order.component.biz.PayComponent;
import com.taobao.order.component.biz.PayDetailComponent;
import com.taobao.order.component.biz.RecommendHolderComponent;
import com.taobao.order.component.biz.SellerComponent;
import com.taobao.order.component.biz.ServiceInfoComponent;
import com.taobao.order.component.biz.StatusComponent;
import com.taobao.order.component.biz.StepComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.component.biz.TalkSellerComponent;
import com.taobao.verify.Verifier;

public class ComponentFactory {

    public ComponentFactory() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * Returns null for a null node, a node without "type", a type other than LABEL, CHECKBOX or
     * BIZ, a BIZ node without "tag", or a tag with no case below; for example, a node whose type
     * resolves to LABEL always yields a LabelComponent, whatever its tag says.
     */
    public static Component make(JSONObject jsonObject) throws Exception {
        Component component = null;
        if (jsonObject != null) {
            String typeStr = jsonObject.getString("type");
            if (typeStr != null) {
                ComponentType type = ComponentType.getComponentTypeByDesc(typeStr);
                // Switching on an enum reference throws NullPointerException when the reference is
                // null, so if getComponentTypeByDesc returns null for an unrecognised string, make
                // throws instead of returning null.
                switch (type) {
                    case LABEL: {
                        component = new LabelComponent(jsonObject);
                        break;
                    }
                    case CHECKBOX: {
                        component = new CheckBoxComponent(jsonObject);
                        break;
                    }
                    // BIZ is the last case, so leaving it without a break simply exits the switch.
                    case BIZ: {
                        if (jsonObject != null) {
                            // The tag is read only for BIZ nodes; for LABEL and CHECKBOX it plays
                            // no part in choosing the class, though Component still exposes it
                            // through getTag.
                            String tagStr = jsonObject.getString("tag");
                            if (tagStr != null) {
                                ComponentTag tag = ComponentTag.getComponentTagByDesc(tagStr);
                                // The same null rule as the type switch applies to the result of
                                // getComponentTagByDesc.
                                switch (tag) {
                                    case STORAGE: {
                                        component = new StorageComponent(jsonObject);
                                        break;
                                    }
                                    case SELLER: {
                                        component = new SellerComponent(jsonObject);
                                        break;
                                    }
                                    case PAGE: {
                                        component = new PageComponent(jsonObject);
                                        break;
                                    }
                                    case STATUS: {
                                        component = new StatusComponent(jsonObject);
                                        break;
                                    }
                                    case ITEM: {
                                        component = new ItemComponent(jsonObject);
                                        break;
                                    }
                                    case PAY: {
                                        component = new PayComponent(jsonObject);
                                        break;
                                    }
                                    case ORDEROP: {
                                        component = new OrderOpComponent(jsonObject);
                                        break;
                                    }
                                    case ADDRESS: {
                                        component = new AddressComponent(jsonObject);
                                        break;
                                    }
                                    case TALK_SELLER: {
                                        component = new TalkSellerComponent(jsonObject);
                                        break;
                                    }
                                    case PAY_DETAIL: {
                                        component = new PayDetailComponent(jsonObject);
                                        break;
                                    }
                                    case ORDER_INFO: {
                                        component = new OrderInfoComponent(jsonObject);
                                        break;
                                    }
                                    case MEMO: {
                                        component = new MemoComponent(jsonObject);
                                        break;
                                    }
                                    // Sub-order operations share OrderOpComponent with ORDEROP, so
                                    // afterwards only the tag in mData tells the two apart.
                                    case SUB_ORDER_OP: {
                                        component = new OrderOpComponent(jsonObject);
                                        break;
                                    }
                                    case LOGISTICS_HOLDER: {
                                        component = new LogisticsHolderComponent(jsonObject);
                                        break;
                                    }
                                    case RECOMMEND_HOLDER: {
                                        component = new RecommendHolderComponent(jsonObject);
                                        break;
                                    }
                                    case SERVICE_INFO: {
                                        component = new ServiceInfoComponent(jsonObject);
                                        break;
                                    }
                                    case STEP: {
                                        component = new StepComponent(jsonObject);
                                        break;
                                    }
                                    case GALLERY: {
                                        component = new GalleryComponent(jsonObject);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // component is still null here whenever no case assigned it.
        return component;
    }

}
