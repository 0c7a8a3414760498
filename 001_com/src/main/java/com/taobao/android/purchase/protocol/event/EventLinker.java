/*
 * Connects annotated public fields of an object to the trade event bus by reflection. The object's
 * class must carry ScanEvent, and each public field with a BindEvent annotation not marked skip is
 * read and handed to an EventBinder. linkEventSource supplies a binder that, for CLICK bindings,
 * sets a click listener on the field's view; the listener posts a ComponentEvent whose id is the
 * annotation's value.
 */
package com.taobao.android.purchase.protocol.event;

import android.content.Context;
import android.view.View;

import com.taobao.android.purchase.protocol.view.holder.ComponentViewHolder;
import com.taobao.android.trade.event.EventBus;

import java.lang.reflect.Field;

public class EventLinker {


    /**
     * Returns without binding anything when the class lacks ScanEvent or when eventBinder is null.
     */
    public static void iBindEventSource(Object decorator , EventBinder eventBinder){

        Class mc = decorator.getClass();
        if(!mc.isAnnotationPresent(ScanEvent.class))
            return;

        // getFields returns public fields only, inherited ones included, so private or protected
        // annotated fields are never bound.
        Field [] fields = mc.getFields();//get all public fields;

        for (Field field : fields) {
            BindEvent bindEvent = field.getAnnotation(BindEvent.class);
            if(bindEvent==null)//注解检测不成功
                continue;
            if(bindEvent.skip()) //skip
                continue;
            if(eventBinder==null)
                continue;
            Object sourceObj;
            try {
                // The field is read at call time, so a field assigned after this call gets no
                // listener.
                sourceObj = field.get(decorator);
                eventBinder.bind(bindEvent,sourceObj);

            } catch (IllegalAccessException e) {
                // inaccessible fields are skipped
            }
        }

    }


    public static void linkEventSource(final Context context, final ComponentViewHolder viewHolder){
        iBindEventSource(viewHolder, new EventBinder() {
            @Override
            public void bind(BindEvent bindEvent, Object targeObject) {
               // The field value must be a View; any other type fails this cast with a
               // ClassCastException.
               attachListener(bindEvent,(View) targeObject);
            }
            public void attachListener(final BindEvent bindEvent,  View targetView){
                switch (bindEvent.eventType()){
                    case CLICK:

                        targetView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // viewHolder.component is read at click time, so the event carries
                                // whatever component was bound most recently, not the one present
                                // when the listener was set.
                                EventBus.getInstance(context).postEvent(new ComponentEvent(context,viewHolder.component,bindEvent.value()));
                            }
                        });
                        break;

                    // Event types other than CLICK attach nothing.
                    default:
                }
            }


        });

    }

}
