/*
 * Draws an on/off slide switch: a background, either a bitmap or a solid color, and a thumb,
 * either a bitmap or a filled rectangle. The thumb sits at the left edge when off and the right
 * edge when on, shifted by any drag in progress. The view registers itself as its own touch
 * listener. It tracks the drag offset and, on release, picks the new state from gesture time,
 * velocity and drag distance. State changes go through setStat or switchStat, which report to the
 * OnSlipStatListener, and every touch event triggers a redraw.
 */
package com.tmall.wireless.module.search.ui;

import com.tmall.wireless.search.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;


public class TMSearchSlipButton extends View implements View.OnTouchListener {
   /**
    * Told of each state change, whether it comes from touch or from setStat with a new value.
    */
   private TMSearchSlipButton.OnSlipStatListener slipStatListener;
   /**
    * Kept in its own field because setOnTouchListener is overridden. The view itself stays the
    * real listener and forwards each event here first.
    */
   private OnTouchListener touchListener;
   /**
    * Both flags start true and are cleared once a thumb bitmap is decoded. While they are true,
    * onMeasure sizes the thumb from the measured view.
    */
   private boolean isAlignedOuterHeight;
   private boolean isRelativeOuterWidth;
   private boolean isOn;
   private int item_width;
   private int item_height;
   private int bg_width;
   private int bg_height;
   /**
    * Width and height used for drawing and clamping. They hold the background bitmap's size when
    * one exists, else the measured view size.
    */
   private int measure_w;
   private int measure_h;
   private Bitmap backgroundImage;
   private Bitmap backgroundImageOn;
   private Bitmap switch_item;
   /**
    * Source rectangle covering the whole thumb bitmap; it stays null when no thumb bitmap is
    * decoded.
    */
   private Rect bitmapRect;
   private int foregroundColor;
   private int backgroundColor;
   private Paint paint;
   private Rect srcRc;
   private Rect dstRc;
   /**
    * The thumb's destination rectangle, rebuilt on every draw.
    */
   private Rect slipRect;
   private VelocityTracker velocityTracker;
   /**
    * down_x is the x of the last ACTION_DOWN, and off_x is the current drag distance from it.
    * off_x is zero between gestures.
    */
   private int down_x;
   private int move_x;
   private int off_x;
   /**
    * Time of the last ACTION_DOWN, used on release to tell a quick gesture from a slow drag.
    */
   private long prevTime;

   public TMSearchSlipButton(Context context) {
      super(context);
      this.slipStatListener = null;
      this.touchListener = null;
      this.measure_w = 0;
      this.measure_h = 0;
      this.isAlignedOuterHeight = true;
      this.isRelativeOuterWidth = true;
      this.isOn = false;
      this.item_width = 0;
      this.item_height = 0;
      this.bg_width = 0;
      this.bg_height = 0;
      this.bitmapRect = null;
      this.paint = new Paint();
      this.srcRc = new Rect();
      this.dstRc = new Rect();
      this.slipRect = new Rect();
      this.velocityTracker = null;
      this.down_x = 0;
      this.move_x = 0;
      this.off_x = 0;
      this.prevTime = 0L;
      this.init((AttributeSet)null);
   }

   public void setSlipStatListener(TMSearchSlipButton.OnSlipStatListener l) {
      this.slipStatListener = l;
   }

   /**
    * This does not call the superclass, so a caller's listener cannot replace this view's own
    * touch handling; it is only notified.
    */
   @Override
   public void setOnTouchListener(OnTouchListener l) {
      this.touchListener = l;
   }

   /**
    * Notifies the listener and redraws only when the value actually changes. Setting the current
    * state again does nothing.
    */
   public void setStat(boolean on) {
      if(this.isOn != on) {
         this.isOn = on;
         this.statChanged();
         this.invalidate();
      }

   }

   public boolean getStat() {
      return this.isOn;
   }

   /**
    * Same field defaults as the one-argument constructor, but init reads the styled attributes
    * here.
    */
   public TMSearchSlipButton(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.slipStatListener = null;
      this.touchListener = null;
      this.measure_w = 0;
      this.measure_h = 0;
      this.isAlignedOuterHeight = true;
      this.isRelativeOuterWidth = true;
      this.isOn = false;
      this.item_width = 0;
      this.item_height = 0;
      this.bg_width = 0;
      this.bg_height = 0;
      this.bitmapRect = null;
      this.paint = new Paint();
      this.srcRc = new Rect();
      this.dstRc = new Rect();
      this.slipRect = new Rect();
      this.velocityTracker = null;
      this.down_x = 0;
      this.move_x = 0;
      this.off_x = 0;
      this.prevTime = 0L;
      this.init(attrs);
   }

