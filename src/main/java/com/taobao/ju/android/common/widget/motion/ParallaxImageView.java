package com.taobao.ju.android.common.widget.motion;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.util.AttributeSet;

import com.taobao.ju.android.common.R;
import com.taobao.ju.android.common.widget.JuImageView;

/**
 * An image view that translates itself according to the device's rotation sensor
 * to create a parallax effect. Motion detection, the motion distances in X and Y and
 * the tilt sensitivity can be set via XML attributes or the setters below.
 */
public class ParallaxImageView extends JuImageView implements SensorEventListener {

	private static final String TAG = ParallaxImageView.class.getName();
	private SensorManager mSensorManager;
	private SensorInterpreter mSensorInterpreter;
	private float mMotionOffsetX = 0;
	private float mMotionOffsetY = 0;
	private boolean mMotionDetect = false;

	public ParallaxImageView(Context context) {
		this(context, null);
	}

	public ParallaxImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ParallaxImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Created before the attributes are read, because setTiltSensitivity delegates to it.
		mSensorInterpreter = new SensorInterpreter();
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ParallaxImageView);
			if (a != null) {
				// The hasValue checks keep the defaults for attributes left out of the XML.
				if (a.hasValue(R.styleable.ParallaxImageView_motionTiltSensitivity)) {
					setTiltSensitivity(a.getFloat(R.styleable.ParallaxImageView_motionTiltSensitivity, mSensorInterpreter.getTiltSensitivity()));
				}
				if (a.hasValue(R.styleable.ParallaxImageView_motionDistanceX)) {
					// getDimension converts the XML value to pixels.
					mMotionOffsetX = a.getDimension(R.styleable.ParallaxImageView_motionDistanceX, 0);
				}
				if (a.hasValue(R.styleable.ParallaxImageView_motionDistanceY)) {
					mMotionOffsetY = a.getDimension(R.styleable.ParallaxImageView_motionDistanceY, 0);
				}
				if (a.hasValue(R.styleable.ParallaxImageView_motionDetect)) {
					mMotionDetect = a.getBoolean(R.styleable.ParallaxImageView_motionDetect, false);
				}
				a.recycle();
			}
		}
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (mSensorInterpreter != null) {
			float[] motionValues = mSensorInterpreter.interpretSensorEvent(getContext(), event);
			if (motionValues != null) {
				// Sensor value 2 drives X and negated value 1 drives Y. Any value beyond ±1 makes
				// setTranslate throw.
				setTranslate(motionValues[2], -motionValues[1]);
			}
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		// Do nothing
	}

	/**
	 * Registers a {@link SensorManager} for this {@link ParallaxImageView} on the
	 * context passed into the View ({@link View#getContext()}). Uses the default
	 * {@link SensorManager#SENSOR_DELAY_UI} delay.
	 */
	public void registerSensorManager() {
		registerSensorManager(SensorManager.SENSOR_DELAY_UI);
	}

	/**
	 * Registers a {@link SensorManager} for this {@link ParallaxImageView} on the
	 * context passed into the View ({@link View#getContext()}), if motion detection
	 * is enabled. This method allows
	 * for setting a {@link SensorManager#SENSOR_DELAY_NORMAL},
	 * {@link SensorManager#SENSOR_DELAY_UI},
	 * {@link SensorManager#SENSOR_DELAY_GAME}, or
	 * {@link SensorManager#SENSOR_DELAY_FASTEST}
	 * delay on the {@link SensorManager}.
	 *
	 * @param delay The delay for the SensorManager.
	 */
	public void registerSensorManager(int delay) {
		// A non-null mSensorManager marks the listener as registered, so repeated calls register
		// once. With mMotionDetect false nothing is registered.
		if (getContext() != null && mSensorManager == null && mMotionDetect) {
			mSensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
			if (mSensorManager != null) {
				mSensorManager.registerListener(this,
						mSensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR),
						delay);
			}
		}
	}

	/**
	 * Unregisters the {@link SensorManager}.  This is recommended to be called onPause() or
	 * onStop(), so that the {@link SensorEventListener} is not perpetually notifying the
	 * {@link ParallaxImageView}.
	 */
	public void unregisterSensorManager() {
		unregisterSensorManager(false);
	}

	/**
	 * Unregisters the {@link SensorManager}.  This is recommended to be called onPause() or
	 * onStop(), so that the {@link SensorEventListener} is not perpetually notifying the
	 * {@link ParallaxImageView}.
	 *
	 * @param reverse If true, the View's translation is reset to zero.
	 */
	public void unregisterSensorManager(boolean reverse) {
		// Does nothing if registration never happened. Clearing mSensorManager lets a later
		// register call run again. Resetting the interpreter keeps the old state from leaking into
		// the next session.
		if (mSensorManager != null && mSensorInterpreter != null) {
			mSensorManager.unregisterListener(this);
			mSensorManager = null;
			mSensorInterpreter.reset();
			if (reverse) {
				// With reverse false, the view stays at its last offset.
				setTranslate(0, 0);
			}
		}
	}

	/**
	 * Sets the tilt sensitivity used when interpreting sensor events.
	 *
	 * @param tiltSensitivity The tilt sensitivity passed to the sensor interpreter.
	 */
	public ParallaxImageView setTiltSensitivity(float tiltSensitivity) {
		if (mSensorInterpreter != null) {
			mSensorInterpreter.setTiltSensitivity(tiltSensitivity);
		}
		return this;
	}

	/**
	 * Sets the amount of motion for the View.
	 *
	 * @param x The amount of motion in the x direction.
	 * @param y The amount of motion in the y direction.
	 */
	public ParallaxImageView setMotionDistanceXY(float x, float y) {
		// New distances take effect on the next sensor event, not immediately.
		mMotionOffsetX = x;
		mMotionOffsetY = y;
		return this;
	}

	/**
	 * Read only by registerSensorManager, so changing it after registration changes nothing until
	 * the next unregister and register.
	 */
	public ParallaxImageView setMotionDetect(boolean motionDetect) {
		mMotionDetect = motionDetect;
		return this;
	}

	/**
	 * Apply translation percentages on the View. The values passed in run from -1f to +1f,
	 * meaning passing in -.5f and -.25f will translate the View to the
	 * top-left quadrant of its possible translation space on-screen.
	 *
	 * @param xPercent The percent to translate in the x direction.
	 * @param yPercent The percent to translate in the y direction.
	 */
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)private void setTranslate(float xPercent, float yPercent) {
		// Example: mMotionOffsetX 40px and xPercent 0.5 give translationX 20px. A value of 1.2
		// throws instead of clamping.
		if (Math.abs(xPercent) > 1f || Math.abs(yPercent) > 1f) {
			throw new IllegalArgumentException("Parallax effect cannot translate more than 100% of its off-screen size");
		}
		setTranslationX(mMotionOffsetX * xPercent);
		setTranslationY(mMotionOffsetY * yPercent);
	}
}
