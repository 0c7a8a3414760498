/*
 * Supplies the argument Bundle for a page, given its Page subclass.
 */
package android.taobao.scrollpage;

import android.os.Bundle;

public abstract interface IPageDataProvider
{
  public abstract Bundle getPageBundle(Class<?> paramClass);
}
