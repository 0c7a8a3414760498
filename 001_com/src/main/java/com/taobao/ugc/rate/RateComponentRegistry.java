package com.taobao.ugc.rate;

import com.taobao.android.ugc.ApplicationInfoCallback;
import com.taobao.ugc.rate.component.AppendItemComponent;
import com.taobao.ugc.rate.component.ForbidUploadImageComponent;
import com.taobao.ugc.rate.component.GradeComponent;
import com.taobao.ugc.rate.component.ImpressionComponent;
import com.taobao.ugc.rate.component.ImpressionComponent2;
import com.taobao.ugc.rate.component.ItemSelectComponent;
import com.taobao.ugc.rate.component.RadioContainerComponent;
import com.taobao.ugc.rate.component.RatingComponent;
import com.taobao.ugc.rate.component.SatisfactionScoreComponent;
import com.taobao.ugc.rate.widget.RadioComponent;

public class RateComponentRegistry {
    /**
     * Maps each component type name in the page data to the class that renders it. A name not
     * registered here gets no component from this module.
     */
    public static void register() {
        ApplicationInfoCallback.register("gnbRate", GradeComponent.class,null);
        ApplicationInfoCallback.register("rateStar", RatingComponent.class,null);
        // "impressionWord" and "impressionSelector" map to two different impression classes, so
        // the names are not interchangeable.
        ApplicationInfoCallback.register("impressionWord", ImpressionComponent2.class,null);
        ApplicationInfoCallback.register("satisficationScore", SatisfactionScoreComponent.class,null);
        ApplicationInfoCallback.register("forbidUploadImage", ForbidUploadImageComponent.class,null);
        ApplicationInfoCallback.register("impressionSelector", ImpressionComponent.class,null);
        ApplicationInfoCallback.register("itemSelector", ItemSelectComponent.class,null);
        ApplicationInfoCallback.register("itemInfo", AppendItemComponent.class,null);
        ApplicationInfoCallback.register("radioContainer", RadioContainerComponent.class,null);
        ApplicationInfoCallback.register("rateRadio", RadioComponent.class,null);
    }
}
