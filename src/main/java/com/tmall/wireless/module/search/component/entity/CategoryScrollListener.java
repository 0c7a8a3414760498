/*
 * Fades the overlay at the right edge of the horizontal category strip as the strip is scrolled
 * toward its end.
 */
package com.tmall.wireless.module.search.component.entity;

class CategoryScrollListener implements TMSearchObservableHScrollView.ObservableScrollListener {
  final TMSearchCategoryComponent category;

  CategoryScrollListener(TMSearchCategoryComponent category) {
    this.category = category;
  }

  @Override
  public void onScrollChanged(int l, int t, int oldl, int oldt) {
    // remainingPixels is how far the content can still scroll right: the container width minus the
    // scroll offset minus the visible width.
    int remainingPixels = this.category.catContainer.getWidth() - l - this.category.scrollView.getWidth();
    float alpha = 1.0f;
    // Within FADE_WIDTH_PX of the end, alpha falls linearly; with a fade width of 40 and 10 pixels
    // left, alpha is 0.25, and at or past the end it is 0.
    if (remainingPixels <= TMSearchCategoryComponent.FADE_WIDTH_PX) {
      if (remainingPixels > 0) {
        alpha = remainingPixels*1.0f/TMSearchCategoryComponent.FADE_WIDTH_PX;
      }
      else {
        alpha = 0.0f;
      }
    }
    this.category.fadeOverlay.setAlpha(alpha);
  }
}
