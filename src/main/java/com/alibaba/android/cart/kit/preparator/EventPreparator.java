/*
 * Keeps a registry from integer cart event tags to lists of event subscribers, seeded in the
 * constructor with one subscriber per event the kit handles. addSubscriber first removes any
 * subscriber of the same concrete class under that tag and then appends. As long as every addition
 * goes through it, a tag therefore holds at most one instance of each class. removeSubscriber
 * drops one such instance, and prepare hands out the live SparseArray itself, so later add or
 * remove calls are visible to whoever already holds it.
 */
package com.alibaba.android.cart.kit.preparator;

import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.alibaba.android.cart.kit.core.AbsEventSubscriber;
import com.alibaba.android.cart.kit.event.CartEvent;
import com.alibaba.android.cart.kit.event.subscriber.AddBagSubscriber;
import com.alibaba.android.cart.kit.event.subscriber.AddFavouriteSubscriber;
import com.alibaba.android.cart.kit.event.subscriber.CheckSubscriber;
import com.alibaba.android.cart.kit.event.subscriber.ClearInvalidSubscriber;
import com.alibaba.android.cart.kit.event.subscriber.DeleteDirectlySubscriber;
import com.alibaba.android.cart.kit.event.subscriber.DeleteSubscriber;
import com.alibaba.android.cart.kit.event.subscriber.EditAllGoodsSubscriber;
import com.alibaba.android.cart.kit.event.subscriber.EditGoodsFinishSubscriber;
import com.alibaba.android.cart.kit.event.subscriber.EditGoodsSubscriber;
import com.alibaba.android.cart.kit.event.subscriber.EditShopSubscriber;
import com.alibaba.android.cart.kit.event.subscriber.GotoShopSubscriber;
import com.alibaba.android.cart.kit.event.subscriber.GroupSubmitSubscriber;
import com.alibaba.android.cart.kit.event.subscriber.OpenUrlSubscriber;
import com.alibaba.android.cart.kit.event.subscriber.ShareCartItemsSubscriber;
import com.alibaba.android.cart.kit.event.subscriber.ShowCouponSubscriber;
import com.alibaba.android.cart.kit.event.subscriber.ShowDeleteDialogSubscriber;
import com.alibaba.android.cart.kit.event.subscriber.ShowGroupChargeSubscriber;
import com.alibaba.android.cart.kit.event.subscriber.ShowPromotionChangedDialogSubscriber;
import com.alibaba.android.cart.kit.event.subscriber.ShowPromotionCountReminderSubscriber;
import com.alibaba.android.cart.kit.event.subscriber.ShowQuantityDialogSubscriber;
import com.alibaba.android.cart.kit.event.subscriber.ShowSkuSubscriber;
import com.alibaba.android.cart.kit.event.subscriber.SubmitSubscriber;
import com.alibaba.android.cart.kit.event.subscriber.UnfoldShopBarSubscriber;
import com.alibaba.android.cart.kit.event.subscriber.UpdateQuantitySubscriber;
import com.alibaba.android.cart.kit.event.subscriber.UpdateSkuSubscriber;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 事件订阅者准备类实现
 */
public class EventPreparator implements IEventPreparator {

    /**
     * Keyed by event tag; a tag's list is created on its first add and is never removed, even when
     * removals leave it empty.
     */
    private SparseArray<List<AbsEventSubscriber>> subscribers = new SparseArray<List<AbsEventSubscriber>>();