   public TMSearchSlipButton(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      this.slipStatListener = null;
      this.touchListener = null;
      this.measure_w = 0;
      this.measure_h = 0;
      this.isAlignedOuterHeight = true;
      this.isRelativeOuterWidth = true;
      this.isOn = false;
      this.item_width = 0;
      this.item_height = 0;
      this.bg_width = 0;
      this.bg_height = 0;
      this.bitmapRect = null;
      this.paint = new Paint();
      this.srcRc = new Rect();
      this.dstRc = new Rect();
      this.slipRect = new Rect();
      this.velocityTracker = null;
      this.down_x = 0;
      this.move_x = 0;
      this.off_x = 0;
      this.prevTime = 0L;
      this.init(attrs);
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // When a background bitmap exists, measure_w and measure_h keep its size and ignore the
      // measured size.
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      if(this.backgroundImage == null) {
         this.measure_w = this.getMeasuredWidth();
         this.measure_h = this.getMeasuredHeight();
      }

      if(this.isAlignedOuterHeight) {
         this.item_height = this.measure_h;
      }

      if(this.isRelativeOuterWidth) {
         // Without a thumb bitmap, the thumb is full height and a third of the width. For example,
         // a 90-pixel-wide switch gets a 30-pixel thumb.
         this.item_width = this.measure_w / 3;
      }

      this.invalidate();
   }

   private void statChanged() {
      if(this.slipStatListener != null) {
         this.slipStatListener.onSlipStateChanged(this, this.isOn);
      }

   }

   /**
    * Flips the state and notifies, but does not invalidate; onTouch redraws afterwards.
    */
   private void switchStat() {
      this.isOn = !this.isOn;
      this.statChanged();
   }

   private int getSlipImageId(TypedArray ta) {
      return ta.getResourceId(R.styleable.TMSearchSlipButton_tmSearchSlipImage, 0);
   }

   private int getSlipBackgrouondImageId(TypedArray ta) {
      return ta.getResourceId(R.styleable.TMSearchSlipButton_tmSearchBackgroundImage, 0);
   }

   private int getSlipBackgrouondImageOnId(TypedArray ta) {
      return ta.getResourceId(R.styleable.TMSearchSlipButton_tmSearchBackgroundImageOn, 0);
   }

   private void init(AttributeSet attrs) {
      // Registers this view directly with the superclass, bypassing the overridden setter that
      // only stores outside listeners.
      super.setOnTouchListener(this);
      if(attrs != null) {
         TypedArray ta = this.getContext().obtainStyledAttributes(attrs, R.styleable.TMSearchSlipButton);
         int image = this.getSlipImageId(ta);
         this.switch_item = BitmapFactory.decodeResource(this.getResources(), image);
         // A decoded thumb bitmap fixes the thumb to the bitmap's size and stops onMeasure from
         // overriding it.
         if(this.switch_item != null) {
            this.item_width = this.switch_item.getWidth();
            this.item_height = this.switch_item.getHeight();
            this.bitmapRect = new Rect(0, 0, this.item_width, this.item_height);
            this.isAlignedOuterHeight = false;
            this.isRelativeOuterWidth = false;
         }

         int slipBackgroundId = this.getSlipBackgrouondImageId(ta);
         this.backgroundImage = BitmapFactory.decodeResource(this.getResources(), slipBackgroundId);
         this.foregroundColor = ta.getColor(R.styleable.TMSearchSlipButton_tmSearchForegroundColor, -2236963);
         this.backgroundColor = ta.getColor(R.styleable.TMSearchSlipButton_tmSearchBackgroundColor, -3355444);
         // Without a background bitmap, the view's own background is filled with the color. With
         // one, the bitmap's size becomes the drawing size.
         if(this.backgroundImage == null) {
            this.setBackgroundColor(this.backgroundColor);
         } else {
            this.bg_width = this.backgroundImage.getWidth();
            this.bg_height = this.backgroundImage.getHeight();
            this.measure_w = this.bg_width;
            this.measure_h = this.bg_height;
         }

         int slipBackgroundOnId = this.getSlipBackgrouondImageOnId(ta);
         this.backgroundImageOn = BitmapFactory.decodeResource(this.getResources(), slipBackgroundOnId);
         this.isOn = ta.getBoolean(R.styleable.TMSearchSlipButton_tmSearchSlipOn, false);
         this.paint.setColor(this.foregroundColor);
         ta.recycle();
      }
   }

