/*
 * Records where certain hooked methods are called from. It turns a short slice of the current
 * stack into a "<br>"-joined string and adds a record to a list or map held by a TraceDetail
 * instance. onHookedBefore covers native library loads, priority changes and calls on a configured
 * shared-preferences class. onHookedAfter covers thread-pool construction and task execution,
 * Thread and AsyncTask objects, native log writes, throwables and stack queries. Each check is
 * gated by a static TraceDetail flag, several can fire for one call, and each shared collection is
 * changed only inside a block synchronized on that collection.
 */
package com.taobao.onlinemonitor;

import android.os.AsyncTask;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Receives the receiver object, hooked method name and argument array around each hooked call; it
 * keeps no state of its own apart from the TraceDetail it writes into.
 */
class TraceDetailHook implements TraceDetail.OnlineHookedMethod {
    /**
     * Supplies the flags, the monitor's current page and status, the reflective stack filler and
     * every collection that records are added to.
     */
    final TraceDetail traceDetail;
    
    TraceDetailHook(TraceDetail att) {
        traceDetail = att;
    }
    /**
     * Runs before the hooked method; the three checks are independent, so a single call may add
     * records to more than one list.
     */
    @Override
    public void onHookedBefore(Object object, String methodName, Object[] args) {
        // Only calls named loadLibrary are recorded here, whatever the receiver is.
        if (TraceDetail.sTraceSoFile && methodName.equals("loadLibrary")) {
            StackTraceElement[] elements = Thread.currentThread().getStackTrace();
            StringBuilder sb = new StringBuilder(200);
            // Frames 0 to 4 are skipped and at most six frames (indexes 5 to 10) are kept.
            for (int i = 5; i < elements.length && i <= 10; i++) {
                String stackStr = elements[i].toString();
                // A frame from the monitor's own package drops the whole record, so loads issued
                // by the monitor itself are not counted.
                if (stackStr.contains("onlinemonitor")) {
                    return;
                }
                sb.append(stackStr);
                sb.append("<br>");
            }
            TraceDetail.NewThreadInfo newInfo = new TraceDetail.NewThreadInfo();
            newInfo.page = traceDetail.onLineMonitor.currentPage;
            newInfo.threadName = Thread.currentThread().getName();
            newInfo.stack = sb.toString();
            newInfo.threadId = Thread.currentThread().getId();
            synchronized (traceDetail.loadLibraryInfos) {
                traceDetail.loadLibraryInfos.add(newInfo);    
            }
        }
        // Both the thread-level and the process-level priority setter are handled here.
        if (TraceDetail.sTraceThreadPriority && (methodName.equals("setThreadPriority") || methodName.equals("setPriority"))) {
            // p1 holds a Thread.setPriority value and p2 a process-level value read from the
            // second argument; whichever does not apply stays 0.
            int p1 = 0;
            int p2 = 0;
            if (methodName.equals("setThreadPriority")) {
                Integer pi = (Integer)args[1];
                p2 = pi;
            } else if (methodName.equals("setPriority")){
                Integer pi = (Integer)args[0];
                p1 = pi;
            }
            // Lowered priorities on the main thread and any change on the ignored thread are skipped
            if (Looper.getMainLooper() == Looper.myLooper() && (p2 > 0 || p1 > 5)
                    || traceDetail.onLineMonitor.ignoredThread == Thread.currentThread()) {
                // && binds tighter than ||, so the ignored-thread test applies on every thread.
                // Example: on the main thread, setPriority(7) gives p1 = 7 > 5 and returns, and
                // setThreadPriority(tid, 10) gives p2 = 10 > 0 and returns, while setPriority(5)
                // is recorded.
                return;
            }

            StackTraceElement[] elements = Thread.currentThread().getStackTrace();
            StringBuilder sb = new StringBuilder(200);
            // Starts one frame deeper than the loadLibrary check and also aborts on frames
            // containing "newThread", so priority changes made on those paths are not recorded.
            for (int i = 6; i < elements.length && i <= 10; i++) {
                String stackStr = elements[i].toString();
                if (stackStr.contains("onlinemonitor") || stackStr.contains("newThread")) {
                    return;
                }
                sb.append(stackStr);
                sb.append("<br>");
            }
            TraceDetail.NewThreadInfo newInfo = new TraceDetail.NewThreadInfo();
            newInfo.page = traceDetail.onLineMonitor.currentPage;
            newInfo.threadName = Thread.currentThread().getName();
            newInfo.stack = sb.toString();
            newInfo.threadId = Thread.currentThread().getId();
            // At most one of these two fields is nonzero in a record, which tells which setter was
            // called.
            newInfo.threadPriority = p1;
            newInfo.processPriority = p2;
            synchronized (traceDetail.threadPriorityInfos) {
                traceDetail.threadPriorityInfos.add(newInfo);    
            }
        }
        
        // The class is checked for null before isInstance; every hooked method called on an
        // instance of it is recorded, with the method name kept as targetName.
        if (TraceDetail.sTraceSharedPreferences && traceDetail.sharedPreferencesClass != null 
                && traceDetail.sharedPreferencesClass.isInstance(object)) {
            StackTraceElement[] elements = Thread.currentThread().getStackTrace();
            StringBuilder sb = new StringBuilder(200);
            // Unlike the other checks, no frame text is filtered here, so calls from the monitor's
            // own package are recorded too.
            for (int i = 6; i < elements.length && i <= 10; i++) {
                sb.append(elements[i].toString());
                sb.append("<br>");
            }
            TraceDetail.NewThreadInfo newInfo = new TraceDetail.NewThreadInfo();
            newInfo.page = traceDetail.onLineMonitor.currentPage;
            newInfo.threadName = Thread.currentThread().getName();
            newInfo.stack = sb.toString();
            newInfo.threadId = Thread.currentThread().getId();
            newInfo.targetName = methodName;
            // The first argument, when present, is stored as the description.
            if(args != null && args.length > 0) {
                newInfo.description = (String)args[0];
            }
            synchronized (traceDetail.sharedPreferencesInfos) {
                traceDetail.sharedPreferencesInfos.add(newInfo);
            }
        }
    }
    
