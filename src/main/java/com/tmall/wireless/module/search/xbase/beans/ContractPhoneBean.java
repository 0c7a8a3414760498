/*
 * Carries a single list of strings that fastjson fills from the hotContractPhone key.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;

public class ContractPhoneBean implements Serializable {

    @JSONField(name = "hotContractPhone")
    public ArrayList<String> hotContractPhone;

}
