/*
 * Exposes a tag, a Properties set and an array of barrier names, and declares three property key
 * strings under the hurdle. prefix.
 */
package com.taobao.barrier.ext;

import java.util.Properties;

public interface IBarrierConfig {
    public final static String PROPERTY_VERBOSE_LOG = "hurdle.verbose_log";
    public final static String PROPERTY_MAGIC_MIRROR = "hurdle.magic_mirror";
    public final static String PROPERTY_DUMP_FILE = "hurdle.dump_file";

    String getTag();

    Properties getProperties();

    String[] getDisabledBarrierNames();
}
