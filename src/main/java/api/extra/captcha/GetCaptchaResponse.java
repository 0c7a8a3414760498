/*
 * Parses the captcha's question text to pull out the character the user must click. getClickText
 * takes the text between the first pair of double quotes after the first '>'. If that fails or
 * comes back empty, it returns the whole question rendered as HTML, with its highlight span shown
 * as red font.
 */
package api.extra.captcha;

import android.text.Html;
import android.text.TextUtils;

import com.taobao.jusdk.exception.JuException;

/**
 * 获取图片验证码
 */
public class GetCaptchaResponse {
    /**
     * 验证码地址
     */
    public String imgurl;

    /**
     * 是否启用code验证
     */
    public String isopen;

    public String imgid;

    /**
     * 图片的标题
     */
    public String imgtitle;

    /**
     * 要显示的文字
     */
    public String questiontext;


    /*
    * 获取点击的字
    * */
    public static CharSequence getClickText(GetCaptchaResponse captchaResponse) {
        CharSequence text;

        try {
            // For `<b>"山"</b>` the quotes bound 山. With no quote, end is -1 and substring throws,
            // so the fallback runs.
            int start = captchaResponse.questiontext.indexOf(">");
            start = captchaResponse.questiontext.indexOf("\"", start);
            int end = captchaResponse.questiontext.indexOf("\"", start + 1);

            text = captchaResponse.questiontext.substring(start + 1, end);
            if (TextUtils.isEmpty(text)) {
                throw new JuException("Captcha question parse error.");
            }
        } catch (Exception ex) {
            // This turns `<span class="highlight">` into `<font color="red">`, which Html.fromHtml
            // can render.
            text = Html.fromHtml(captchaResponse.questiontext.replaceAll("span", "font").replace("class", "color").replace("highlight", "red"));
        }

        return text;

    }
}
