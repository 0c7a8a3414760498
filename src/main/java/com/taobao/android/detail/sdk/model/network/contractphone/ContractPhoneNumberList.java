/*
 * Holds a list of phone-number entries plus error and errorMsg strings; each nested Serializable
 * entry carries the number, isp, a deposit amount and a minimum-consumption amount and month.
 */
package com.taobao.android.detail.sdk.model.network.contractphone;

import java.io.Serializable;
import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ContractPhoneNumberList implements IMTOPDataObject {

    public List<PhoneNumberList> module;

    public String errorMsg;

    public String error;

    public static class PhoneNumberList implements Serializable {

        public int minConsumeAmount;

        public String isp;

        public int preDepositAmount;

        public String phoneNum;

        public String minConsumeMonth;

    }
}
