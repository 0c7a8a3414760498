/*
 * Creates the transition effect for a type and keeps it as the single entry of a static array, so
 * the static setters broadcast width, height and scroll to it. setScreenDimension must come before
 * getTransitionEffect, because the effect constructors copy the screen size at creation.
 * needInvalidateFullScreen reports whether the current type is listed as full-screen.
 */
package com.tmall.wireless.ui.widget.effect;

public class TransitionManager {
  
  public static final int TYPE_DEFAULT = 0;
  public static final int TYPE_ROTATE = 1;
  public static final int TYPE_CASCADE = 2;

  private TransitionSource transitionSource;

  private int currentType = TYPE_DEFAULT;

  private TransitionManager cached;

  private int screenWidth;
  private int screenHeight;

  /**
   * Static, so every manager shares it: getTransitionEffect on any instance replaces the effect
   * the setters reach.
   */
  private static ITransitionEffect[] effects = new ITransitionEffect[0];

  /**
   * Types that need a full-screen redraw; only TYPE_ROTATE is listed.
   */
  private static final int[] fullScreenTypes = {
      TYPE_ROTATE,
  };

  public TransitionManager(TransitionSource transitionSource) {
    super();

    attachTransitionSource(transitionSource);
  }
  
  /**
   * Builds a manager for targetView on the first call only; later calls return that same manager
   * whatever view they pass.
   */
  public TransitionManager get(TransitionSource targetView) {
    if (cached == null) {
      cached = new TransitionManager(targetView);
    }
    return cached;
  }

  public static void setAllTransitionWidth(int w) {
    final int c = effects.length;
    for (int i = 0; i < c; i++) {
      effects[i].setWidth(w);
    }
  }

  public static void setAllTransitionHeight(int h) {
    final int c = effects.length;
    for (int i = 0; i < c; i++) {
      effects[i].setHeight(h);
    }
  }

  public static void setAllTransitionScroll(int x, int y) {
    final int c = effects.length;
    for (int i = 0; i < c; i++) {
      effects[i].scrollTo(x, y);
    }
  }
  
  public final void attachTransitionSource(TransitionSource transitionSource) {
    this.transitionSource = transitionSource;
  }

  public TransitionSource getTransitionSource() {
    return transitionSource;
  }

  public boolean needInvalidateFullScreen() {

    boolean fullScreen = false;

    final int type = currentType;
    final int[] array = fullScreenTypes;
    final int c = array.length;
    for (int i = 0; i < c; i++) {
      if (array[i] == type) {
        fullScreen = true;
        break;
      }
    }

    return fullScreen;
  }

  public void setScreenDimension(int w, int h) {
    screenWidth = w;
    screenHeight = h;
  }

  public int getCurrentType() {
    return currentType;
  }

  /**
   * currentType takes index even when it matches no case; for example 7 yields a default effect
   * but getCurrentType returns 7.
   */
  public ITransitionEffect getTransitionEffect(int index) {
    clearEffects();

    currentType = index;
    final ITransitionEffect effect = createEffect(index);
    effects = new ITransitionEffect[] { effect };
    return effect;
  }

  private ITransitionEffect createEffect(int index) {

    ITransitionEffect effect;

    switch (index) {
      case TYPE_ROTATE:
        effect = new TransitionRotate(this, screenWidth, screenHeight);
        break;
      case TYPE_CASCADE:
        effect = new CascadeTransitionEffect(this, screenWidth, screenHeight);
        break;
      case TYPE_DEFAULT:
      default:
        effect = new DefaultTransitionEffect(this, screenWidth, screenHeight);
        break;
    }

    return effect;
  }

  private void clearEffects() {
    effects = new ITransitionEffect[0];
  }


}
