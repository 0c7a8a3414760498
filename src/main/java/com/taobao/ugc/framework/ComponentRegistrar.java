/*
 * Registers every supported component type with ApplicationInfoCallback. Each entry pairs a type
 * key with a component class and a prepose class, or null when the type has none. Five keys carry
 * a prepose class: eitempanel, eimage, evideo, eitem and video. These are the types for which
 * ComponentLoadListener may start a prepose step before publishing. All registrations happen
 * inside the single static register call.
 */
package com.taobao.ugc.framework;

import com.taobao.android.ugc.ApplicationInfoCallback;
import com.taobao.ugc.component.wrapper.prepose.GoodsSharePrepose;
import com.taobao.ugc.component.wrapper.prepose.ImagePrepose;
import com.taobao.ugc.component.wrapper.prepose.ItemPrepose;
import com.taobao.ugc.component.wrapper.prepose.VideoPrepose;
import com.taobao.ugc.component.impl.CheckComponent;
import com.taobao.ugc.component.impl.EditComponent;
import com.taobao.ugc.component.impl.OptionComponent;
import com.taobao.ugc.component.impl.TextComponent2;
import com.taobao.ugc.component.impl.TitleComponent;
import com.taobao.ugc.component.impl.VideoComponent;
import com.taobao.ugc.component.impl.VideoGuideComponent;
import com.taobao.ugc.component.impl.VoteComponent;
import com.taobao.ugc.component.impl.CircleComponent;
import com.taobao.ugc.component.impl.CollapsingComponent;
import com.taobao.ugc.component.impl.ContainerComponent;
import com.taobao.ugc.component.impl.DividerComponent;
import com.taobao.ugc.component.impl.ImageComponent;
import com.taobao.ugc.component.impl.InviteComponent;
import com.taobao.ugc.component.impl.ItemComponent;
import com.taobao.ugc.component.impl.LabelComponent;
import com.taobao.ugc.component.impl.LocationComponent;
import com.taobao.ugc.component.impl.GridComponent;
import com.taobao.ugc.component.impl.ItemGridComponent;
import com.taobao.ugc.component.impl.RecommendItemComponent;
import com.taobao.ugc.component.impl.NewAnonymousComponent;

public class ComponentRegistrar {

    public static void register() {
        // Keys do not follow class names: "text" maps to EditComponent and "textLabel" to
        // TextComponent2, so a type must be looked up by its key and not guessed from a class
        // name.
        ApplicationInfoCallback.register("text", EditComponent.class, null);
        ApplicationInfoCallback.register("divider", DividerComponent.class,
                null);
        ApplicationInfoCallback.register("circle", CircleComponent.class, null);
        ApplicationInfoCallback.register("option", OptionComponent.class, null);
        // This item panel uses GoodsSharePrepose, while "eitem" below pairs ItemGridComponent with
        // ItemPrepose, so the two item keys take different prepose paths.
        ApplicationInfoCallback.register("eitempanel", ItemComponent.class, GoodsSharePrepose.class);
        ApplicationInfoCallback.register("eimage", ImageComponent.class,
                ImagePrepose.class);
        ApplicationInfoCallback.register("etag", LabelComponent.class, null);
        ApplicationInfoCallback.register("multi", GridComponent.class, null);
        ApplicationInfoCallback.register("evideo", VideoComponent.class,
                VideoPrepose.class);
        ApplicationInfoCallback.register("eitem", ItemGridComponent.class,
                ItemPrepose.class);
        ApplicationInfoCallback.register("vote", VoteComponent.class, null);
        ApplicationInfoCallback.register("location", LocationComponent.class,
                null);
        // "anonymous" uses CheckComponent and "newAnonymous" uses NewAnonymousComponent, so two
        // separate classes serve the anonymity option depending on the key the data uses.
        ApplicationInfoCallback.register("anonymous", CheckComponent.class,
                null);
        ApplicationInfoCallback.register("gradeTitle", TitleComponent.class,
                null);
        ApplicationInfoCallback.register("gradeGroupBlock",
                CollapsingComponent.class, null);
        ApplicationInfoCallback.register("groupBlock", ContainerComponent.class,
                null);
        ApplicationInfoCallback.register("textLabel", TextComponent2.class, null);
        ApplicationInfoCallback.register("recommendItem", RecommendItemComponent.class,
                null);
        ApplicationInfoCallback.register("newAnonymous", NewAnonymousComponent.class, null);
        ApplicationInfoCallback.register("inviteAnswer", InviteComponent.class, null);

        // "video" repeats the "evideo" pairing of VideoComponent with VideoPrepose, so data using
        // either key gets the same component and prepose step.
        ApplicationInfoCallback.register("video", VideoComponent.class, VideoPrepose.class);
        ApplicationInfoCallback.register("videoGuide", VideoGuideComponent.class, null);

    }
}
