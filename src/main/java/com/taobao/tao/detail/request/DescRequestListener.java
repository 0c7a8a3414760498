/*
 * Callbacks for a description request. Data and layout results are reported separately, each with
 * its own success and failure, plus a notice when the data request starts.
 */
package com.taobao.tao.detail.request;

import anetwork.channel.Response;

import com.taobao.tao.detail.structure.DescStructure;

public interface DescRequestListener {
    void onDataSuccess(DescStructure data);

    void onDataFailure(Response response);

    void onLayoutFailure(Response response);

    void onLayoutSuccess(DescStructure layout);

    void onRequestDataStart();
}
