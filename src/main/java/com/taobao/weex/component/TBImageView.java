package com.taobao.weex.component;

import android.content.Context;

import com.taobao.phenix.intf.PhenixTicket;
import com.taobao.verify.Verifier;
import com.taobao.weex.common.Destroyable;
import com.taobao.weex.ui.view.WXImageView;

public class TBImageView extends WXImageView implements Destroyable{

    public TBImageView(Context context) {
        super(context);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void destroy() {
        // Only a tag holding a PhenixTicket is cancelled; any other tag, or none, is left untouched.
        if(getTag() instanceof PhenixTicket) {
            ((PhenixTicket)getTag()).cancel();
        }
    }
}
