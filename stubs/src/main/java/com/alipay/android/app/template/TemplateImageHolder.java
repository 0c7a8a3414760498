// Stand-in for the cashier's image target (a billing service's core, can't be had): the view an image goes to.
package com.alipay.android.app.template;

import android.content.Context;
import android.view.View;

public class TemplateImageHolder {
    public Context context;
    public View view;
    public String imageName;
    public boolean asBackground;
}
