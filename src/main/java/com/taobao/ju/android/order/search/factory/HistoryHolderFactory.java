/*
 * Maps search list models to view holders: each enum constant pairs an int view type and a model
 * class with a holder constructor. getViewType turns a model class into the view type, and
 * getViewHolder turns a class into a new holder. Both scan the constants in declaration order and
 * return the first match, or -1 or null when none matches.
 */
package com.taobao.ju.android.order.search.factory;

import android.app.Activity;

import com.taobao.ju.android.order.search.viewholder.HistoryTipsViewHolder;
import com.taobao.ju.android.order.search.viewholder.HistoryViewHolder;
import com.taobao.ju.android.order.search.viewholder.SearchViewHolder;
import com.taobao.ju.android.order.search.pojo.component.SearchBaseComponent;
import com.taobao.ju.android.order.search.pojo.component.SearchEmptyComponent;
import com.taobao.ju.android.order.search.pojo.component.SearchHistoryComponent;

public class HistoryHolderFactory {

    /**
     * Declaration order decides which constant wins when more than one matches.
     */
    public enum RecommendViewHolderType {
        HISTORY_TIPS_VIEW(0, SearchEmptyComponent.class ) {
            @Override
            public SearchViewHolder getHolder(Activity activity) {
                return new HistoryTipsViewHolder(activity);
            }
        }, HISTORY_VIEW(1, SearchHistoryComponent.class) {
            @Override
            public SearchViewHolder getHolder(Activity activity) {
                return new HistoryViewHolder(activity);
            }

        };


        private int type;
        private Class<? extends SearchBaseComponent> clazz;

        public int getType() {
            return type;
        }

        public Class<? extends SearchBaseComponent> getClazz() {
            return clazz;
        }

        RecommendViewHolderType(int type, Class<? extends SearchBaseComponent> clazz) {
            this.type = type;
            this.clazz = clazz;
        }

        /**
         * Each call builds a new holder for the given activity.
         */
        public abstract SearchViewHolder getHolder(Activity activity);
    }



    /**
     * The test runs opposite to getViewType: a constant matches when its class is clazz or a
     * subtype of it. Passing SearchBaseComponent.class matches HISTORY_TIPS_VIEW first, since both
     * model classes implement it.
     */
    public static SearchViewHolder getViewHolder(Activity activity, Class<? extends SearchBaseComponent> clazz) {
        if (activity == null || clazz == null) {
            return null;
        }
        RecommendViewHolderType[] values = RecommendViewHolderType.values();
        for (int i = 0; i < values.length; i++) {
            if (clazz.isAssignableFrom(values[i].getClazz())) {
                return values[i].getHolder(activity);
            }
        }
        return null;
    }

    public static int getViewType(Class<? extends SearchBaseComponent> clazz){
        if (clazz == null) {
            return -1;
        }
        RecommendViewHolderType[] values = RecommendViewHolderType.values();
        for (int i = 0; i < values.length; i++) {
            // A constant matches when clazz is its class or a subtype; SearchBaseComponent.class
            // itself gives -1, as neither model class is assignable from the interface.
            if (values[i].clazz.isAssignableFrom(clazz)) {
                return values[i].type;
            }
        }
        return -1;
    }
}
