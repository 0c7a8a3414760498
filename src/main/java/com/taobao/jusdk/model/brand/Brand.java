/*
 * Serializable brand record with display fields (name, logo, description, first letter, H5 page,
 * background and main picture) and a nested wrapper whose list carries the brand's BrandItem
 * entries.
 */
package com.taobao.jusdk.model.brand;

import java.io.Serializable;
import java.util.ArrayList;

public class Brand implements Serializable {

    private static final long serialVersionUID = 3190286769452139449L;
    public String code;
    /** 名字 */
    public String name;
    /** logo */
    public String logo;
    /** 描述 */
    public String brand_desc;
    public String first_letter;
    /** h5页面 */
    public String html_url;
    /** 背景图片 */
    public String back_ground;
    /** 主图 */
    public String mainPicUrl;
    /**
     * The items sit one level down, in juitems.ju_item_mo, so callers need juitems to be non-null
     * before reaching the list.
     */
    public Item juitems;

    @Override
    public String toString() {
        return "Brand [code=" + code + ", name=" + name + ", logo=" + logo + ", brand_desc=" + brand_desc + ", first_letter="
            + first_letter + ", html_url=" + html_url + ", back_ground=" + back_ground + ", mainPicUrl=" + mainPicUrl + ", juitems="
            + juitems + "]";
    }

    /**
     * Serializable wrapper whose only field is the BrandItem list.
     */
    public static class Item implements Serializable {

        private static final long serialVersionUID = -6275379057111693891L;

        public ArrayList<BrandItem> ju_item_mo;
    }

}
