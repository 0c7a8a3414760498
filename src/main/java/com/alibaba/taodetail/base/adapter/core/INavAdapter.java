/*
 * Serializable contract that opens a url from a Context, passing extra parameters in a Bundle.
 */
package com.alibaba.taodetail.base.adapter.core;

import android.content.Context;
import android.os.Bundle;

import java.io.Serializable;

/**
 * customer navigator 
 * 
 */
public interface INavAdapter extends Serializable {

    void navigateTo(Context context, String url, Bundle params);
   
}
