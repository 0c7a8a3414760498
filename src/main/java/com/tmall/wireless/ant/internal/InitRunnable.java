/*
 * Runs AntImpl initialization as a task, using the stored application, model and options, and then
 * signals entry to the foreground.
 */
package com.tmall.wireless.ant.internal;

import android.app.Application;

import com.tmall.wireless.ant.lifecycle.FetchModel;
import com.tmall.wireless.ant.lifecycle.InitOptions;
import com.tmall.wireless.ant.utils.AntMonitor;

class InitRunnable implements Runnable {

    final AntImpl ant;
    final Application application;
    final FetchModel model;
    final InitOptions listener;

    InitRunnable(AntImpl ant, Application application, FetchModel model, InitOptions listener) {
        this.ant = ant;
        this.application = application;
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void run() {
        // appEnterForeground runs only if doInit returns normally. Any Throwable from either call
        // is reported to AntMonitor and swallowed, so it never reaches the thread running this
        // task.
        try {
            this.ant.doInit(this.application, this.model, this.listener);
            this.ant.appEnterForeground();
        } catch (Throwable e) {
            AntMonitor.commitAntProtectPoint(e);
        }

    }
}