    /**
     * Default registrations; each goes through addSubscriber, so a later addSubscriber call with
     * the same tag and the same subscriber class replaces the default here rather than sitting
     * beside it.
     */
    public EventPreparator() {
        // kit支持的事件都在这里添加
        addSubscriber(CartEvent.EVENT_BIZ_EDIT_SHOP, new EditShopSubscriber());
        addSubscriber(CartEvent.EVENT_BIZ_EDIT_GOODS, new EditGoodsSubscriber());
        addSubscriber(CartEvent.EVENT_BIZ_EDIT_GOODS_FINISH, new EditGoodsFinishSubscriber());
        addSubscriber(CartEvent.EVENT_BIZ_GOTO_SHOP, new GotoShopSubscriber());
        addSubscriber(CartEvent.EVENT_BIZ_DELETE, new DeleteSubscriber());
        addSubscriber(CartEvent.EVENT_BIZ_DELETE_DIRECTLY, new DeleteDirectlySubscriber());
        addSubscriber(CartEvent.EVENT_BIZ_SHOW_COUPON, new ShowCouponSubscriber());
        addSubscriber(CartEvent.EVENT_BIZ_ITEM_OPERATION, new ShowDeleteDialogSubscriber());
        addSubscriber(CartEvent.EVENT_BIZ_SUBMIT, new SubmitSubscriber());
        addSubscriber(CartEvent.EVENT_BIZ_GROUP_SUBMIT, new GroupSubmitSubscriber());
        addSubscriber(CartEvent.EVENT_BIZ_SHOW_GROUP_CHARGE, new ShowGroupChargeSubscriber());
        addSubscriber(CartEvent.EVENT_BIZ_ADD_FAVOURITE, new AddFavouriteSubscriber());
        addSubscriber(CartEvent.EVENT_BIZ_SHARE_GOODS, new ShareCartItemsSubscriber());
        addSubscriber(CartEvent.EVENT_BIZ_EDIT_ALL_GOODS, new EditAllGoodsSubscriber());
        addSubscriber(CartEvent.EVENT_BIZ_CLEAR_INVALID, new ClearInvalidSubscriber());
        addSubscriber(CartEvent.EVENT_BIZ_UPDATE_QUANTITY, new UpdateQuantitySubscriber());
        addSubscriber(CartEvent.EVENT_BIZ_SHOW_SKU, new ShowSkuSubscriber());
        addSubscriber(CartEvent.EVENT_BIZ_UPDATE_SKU, new UpdateSkuSubscriber());
        addSubscriber(CartEvent.EVENT_BIZ_SHOW_QUANTITY_DIALOG, new ShowQuantityDialogSubscriber());
        addSubscriber(CartEvent.EVENT_BIZ_SHOW_SIMILAR, new OpenUrlSubscriber());
        addSubscriber(CartEvent.EVENT_BIZ_CHECK, new CheckSubscriber());
        addSubscriber(CartEvent.EVENT_BIZ_SHOW_PROMOTION_COUNT_TIPS, new ShowPromotionCountReminderSubscriber());
        addSubscriber(CartEvent.EVENT_BIZ_SHOW_PROMOTION_CHANGED_TIPS, new ShowPromotionChangedDialogSubscriber());
        addSubscriber(CartEvent.EVENT_BIZ_CROSS_SHOP_UNFOLD, new UnfoldShopBarSubscriber());
        addSubscriber(CartEvent.EVENT_BIZ_ADD_BAG, new AddBagSubscriber());
    }

    @Override
    public void addSubscriber(int envTag, AbsEventSubscriber subscriber) {
        // Removing first keeps one instance per concrete class per tag: adding another
        // EditShopSubscriber for EVENT_BIZ_EDIT_SHOP swaps out the constructor's instance instead
        // of leaving two in the list; subscriber must be non-null because getClass is called on
        // it.
        removeSubscriber(envTag, subscriber.getClass());
        // indexOfKey is negative when the tag has no list yet; the new subscriber is appended, so
        // a replaced subscriber moves to the end of its tag's list.
        if (subscribers.indexOfKey(envTag) < 0) {
            subscribers.put(envTag, new ArrayList<AbsEventSubscriber>());
        }
        subscribers.get(envTag).add(subscriber);
    }

    @Override
    public void removeSubscriber(int envTag, @Nullable Class<? extends AbsEventSubscriber> subscriberClass) {
        // Matches on exact runtime class with ==, so a subclass of subscriberClass is not removed;
        // only the first match is removed before returning. An unknown tag or a null class does
        // nothing, since getClass never returns null.
        List<AbsEventSubscriber> subscriberList = subscribers.get(envTag);
        if (subscriberList != null) {
            for (Iterator<AbsEventSubscriber> iterator = subscriberList.iterator(); iterator.hasNext(); ) {
                AbsEventSubscriber subscriber = iterator.next();
                if (subscriber.getClass() == subscriberClass) {
                    iterator.remove();
                    return;
                }
            }
        }
    }

    @Override
    public SparseArray<List<AbsEventSubscriber>> prepare(Void input) {
        // input is ignored, and the same mutable SparseArray is returned on every call rather than
        // a copy.
        return subscribers;
    }
}
