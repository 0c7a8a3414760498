/*
 * Renders an agreement notice in one text view: the component's title followed by up to two HTML
 * anchors, first the credit agreement and then the withholding agreement. The anchors are joined
 * by "、" when both exist. bindData builds that HTML and sets the link color and
 * LinkMovementMethod. buildLinkText parses the HTML and swaps each URLSpan for a
 * LinkClickListener, so taps go through openLink, which posts a UrlEvent on EventBus2.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.event.UrlEvent;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.android.trade.event.EventBus2;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AgreementComponent;

@ScanEvent
public class SesameCreditHolder extends PurchaseViewHolder {

    @BindEvent(1011)
    public View view;
    protected TextView sesameCreditView;

    public SesameCreditHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        view = View.inflate(context, R.layout.purchase_holder_sesame_credit, null);
        sesameCreditView = (TextView) view.findViewById(R.id.sesame_credit_text);
        return this.view;
    }

    @Override
    protected void bindData() {
        AgreementComponent agreementNode = (AgreementComponent) component;
        String title = agreementNode.getTitle();
        String urlTitle1 = agreementNode.getPaymentithholdAgreementName();
        String urlTitle2 = agreementNode.getSesameCreditAgreementName();
        String color = agreementNode.getUrlColor();
        String url1 = agreementNode.getPaymentithholdAgreementUrl();
        String url2 = agreementNode.getSesameCreditAgreementUrl();
        // The link color defaults to a resource color and is replaced by the component's color
        // string when that string parses. Color.parseColor throws on unknown strings, and the
        // catch keeps the default.
        int urlColor = context.getResources().getColor(R.color.PC_F_H);
        if (!TextUtils.isEmpty(color)) {
            try {
                urlColor = Color.parseColor(color);
            } catch (Exception ignored) {

            }
        }

        String urlText1 = "", urlText2 = "";
        // Each anchor needs both its name and its URL. E.g. only the credit name and URL present
        // gives the title plus one anchor and no separator.
        if (urlTitle2 != null && url2 != null) {
            urlText2 = String.format("<a href='%s'>%s</a>", url2, urlTitle2);
        }
        if (urlTitle1 != null && url1 != null) {
            urlText1 = String.format("<a href='%s'>%s</a>", url1, urlTitle1);
        }
        String sp = "";
        if (!TextUtils.isEmpty(urlText2) && !TextUtils.isEmpty(urlText1)) {
            sp = "、";
        }

        String urlText = title + urlText2 + sp + urlText1;

        // LinkMovementMethod is what routes taps on the text to the spans' onClick.
        sesameCreditView.setMovementMethod(LinkMovementMethod.getInstance());
        sesameCreditView.setLinkTextColor(urlColor);
        CharSequence sequence = buildLinkText(context, urlText);
        sesameCreditView.setText(sequence);
    }

    private SpannableStringBuilder buildLinkText(Context context, String richText) {
        if (!TextUtils.isEmpty(richText)) {
            // The span swap only happens when Html.fromHtml returns a SpannableStringBuilder.
            // Otherwise the method ends by wrapping the raw HTML string as plain text, tags
            // included; an empty input gives an empty builder.
            Spanned s = Html.fromHtml(richText);
            if (s instanceof SpannableStringBuilder) {
                SpannableStringBuilder builder = (SpannableStringBuilder) (s);
                Object[] spans = builder.getSpans(0, builder.length(), URLSpan.class);
                if (spans != null && spans.length != 0) {
                    for (Object span : spans) {
                        int start = builder.getSpanStart(span);
                        int end = builder.getSpanEnd(span);

                        if (span instanceof URLSpan) {
                            String url = ((URLSpan) span).getURL();
                            // Start and end are read before removal so the replacement covers
                            // exactly the same characters the URLSpan did.
                            builder.removeSpan(span);
                            builder.setSpan(new LinkClickListener(this, context, url), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
                return builder;
            }
        }
        return new SpannableStringBuilder(richText);
    }


    /**
     * A null or empty URL posts nothing. The event carries this holder's current component.
     */
    final void openLink(Context context, String url) {
        if (!TextUtils.isEmpty(url)) {
            UrlEvent urlEvent = new UrlEvent(context, component, url);
            EventBus2.getInstance(context).postEvent(urlEvent);
        }
    }

}
