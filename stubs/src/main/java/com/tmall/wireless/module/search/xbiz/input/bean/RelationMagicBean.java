package com.tmall.wireless.module.search.xbiz.input.bean;

/**
 * Stand-in for a "magic" search suggestion (in no part): a keyword with a refining text, and the
 * refinement's kind (0 category, 1 brand, 2 property) and value.
 */
public class RelationMagicBean {
    public String keyword;
    public String magicText;
    public DataType dataType;

    public static class DataType {
        public int type;
        public String value;
    }
}
