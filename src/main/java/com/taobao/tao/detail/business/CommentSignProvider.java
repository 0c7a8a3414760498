/*
 * Signs request parameters by passing them and the app key to SecurityManager;
 * CommentConnector.getApiUrl installs it as the request signer.
 */
package com.taobao.tao.detail.business;

import android.taobao.common.i.ISign;

import com.taobao.ju.android.common.config.EnvConfig;

import java.util.AbstractMap;

class CommentSignProvider implements ISign {
    final CommentConnector connector;

    CommentSignProvider(CommentConnector connector) {
        this.connector = connector;
    }

    @Override
    public String getSign(AbstractMap<String, String> params) {
        return android.taobao.apirequest.SecurityManager.getInstance().getSign(0, params, EnvConfig.getAppKey());
    }
}
