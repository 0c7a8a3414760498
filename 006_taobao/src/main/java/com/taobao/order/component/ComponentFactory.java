/*
 * Builds the concrete component object for one JSON node in two steps. make reads "type" and
 * creates a label or checkbox directly, and hands biz nodes to makeBiz, which chooses the subclass
 * by "tag". The result is null when the node is null, when the key is missing, or when the string
 * maps to UNKNOWN, so callers must check for null.
 */
package com.taobao.order.component;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.widget.CheckBoxComponent;
import com.taobao.order.component.widget.LabelComponent;
import com.taobao.order.component.biz.DynamicComponent;
import com.taobao.order.component.biz.LogisticsHolderComponent;
import com.taobao.order.component.biz.GalleryComponent;
import com.taobao.order.component.biz.ItemComponent;
import com.taobao.order.component.biz.ItemServiceComponent;
import com.taobao.order.component.biz.LeaseStateComponent;
import com.taobao.order.component.biz.MemoComponent;
import com.taobao.order.component.biz.OrderInfoComponent;
import com.taobao.order.component.biz.OrderOpComponent;
import com.taobao.order.component.biz.TitleIconComponent;
import com.taobao.order.component.biz.PageComponent;
import com.taobao.order.component.biz.PayComponent;
import com.taobao.order.component.biz.PayDetailComponent;
import com.taobao.order.component.biz.OrderPayDetailComponent;
import com.taobao.order.component.biz.BannerComponent;
import com.taobao.order.component.biz.RecommendComponent;
import com.taobao.order.component.biz.SellerComponent;
import com.taobao.order.component.biz.ServiceInfoComponent;
import com.taobao.order.component.biz.StatusComponent;
import com.taobao.order.component.biz.StepComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.component.biz.TalkSellerComponent;
import com.taobao.order.component.biz.TemplateComponent;
import com.taobao.order.component.biz.AddressComponent;
import com.taobao.order.component.biz.CatapultComponent;
import com.taobao.order.component.biz.LeaseComponent;

/**
 * 订单组件工厂类
 */
public class ComponentFactory {

    public static BaseComponent2 make(JSONObject jsonObject) throws Exception {

        BaseComponent2 component = null;

        // No node, no component. Nothing is thrown here.
        if(jsonObject == null) return component;

        String type = jsonObject.getString("type");

        if(type == null) return component;

        // The lookup returns UNKNOWN rather than null for unrecognised strings, which keeps the
        // enum switch below from failing on a null value.
        ComponentType componentType = ComponentType.getComponentTypeByDesc(type);

        switch (componentType) {
            case LABEL:
                component = new LabelComponent(jsonObject);
                break;
            case BIZ:
                component = makeBiz(jsonObject);
                break;
            case CHECKBOX:
                component = new CheckBoxComponent(jsonObject);
                break;
            // Reached only for UNKNOWN, because LABEL, BIZ and CHECKBOX each have a case, so the
            // result stays null.
            default:
        }

        return component;
    }

    private static BaseComponent2 makeBiz(JSONObject jsonObject) {

        BaseComponent2 componentDO = null;
        if(jsonObject == null) return componentDO;

        String tag = jsonObject.getString("tag");

        if(tag == null) return componentDO;

        // Matching is exact and case-sensitive against ComponentTag descriptions, so "paydetail"
        // and "paydetailV2" pick different branches, while "PayDetail" falls to UNKNOWN.
        ComponentTag componentTag = ComponentTag.getComponentTagByDesc(tag);

        switch (componentTag) {
            case STORAGE:
                componentDO = new StorageComponent(jsonObject);
                break;
            case SELLER:
                componentDO = new SellerComponent(jsonObject);
                break;
            case PAGE:
                componentDO = new PageComponent(jsonObject);
                break;
            case STATUS:
                componentDO = new StatusComponent(jsonObject);
                break;
            case ITEM:
                componentDO = new ItemComponent(jsonObject);
                break;
            case PAY:
                componentDO = new PayComponent(jsonObject);
                break;
            case ORDEROP:
                componentDO = new OrderOpComponent(jsonObject);
                break;
            case ADDRESS:
                componentDO = new AddressComponent(jsonObject);
                break;
            case TALK_SELLER:
                componentDO = new TalkSellerComponent(jsonObject);
                break;
            case ORDER_INFO:
                componentDO = new OrderInfoComponent(jsonObject);
                break;
            // The V2 tag gets OrderPayDetailComponent, while the older "paydetail" tag below gets
            // PayDetailComponent.
            case PAY_DETAIL_V2:
                componentDO = new OrderPayDetailComponent(jsonObject);
                break;
            case PAY_DETAIL:
                componentDO = new PayDetailComponent(jsonObject);
                break;
            case MEMO:
                componentDO = new MemoComponent(jsonObject);
                break;
            case SUB_ORDER_OP:
                componentDO = new OrderOpComponent(jsonObject); //子订单复用orderop解析
                break;
            case LOGISTICS_HOLDER:
                componentDO = new LogisticsHolderComponent(jsonObject);
                break;
            case RECOMMEND_HOLDER:
                componentDO = new RecommendComponent(jsonObject);
                break;
            case SERVICE_INFO:
                componentDO = new ServiceInfoComponent(jsonObject);
                break;
            case STEP:
                componentDO = new StepComponent(jsonObject);
                break;
            case GALLERY:
                componentDO = new GalleryComponent(jsonObject);
                break;
            case TEMPLATE:
                componentDO = new TemplateComponent(jsonObject);
                break;
            // The "ordertimeout" tag is parsed by TitleIconComponent.
            case ORDER_TIMEOUT:
                componentDO = new TitleIconComponent(jsonObject);
                break;
            case ITEM_SERVICE:
                componentDO = new ItemServiceComponent(jsonObject);
                break;
            case CATAPULT_DATA:
                componentDO = new CatapultComponent(jsonObject);
                break;
            // "leasestatus" maps to LeaseStateComponent and "detailleasestatus" maps to
            // LeaseComponent, two separate classes.
            case LEASE_STATE:
                componentDO = new LeaseStateComponent(jsonObject);
                break;
            case DETAIL_LEASE_STATE:
                componentDO = new LeaseComponent(jsonObject);
                break;
            // DYNAMIC and PRE_SELL_BANNER share index 32 in ComponentTag. The choice here goes by
            // the enum constant, looked up from its description, so both are reached.
            case DYNAMIC:
                componentDO = new DynamicComponent(jsonObject);
                break;
            case PRE_SELL_BANNER:
                componentDO = new BannerComponent(jsonObject);
                break;
            // Every ComponentTag constant except UNKNOWN has a case above, so only unrecognised
            // tags end here and produce null.
            default:

        }

        return componentDO;
    }
}
