/*
 * Describes one category node with its id, parent id, name, icons, tracking data and child
 * categories. clone produces a shallow copy, and _sortScore holds a transient ordering value.
 */
package com.taobao.jusdk.model;

import api.mtop.ju.model.option.get.Option;

import com.taobao.ju.track.server.JTrackParams;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryMO implements Serializable {
    public String cid;
    public String optStr;
    public Option.Extend extend;
    public String parentCid;
    public boolean isAll = false;
    public String name;
    public String icon;
    public String iconHl;
    public CategoryImgMO.CategoryImg iconMO;

    public ArrayList<CategoryMO> children;
    public String type;
    public JTrackParams trackParams;

    // -------------- begin :  不用parse
    public int itemCount;
    // -------------- end   :


    @Override
    public CategoryMO clone() {
        // Shallow copy: the children list is new but holds the same CategoryMO objects, and extend
        // and trackParams are shared. optStr, isAll, iconMO, itemCount and _sortScore are not
        // copied, and children stays null when the source list is empty.
        CategoryMO categoryMO = new CategoryMO();
        if (children != null && children.size() > 0) {
            categoryMO.children = new ArrayList<>();
            categoryMO.children.addAll(children);
        }
        categoryMO.cid = this.cid;
        categoryMO.icon = this.icon;
        categoryMO.iconHl = this.iconHl;
        categoryMO.name = this.name;
        categoryMO.parentCid = this.parentCid;
        categoryMO.type = this.type;
        categoryMO.extend = this.extend;
        categoryMO.trackParams = this.trackParams;
        return categoryMO;
    }

    public void setCategoryIcon(CategoryImgMO.CategoryImg iconMO) {
        this.iconMO = iconMO;
    }



    /**
     * transient keeps it out of Java serialisation; it starts at zero on each new object.
     */
    public transient double _sortScore = 0;
}
