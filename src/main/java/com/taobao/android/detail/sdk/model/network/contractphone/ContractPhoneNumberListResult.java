/*
 * Wraps a ContractPhoneNumberList as the data payload of an mtop BaseOutDo response, and getData
 * returns it typed rather than as the base type.
 */
package com.taobao.android.detail.sdk.model.network.contractphone;

import mtopsdk.mtop.domain.BaseOutDo;

public class ContractPhoneNumberListResult extends BaseOutDo {

    private ContractPhoneNumberList data;

    @Override
    public ContractPhoneNumberList getData() {
        return data;
    }

    public void setData(ContractPhoneNumberList data) {
        this.data = data;
    }

}
