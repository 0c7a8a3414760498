package com.taobao.barrier.core;

import android.app.Application;

import com.taobao.barrier.core.driver.IBarrierDriver;
import com.taobao.barrier.env.IHostEnvironment;

/**
 * 用户自定义的Barrier基类
 */
public abstract class Barrier {

    /**
     * Subclasses must keep a public constructor taking only Application. BarrierManager
     * instantiates barriers through it by reflection and skips classes that lack it.
     */
    public Barrier(Application application) {
        this.application = application;
    }

    /** name of this barrier, the simple class name */
    public final String getName() {
        // This is the simple name only, while disabled-name config matches the fully qualified
        // name.
        return this.getClass().getSimpleName();
    }

    /** index of barrier, set by manager */
    void setIndex(int index) { this.index = index; }
    /**
     * Registration order counted from 0 by the manager. It is 0 until the barrier is stored.
     */
    public final int getIndex() { return index; }

    /**
     * to get readable name of this barrier
     */
    public abstract String getReadableName();

    /**
     * to get description of this barrier
     */
    public abstract String getDescription();

    /**
     * @param env host environment
     * @return true for supported, false otherwise
     */
    public abstract boolean isEnvironmentSupported(IHostEnvironment env);

    /**
     * whether this barrier is enabled
     */
    public final boolean isEnabled() { return enabled; }

    /**
     * drivers of this barrier
     */
    public abstract IBarrierDriver[] getDrivers();

    /**
     * called when enabled
     */
    public abstract void onEnabled();
    /**
     * called when disabled
     */
    public abstract void onDisabled();

    private int index;
    private boolean enabled;
    /**
     * Only the manager changes this, always before it calls onEnabled or onDisabled.
     */
    final void setEnabled(boolean enabled) { this.enabled = enabled; }

    protected Application application;
}
