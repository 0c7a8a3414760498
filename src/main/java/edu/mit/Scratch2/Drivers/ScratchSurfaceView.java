/*
 * Draws a Scratch program on a SurfaceView and loads it the first time the surface appears.
 * surfaceCreated starts a LoaderThread and loads the program from an http URL or from an asset
 * copied into the cache directory. It then registers the activity's six native functions and keeps
 * the result as the engine object. onDraw shows a download or unzip progress ring while loading
 * and draws the visible sprites once running. Touches go to the topmost visible sprite under the
 * finger, and advance passes elapsed time to the engine and the activity's countdown.
 */
package edu.mit.Scratch2.Drivers;

import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.AudioManager;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import edu.mit.Scratch2.Engine.EngineErrorEvent;
import edu.mit.Scratch2.Engine.IScratchNativeObject;
import edu.mit.Scratch2.Engine.IScratchNativeSprite;
import edu.mit.Scratch2.Engine.IScratchView;
import edu.mit.Scratch2.Engine.LoadState;
import edu.mit.Scratch2.Engine.ScratchLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ScratchSurfaceView extends SurfaceView implements SurfaceHolder.Callback, IScratchView {
	/**
	 * A new thread is started on each surface creation, then stopped and joined when the surface
	 * is destroyed.
	 */
	private LoaderThread loaderThread = null;
	private String scriptPath;
	private EngineHost engineHost;
	private IScratchNativeObject engineObject ;
	/**
	 * Kept in the order the engine adds them, so later entries are drawn on top and are hit-tested
	 * first.
	 */
	private List<IScratchNativeSprite> sprites = new ArrayList<IScratchNativeSprite>();
	public ScratchActivity activity;
	public AudioManager audioManager;   // 音乐管理器
	
	@Override
	public double getZoom() {
		return getWidth();
	}

	@Override
	public double getViewHeight() {
		return getHeight();
	}
	
	/**
	 * Registers itself as the holder callback, so loading waits until surfaceCreated.
	 */
	public ScratchSurfaceView(ScratchActivity context, String script) {
		super(context);
		scriptPath = script;
		engineHost = new EngineHost();
		engineHost.view = this;
		activity = context;
		super.requestFocus();
		super.setFocusableInTouchMode(true);
		getHolder().addCallback(this);
	}

	/**
	 * Copies in 8192-byte chunks until read returns -1, then closes both streams.
	 */
	private void copyStream(InputStream fis, File saveFile) {
		OutputStream os;
		try {
			os = new FileOutputStream(saveFile);
			byte[] buffer = new byte[8192];
			int count = 0;
			while ((count = fis.read(buffer, 0, buffer.length)) != -1) {
				os.write(buffer, 0, count);
			}
			os.close();
			fis.close();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder arg0) {
		// Joining makes sure the loader thread has finished before the surface is gone.
		if(loaderThread != null) {
			loaderThread.setRunning(false);
			try {
				loaderThread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Does nothing until a program has loaded.
	 */
	public void advance(double seconds) {
		if(engineObject != null) {
			engineObject.setNumber(seconds);
			activity.updateCountdown(seconds);
		}
	}
	@Override
	public void surfaceCreated(SurfaceHolder arg0) {
		// Only the first creation loads the program; a recreated surface just gets a fresh loader
		// thread over the engine already loaded.
		if(loaderThread == null) {
			loaderThread = new LoaderThread(this);
			loaderThread.start();
			center.x = getWidth() / 2;
			center.y = getHeight() / 2;
			
			IScratchNativeObject ret = null;
			try {
				if(scriptPath.startsWith("http://")) {
					ret = ScratchLoader.loadFromUrl(scriptPath, this, engineHost);
				} else {
					AssetManager assetManager = activity.getAssets();
					InputStream istr = assetManager.open(scriptPath);
					String path = activity.getCacheDir()+"/"+scriptPath;
					File source = new File(path);
					copyStream(istr, source);
					ret = ScratchLoader.loadFromFile(path, this, engineHost);
				}
				if(ret != null) {
					ret.registerFunction(activity, "lottery_check");
					ret.registerFunction(activity, "lottery_go");
					ret.registerFunction(activity, "share_weibo");
					ret.registerFunction(activity, "share_selrovel");
					ret.registerFunction(activity, "share_weixing");
					ret.registerFunction(activity, "web_go");
				}
				// engineObject stays null if loading returned null or threw, which keeps advance
				// and onDraw idle.
				engineObject = ret;
			} catch(Exception ex) {
				ex.printStackTrace();
			}
		} else {
			loaderThread = new LoaderThread(this);
			loaderThread.start();
		}
	}
	
	@Override
	public String getTitle() {
		return activity.getCacheDir().getAbsolutePath();
	}

	@Override
	public void addObject(IScratchNativeObject obj) {
	}

	@Override
	public void refresh() {
	}

	@Override
	public void addSprite(IScratchNativeSprite sprite) {
		sprites.add(sprite);
	}
	
	public Point center = new Point();
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A sprite is hit when the touch lies strictly inside x to x+width and y to y+height;
		// doubling both sides avoids halving. Example: x=10 and width=20 accept touches between 10
		// and 30.
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			double x = event.getX();
			double y = event.getY();
			for(int i=sprites.size()-1;i>=0;i--) {
				ScratchSprite sprite = (ScratchSprite)sprites.get(i);
				if(sprite.visible) {
					if(Math.abs(x*2-sprite.x*2-sprite.width) < sprite.width) {
						if(Math.abs(y*2-sprite.y*2-sprite.height) < sprite.height) {
							sprite.click();
							return true;
						}
					}
				}
			}
		} else if(event.getAction() == MotionEvent.ACTION_UP) {
		} else if(event.getAction() == MotionEvent.ACTION_MOVE) {
		}
		// Every touch is reported as consumed, even when no sprite was hit.
		return true;
	}
	RectF rectBounds;
	RectF arcBounds;
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Bounds are computed on the first draw and reused. The ring's radius is a quarter of the
		// shorter side, so a 720x1280 view gets a square from (180,460) to (540,820).
		if(arcBounds == null) {
			Rect rect = new Rect();
			getDrawingRect(rect);
			rectBounds = new RectF(rect);
			int width = rect.width();
			int height = rect.height();
			int arc;
			if(rect.width() > rect.height()) {
				arc = rect.height() / 4;
			} else {
				arc = rect.width() / 4;
			}
			rect.left = width / 2 - arc;
			rect.right = width / 2 + arc;
			rect.top = height / 2 - arc;
			rect.bottom = height / 2 + arc;
			arcBounds = new RectF(rect);
			
		}
		Paint myPaint = new Paint();

		if(engineObject != null) {
			if(engineObject.getDefinition() == LoadState.DOWNLOADING || engineObject.getDefinition() == LoadState.UNZIPPING) {
				myPaint.setARGB(255, 30, 10, 10);
				canvas.drawRect(rectBounds, myPaint);
				
				String steps = "下载(";
				if(engineObject.getDefinition() != LoadState.DOWNLOADING)
					steps = "解压(";
				double value = engineObject.getValue();
				myPaint.setARGB(200,255, 0, 0);
				myPaint.setStrokeWidth(5);
				// Text size scales with width in integer arithmetic; a 1080-pixel view gets 72.
				myPaint.setTextSize(getWidth() * 48 / 720);
				myPaint.setTextAlign(Paint.Align.CENTER);
				// getValue is a 0..1 fraction: 0.42 shows 下载(42%) and sweeps 151.2 degrees
				// clockwise from the top.
				canvas.drawText(steps + String.format("%02d",(int)(value * 100)) + "%)", getWidth() / 2, getHeight() / 2, myPaint);
				myPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
				myPaint.setStyle(Paint.Style.STROKE);
				myPaint.setStrokeWidth(30);
				float angle = (float)(360 * engineObject.getValue());
				myPaint.setColor(Color.RED);
				myPaint.setARGB(200, 255, 0, 0);
				canvas.drawArc(arcBounds, -90, angle, false, myPaint);
				myPaint.setARGB(30, 127, 64, 64);
				canvas.drawArc(arcBounds, angle, 360, false, myPaint);
			} else if(engineObject.getDefinition() == LoadState.RUNNING){
				myPaint.setTextAlign(Paint.Align.CENTER); 
				myPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
				for(IScratchNativeSprite sprite: sprites) {
					ScratchSprite ss = (ScratchSprite)sprite;
					if(ss.visible) {
						ss.draw(canvas, myPaint);
					}
				}
			}
		}
	}
	
	/**
	 * Each sprite is cast to ScratchSprite, the only type this view handles.
	 */
	public void releaseSprites() {
		for(IScratchNativeSprite sprite: sprites) {
			ScratchSprite ss = (ScratchSprite)sprite;
			ss.release();
		}
	}

	public IScratchNativeObject getEngineObject() {
		return engineObject;
	}

	/**
	 * An engine error stops the loader thread and closes the activity.
	 */
	@Override
	public void setViewHandler(EngineErrorEvent event) {
		loaderThread.setRunning(false);
		activity.finish();
	}

	@Override
	public double getStageHeight() {
		return 1;
	}
	
}
