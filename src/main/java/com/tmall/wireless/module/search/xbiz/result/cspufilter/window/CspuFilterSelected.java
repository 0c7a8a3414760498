/*
 * Callback the controller passes to each option adapter through setSelected, keyed by argument
 * names.
 */
package com.tmall.wireless.module.search.xbiz.result.cspufilter.window;

public interface CspuFilterSelected {

    public void selected(String argName,String argNameBak);

    public void delete(String argName,String argNameBak);
}
