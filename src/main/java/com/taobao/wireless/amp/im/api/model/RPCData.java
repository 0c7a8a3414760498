/*
 * Describes a remote call as a bean id, a method name, a list of integer parameter types and a
 * list of parameter values. The @Sort numbers run from 1 to 4 in field order; nothing here checks
 * that the two lists have the same length or line up.
 */
package com.taobao.wireless.amp.im.api.model;

import com.taobao.wireless.amp.im.api.annotation.DescribeField;
import com.taobao.wireless.amp.im.api.annotation.Id;
import com.taobao.wireless.amp.im.api.annotation.Sort;

import java.util.List;

@Id(15)
public class RPCData {
    @Sort(1)
    private String beanId;
    @Sort(2)
    private String methodName;
    @Sort(3)
    @DescribeField(4)
    private List<Integer>    paramTypeList;
    @Sort(4)
    private List<?> paramValueList;

    public String getBeanId() {
        return beanId;
    }

    public void setBeanId(String beanId) {
        this.beanId = beanId;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public List<Integer> getParamTypeList() {
        return paramTypeList;
    }

    public void setParamTypeList(List<Integer> paramTypeList) {
        this.paramTypeList = paramTypeList;
    }

    public List<?> getParamValueList() {
        return paramValueList;
    }

    /**
     * Accepts List<Object> while the getter returns List<?>, so a caller holding a list of a
     * narrower element type must copy or cast it before setting.
     */
    public void setParamValueList(List<Object> paramValueList) {
        this.paramValueList = paramValueList;
    }

}
