/*
 * Renders an agreement line as HTML text in which the agreement names become tappable links.
 * bindData joins the title with up to two anchor tags, picks the link color, and passes the string
 * to setTextLinkOpen. setTextLinkOpen parses it and swaps each URL span for a click span that
 * calls jumpToUrl. jumpToUrl then posts a UrlEvent carrying the bound component.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.event.UrlEvent;
import com.taobao.android.purchase.kit.view.widget.NoUnderLineClickableSpan;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AgreementComponent;

/**
 * Shows the title followed by up to two agreement links. Links open through UrlEvent instead
 * of the default URL handling.
 */
@ScanEvent
public class SesameCreditAgreementViewHolder extends PurchaseViewHolder {

    protected TextView sesameCreditText;
    /**
     * Root of the inflated layout, public and annotated with a BindEvent id; makeView assigns and
     * returns it.
     */
    @BindEvent(1011)
    public View view;

    public SesameCreditAgreementViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        view = View.inflate(context, R.layout.purchase_holder_sesame_credit, null);
        sesameCreditText = (TextView) view.findViewById(R.id.sesame_credit_text);
        return view;
    }

    @Override
    protected void bindData() {
        AgreementComponent sesameCreditAgreementComponent = (AgreementComponent) component;
        String htmlString = sesameCreditAgreementComponent.getTitle();
        String paymentWithholdText = sesameCreditAgreementComponent.getPaymentithholdAgreementName();
        String sesameCreditName = sesameCreditAgreementComponent.getSesameCreditAgreementName();
        String textColor = sesameCreditAgreementComponent.getUrlColor();
        String paymentWithholdUrl = sesameCreditAgreementComponent.getPaymentithholdAgreementUrl();
        String sesameCreditUrl = sesameCreditAgreementComponent.getSesameCreditAgreementUrl();

        // The link color starts as a resource color. A non-empty color string replaces it when
        // Color.parseColor accepts it, and a failed parse keeps the default.
        int color = context.getResources().getColor(R.color.PC_F_H);
        if (!TextUtils.isEmpty(textColor)) {
            try {
                color = Color.parseColor(textColor);
            } catch (Exception e) {

            }
        }

        String sesameCreditTextString = "";
        String paymentWithholdTextString = "";
        // A link is built only when both its name and its URL are non-null; otherwise that part
        // stays empty.
        if (sesameCreditName != null && sesameCreditUrl != null) {
            sesameCreditTextString = String.format("<a href='%s'>%s</a>", sesameCreditUrl, sesameCreditName);
        }
        if (paymentWithholdText != null && paymentWithholdUrl != null) {
            paymentWithholdTextString = String.format("<a href='%s'>%s</a>", paymentWithholdUrl, paymentWithholdText);
        }
        // The separator is added only when both links exist. Title T, names N1/N2 and URLs u1/u2
        // give T<a href='u1'>N1</a>、<a href='u2'>N2</a>, with the sesameCreditName link first.
        htmlString += (sesameCreditTextString + ((!TextUtils.isEmpty(sesameCreditTextString) && !TextUtils.isEmpty(paymentWithholdTextString)) ? "、" : "") + paymentWithholdTextString);

        // LinkMovementMethod routes taps on the text to the click spans; without it the links
        // would not respond.
        sesameCreditText.setMovementMethod(LinkMovementMethod.getInstance());
        sesameCreditText.setLinkTextColor(color);
        SpannableStringBuilder tCharSequence = setTextLinkOpen(context, htmlString);
        sesameCreditText.setText(tCharSequence);
    }

    private SpannableStringBuilder setTextLinkOpen(final Context context, String answerString) {
        SpannableStringBuilder tSpannableStringBuilder;
        if (!TextUtils.isEmpty(answerString)) {
            // Html.fromHtml turns each anchor into a URLSpan over the anchor text.
            CharSequence tCharSequence = Html.fromHtml(answerString);
            if (tCharSequence instanceof SpannableStringBuilder) {
                tSpannableStringBuilder = (SpannableStringBuilder) tCharSequence;
                Object[] urlSpans = tSpannableStringBuilder.getSpans(0, tSpannableStringBuilder.length(), URLSpan.class);
                if (urlSpans != null && urlSpans.length != 0) {
                    Object[] arr$ = urlSpans;
                    int len$ = urlSpans.length;
                    for (int i$ = 0; i$ < len$; ++i$) {
                        Object span = arr$[i$];
                        // Start and end are read before removeSpan, because a removed span no
                        // longer has a position.
                        int start = tSpannableStringBuilder.getSpanStart(span);
                        int end = tSpannableStringBuilder.getSpanEnd(span);
                        if (span instanceof URLSpan) {
                            // The URL is kept in a final local so the anonymous click span can use
                            // it after the loop ends.
                            final String url = ((URLSpan) span).getURL();
                            tSpannableStringBuilder.removeSpan(span);
                            // The replacement covers the same range, so taps on that text now go
                            // to jumpToUrl.
                            tSpannableStringBuilder.setSpan(
                                    new NoUnderLineClickableSpan() {
                                        @Override
                                        public void onClick(View widget) {
                                            jumpToUrl(context, url);
                                        }
                                    }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            } else {
                // If parsing yields another CharSequence type, the raw string is shown as plain
                // text with its tags included.
                tSpannableStringBuilder = new SpannableStringBuilder(answerString);
            }
        } else {
            tSpannableStringBuilder = new SpannableStringBuilder(answerString);
        }
        return tSpannableStringBuilder;
    }

    public void jumpToUrl(Context context, String url) {
        // Empty URLs are ignored; otherwise the event carries the currently bound component along
        // with the URL.
        if (!TextUtils.isEmpty(url)) {
            PurchaseEvent event = new UrlEvent(context, component, url);
            EventCenter.getInstance(context).postEvent(event);
        }
    }
}
