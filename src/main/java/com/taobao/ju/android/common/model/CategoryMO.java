/*
 * Describes a category node that can nest child categories. It carries icons, a name, tracking
 * parameters and a transient sort score that is left out of serialization.
 */
package com.taobao.ju.android.common.model;

import com.taobao.ju.android.common.model.option.get.Option;
import com.taobao.ju.track.server.JTrackParams;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryMO implements Serializable {

    private static final long serialVersionUID = 4096395759619639980L;

    public ArrayList<CategoryMO> children;
    public String cid;
    public Option.Extend extend;
    public String icon;
    public String iconHl;
    public CategoryImgMO.CategoryImg iconMO;
    public int itemCount;
    public String name;
    public String optStr;
    public String parentCid;

    public String type;
    public boolean isAll = false;

    public JTrackParams trackParams;

    // 分数
    public transient double _sortScore = 0;

    @Override
    public CategoryMO clone() throws CloneNotSupportedException {
        CategoryMO cateMO = new CategoryMO();
        if (children != null && children.size() > 0) {
            cateMO.children = new ArrayList<CategoryMO>();
            cateMO.children.addAll(children);
        }
        cateMO.cid = cid;
        cateMO.icon = icon;
        cateMO.iconHl = iconHl;
        cateMO.name = name;
        cateMO.parentCid = parentCid;
        cateMO.type = type;
        cateMO.extend = extend;
        cateMO.trackParams = trackParams;
        return cateMO;
    }

    public void setCategoryIcon(CategoryImgMO.CategoryImg categoryIcon) {
        iconMO = categoryIcon;
    }



}
