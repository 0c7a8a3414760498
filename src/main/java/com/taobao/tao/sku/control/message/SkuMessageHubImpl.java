package com.taobao.tao.sku.control.message;

import com.taobao.verify.Verifier;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class SkuMessageHubImpl
  implements ISkuMessageHub
{
  private ISkuMessageConsumer preprocessor;
  private List<ISkuMessageSpoke> spokes = new LinkedList();

  public SkuMessageHubImpl()
  {
    // Never runs; only keeps a reference to Verifier
    if (Boolean.FALSE)
      String.valueOf(Verifier.class);
  }

  /**
   * Replaces any earlier preprocessor. Passing null turns preprocessing off.
   */
  public void addPreprocessor(ISkuMessageConsumer preprocessor)
  {
    this.preprocessor = preprocessor;
  }

  public void destroy()
  {
    if (this.spokes != null)
    {
      // Each spoke is detached here and iterator.remove drops the entry. Removing through
      // the iterator avoids a concurrent modification error.
      Iterator iterator = this.spokes.iterator();
      while (iterator.hasNext())
      {
        ((ISkuMessageSpoke)iterator.next()).detachFromHub();
        iterator.remove();
      }
    }
    // After destroy, postMessage does nothing until registerSpoke creates a new list.
    this.spokes = null;
    this.preprocessor = null;
  }

  public void postMessage(int eventType, Object data)
  {
    // The preprocessor sees the message first; spokes are asked in order until one consumes it
    if (((this.preprocessor == null) || (!this.preprocessor.onEvent(eventType, data))) && (this.spokes != null) && (!this.spokes.isEmpty()))
    {
      Iterator<ISkuMessageSpoke> iterator = this.spokes.iterator();
      while (iterator.hasNext())
        if (iterator.next().onEvent(eventType, data))
          return;
    }
  }

  public void registerSpoke(ISkuMessageSpoke spoke)
  {
    // Null and already registered spokes are ignored, so a spoke is attached at most once.
    if ((spoke == null) || ((this.spokes != null) && (this.spokes.contains(spoke))))
      return;
    if (this.spokes == null)
      this.spokes = new LinkedList();
    spoke.attachToHub(this);
    this.spokes.add(spoke);
  }

  public void removeSpoke(ISkuMessageSpoke spoke)
  {
    if (spoke == null)
      return;
    // Detaches the spoke and drops its entry from the spokes list.
    spoke.detachFromHub();
    if (this.spokes != null)
      this.spokes.remove(spoke);
  }
}
