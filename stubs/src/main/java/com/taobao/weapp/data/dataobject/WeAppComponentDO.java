package com.taobao.weapp.data.dataobject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Stand-in for the WeApp SDK's WeAppComponentDO (not in the first commit): a component of a page protocol: its type, bindings, events, children and where it was repeated. */
public class WeAppComponentDO implements java.io.Serializable, Cloneable {
    public String id;
    public String viewId;
    public String type;
    public String moduleType;
    public String moduleId;
    public int level;
    public float density;
    public String script;
    public String emptyMsg;
    public List<WeAppComponentDO> subViews;
    public WeAppComponentDO headerView;
    public WeAppComponentDO footerView;
    public WeAppComponentDO indicatorView;
    public WeAppComponentDO cell;
    public List<WeAppEventDO> events;
    public List<WeAppConditionDO> conditions;
    public List<WeAppFormValidateDO> validates;
    public List<Map<String, Object>> animations;
    public Map<String, Object> initMapping;
    public WeAppDataBindingDO dataBinding = new WeAppDataBindingDO();
    public WeAppStyleBindingDO styleBinding = new WeAppStyleBindingDO();
    public WeAppPagingApiDO pagingApi = new WeAppPagingApiDO();
    public WeAppForeachDO foreach;
    public boolean unScroll;
    public boolean needNextPage;
    public boolean needDownRefresh;
    public boolean disable;
    public boolean isLazyLoadOpen;
    public boolean isLoad;
    public boolean isRecycleImage;
    public boolean isForeachSubview;
    public boolean isListContainForeach;
    public boolean newPageAdded;
    public int foreachArraySize;
    /** 1-based index of the copy that a repeat made; 0 when the component is not a copy. */
    private int foreachIndex;
    /** Row of the list that the component is a cell of; -1 outside a list. */
    private int listIndex = -1;

    public String getType() {
        return type;
    }

    public String getViewId() {
        return viewId;
    }

    public int getViewIdInt() {
        return getViewIdInt(viewId);
    }

    /** A positive view id made from the id text. */
    public static int getViewIdInt(String id) {
        return id == null ? 0 : (id.hashCode() & 0x7fffffff) % 0xffffff + 1;
    }

    public boolean isFromForEach() {
        return foreachIndex > 0;
    }

    public int getForeachIndex() {
        return foreachIndex;
    }

    public void setForeachIndex(int foreachIndex) {
        this.foreachIndex = foreachIndex;
    }

    public boolean isFromList() {
        return listIndex >= 0;
    }

    public int getListIndex() {
        return listIndex;
    }

    public void setListIndex(int listIndex) {
        this.listIndex = listIndex;
    }

    /** The data path that a form element's value is bound to. */
    public String getFormElementValueKey() {
        return dataBinding == null ? null : dataBinding.getString("value");
    }

    /** A copy whose own lists and bindings can change without changing this one. */
    @Override
    public WeAppComponentDO clone() {
        try {
            WeAppComponentDO copy = (WeAppComponentDO) super.clone();
            if (subViews != null) {
                copy.subViews = new ArrayList<WeAppComponentDO>();
                for (WeAppComponentDO sub : subViews) {
                    copy.subViews.add(sub == null ? null : sub.clone());
                }
            }
            if (dataBinding != null) {
                copy.dataBinding = (WeAppDataBindingDO) dataBinding.clone();
            }
            if (styleBinding != null) {
                copy.styleBinding = (WeAppStyleBindingDO) styleBinding.clone();
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void destroy() {
        subViews = null;
        events = null;
        conditions = null;
    }
}
