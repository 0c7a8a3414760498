/*
 * Wires a view holder's annotated View fields to click events through reflection. linkEventSource
 * builds a ClickEventBinder for the holder, and iBindEventSource then walks the holder's fields
 * and passes each qualifying value to that binder.
 */
package com.taobao.android.purchase.protocol.event;

import android.content.Context;

import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;

import java.lang.reflect.Field;

public class EventLinker {

    /**
     * 将事件源与事件处理关联
     * @param t 事件源
     * @param eventBinder 事件绑定器
     * */
    public static void iBindEventSource(Object t,EventBinder eventBinder){
        Class<?> klass = t.getClass();

        // ScanEvent is @Inherited, so a subclass of a marked class also passes this check; classes
        // without the marker are left untouched.
        if(klass.isAnnotationPresent(ScanEvent.class)){
           // getFields returns public fields only, inherited ones included. A field is ignored
           // when its annotation sets skip, and every field is ignored when eventBinder is null.
           Field [] fs = klass.getFields();
           for(Field f: fs){
               BindEvent bindEvent = f.getAnnotation(BindEvent.class);
               if(bindEvent != null && !bindEvent.skip() && eventBinder != null){
                   Object v = null;
                   try {
                       v = f.get(t);
                   } catch (IllegalAccessException e) {
                       continue;//需要注意的情况是：#{BindEvent}如果绑定到private或protected的field可能会由于权限的问题出现获取field失败
                   }
                   eventBinder.bind(bindEvent,v);
               }
           }
        }
    }

    /**
     * 将ViewHolder绑定到EventSource
     * @param component 用于获取EventBus实例
     * @param eventSource 事件源
     * */
    public static void linkEventSource(Context component, PurchaseViewHolder eventSource){
        // The holder is both the object being scanned and the source of the component that is
        // posted on click.
        iBindEventSource(eventSource,new ClickEventBinder(component,eventSource));
    }

}
