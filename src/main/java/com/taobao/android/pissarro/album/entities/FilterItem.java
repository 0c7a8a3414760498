/*
 * Pairs a display name with a GPUImageFilterTools filter type and an optional preview bitmap, and
 * supplies the built-in filter list. Equality and hashing use the type alone, so items with the
 * same type but different names or bitmaps count as equal, and list lookups such as indexOf or
 * contains find an item by its type.
 */
package com.taobao.android.pissarro.album.entities;

import android.graphics.Bitmap;

import com.taobao.android.pissarro.util.GPUImageFilterTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 滤镜item
 */
public class FilterItem {

    private String filterName;
    private GPUImageFilterTools.FilterType type;
    /**
     * Not set by the constructor, so it is null until setEffectBitmap is called.
     */
    private Bitmap effectBitmap;

    public FilterItem(String filterName, GPUImageFilterTools.FilterType type) {
        this.filterName = filterName;
        this.type = type;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public GPUImageFilterTools.FilterType getType() {
        return type;
    }

    public void setType(GPUImageFilterTools.FilterType type) {
        this.type = type;
    }

    public Bitmap getEffectBitmap() {
        return effectBitmap;
    }

    public void setEffectBitmap(Bitmap effectBitmap) {
        this.effectBitmap = effectBitmap;
    }

    /**
     * Builds a new list on each call, so callers may change it freely. It holds 15 items, with
     * NORMAL first at index 0 followed by the ACV curve filters.
     */
    public static List<FilterItem> getDefaultFilters(){
        List<FilterItem> items = new ArrayList<>();
        FilterItem item = null;
        item = new FilterItem("原始", GPUImageFilterTools.FilterType.NORMAL);
        items.add(item);
        item = new FilterItem("暧昧", GPUImageFilterTools.FilterType.ACV_AIMEI);
        items.add(item);
        item = new FilterItem("淡蓝", GPUImageFilterTools.FilterType.ACV_DANLAN);
        items.add(item);
        item = new FilterItem("蛋黄", GPUImageFilterTools.FilterType.ACV_DANHUANG);
        items.add(item);
        item = new FilterItem("复古", GPUImageFilterTools.FilterType.ACV_FUGU);
        items.add(item);
        item = new FilterItem("高冷", GPUImageFilterTools.FilterType.ACV_GAOLENG);
        items.add(item);
        item = new FilterItem("怀旧", GPUImageFilterTools.FilterType.ACV_HUAIJIU);
        items.add(item);
        item = new FilterItem("胶片", GPUImageFilterTools.FilterType.ACV_JIAOPIAN);
        items.add(item);
        item = new FilterItem("可爱", GPUImageFilterTools.FilterType.ACV_KEAI);
        items.add(item);
        item = new FilterItem("落寞", GPUImageFilterTools.FilterType.ACV_LOMO);
        items.add(item);
        item = new FilterItem("加强", GPUImageFilterTools.FilterType.ACV_MORENJIAQIANG);
        items.add(item);
        item = new FilterItem("暖心", GPUImageFilterTools.FilterType.ACV_NUANXIN);
        items.add(item);
        item = new FilterItem("清新", GPUImageFilterTools.FilterType.ACV_QINGXIN);
        items.add(item);
        item = new FilterItem("日系", GPUImageFilterTools.FilterType.ACV_RIXI);
        items.add(item);
        item = new FilterItem("温暖", GPUImageFilterTools.FilterType.ACV_WENNUAN);
        items.add(item);
        return items;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check means a subclass instance is never equal to a FilterItem, which keeps
        // equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        FilterItem that = (FilterItem) o;

        return type == that.type;
    }

    @Override
    public int hashCode() {
        // A null type hashes to 0, which agrees with equals, where two null types compare equal
        // through ==.
        return type != null ? type.hashCode() : 0;
    }
}
