/*
 * Serializable contract that supplies the host Application plus app key, TTID and version strings.
 */
package com.alibaba.taodetail.base.adapter.core;

import android.app.Application;

import java.io.Serializable;

/**
 * Customer Application extend this
 * 
 */
public interface IAppAdapter extends Serializable {

    Application getApplication();

    String getAppKey();

    String getTTID();

    String getAppVersion();
    
}
