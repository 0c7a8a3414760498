/*
 * Returns ids "AWCN" plus a process-wide counter starting at 1, restarting at 1 after
 * Integer.MAX_VALUE.
 */
package anet.channel.util;

import java.util.concurrent.atomic.AtomicInteger;

public class SessionSeq{
	
	private static AtomicInteger sequence = new AtomicInteger();

	public static String createSquenceNo(){
	  if(sequence.get() == Integer.MAX_VALUE){
		  sequence.set(0);
	  }
	  return "AWCN"+sequence.incrementAndGet();
	}
	

}
