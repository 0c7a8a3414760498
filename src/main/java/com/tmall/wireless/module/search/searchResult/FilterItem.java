/*
 * Plain holder for one filter option's name, position, selection state and values.
 */
package com.tmall.wireless.module.search.searchResult;

public class FilterItem {
  public String name;
  public int position;
  public boolean isSelected;
  public String param;
  public String comboValue;
}
