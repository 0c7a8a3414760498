/*
 * Network callback for the captcha request. It shows the activity's loading dialog before the call
 * and hides it when the call ends, fails or succeeds. A successful response is unwrapped, parsed
 * into a CaptchaQuestion and used to fill the activity's question text and captcha image. Missing
 * fields or a transport error both go to the activity's getCaptcha_onException.
 */
package com.taobao.ju.android.ui.trade;

import anetwork.channel.Response;

import com.taobao.ju.android.common.base.json.JsonUtils;
import com.taobao.ju.android.common.util.ImageUrlHelper;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.ext.http.IHttpNetworkListener;
import com.taobao.verify.Verifier;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class JoinGroupCaptchaNetworkListener implements IHttpNetworkListener {

    final JoinGroupCaptchaActivity activity;

    JoinGroupCaptchaNetworkListener(JoinGroupCaptchaActivity activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onUIBefore(int task, Object data)
            throws GenericException {
        activity.showLoadingDialog();
    }

    @Override
    public void onException(int task, Object extra, GenericException ex) {
        activity.dismissLoadingDialog();
    }

    @Override
    public void onSuccess(int task, Response info,
            Object data, Object extra) throws GenericException {
        activity.dismissLoadingDialog();

        String json = (String) data;
        // Keeps the text between the first '(' and the last character, e.g. "cb({...})" becomes
        // "{...}"; with no '(' indexOf gives -1, so only the last character is dropped.
        json = json.substring(json.indexOf('(') + 1, json.length() - 1);

        JoinGroupCaptchaActivity.CaptchaQuestion question = null;
        Pattern p = Pattern.compile("\\{.*\\}");

        Matcher m = p.matcher(json);
        // The greedy pattern spans from the first '{' to the last '}'; if nothing matches,
        // group(0) throws and is rethrown as a GenericException.
        m.find();

        try {
            String text = m.group(0);
            question = JsonUtils.json2pojo(text, JoinGroupCaptchaActivity.CaptchaQuestion.class);
        } catch (Exception e) {
            throw new GenericException(e.toString());
        }

        // Any null field is handled the same way as a failed request, so a partial question is
        // never shown.
        if (question == null || question.title == null || question.subtitle == null || question.html == null) {
            activity.getCaptcha_onException();
        } else {
            activity.imgId = question.title;
            activity.tv_question.setText(JoinGroupCaptchaActivity.CaptchaQuestion.parseQuestion(question));
            activity.riv_captcha.setBoxDimen(activity.imageWidth, activity.imageHeight);
            activity.riv_captcha.setImageUrl(ImageUrlHelper.processUrl(question.subtitle, ImageUrlHelper.Type.CAPTCHA));
        }
    }

    @Override
    public void onError(int task, Response info, Object ext)
            throws GenericException {
        activity.getCaptcha_onException();
    }

    @Override
    public void onUITaskEnd(int task, Object extra)
            throws GenericException {
        activity.dismissLoadingDialog();
    }
}