    /**
     * Runs after the hooked method returns, so a hooked constructor sees a fully built executor
     * whose settings can be read.
     */
    @Override
    public void onHookedAfter(Object object, String methodName, Object[] args) {
        if (TraceDetail.sTraceThreadPool) {
            if (object instanceof ThreadPoolExecutor) {
                // Returning here ends the whole method, so the log, throwable and stack checks
                // further down are also skipped for this call.
                if (args == null) {
                    return;
                }
                ThreadPoolExecutor tpe = (ThreadPoolExecutor) object;
                // Serves as the map key; registration and lookups must build the same string, e.g.
                // "java.util.concurrent.ThreadPoolExecutor@12345".
                String tpeHash = tpe.getClass().getName() + "@" + tpe.hashCode();
                if (methodName.equals("execute")) {
                    // Pools that were never registered through the seven-argument constructor have
                    // no entry and are ignored.
                    TraceDetail.ThreadPoolInfo ti = traceDetail.threadPoolInfos.get(tpeHash);
                    if (null != ti) {
                        // Queue depth is sampled after each execute. Example: three calls seeing
                        // queue sizes 0, 2 and 1 leave maxQueueSize 2, totalQueueSize 3 and
                        // executeCount 3.
                        int currentQueueCnt = tpe.getQueue().size();
                        if (ti.maxQueueSize < currentQueueCnt) {
                            ti.maxQueueSize = currentQueueCnt;
                        }
                        ti.totalQueueSize = ti.totalQueueSize + currentQueueCnt;
                        ti.totalActiveCount = ti.totalActiveCount + tpe.getActiveCount();
                        ti.executeCount++;
                    }
                } else if (methodName.equals("beforeExecute")) {
                    synchronized (traceDetail.runningTasks) {
                        // Maps the task to the worker thread about to run it, using the
                        // beforeExecute(Thread, Runnable) argument order.
                        traceDetail.runningTasks.put((Runnable) args[1], (Thread)args[0]);
                    }
                } else if (methodName.equals("afterExecute")) {
                    synchronized (traceDetail.runningTasks) {
                        // afterExecute takes the Runnable first; removing the entry keeps the map
                        // limited to tasks still running.
                        Thread thread = traceDetail.runningTasks.remove((Runnable) args[0]);
                        TraceDetail.ThreadPoolInfo ti = traceDetail.threadPoolInfos.get(tpeHash);
                        if (thread != null && null != ti) {
                            if (ti.workerThreadNames == null) {
                                ti.workerThreadNames = new StringBuilder(200);
                            }
                            // One name is appended per completed task, so a worker that ran four
                            // tasks appears four times.
                            ti.workerThreadNames.append(thread.getName()).append("<br>");
                        }
                    }
                    
                } else if (methodName.equals("java.util.concurrent.ThreadPoolExecutor") && args.length == 7) {
                    // Constructor hook: register the new pool and wrap its thread factory
                    TraceDetail.ThreadPoolInfo ti = new TraceDetail.ThreadPoolInfo();
                    // A weak reference, so the record does not keep the executor reachable.
                    ti.executorRef = new WeakReference<ThreadPoolExecutor>(tpe);
                    ti.key = tpeHash;
                    ti.threadFactoryName = tpe.getThreadFactory().getClass().getName();
                    ti.queueName = tpe.getQueue().getClass().getName();
                    ti.creatorThreadName = Thread.currentThread().getName();
                    // Truncated to whole seconds; a keep-alive of 500 ms is stored as 0.
                    ti.keepAliveSeconds = tpe.getKeepAliveTime(TimeUnit.SECONDS);
                    ti.corePoolSize = tpe.getCorePoolSize();
                    ti.maximumPoolSize = tpe.getMaximumPoolSize();
                    ti.status = traceDetail.onLineMonitor.currentStatus;
                    StackTraceElement[] elements = Thread.currentThread().getStackTrace();
                    StringBuilder sb = new StringBuilder(200);
                    // Takes every frame from index 5 on with no depth cap, dropping frames whose
                    // text contains the given marker.
                    for (int i = 5; i < elements.length; i++) {
                        String stackStr = elements[i].toString();
                        if (stackStr.contains("dexposed")) {
                            continue;
                        }
                        sb.append(stackStr).append("<br>");
                    }
                    ti.stack = sb.toString();
                    synchronized (traceDetail.threadPoolInfos) {
                        // The pool is registered before its factory is replaced below.
                        traceDetail.threadPoolInfos.put(tpeHash, ti);
                    }

                    // The wrapper is handed the pool's record through threadPoolInfo, and the
                    // factory returned by wrap around the pool's original factory becomes the
                    // pool's new factory.
                    OnLineMonitor.ThreadFactoryWrapper tfw = new OnLineMonitor.ThreadFactoryWrapper(traceDetail.onLineMonitor, 0);
                    tfw.threadPoolInfo = ti;
                    tpe.setThreadFactory((ThreadFactory) tfw.wrap(tpe.getThreadFactory()));
                }
            } else if (object instanceof Thread) {
                StackTraceElement[] elements = Thread.currentThread().getStackTrace();
                StringBuilder sb = new StringBuilder(200);
                for (int i = 5; i < elements.length; i++) {
                    String stackStr = elements[i].toString();
                    // Threads started from pool code or from the monitor itself are skipped
                    // entirely, leaving directly created threads.
                    if (stackStr.contains("ThreadPoolExecutor")) {
                        return;
                    }
                    if (stackStr.contains("onlinemonitor")) {
                        return;
                    }
                    sb.append(stackStr).append("<br>");
                }
                Thread t = (Thread) object;
                TraceDetail.NewThreadInfo newInfo = new TraceDetail.NewThreadInfo();
                newInfo.page = traceDetail.onLineMonitor.currentPage;
                // threadName is the thread making the call, while targetName and threadId describe
                // the Thread object.
                newInfo.description = object.toString();
                newInfo.threadName = Thread.currentThread().getName();
                newInfo.stack = sb.toString();
                newInfo.targetName = t.getName();
                newInfo.threadId = t.getId();
                newInfo.status = traceDetail.onLineMonitor.currentStatus;
                synchronized (traceDetail.newThreadInfos) {
                    traceDetail.newThreadInfos.add(newInfo);
                }

            } else if (object instanceof AsyncTask) {
                StackTraceElement[] elements = Thread.currentThread().getStackTrace();
                StringBuilder sb = new StringBuilder(200);
                // No frames are filtered, so the whole stack from index 5 is kept.
                for (int i = 5; i < elements.length; i++) {
                    sb.append(elements[i].toString()).append("<br>");
                }
                
                TraceDetail.NewThreadInfo newInfo = new TraceDetail.NewThreadInfo();
                newInfo.page = traceDetail.onLineMonitor.currentPage;
                newInfo.description = "";
                // Replaces the empty string assigned just above with the task's class name.
                newInfo.description = object.getClass().getName();
                newInfo.threadName = Thread.currentThread().getName();
                newInfo.stack = sb.toString();
                newInfo.status = traceDetail.onLineMonitor.currentStatus;
                synchronized (traceDetail.asyncTaskInfos) {
                    traceDetail.asyncTaskInfos.add(newInfo);
                }
            }
        }
        if (TraceDetail.sTraceLog) {
            // The reflective filler writes at most 15 frames into this array; slots it leaves
            // empty stay null and end the loops below.
            StackTraceElement[] elements = new StackTraceElement[15];
            StringBuilder sb = new StringBuilder(200);
            try {
                // Fills at most 15 frames of the current thread's stack via reflection
                traceDetail.fillStackMethod.invoke(traceDetail.fillStackTarget, Thread.currentThread(), elements);
                // Keeps at most nine frames (indexes 6 to 14); a frame from the monitor's package
                // drops the record.
                for (int i = 6; i < elements.length && i < 15 && elements[i] != null; i++) {
                    String stackStr = elements[i].toString();
                    if (stackStr.contains("onlinemonitor")) {
                        return;
                    }
                    sb.append(stackStr).append("<br>");
                }
            } catch (Throwable e) {
                // If filling fails, whatever frames were appended so far still become the key.
                e.printStackTrace();
            }
            // The call-site stack is the key, so writes from the same call site add up in one
            // entry.
            String key = sb.toString();
            if (methodName.equals("println_native")) {
                TraceDetail.NewThreadInfo newInfo = traceDetail.logInfos.get(key);
                synchronized (traceDetail.logInfos) {
                    if (null == newInfo) {
                        newInfo = new TraceDetail.NewThreadInfo();
                        newInfo.page = traceDetail.onLineMonitor.currentPage;
                        newInfo.threadName = Thread.currentThread().getName();
                        newInfo.stack = key;
                        newInfo.threadId = Thread.currentThread().getId();
                        newInfo.count = 1;
                        if (args != null 
                                && args.length == 4 
                                ) {
                            // For the four-argument native log call the message is args[3] and the
                            // tag args[2]; logLength sums message lengths. Example: two writes of
                            // 10 and 25 characters from one site give count 2 and logLength 35.
                            String tag = (String)args[3];
                            if (tag != null) {
                                newInfo.logLength += tag.length();
                            }
                            String tagStr = (String)args[2];
                            if (tagStr != null) {
                                // Tags are stored only when an entry is first created; later
                                // writes from the same site add no tags.
                                if (newInfo.tags == null) {
                                    newInfo.tags = new HashMap<String, String>();
                                }
                                if (!newInfo.tags.containsKey(tagStr)) {
                                    newInfo.tags.put(tagStr, tagStr);
                                }
                            }
                        }
                        traceDetail.logInfos.put(key, newInfo);
                    } else {
                        // Later hits from the same site only raise the count and, for
                        // four-argument calls, the summed length.
                        newInfo.count++;
                        if (args != null 
                                && args.length == 4 
                                ) {
                            String tag = (String)args[3];
                            if (tag != null) {
                                newInfo.logLength += tag.length();
                            }
                        }
                    }
                }
            }
        }
        
        if (TraceDetail.sTraceThrowable) {
            if (object instanceof Throwable) {
                // The stack capture runs inside the lock, and the early return below leaves the
                // synchronized block and releases it.
                synchronized (traceDetail.throwableInfos) {
                    StackTraceElement[] elements = new StackTraceElement[15];
                    StringBuilder sb = new StringBuilder(200);
                    try {
                        traceDetail.fillStackMethod.invoke(traceDetail.fillStackTarget, Thread.currentThread(), elements);
                        for (int i = 6; i < elements.length && i < 15 && elements[i] != null; i++) {
                            String stackStr = elements[i].toString();
                            if (stackStr.contains("onlinemonitor")) {
                                return;
                            }
                            sb.append(stackStr).append("<br>");
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    String key = sb.toString();
                    TraceDetail.NewThreadInfo newInfo = traceDetail.throwableInfos.get(key);
                    if (null == newInfo) {
                        newInfo = new TraceDetail.NewThreadInfo();
                        newInfo.page = traceDetail.onLineMonitor.currentPage;
                        newInfo.threadName = Thread.currentThread().getName();
                        newInfo.stack = key;
                        newInfo.threadId = Thread.currentThread().getId();
                        newInfo.count = 1;
                        // Keeps the class name of the first throwable seen from this stack.
                        newInfo.description = object.getClass().getName();
                        traceDetail.throwableInfos.put(key, newInfo);
                    } else {
                        newInfo.count++;
                    }
                }
            }
        }
        
        if (TraceDetail.sTraceGetStack) {
            StackTraceElement[] elements = new StackTraceElement[15];                
            try {
                // The filler's return value is the number of frames it filled and bounds the loop;
                // a failure here is caught and printed below.
                Integer stackSizeInt = (Integer) traceDetail.fillStackMethod.invoke(traceDetail.fillStackTarget, Thread.currentThread(), elements);
                int stackSize = stackSizeInt;
                StringBuilder sb = new StringBuilder(200);
                for (int i = 6; i < elements.length && i < 15 && i < stackSize && null != elements[i]; i++) {
                    if (elements[i] != null) {
                        String stackStr = elements[i].toString();
                        if (stackStr.contains("onlinemonitor")) {
                            return;
                        }
                        sb.append(stackStr).append("<br>");
                    }
                }
                String key = sb.toString();
                
                // The key is built for every hooked call, but only these two method names are
                // counted.
                if (methodName.equals("getStackTrace") || methodName.equals("getAllStackTraces")) {
                    TraceDetail.NewThreadInfo newInfo = traceDetail.getStackInfos.get(key);
                    synchronized (traceDetail.getStackInfos) {
                        if (null == newInfo) {
                            newInfo = new TraceDetail.NewThreadInfo();
                            newInfo.page = traceDetail.onLineMonitor.currentPage;
                            newInfo.threadName = Thread.currentThread().getName();
                            newInfo.stack = key;
                            newInfo.threadId = Thread.currentThread().getId();
                            newInfo.count = 1;
                            traceDetail.getStackInfos.put(key, newInfo);
                        } else {
                            // Repeated queries from the same stack only raise the count on the
                            // existing record.
                            newInfo.count++;
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

}
