/*
 * Chooses which fetch-module and check-update task classes the SDK instantiates; the defaults are
 * the network implementations, and the register methods replace them for all later calls. Each
 * factory call builds a new instance by reflection through the no-argument constructor, and if the
 * class is null or construction throws, it logs and returns a stub implementation instead, so
 * callers never receive null.
 */
package com.tmall.oreo;

import com.tmall.oreo.network.ICheckUpdateTask;
import com.tmall.oreo.network.IFetchModuleTask;
import com.tmall.oreo.network.impl.NetworkCheckUpdateTask;
import com.tmall.oreo.network.impl.NetworkFetchModuleTask;
import com.tmall.oreo.network.impl.StubCheckUpdateTask;
import com.tmall.oreo.network.impl.StubFetchModuleTask;
import com.tmall.oreo.util.OreoLog;

public class OreoRegistry {
    /**
     * Static and unsynchronized, so a registration affects every later factory call.
     */
    private static Class<? extends IFetchModuleTask> fetchModuleClass = NetworkFetchModuleTask.class;
    private static Class<? extends ICheckUpdateTask> checkUpdateClass = NetworkCheckUpdateTask.class;

    public static void registerFetchModuleImpl(Class<? extends IFetchModuleTask> clazz) {
        fetchModuleClass = clazz;
    }
    public static void registerCheckUpdateImpl(Class<? extends ICheckUpdateTask> clazz) {
        checkUpdateClass = clazz;
    }

    public static IFetchModuleTask newFetchModuleTask(){
        IFetchModuleTask result;
        if (fetchModuleClass != null) {
            // Class.newInstance needs an accessible no-argument constructor; any Throwable,
            // including one thrown by that constructor, is caught here.
            try {
                result = fetchModuleClass.newInstance();
                return result;
            } catch (Throwable e) {
                OreoLog.e("OreoRegistry", "Create fetch module task exception: "+e.getMessage());
            }
        }else {
            OreoLog.e("OreoRegistry", "OreoRegistry.sFetchModuleClass is null.");
        }

        result = new StubFetchModuleTask();
        return result;
    }

    public static ICheckUpdateTask newCheckUpdateTask(){
        ICheckUpdateTask result;
        if (checkUpdateClass != null) {
            try {
                result = checkUpdateClass.newInstance();
                return result;
            } catch (Throwable e) {
                OreoLog.e("OreoRegistry", "Create check update task exception: "+e.getMessage());
            }
        } else {
            OreoLog.e("OreoRegistry", "OreoRegistry.sFetchModuleClass is null.");
        }

        result = new StubCheckUpdateTask();
        return result;
    }

}
