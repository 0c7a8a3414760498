/*
 * Response holder with two strings and a list of LogisticBagObject, not itself Parcelable.
 */
package com.taobao.cainiao.logistic.response.model;

import java.util.ArrayList;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class LogisticOrderObject implements IMTOPDataObject {
    public String logisticNo;
    public String orderStatus;
    public ArrayList<LogisticBagObject> bagList;
}
