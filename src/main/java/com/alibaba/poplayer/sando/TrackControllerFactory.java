/*
 * Process-wide registry that maps a type string, read from each class's TrackControllerInfo
 * annotation, to an ATrackController subclass, and builds instances by that string. A type must be
 * registered before createView can resolve it. Unknown types fall back to the default class, if
 * one has been registered.
 */
package com.alibaba.poplayer.sando;

import com.alibaba.poplayer.utils.PopLayerLog;

import java.util.HashMap;

public class TrackControllerFactory {
    private final HashMap<String, Class<? extends ATrackController>> registry;

    private Class<? extends ATrackController> defaultClass;

    private TrackControllerFactory() {
        registry = new HashMap<String, Class<? extends ATrackController>>();
    }

    private static class InstanceHolder {
        /**
         * The holder class is initialised on the first instance() call, and the JVM runs that
         * initialisation once.
         */
        public static TrackControllerFactory instance = new TrackControllerFactory();
    }

    public static TrackControllerFactory instance() {
        return InstanceHolder.instance;
    }

    public void register(Class<? extends ATrackController> clz) {
        if (null == clz) {
            throw new RuntimeException("class is null;");
        }

        TrackControllerInfo annotation = clz.getAnnotation(TrackControllerInfo.class);
        if (null == annotation) {
            throw new RuntimeException("no annotation " + TrackControllerInfo.class.getName() + " found for " + clz);
        }
        // A duplicate type throws rather than overwriting, but a later class marked as default
        // replaces the earlier default.
        if (registry.containsKey(annotation.type())) {
            throw new RuntimeException("type:" + annotation.type() + " already registered.");
        }
        registry.put(annotation.type(), clz);
        if (annotation.isDefaultType()) {
            defaultClass = clz;
        }
    }

    public ATrackController createView(String aType) {
        Class<? extends ATrackController> clz = registry.get(aType);
        // For example, createView("x") with no "x" registered builds the default class, or logs
        // and returns null if no default exists.
        if (null == clz&& defaultClass != null ) {
        	clz = defaultClass;
        }
        
        ATrackController ins = null;
        if (null == clz) {
            PopLayerLog.Logi("%s create newInstance widh type:[%s] cann`t find out!", "TCFactory", aType);
        } else {
            try {
                // This needs an accessible no-arg constructor; any failure is logged and null is
                // returned.
                ins = clz.newInstance();
            } catch (Throwable e) {
                PopLayerLog.dealException("TCFactory.newInstance fail!", e);
            }
        }
        return ins;
    }
}
