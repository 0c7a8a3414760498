/*
 * Serializable data holder for a configuration: device and CPU name lists, a nested memory value,
 * an OS number and a degrade-all flag.
 */
package com.taobao.android.diva.ext.model;

import java.io.Serializable;
import java.util.List;

public class ConfigModel implements Serializable {

    public List<String> device;

    public HardWareConfig hardware;

    public static class HardWareConfig implements Serializable {

        public int mem;

    }

    public int os;

    public boolean degradeAll;

    public List<String> whiteCpuList;

}
