// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): the "enter the shop" button over a finished video; a click opens the shop url.
package com.taobao.avplayer.interactive.shop;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taobao.avplayer.DWInstance;

public class GoShopView {
    private final DWInstance instance;
    private String enterShopUrl;

    public GoShopView(DWInstance instance) {
        this.instance = instance;
    }

    public void setEnterShopUrl(String enterShopUrl) {
        this.enterShopUrl = enterShopUrl;
    }

    public void showGoShopView() {
        TextView button = new TextView(instance.getContext());
        button.setText("进店逛逛");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(enterShopUrl));
                intent.setPackage(v.getContext().getPackageName());
                v.getContext().startActivity(intent);
            }
        });
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2, android.view.Gravity.CENTER);
        instance.addLogo(button, lp);
        instance.showLogo(button);
    }
}
