/*
 * Describes one filter module entry, either parsed from JSON or built directly with the
 * three-argument constructor.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class FilterModule implements Serializable {


    @JSONField(name = "name")
    public String name;


    @JSONField(name = "text")
    public String text;



    @JSONField(name = "img")
    public String img;

    @JSONField(name = "line")
    public int line;

    @JSONField(name = "sort")
    public int sort;

    /**
     * Java supplies no implicit no-argument constructor once another is declared, so this one is
     * written out; every field starts at its default.
     */
    public FilterModule() {
    }

    /**
     * The parameter order is name, sort, line, which differs from the field order; text and img
     * stay null.
     */
    public FilterModule(String name, int sort,int line) {
        this.name = name;
        this.sort = sort;
        this.line = line;
    }
}
