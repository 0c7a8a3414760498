package com.taobao.weapp.form;

import com.taobao.weapp.data.dataobject.WeAppFormDO;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

/** Stand-in for the WeApp SDK's WeAppForm (not in the first commit): a checked form: the values of its fields or its error messages. */
public class WeAppForm {
    public WeAppFormDO formDO;
    public boolean isValidateSuccess;
    public List<String> validateErrorMsgs;
    public Map<String, Serializable> params;
}