   /**
    * Keeps the thumb inside a 2-pixel margin within measure_w. With measure_w 90 and item_width
    * 30, left is held to 2..58 and right to 32..88.
    */
   private void rectRangeCheck(Rect rect) {
      if(this.slipRect.left < 2) {
         this.slipRect.left = 2;
      }

      if(this.slipRect.left > this.measure_w - this.item_width - 2) {
         this.slipRect.left = this.measure_w - this.item_width - 2;
      }

      if(this.slipRect.right < this.item_width + 2) {
         this.slipRect.right = this.item_width + 2;
      }

      if(this.slipRect.right > this.measure_w - 2) {
         this.slipRect.right = this.measure_w - 2;
      }

   }

   @Override
   protected void onDraw(Canvas canvas) {
      Bitmap bgImage = this.backgroundImage;
      this.srcRc.set(0, 0, this.item_width, this.item_height);
      this.dstRc.set(0, 0, this.measure_w, this.measure_h);
      this.slipRect.set(this.srcRc);
      // When on, the thumb shifts by the full travel. With width 90 and thumb 30 it moves from
      // 0..30 to 60..90, which the range check trims to 60..88.
      if(this.isOn) {
         int offset = this.measure_w - this.item_width;
         if(offset > 0) {
            this.slipRect.left += offset;
            this.slipRect.right += offset;
         }

         if(this.backgroundImageOn != null) {
            bgImage = this.backgroundImageOn;
         }
      }

      // A drag adds to both edges. Dragging an off switch by 100 pixels gives 100..130, clamped to
      // 58..88, so the thumb stops at the right edge.
      int dragOffset = this.off_x;
      this.slipRect.left += dragOffset;
      this.slipRect.right += dragOffset;
      this.rectRangeCheck(this.slipRect);
      if(bgImage != null) {
         // The background is drawn at the origin at its own bitmap size, not scaled to the view.
         canvas.drawBitmap(bgImage, new Matrix(), this.paint);
      }

      if(this.switch_item != null) {
         // centre the slip image vertically
         int verticalOffset = (this.measure_h - this.item_height) / 2;
         this.slipRect.bottom += verticalOffset;
         this.slipRect.top += verticalOffset;
         canvas.drawBitmap(this.switch_item, this.bitmapRect, this.slipRect, (Paint)null);
      } else {
         // With no thumb bitmap, the thumb is a rectangle in the foreground color.
         canvas.drawRect(this.slipRect, this.paint);
      }

      super.onDraw(canvas);
   }

   @Override
   public boolean onTouch(View v, MotionEvent event) {
      if(this.touchListener != null) {
         // The outside listener's return value is ignored; this method always returns true and
         // consumes the event.
         this.touchListener.onTouch(this, event);
      }

      int action = event.getAction();
      event.getX();
      event.getY();
      if(this.velocityTracker != null) {
         this.velocityTracker.addMovement(event);
      }

      switch(action) {
      // ACTION_DOWN: remember the start x and time, and obtain a velocity tracker if none is held.
      case 0:
         this.down_x = (int)event.getX();
         this.prevTime = System.currentTimeMillis();
         if(this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
            this.velocityTracker.addMovement(event);
         }
         break;
      // ACTION_UP and ACTION_CANCEL are handled the same way.
      case 1:
      case 3:
         long currentTime = System.currentTimeMillis();
         // Units of 1000 give the x velocity in pixels per second.
         this.velocityTracker.computeCurrentVelocity(1000);
         int velocity = (int)this.velocityTracker.getXVelocity();
         // A gesture shorter than 200 ms counts as a flick or tap. Fast rightward motion (over 100
         // px/s) turns the switch on, fast leftward motion turns it off, and anything slower
         // toggles it.
         if(currentTime - this.prevTime < 200L) {
            if(velocity > 100) {
               this.setStat(true);
            } else if(velocity < -100) {
               this.setStat(false);
            } else {
               this.switchStat();
            }
         } else if(Math.abs(this.off_x) > (this.measure_w - this.item_width) / 2) {
            // A slower gesture toggles when the drag went past half the travel in either
            // direction; with a travel of 60, that means more than 30 pixels.
            this.switchStat();
         } else {
            // Otherwise only a fast release sets the state, so a short, slow drag leaves it
            // unchanged.
            if(velocity > 100) {
               this.setStat(true);
            } else if(velocity < -100) {
               this.setStat(false);
            }

            if(this.velocityTracker != null) {
               this.velocityTracker.recycle();
               this.velocityTracker = null;
            }
         }

         // Clearing the offset makes the thumb snap to the resulting state's position on the
         // redraw below.
         this.off_x = 0;
         break;
      // ACTION_MOVE: the offset is measured from the down position, not from the previous move.
      case 2:
         this.move_x = (int)event.getX();
         this.off_x = this.move_x - this.down_x;
      }

      this.invalidate();
      return true;
   }

   public interface OnSlipStatListener {
      /**
       * Called after isOn has been updated, with the new value.
       */
      void onSlipStateChanged(TMSearchSlipButton button, boolean isOn);
   }
}
