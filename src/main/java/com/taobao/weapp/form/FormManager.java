/*
 * Looks up forms declared in the engine's protocol and builds their submission parameters. Each
 * declared parameter is handed to the parser for its type, which fills a shared map and reports
 * errors; the form's validate type decides whether collection stops at the first failing
 * parameter.
 */
package com.taobao.weapp.form;

import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.data.dataobject.WeAppFormDO;
import com.taobao.weapp.data.dataobject.WeAppFormParamDO;
import com.taobao.weapp.form.param.FormParamRegistry;
import com.taobao.weapp.form.validate.WeAppFormValidateType;
import com.taobao.weapp.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FormManager {
    protected WeAppEngine context;

    public FormManager(WeAppEngine context) {
        this.context = context;
    }

    public WeAppForm getFormById(String formId) {
        WeAppFormDO formDO = getFormDOById(formId);
        // Null means no such form, which is distinct from a form that fails validation.
        if (formDO == null)
            return null;
        WeAppForm form = new WeAppForm();
        form.formDO = formDO;
        form.isValidateSuccess = true;
        List<String> msg = new ArrayList<String>();
        HashMap<String, Serializable> params = new HashMap<String, Serializable>();
        WeAppFormValidateType validateType = WeAppFormValidateType.getType(formDO.validateType);
        for (WeAppFormParamDO paramDO : formDO.params) {
            List<String> errorMsg = FormParamRegistry.parseParamAndPutToMap(context, formDO, paramDO, params);
            if (errorMsg != null && errorMsg.size() > 0)
                msg.addAll(errorMsg);
            // With a breaking validate type, parameters after the first one that produced errors
            // are never parsed.
            if (msg.size() > 0 && validateType.isBreak())
                break;

        }
        // Params are attached only on success, so a failed form carries messages but no
        // parameters.
        if (!msg.isEmpty()) {
            form.isValidateSuccess = false;
            form.validateErrorMsgs = msg;
        } else {
            form.isValidateSuccess = true;
            form.params = params;
        }
        return form;
    }

    public List<String> validateFormById(String formId) {
        WeAppForm form = getFormById(formId);
        // Null for an unknown form; otherwise the form's error list, which is set only when
        // validation failed.
        return form == null ? null : form.validateErrorMsgs;
    }

    public WeAppFormDO getFormDOById(String formId) {
        if (context == null || context.getProtocol() == null || context.getProtocol().forms == null
                || StringUtils.isEmpty(formId))
            return null;
        WeAppFormDO formDO = context.getProtocol().forms.get(formId);
        return formDO;
    }

    public void destory() {

    }
}
