/*
 * Keeps a duplicate-free list of SpduEvent listeners and delivers an event to each one in
 * registration order.
 */
package com.zenrelin.util;

import java.util.Vector;

public class SpduListenerManager {
	private Vector<SpduEventListener> listeners=null;
	
	public SpduListenerManager(){
		listeners=new Vector<SpduEventListener>();
	}
	
	public void addSpduEventListener(SpduEventListener listener){
		if(!this.listeners.contains(listener)){
			this.listeners.add(listener);
		}
	}
	
	public void deleteSpduEventListener(SpduEventListener listener){
		this.listeners.remove(listener);
	}
	
	public void fireSpduEventListener(SpduEvent spduEvent){
		for(SpduEventListener listener:listeners){
			// A listener's exception is printed and skipped, so later listeners still get the
			// event.
			try{
				listener.eventFromSpdu(spduEvent);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
}
