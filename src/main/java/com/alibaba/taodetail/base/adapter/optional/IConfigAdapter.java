/*
 * Config lookup by group and name, with def as the fallback.
 */
package com.alibaba.taodetail.base.adapter.optional;

/**
 * customer config
 * 
 * 
 */
public interface IConfigAdapter {

    String getConfig(String group, String name, String def);

}
