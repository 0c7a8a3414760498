/*
 * Runs the inherited foreach rendering for a container, then clears the isForeachSubview flag on
 * the component data objects in foreachDataObjects.
 */
package com.tmall.oreo.dysdk.weapp;

import com.taobao.weapp.component.WeAppContainer;
import com.taobao.weapp.data.dataobject.WeAppComponentDO;
import com.taobao.weapp.render.WeAppForeachRenderer;

public class OreoWeAppForeachManager extends WeAppForeachRenderer {

    public OreoWeAppForeachManager(WeAppContainer container) {
        super( container );
    }

    @Override
    public void doForeach() {
        // Called before the loop so the reset applies to foreachDataObjects as the base pass
        // leaves it.
        super.doForeach();

        // Clears isForeachSubview on each view that the base foreach added.
        for (WeAppComponentDO weAppComponentDO : foreachDataObjects) {
            weAppComponentDO.isForeachSubview = false;
        }
    }
}
