/*
 * Declares a one-method contract that takes a single string and returns nothing.
 */
package com.garletra.android.framework.agent;

public interface IJSEvaluator
{
    void evaluate(String s);
}
