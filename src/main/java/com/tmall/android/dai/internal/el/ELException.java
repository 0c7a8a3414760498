/*
 * Unchecked runtime exception for the el package, adding no fields or constructors.
 */
package com.tmall.android.dai.internal.el;

public class ELException extends RuntimeException {
}
