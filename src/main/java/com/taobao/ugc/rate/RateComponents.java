/*
 * Registers each rate page component class with ComponentRegistry under a string type key, and
 * every one of the ten calls passes null as the third argument.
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

public class RateComponents {

	/**
	 * 注册Components
	 */
	public static void register() {
		
		// Keys do not follow class names: impressionWord maps to ImpressionComponent2 while
		// impressionSelector maps to ImpressionComponent, and satisficationScore maps to
		// RatingComponent2, so check this table rather than the names when tracing a key.
		ComponentRegistry.register("gnbRate", GradeComponent.class, null);
		ComponentRegistry.register("rateStar", RatingComponent.class, null);
		ComponentRegistry.register("impressionWord", ImpressionComponent2.class, null);
		ComponentRegistry.register("satisficationScore", RatingComponent2.class,  null);
		ComponentRegistry.register("forbidUploadImage", ForbidUploadImageComponent.class, null);
		ComponentRegistry.register("impressionSelector", ImpressionComponent.class, null);
		ComponentRegistry.register("itemSelector", ItemSelectComponent.class, null);
		//追评注册
		ComponentRegistry.register("itemInfo", AppendItemComponent.class, null);
		ComponentRegistry.register("radioContainer", RadioContainerComponent.class, null);
		// This is the only class taken from the widget package instead of the component package,
		// and it is named by full path because it is not imported.
		ComponentRegistry.register("rateRadio", com.taobao.ugc.rate.widget.RadioComponent.class, null);
	}
	
}
