/*
 * Holds one static listener for connection updates and one for custom events, and forwards
 * broadcasts to them on the shared executor. Setting a listener replaces the previous one, and
 * passing null stops delivery.
 */
package com.taobao.acds.broadcast;

import com.taobao.acds.utils.BeanFactory;

public class ACDSConnBroadcaster
{
    private static String connUpdateAction = "com.taobao.acds.connupdate";
    static ConnUpdateListener connUpdateListener;
    static CustomEventListener customEventListener;

    public static final String KEY = "key";
	public static final String SUCCESS = "success";
	public static final String FAIL = "fail";

    public static void setConnUpdateListener(ConnUpdateListener listener)
    {
        connUpdateListener = listener;
    }
    
    public static void setCustomEventListener(CustomEventListener listener)
    {
        customEventListener = listener;
    }

    public static void sendBroadcast(final boolean success)
    {
        // The listener is checked here to avoid queuing work, and checked again inside the
        // runnable because it may be cleared before the runnable runs.
        if(connUpdateListener != null)
        {
            BeanFactory.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    if(connUpdateListener != null)
                        connUpdateListener.callback(success);
                }
            });
        }
    }
    
    public static void sendCustomEventBroadcast(final int eventType)
    {
        if(customEventListener != null)
        {
            BeanFactory.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    // Only event type 1 reaches the listener. For any other value, such as
                    // sendCustomEventBroadcast(2), the queued runnable does nothing.
                    if(1 == eventType && customEventListener != null)
                    	customEventListener.callback(eventType);
                }
            });
        }
    }
}
