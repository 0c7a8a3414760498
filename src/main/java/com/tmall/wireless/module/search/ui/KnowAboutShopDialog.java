/*
 * Shows a shop's introduction page in an untitled dialog with a transparent window background and
 * two buttons. The close button dismisses the dialog. The enter-shop button passes event code 104
 * and the shop info to the listener set through setEventListener. The page starts loading in the
 * constructor. A page or SSL error closes the dialog and shows a short error toast.
 */
package com.tmall.wireless.module.search.ui;

import com.tmall.wireless.search.R;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.http.SslError;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.extra.uc.WVUCWebViewClient;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.dataobject.ShopInfoDO;
import com.tmall.wireless.ui.widget.ToastBuilder;
import com.uc.webview.export.SslErrorHandler;
import com.uc.webview.export.WebView;

public class KnowAboutShopDialog extends Dialog {

    private WVUCWebView webView;
    private TextView closeButton;
    private TextView enterShopButton;
    ITMUIEventListener eventListener;
    ShopInfoDO shopInfo;

    private Context context;

    /**
     * shopInfo and its shopIntroductionBean must be non-null, because the introduction URL is read
     * from them at the end of construction.
     */
    public KnowAboutShopDialog(Context context, ShopInfoDO shopInfo) {
        super(context);
        this.context = context;

        // The title feature must be requested before setContentView adds content, so this call has
        // to stay ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // A zero color is fully transparent, so only the inflated layout shows, without the
        // default dialog background.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));

        setContentView(R.layout.tm_search_view_know_about_shop_layout);

        this.shopInfo = shopInfo;

        webView = (WVUCWebView) findViewById(R.id.tm_search_know_about_shop_content);
        // The client gets the application context, while the error toasts use the context saved
        // above.
        webView.setWebViewClient(new ErrorWebViewClient(context.getApplicationContext()));

        closeButton = (TextView) findViewById(R.id.tm_search_know_about_shop_dialog_close_btn);
        enterShopButton = (TextView) findViewById(R.id.tm_search_know_about_shop_dialog_enter_shop_btn);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KnowAboutShopDialog.this.dismiss();
            }
        });

        enterShopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the button is clicked, so it may be set after
                // construction. With no listener set, the click does nothing.
                if (KnowAboutShopDialog.this.eventListener != null) {
                    // 104: enter the shop
                    KnowAboutShopDialog.this.eventListener.onTrigger(104, KnowAboutShopDialog.this.shopInfo);
                }
            }
        });

        // Loading starts here, whether or not the dialog has been shown yet.
        webView.loadUrl(shopInfo.shopIntroductionBean.introductionUrl);
    }

    public void setEventListener(ITMUIEventListener eventListener) {
        this.eventListener = eventListener;
    }

    private class ErrorWebViewClient extends WVUCWebViewClient {

        public ErrorWebViewClient(Context context) {
            super(context);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The base handler runs first, then the dialog closes and the toast reports the
            // failure.
            super.onReceivedError(view, errorCode, description, failingUrl);
            KnowAboutShopDialog.this.dismiss();
            ToastBuilder.makeText(KnowAboutShopDialog.this.context, R.string.tm_search_know_about_shop_show_error_tips, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // This ends like a page error: after the base SSL handling, the dialog closes and the
            // same error toast appears.
            super.onReceivedSslError(view, handler, error);
            KnowAboutShopDialog.this.dismiss();
            ToastBuilder.makeText(KnowAboutShopDialog.this.context, R.string.tm_search_know_about_shop_show_error_tips, Toast.LENGTH_SHORT).show();
        }
    }
}
