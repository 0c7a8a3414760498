package com.tmall.wireless.module.search.component.support;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Otto bus that delivers events on the main thread. getBus() returns one shared instance named
 * "TMSearch", separate from buses built with the constructors.
 */
public class TMSearchBus extends Bus {
   private static volatile TMSearchBus instance;

    /** 主线程的Handler */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** 已注册对象的弱引用列表 */
    private final List<WeakReference<Object>> registeredObservers = new ArrayList<>();

    /**
     * @param identifier a brief name for this bus, for debugging purposes. Should be a valid Java
     *                   identifier.
     */
    public TMSearchBus(String identifier) {
        super(identifier);
    }

    /**
     * Creates a new Bus named "default".
     */
    public TMSearchBus() {
        super();
    }

    /**
     * Creates a new Bus with the given {@code identifier} and listener enforcing policy.
     *
     * @param threadEnforcer ThreadEnforcer
     * @param identifier     String
     */
    public TMSearchBus(ThreadEnforcer threadEnforcer, String identifier) {
        super(threadEnforcer, identifier);
    }

    /**
     * Creates a new Bus with the given {@code ThreadEnforcer} for verifying calling thread.
     *
     * @param threadEnforcer ThreadEnforcer
     */
    public TMSearchBus(ThreadEnforcer threadEnforcer) {
        super(threadEnforcer);
    }

    /**
     * 将事件分发到主线程；在非主线程调用时通过主线程Handler转发。
     *
     * @param object Object
     */
    @Override
    public void post(final Object object) {
        // On the main thread the event is delivered synchronously. From any other thread it is
        // queued to the main looper, so delivery happens after post returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(object);
        } else {
            this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    TMSearchBus.super.post(object);
                }
            });
        }
    }

    /**
     * @param object 注册
     */
    @Override
    public void register(Object object) {
        super.register(object);
        // One weak entry is added per call, so this list never keeps a registered object alive.
        this.registeredObservers.add(new WeakReference<>(object));
    }

    /**
     * @param object 去注册
     */
    @Override
    public void unregister(Object object) {
        // Entries for this object, and any whose referent has been collected, are pruned before
        // Otto unregisters it.
        Iterator<WeakReference<Object>> iter = this.registeredObservers.iterator();
        Object observer;
        while (iter.hasNext()) {
            observer = iter.next().get();
            if (observer == null || observer == object) {
                iter.remove();
            }
        }

        super.unregister(object);
    }

    /**
     * @return TMSearchBus对象
     */
    public static TMSearchBus getBus() {
        // Double-checked locking: the volatile field makes the fully built bus visible to other
        // threads.
        if (instance == null) {
            synchronized (TMSearchBus.class) {
                if (instance == null) {
                    instance = new TMSearchBus("TMSearch");
                }
            }
        }
        return instance;
    }

}
