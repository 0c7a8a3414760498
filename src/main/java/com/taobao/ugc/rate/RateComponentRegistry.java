/*
 * Maps each string key used by the rating form to the component class that renders it, handing ten
 * key/class pairs to ComponentRegistry with a null third argument. The mapping exists only after
 * register() has been called, so it must run before any of these keys is looked up.
 */
package com.taobao.ugc.rate;

import com.taobao.android.ugc.ComponentRegistry;
import com.taobao.ugc.rate.component.AppendItemComponent;
import com.taobao.ugc.rate.component.ForbidUploadImageComponent;
import com.taobao.ugc.rate.component.GradeComponent;
import com.taobao.ugc.rate.component.ImpressionComponent;
import com.taobao.ugc.rate.component.ImpressionComponent2;
import com.taobao.ugc.rate.component.ItemSelectComponent;
import com.taobao.ugc.rate.component.RadioContainerComponent;
import com.taobao.ugc.rate.component.RatingComponent;
import com.taobao.ugc.rate.component.RatingComponent2;
import com.taobao.ugc.rate.widget.RadioComponent;

public class RateComponentRegistry {
    /**
     * Two keys go to each of the impression and rating families: impressionWord and
     * impressionSelector pick different impression classes, and rateStar and satisficationScore
     * pick different rating classes.
     */
    public static void register() {
        ComponentRegistry.register("gnbRate", GradeComponent.class,null);
        ComponentRegistry.register("rateStar", RatingComponent.class,null);
        ComponentRegistry.register("impressionWord", ImpressionComponent2.class,null);
        ComponentRegistry.register("satisficationScore", RatingComponent2.class,null);
        ComponentRegistry.register("forbidUploadImage", ForbidUploadImageComponent.class,null);
        ComponentRegistry.register("impressionSelector", ImpressionComponent.class,null);
        ComponentRegistry.register("itemSelector", ItemSelectComponent.class,null);
        ComponentRegistry.register("itemInfo", AppendItemComponent.class,null);
        ComponentRegistry.register("radioContainer", RadioContainerComponent.class,null);
        ComponentRegistry.register("rateRadio", RadioComponent.class,null);
    }
}
