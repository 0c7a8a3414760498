/*
 * Wraps a real Drawable for ImageBinder, forwarding Drawable calls to it and using base behaviour
 * while it is null. flushImg2Cache hands the real drawable back to the owner, after which draw
 * fetches the in-memory copy by URL; if none exists and a view is bound, the proxy marks itself
 * recycled and asks the owner to rebind the URL to that view. Proxies are pooled in a static
 * linked list of up to 50 guarded by sPoolSync: obtain takes from the pool or constructs, and
 * recycle clears state and pushes back.
 */
package android.taobao.imagebinder;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.taobao.verify.Verifier;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DrawableProxy extends Drawable {
	/**
	 * Set by recycle, or by draw when reloading fails with a bound view; while true, draw skips
	 * reloading.
	 */
	private boolean mIsRecycled;
	private String mUrl;
	protected Drawable mRealDrawable;
	/**
	 * Supplies cached drawables by URL, takes released ones and rebinds views; null after recycle.
	 */
	private ImageBinder mOwner;
	private View mBindedView;
	/**
	 * Head of the pool list linked through mNext; read and written only under sPoolSync together
	 * with sPoolSize.
	 */
	private static DrawableProxy sPool;
	private static Object sPoolSync = new Object();
	private static int sPoolSize = 0;
	private static final int MAX_POOL_SIZE = 50;
	protected DrawableProxy mNext;
	
	/**
	 * A proxy dropped without recycle still returns its real drawable to the owner; after recycle
	 * this does nothing because mRealDrawable is already null.
	 */
	@Override
	protected void finalize() throws Throwable {
		flushImg2Cache();
		super.finalize();
	}

	/**
	 * Pops and resets the pool head, or constructs when the pool is empty. A reused proxy keeps
	 * the zero bounds set by recycle and has no bound view until setBindedView, whereas a new one
	 * copies the real drawable's bounds.
	 */
	public static DrawableProxy obtain(Drawable mRealDrawable, String url, ImageBinder owner) {
		synchronized (sPoolSync) {
			if (sPool != null) {
				DrawableProxy m = sPool;
				sPool = m.mNext;
				m.mNext = null;
				m.mIsRecycled = false;
				m.mUrl = url;
				m.mOwner = owner;
				m.mRealDrawable = mRealDrawable;
				sPoolSize--;
				return m;
			}
		}
		return new DrawableProxy(mRealDrawable, url, owner);
	}

	/**
	 * Reads the real drawable's bounds, so this path needs a non-null drawable.
	 */
	private DrawableProxy(Drawable mRealDrawable, String url, ImageBinder owner) {
		super();
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		this.mRealDrawable = mRealDrawable;
		mUrl = url;
		mIsRecycled = false;
		mOwner = owner;
		super.setBounds(this.mRealDrawable.getBounds());
	}

	/**
	 * Pixel width of the wrapped bitmap, or -1 with no drawable, a non-BitmapDrawable, or no
	 * bitmap.
	 */
	public int getBitmapWidth() {
		if (mRealDrawable != null && mRealDrawable instanceof BitmapDrawable) {
			Bitmap bitmap = ((BitmapDrawable) mRealDrawable).getBitmap();
			if (bitmap != null)
				return bitmap.getWidth();
		}
		return -1;
	}

	/**
	 * If the drawable was released and the proxy is not recycled, it is first reloaded from the
	 * owner's memory by URL; with no copy and no bound view nothing is drawn and the next call
	 * retries.
	 */
	@Override
	public void draw(Canvas canvas) {
		if (!mIsRecycled) {
			if (mRealDrawable == null) {
				mRealDrawable = mOwner.getDrawableInMem(mUrl);
				if (mRealDrawable == null) {
					// The view gets the URL as background if this proxy is its background,
					// otherwise as image, so it must then be an ImageView.
					if (mBindedView != null) {
						mIsRecycled = true;
						if (mBindedView.getBackground() == this)
							mOwner.setBackgroundDrawable(mUrl,
									mBindedView);
						else
							mOwner.setImageDrawable(mUrl, (ImageView) mBindedView);
					}
					
				} else if (mRealDrawable.getBounds().left == 0
						&& mRealDrawable.getBounds().right == 0
						&& mRealDrawable.getBounds().top == 0
						&& mRealDrawable.getBounds().bottom == 0){
					// 防第一次加载drawable后没重绘的问题
					mRealDrawable.setBounds(getBounds());
					// This pass draws nothing; relayout and invalidate make the next pass draw the
					// drawable with its new bounds.
					if (mBindedView != null) {
						mBindedView.requestLayout();
						mBindedView.invalidate();
						return;
					}
				}
			}
		}
		// The bounds are reapplied each pass so the real drawable follows any change to the
		// proxy's bounds.
		if (mRealDrawable != null) {
			mRealDrawable.setBounds(getBounds());
			mRealDrawable.draw(canvas);
		}
		
	}
	
	protected String getUrl() {
		return mUrl;
	}

	protected boolean isRecycled() {
		return mIsRecycled;
	}
	
	/**
	 * The field is cleared before release so this proxy stops drawing it, and invalidating the
	 * view makes draw reload it by URL.
	 */
	protected void flushImg2Cache() {
		if (mRealDrawable != null) {
			Drawable tmp = mRealDrawable;
			mRealDrawable = null;
			mOwner.releaseDrawable(tmp);
			if (mBindedView != null) {
				mBindedView.invalidate();
			}
		}
	}
	
	protected View getBindedView() {
		return mBindedView;
	}

	/**
	 * flushImg2Cache runs first while mOwner is still set. Past 50 pooled proxies this one is
	 * simply dropped; otherwise obtain may hand it out again, so callers must stop using it.
	 */
	protected void recycle() {
		flushImg2Cache();
		mIsRecycled = true;
		mUrl = null;
		mBindedView = null;
		mOwner = null;
		setBounds(0, 0, 0, 0);
		synchronized (sPoolSync) {
			if (sPoolSize < MAX_POOL_SIZE) {
				mNext = sPool;
				sPool = this;
				sPoolSize++;
			}
		}
		
	}

	protected void setBindedView(View mBindedView) {
		this.mBindedView = mBindedView;
	}

	/**
	 * Here and below, calls are forwarded to the real drawable; while it is null, setters are
	 * dropped and getters give the Drawable defaults.
	 */
	@Override
	public void setFilterBitmap(boolean filter) {
		if (mRealDrawable != null)
			mRealDrawable.setFilterBitmap(filter);
	}

	@Override
	public void setDither(boolean dither) {
		if (mRealDrawable != null)
			mRealDrawable.setDither(dither);
	}

	@Override
	public int getChangingConfigurations() {
		return mRealDrawable != null ? mRealDrawable
				.getChangingConfigurations() : super
				.getChangingConfigurations();
	}

	@Override
	public void setAlpha(int alpha) {
		if (mRealDrawable != null)
			mRealDrawable.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		if (mRealDrawable != null)
			mRealDrawable.setColorFilter(cf);
	}

	@Override
	public void inflate(Resources r, XmlPullParser parser, AttributeSet attrs)
			throws XmlPullParserException, IOException {
		if (mRealDrawable != null)
			mRealDrawable.inflate(r, parser, attrs);

	}

	@Override
	public int getIntrinsicWidth() {
		return mRealDrawable != null ? mRealDrawable.getIntrinsicWidth()
				: super.getIntrinsicWidth();
	}

	@Override
	public int getIntrinsicHeight() {
		return mRealDrawable != null ? mRealDrawable.getIntrinsicHeight()
				: super.getIntrinsicHeight();
	}

	/**
	 * Drawable declares getOpacity abstract, so with no real drawable this reports
	 * PixelFormat.UNKNOWN.
	 */
	@Override
	public int getOpacity() {
		return mRealDrawable != null ? mRealDrawable.getOpacity()
				: PixelFormat.UNKNOWN;
	}

	/**
	 * Keeps both bounds in step; the proxy's bounds are what draw applies to a reloaded drawable.
	 */
	@Override
	public void setBounds(int left, int top, int right, int bottom) {
		super.setBounds(left, top, right, bottom);
		if (mRealDrawable != null)
			mRealDrawable.setBounds(left, top, right, bottom);
	}

	@Override
	public void setBounds(Rect bounds) {
		super.setBounds(bounds);
		if (mRealDrawable != null)
			mRealDrawable.setBounds(bounds);
	}

	@Override
	public void setChangingConfigurations(int configs) {
		if (mRealDrawable != null)
			mRealDrawable.setChangingConfigurations(configs);
	}

	@Override
	public void setColorFilter(int color, PorterDuff.Mode mode) {
		if (mRealDrawable != null)
			mRealDrawable.setColorFilter(color, mode);
	}

	@Override
	public void clearColorFilter() {
		if (mRealDrawable != null)
			mRealDrawable.clearColorFilter();
	}

	@Override
	public boolean isStateful() {
		return mRealDrawable != null ? mRealDrawable.isStateful() : super
				.isStateful();
	}

	@Override
	public boolean setState(int[] stateSet) {
		return mRealDrawable != null ? mRealDrawable.setState(stateSet) : super
				.setState(stateSet);
	}

	@Override
	public int[] getState() {
		return mRealDrawable != null ? mRealDrawable.getState() : super
				.getState();
	}

	@Override
	public boolean setVisible(boolean visible, boolean restart) {
		return mRealDrawable != null ? mRealDrawable.setVisible(visible,
				restart) : super.setVisible(visible, restart);
	}

	@Override
	public Region getTransparentRegion() {
		return mRealDrawable != null ? mRealDrawable.getTransparentRegion()
				: super.getTransparentRegion();
	}

	@Override
	public int getMinimumWidth() {
		return mRealDrawable != null ? mRealDrawable.getMinimumWidth() : super
				.getMinimumWidth();
	}

	@Override
	public int getMinimumHeight() {
		return mRealDrawable != null ? mRealDrawable.getMinimumHeight() : super
				.getMinimumHeight();
	}

	@Override
	public boolean getPadding(Rect padding) {
		return mRealDrawable != null ? mRealDrawable.getPadding(padding) : super
				.getPadding(padding);
	}
	
	/**
	 * Null after flushImg2Cache or recycle until draw reloads it.
	 */
	public Drawable getRealDrawable() {
		return mRealDrawable;
	}

}
