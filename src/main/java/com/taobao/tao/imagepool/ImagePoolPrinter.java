package com.taobao.tao.imagepool;

import com.taobao.verify.Verifier;

/**
 * Image Pool Printer...
 */
public interface ImagePoolPrinter {

	/**
	 * Image cdn compression
	 */
	public static final String IMAGE_COMPRESSION="Image_Compression";
	
	/**
	 * Image server host
	 */
	public static final String IMAGE_HOST="Image_Host";

	/**
	 * The condition is constant true, so this is always String.class; Verifier.class is only
	 * referenced.
	 */
	Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;
	
	/**
	 * Output info
	 */
	public void printState(String info);
	
	
	/**
	 * Output extra info
	 * @param ext
	 */
	public void printExt(String[] ext);
}
