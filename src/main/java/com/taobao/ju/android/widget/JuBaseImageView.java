/*
 * An image view on top of a URL-loading image view that can size itself to a fixed box, draw its
 * bitmap clipped to a circle or rounded rectangle, and otherwise outline the image with a stroked
 * border. setBoxDimen stores the box; setImageDrawable works out the final width and height from
 * the drawable's aspect ratio and reports them to the listener; onMeasure forces them as exact
 * specs. The rounded and circle path runs through customDraw, which needs setupCustomPaint to
 * build a BitmapShader from the current BitmapDrawable. setImageDrawable clears that shader when
 * the drawable changes so the next draw rebuilds it.
 */
package com.taobao.ju.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.taobao.jusdk.R;
import com.taobao.tao.image.b;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public class JuBaseImageView extends TUrlImageView {
	private float mRoundCorner = 0;	//for round corner
	protected BitmapShader mBitmapShader;
	protected RectF mRect;
	protected Matrix mMatrix;
	protected Paint mPaint;
	private boolean mShowAsCircle;
	protected int mErrorImageId, mDefaultImageId ;
	protected Animation mAnim;
	/**
	 * Final size used by onMeasure, which forces it only when both are nonzero; seeded from the
	 * box and recomputed in setImageDrawable.
	 */
	private int mWidth, mHeight;	//imageview final width & height
	
	/**
	 * Stroke width of the border drawn by onDraw on the plain path only; 0 disables it.
	 */
	protected float mInnerShadowWidth = 0;
	/** box width/height for the imageview; 0 means that side is not fixed */
	private int mImageboxWidth;
	private int mImageboxHeight;
	/**
	 * Also the fallback in parseCustomAttrs, so XML changes the color only when the attribute is
	 * given.
	 */
	protected int mInnerShadowColor = Color.parseColor("#eeeeee");
	private OnDimenChangeListener mOnDimenChangeListener;
	private String mLogtag;
	public void setLogtag(String logtag){
		mLogtag = logtag;
	}
	
	public JuBaseImageView(Context context) {
		super(context);
		// The one-argument constructor has no attributes, so only the strategy config and fade-in
		// are applied.
		setImageStrateyConfig();
		setFadeIn(true);
	}

	public JuBaseImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setImageStrateyConfig();
		setFadeIn(true);
		// Attributes are parsed after the superclass is built, because setters such as
		// setErrorImageId forward to it.
		parseCustomAttrs(context, attrs);
	}

	public JuBaseImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setImageStrateyConfig();
		setFadeIn(true);
		parseCustomAttrs(context, attrs);
	}
	
	private void setImageStrateyConfig(){
		setStrategyConfig(b.newBuilderWithName("default", 84).a());
	}
	
	/** round corner radius in px, only applied when positive */
	public void setRadius(float r){
		// Zero or negative values are ignored, so this cannot turn rounding off; setRoundCorner(0)
		// does.
		if (r > 0){
			mRoundCorner = r;
			invalidate();
		}
	}
	
	/**
	 * Null until onDraw or setupCustomPaint first creates the paint.
	 */
	public final Paint getPaint(){
		return mPaint;
	}
	
	public void setErrorImageId(int id){
		mErrorImageId = id;
		// The id is also kept locally for onLoadFail.
		super.setErrorImageResId(id);
	}

	public void setDefaultImageId(int id){
		mDefaultImageId = id;
		// Kept locally for the null-drawable case in setImageDrawable and for showDefaultImage.
		super.setPlaceHoldImageResId(id);
	}
	
	
	/**
	 * set image box dimension, which is used to setmeasurespec. If dimen
	 * is 0, meaning width or height is not fixed.
	 */
	public void setBoxDimen(int boxWidth, int boxHeight){
		if(mLogtag!=null){
			String showlog="setBoxDimen,boxWidth-->"+boxWidth+",boxHeight-->"+boxHeight;
		}
		mImageboxWidth = boxWidth;
		mImageboxHeight = boxHeight;
		// Copying the box lets onMeasure use it before any image arrives, but only if both sides
		// are nonzero. For example, setBoxDimen(200, 0) leaves measuring unchanged until an image
		// supplies the height. No relayout is requested here.
		mWidth = mImageboxWidth;
		mHeight = mImageboxHeight;
	}
	
	/**
	 * need to be called explicitly in constructor in order to 
	 * parse the extra attribute defined in attrs.xml file
	 */
	private void parseCustomAttrs(Context context, AttributeSet attrs) {
		if (context == null || attrs == null){
			return;
		}
		// The TypedArray is recycled in the finally block even if a setter throws.
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.JhsBaseImageView);
		try {
			// Absent resources read as 0: setAnimId then ignores it, and a stored error id of 0
			// makes onLoadFail do nothing.
			setErrorImageId(ta.getResourceId(R.styleable.JhsBaseImageView_errImage, 0));
			setAnimId(ta.getResourceId(R.styleable.JhsBaseImageView_animId, 0));
			setShowAsCircle(ta.getBoolean(R.styleable.JhsBaseImageView_showAsCircle, false));
			setRoundCorner(ta.getDimension(R.styleable.JhsBaseImageView_radius, 0));
			int defaultImageId = ta.getResourceId(R.styleable.JhsBaseImageView_defaultImage, 0);
			setDefaultImageId(defaultImageId);
			setInnerShadowWidth(ta.getDimension(R.styleable.JhsBaseImageView_innerShadowWidth, 0));
			setInnerShadowColor(ta.getColor(R.styleable.JhsBaseImageView_innerShadowColor, mInnerShadowColor));
		} finally {
			ta.recycle();
		}
	}
	
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// If either side is unknown, the parent's specs pass through untouched.
		if(mWidth != 0 && mHeight != 0){
			//reset the measuredspec in order to use the new dimen
			widthMeasureSpec = MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY);
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	@Override
	public void setImageDrawable(Drawable drawable) {
		//reset measured width & height if image is loaded and either width or height is not fixed
		if(drawable != null && (mImageboxWidth != 0 || mImageboxHeight != 0)){
			int drawableWidth = drawable.getIntrinsicWidth();
			int drawableHeight = drawable.getIntrinsicHeight();
			if(mLogtag!=null){
				String msg="setImageDrawable,mImageboxWidth-->"+mImageboxWidth+",mImageboxHeight-->"
						+mImageboxHeight+"w-->"+drawableWidth+",h-->"+drawableHeight;
			}
			
			// Example: box (0, 300) with a 400x200 drawable gives height 300 and width 300*400/200
			// = 600. Integer division truncates, and the positive check avoids dividing by zero.
			if(mImageboxWidth == 0 && drawableHeight > 0){
				//only height is fixed
				mHeight = mImageboxHeight;
				mWidth = mHeight * drawableWidth / drawableHeight;
			} else if(mImageboxHeight == 0 && drawableWidth > 0){
				//only width is fixed
				mWidth = mImageboxWidth;
				mHeight = mWidth * drawableHeight/ drawableWidth;
			} else {
				//both are fixed
				mWidth = mImageboxWidth;
				mHeight = mImageboxHeight;
			}
			
		}else{
			if(mLogtag!=null){
				String log="mImageboxWidth-->"+mImageboxWidth+",mImageboxHeight-->"+mImageboxHeight+"drawable-->"+drawable;
			}
		}
		
		if(mRoundCorner > 0 || mShowAsCircle){
			// The comparison must run before super.setImageDrawable replaces the current drawable;
			// a cleared shader makes setupCustomPaint rebuild it from the new bitmap.
			if(drawable != getDrawable()){
				/** remove bitmapshader in order to reset the around-corner effect */
				mBitmapShader = null;
			}
		}
		
		// A null drawable shows the default resource when one is set, instead of clearing the
		// image.
		if(drawable == null && mDefaultImageId != 0){
			super.setImageResource(mDefaultImageId);
		}else{
			super.setImageDrawable(drawable);
		}
		
		if(mLogtag!=null){
			String msg="setImageDrawable,width-->"+mWidth+",height-->"+mHeight;
		}
		// Fires only after the drawable is applied and both sizes are positive. With the first
		// example it reports (600, 300).
		if(((mOnDimenChangeListener!=null)&(mWidth>0)&(mHeight>0))){
			//set corect laytout params for viewcell
			mOnDimenChangeListener.onDimenChange(mWidth, mHeight);
		}
	}

	public void setInnerShadowWidth(float width){
		mInnerShadowWidth = width;
	}
	
	public void setInnerShadowColor(int color){
		mInnerShadowColor = color;
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		// Skips drawing until layout has given the view a size.
		if(getWidth() <= 0 || getHeight() <= 0 ){
			return;
		}
		// The rounded path replaces super.onDraw entirely, so no border is drawn there and only
		// BitmapDrawables appear.
		if (mRoundCorner > 0 || mShowAsCircle){
			customDraw(canvas);
		}else{
			//draw bitmap first
			super.onDraw(canvas);
			//draw inner shadow border if any
			if(mInnerShadowWidth > 0){
				// Width and color are applied only when the paint is first created; later setter
				// calls do not change an existing paint.
				if(mPaint == null){
					mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
					mPaint.setStyle(Paint.Style.STROKE);
					mPaint.setStrokeWidth(mInnerShadowWidth);
					mPaint.setColor(mInnerShadowColor);
				}
				// The stroke is centred on the rectangle's edge, so insetting by half its width
				// keeps it inside the view: a width of 4 gives a rectangle from 2 to width-2, and
				// the stroke covers 0 to width.
				float b = mInnerShadowWidth / 2;
				canvas.drawRect(b, b, getWidth() - b, getHeight() - b, mPaint);
			}
		}
	}
	
	protected void customDraw(Canvas canvas){
		if(!setupCustomPaint()){
			return ;
		}
		int invWidth = getWidth() - getPaddingLeft() - getPaddingRight();
		int invHeight = getHeight() - getPaddingTop() - getPaddingBottom();
		Bitmap bitmap = getBackupBitmap();
		if(bitmap != null){
			int bitmapWidth = bitmap.getWidth(), bitmapHeight = bitmap.getHeight();
			if(mMatrix == null){
				mMatrix = new Matrix();
			}else{
				//reset the matrix in order to modify it
				mMatrix.reset();
			}
			float scale;
			// Comparing the aspect ratios by cross-multiplying picks the larger of the two scale
			// factors, so the shape covers the content area. Example: a 400x200 bitmap in a
			// 100x100 area gives 400*100 > 100*200, so the scale is 100/200 = 0.5, making it
			// 200x100.
			if(bitmapWidth * invHeight > invWidth * bitmapHeight){
				scale = (float) invHeight / (float) bitmapHeight;
			}else{
				scale = (float) invWidth / (float) bitmapWidth;
			}
			mMatrix.setScale(scale, scale);
			
			// restoreToCount undoes the save, concat and translate together.
			int restoreCount = canvas.getSaveCount();
			canvas.save();
			canvas.concat(mMatrix);
			// Translation happens after the scale, in bitmap units: 10 px of padding at scale 0.5
			// becomes 20 units.
			canvas.translate(getPaddingLeft() / scale, getPaddingTop() / scale);
			if (mShowAsCircle) {
				// The circle is in bitmap coordinates, centred, with a radius of half the shorter
				// side, so the shader maps bitmap pixels onto it directly.
				canvas.drawCircle(bitmapWidth / 2.0f , bitmapHeight / 2.0f, bitmapWidth > bitmapHeight ? bitmapHeight / 2.0f : bitmapWidth / 2.0f, mPaint);
			} else {
				if (mRect == null){
					mRect = new RectF(0, 0, bitmapWidth, bitmapHeight);
				}else{
					mRect.set(0, 0, bitmapWidth, bitmapHeight);
				}
				// The radius is also scaled: 20 at scale 0.5 shows as 10 px.
				canvas.drawRoundRect(mRect,mRoundCorner, mRoundCorner, mPaint);
			}
			canvas.restoreToCount(restoreCount);
		}
	}
	
	private boolean setupCustomPaint(){
		boolean ret = true;
		// The shader is built once per bitmap and reused until setImageDrawable clears it.
		if(mBitmapShader == null){
			Bitmap bitmap = getBackupBitmap();
			int invWidth = getWidth() - getPaddingLeft() - getPaddingRight();
			int invHeight = getHeight() - getPaddingTop() - getPaddingBottom();
			// Nothing is drawn when there is no BitmapDrawable or the content area is empty; the
			// next draw tries again.
			if (bitmap == null || invWidth <= 0 || invHeight <= 0){
				bitmap = null;
				ret = false; 
			}else{
				// CLAMP repeats the edge pixels wherever the shape reaches past the bitmap.
				mBitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
				if(mPaint == null){
					mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
				}
				mPaint.setShader(mBitmapShader);
				
			}
		}
		return ret;
		}
	
	public Bitmap getBackupBitmap(){
		// Any other drawable type yields null, which disables the rounded drawing.
		if (getDrawable() instanceof BitmapDrawable){
			return ((BitmapDrawable) getDrawable()).getBitmap();
		}
		
		return null;
	}
	/** isCircle yes, ignore corner radius */
	public void setShowAsCircle(boolean circle){
		// No invalidate here, so the change shows on the next draw; in customDraw the circle takes
		// precedence over the corner radius.
		mShowAsCircle = circle;
	}
	
	/** only take effect when showAsCircle is false */
	public void setRoundCorner(float corner){
		mRoundCorner = corner;
	}
	
	public void setAnimId(int animId){
		// An id of 0 leaves the previous animation in place.
		if (animId != 0){
			setAnim(AnimationUtils.loadAnimation(getContext(), animId));
		}
	}
	
	public void setAnim(Animation anim){
		mAnim = anim;
	}
	
	public void onLoadFail(boolean errImageAsBackground){
		if(mErrorImageId != 0){
			// As a background, the error image leaves the current drawable untouched.
			if (errImageAsBackground){
				setBackgroundResource(mErrorImageId);
			}else{
				setImageResource(mErrorImageId);
			}
		}
	}
	public void showDefaultImage(){
		if (mDefaultImageId != 0){
			// With rounding on, the default is decoded into a Bitmap so the rounded path has
			// pixels it can shade.
			if (mShowAsCircle || mRoundCorner > 0){
				setImageBitmap(BitmapFactory.decodeResource(getResources(), mDefaultImageId));	
			}else{
				setImageResource(mDefaultImageId);
			}
		}else{
			setImageDrawable(null);
		}
	}

	public void setOnDimenChangeListener(OnDimenChangeListener listener){
		mOnDimenChangeListener = listener;
	}
	
	/**
	 * called after an image is set and the resulting width and height are both positive,
	 * so that the listener can apply the final dimension to its layout
	 */
	public interface OnDimenChangeListener{
		public void onDimenChange(int width, int height);
	}
}
