/*
 * Orders molds for the surface's priority queue so that the highest interaction-key priority comes
 * out first.
 */
package com.taobao.ju.android.interaction.surface;

import com.taobao.ju.android.interaction.mold.InteractMold;

import java.util.Comparator;

public class MoldPriorityComparator implements Comparator<InteractMold> {

    //按照interactkey的priority降序排列（高优先级在前面）
    @Override
    public int compare(InteractMold newMold, InteractMold oldMold) {
        // A null mold or key counts as priority 0; for example, new 3 against old 5 gives 1,
        // placing the new mold after the old one.
        int newMoldPriority = 0;
        if(newMold != null && newMold.getInteractKey() != null)
            newMoldPriority = newMold.getInteractKey().priority;
        int oldMoldPriority = 0;
        if(oldMold != null && oldMold.getInteractKey() != null)
            oldMoldPriority = oldMold.getInteractKey().priority;
        return (oldMoldPriority > newMoldPriority) ? 1 : (oldMoldPriority < newMoldPriority ) ? -1 : 0;
    }
}
