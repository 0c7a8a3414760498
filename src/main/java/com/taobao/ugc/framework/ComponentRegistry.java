/*
 * Binds string type keys to component classes by calling register on the framework registry in
 * com.taobao.android.ugc. Five of the keys also get a prepose class. The class keeps no state of
 * its own, so every effect of register() happens inside that other registry. Each call passes a
 * fixed key, a component class, and either a prepose class or null. Keys are plain strings, so a
 * mistyped key still compiles and simply registers under a different name.
 */
package com.taobao.ugc.framework;

import com.taobao.ugc.component.impl.AnonymousComponent;
import com.taobao.ugc.component.impl.CheckComponent;
import com.taobao.ugc.component.impl.CircleComponent;
import com.taobao.ugc.component.impl.CollapsingComponent;
import com.taobao.ugc.component.impl.ContainerComponent;
import com.taobao.ugc.component.impl.DividerComponent;
import com.taobao.ugc.component.impl.EditComponent;
import com.taobao.ugc.component.impl.GridComponent;
import com.taobao.ugc.component.impl.ImageComponent;
import com.taobao.ugc.component.impl.InviteComponent;
import com.taobao.ugc.component.impl.ItemGridComponent;
import com.taobao.ugc.component.impl.LabelComponent;
import com.taobao.ugc.component.impl.LocationComponent;
import com.taobao.ugc.component.impl.RecommendItemComponent;
import com.taobao.ugc.component.impl.ShareGoodsComponent;
import com.taobao.ugc.component.impl.SwitchComponent;
import com.taobao.ugc.component.impl.TextComponent;
import com.taobao.ugc.component.impl.TitleComponent;
import com.taobao.ugc.component.impl.VideoComponent;
import com.taobao.ugc.component.impl.VideoGuideComponent;
import com.taobao.ugc.component.impl.VoteComponent;
import com.taobao.ugc.component.wrapper.prepose.PublishPrepose;
import com.taobao.ugc.component.wrapper.prepose.ShareGoodsPrepose;
import com.taobao.ugc.component.wrapper.prepose.ShareItemPrepose;
import com.taobao.ugc.component.wrapper.prepose.VideoRecordPrepose;

/**
 * Shares its simple name with the registry it calls, so each call spells out the fully qualified
 * name; an import would clash with this class.
 */
public class ComponentRegistry {
    /**
     * 注册组件
     */
    public static void register(){

        //文本组件
        com.taobao.android.ugc.ComponentRegistry.register("text", EditComponent.class,null);
        //分割线组件
        com.taobao.android.ugc.ComponentRegistry.register("divider", DividerComponent.class,null);
        //圆圈组件
        com.taobao.android.ugc.ComponentRegistry.register("circle", CircleComponent.class,null);
        //控制开关
        com.taobao.android.ugc.ComponentRegistry.register("option", SwitchComponent.class,null);
        //挂件组件
        com.taobao.android.ugc.ComponentRegistry.register("eitempanel", ShareGoodsComponent.class,ShareGoodsPrepose.class);
        // Image key; it is the only registration that pairs a component with PublishPrepose.
        com.taobao.android.ugc.ComponentRegistry.register("eimage", ImageComponent.class,PublishPrepose.class);
        //添加标签
        com.taobao.android.ugc.ComponentRegistry.register("etag", LabelComponent.class,null);


        com.taobao.android.ugc.ComponentRegistry.register("multi", GridComponent.class,null);

        // Pairs VideoComponent with VideoRecordPrepose; the video key further down passes exactly
        // the same pair, so both keys name the same classes.
        com.taobao.android.ugc.ComponentRegistry.register("evideo", VideoComponent.class,VideoRecordPrepose.class);
        // Item key using ShareItemPrepose, separate from eitempanel above, which uses the
        // ShareGoods component and prepose pair.
        com.taobao.android.ugc.ComponentRegistry.register("eitem", ItemGridComponent.class,ShareItemPrepose.class);

        //投票
        com.taobao.android.ugc.ComponentRegistry.register("vote", VoteComponent.class,null);
        //定位组件
        com.taobao.android.ugc.ComponentRegistry.register("location", LocationComponent.class,null);

        //是否匿名
        com.taobao.android.ugc.ComponentRegistry.register("anonymous", CheckComponent.class,null);
        //等级标题
        com.taobao.android.ugc.ComponentRegistry.register("gradeTitle", TitleComponent.class,null);
        //等级区块
        com.taobao.android.ugc.ComponentRegistry.register("gradeGroupBlock", CollapsingComponent.class,null);
        //区块
        com.taobao.android.ugc.ComponentRegistry.register("groupBlock", ContainerComponent.class,null);
        //文案
        com.taobao.android.ugc.ComponentRegistry.register("textLabel", TextComponent.class,null);

        //小红花荐购
        com.taobao.android.ugc.ComponentRegistry.register("recommendItem", RecommendItemComponent.class,null);

        //匿名
        com.taobao.android.ugc.ComponentRegistry.register("newAnonymous", AnonymousComponent.class,null);

        com.taobao.android.ugc.ComponentRegistry.register("inviteAnswer", InviteComponent.class,null);

        com.taobao.android.ugc.ComponentRegistry.register("video", VideoComponent.class, VideoRecordPrepose.class);

        // Last registration; a new key is added by appending another register call with the key,
        // component class and prepose class or null.
        com.taobao.android.ugc.ComponentRegistry.register("videoGuide", VideoGuideComponent.class, null);
    }
}
