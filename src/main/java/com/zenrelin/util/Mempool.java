/*
 * Holds a byte buffer sized MODENUMS times 20, with 20 lock flags and a free counter.
 */
package com.zenrelin.util;

public class Mempool {
	public static final int BUFFERSIZE=20;
	public byte buffer[]=null;
	public boolean lock[]=new boolean[BUFFERSIZE];
	public int freeBufferSize=BUFFERSIZE;
	public Mempool(int MODENUMS){
		buffer=new byte[MODENUMS*BUFFERSIZE];
	}
}
