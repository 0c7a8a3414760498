/*
 * Empty context object that an AbRunner creates once and passes to whichever branch it runs.
 */
package com.tmall.abtest;

public class AbContext {

}
