package com.taobao.weapp.utils;

/**
 * 对于需要clone的component数据，是一个deep
 * clone，在进行component的deep clone
 * 之前，需要deep clone其下所有的数据
 * 引用。 为了保证对这些引用数据都做了
 * deep clone，增加这个标记接口，不是唯一
 * 性标记。没有其他用途。
 */
public interface WeAppCloneable extends Cloneable {
    /**
     * @return clone出来的对象
     * @throws CloneNotSupportedException
     */
    public Object clone() throws CloneNotSupportedException;
}
