// Stand-in for the rate module's satisfaction score (com.taobao.ugc.rate.component.RatingComponent2, not in the
// tree; RateComponents registers it for "satisficationScore"): a star rating like the held RatingComponent.
package com.taobao.ugc.rate.component;

import com.taobao.android.ugc.component.AndroidContext;

public class RatingComponent2 extends RatingComponent {
    public RatingComponent2(AndroidContext context) {
        super(context);
    }
}
