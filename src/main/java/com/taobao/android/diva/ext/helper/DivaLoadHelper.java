package com.taobao.android.diva.ext.helper;

/**
 * Declares no members.
 */
public class DivaLoadHelper
{
}
