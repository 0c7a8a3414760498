/*
 * Hosts a Scratch program in a full-screen portrait activity. It builds a ScratchSurfaceView from
 * the script path in the scratch extra and registers an accelerometer listener. The view's engine
 * calls back into call() for lottery_check, lottery_go, share_weibo, share_selrovel, share_weixing
 * and web_go. In local mode the lottery is simulated with a countdown and a cycling prize level;
 * otherwise LotteryCheckTask and LotteryGoTask are fired with the program's rule id. The view's
 * advance() drives updateCountdown, which reports the check result once the countdown runs out.
 */
package edu.mit.Scratch2.Drivers;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.Window;
import android.view.WindowManager;

import com.taobao.ju.android.ui.common.JuWebViewActivity;

import edu.mit.Scratch2.Engine.IScratchFunction;
import edu.mit.Scratch2.Engine.IScratchNativeObject;
import edu.mit.Scratch2.Engine.IScratchNativeSprite;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScratchActivity extends Activity implements IScratchFunction {
	ScratchSurfaceView surfaceView;
	public AudioManager audioManager;
	private SensorManager sensorManager = null;
	private SensorListener sensorListener = null;
	private Sensor accelerometer = null; 
	/**
	 * Seconds left on the local countdown; updateCountdown does nothing while this is zero or
	 * below.
	 */
	double remainingSeconds;
	/**
	 * Static, so the choice between the simulated lottery and the remote tasks is shared by every
	 * instance of the activity.
	 */
	public static boolean localMode = false;
	/**
	 * Countdown length in seconds for local mode; zero or less makes lottery_check succeed at
	 * once.
	 */
	public static long leftTime = 100*1;
	/**
	 * Countdown value last written to the timer sprites, so the text is refreshed only after more
	 * than a second has passed.
	 */
	double lastDisplayedSeconds;
	List<IScratchNativeSprite> timerSprites;

	double[] gravityValues = { 0, 0, 0 };
	double[] magnetValues = { 0, 0, 0 };
	public double tiltAngle = 0;
	/**
	 * Prize level for the next local lottery_go; it climbs from 1 to 10, then resets to 0 and
	 * climbs again.
	 */
	public static int prizeLevel = 1;
	 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);			// 应用程序不显示标题栏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		WindowManager.LayoutParams.FLAG_FULLSCREEN);			        //应用程序全屏显示
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //竖屏显示

		getWindowManager().getDefaultDisplay();

		String script = getIntent().getStringExtra("scratch");
		audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		// The view keeps this activity and its AudioManager, and both are set before the view
		// becomes the content.
		surfaceView = new ScratchSurfaceView(this, script);
		surfaceView.activity=this;
		surfaceView.audioManager=audioManager;
		setContentView(surfaceView);

		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE); 
		accelerometer = sensorManager.getDefaultSensor( 
		                Sensor.TYPE_ACCELEROMETER);
		sensorListener = new SensorListener( this );
		sensorManager.registerListener( sensorListener, accelerometer, 
		                                SensorManager.SENSOR_DELAY_GAME);
	}
	/**
	 * Subtracts the elapsed time from the countdown. On dropping below zero it reports
	 * lottery_result 1 and sends lottery_check_ok. remainingSeconds then stays negative, so this
	 * fires once per countdown.
	 */
	public void updateCountdown(double time) {
		if(remainingSeconds>0) {
			remainingSeconds -= time;
			if(remainingSeconds<0) {
				surfaceView.getEngineObject().setProperty("lottery_result", 1);
				surfaceView.getEngineObject().sendEvent("lottery_check_ok", null);
			} else if (lastDisplayedSeconds - remainingSeconds > 1) {
				// Example: 3725.4 seconds truncate to 3725, giving 1 hour, 2 minutes and 5
				// seconds, shown as 01:02:05.
				int totalSeconds = (int)remainingSeconds;
				int hours = totalSeconds / 3600;
				int minutes = (totalSeconds % 3600) / 60;
				int seconds = totalSeconds % 60;
				String text = String.format("%02d:%02d:%02d", hours, minutes, seconds);
				for(IScratchNativeSprite sprite: timerSprites) {
					sprite.setText(text);
				}
				lastDisplayedSeconds = remainingSeconds;
			}
		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
			return true; 
	}
	
	/**
	 * Dispatches on the function name; unknown names are ignored.
	 */
	@Override
	public void call(IScratchNativeObject self, String functionName) {
		if(functionName.compareTo("lottery_check") == 0) {
			if(localMode) {
				// Starting a countdown only prepares state; updateCountdown sends the result
				// later.
				if(leftTime>0) {
					timerSprites = self.findSprites("left_time");
					lastDisplayedSeconds = leftTime;
					remainingSeconds = leftTime;
				} else {
					self.setProperty("lottery_result", 1);
					self.sendEvent("lottery_check_ok", null);
				}
			} else {
				// rule_id is truncated to an int, so 12.7 becomes "12"; a missing or non-numeric
				// value sends "0".
				Object ruleId = self.getProperty("rule_id");
				String ruleIdStr = "0";
				if(ruleId instanceof Number) {
					ruleIdStr = String.format("%d", ((Number)ruleId).intValue());
				}
				LotteryCheckTask task = new LotteryCheckTask(this, ruleIdStr,self);
				task.fire();
			}
		} else if(functionName.compareTo("lottery_go") == 0) {
			if(localMode) {
				self.setProperty("lottery_result", prizeLevel);
				List<IScratchNativeSprite> texts = self.findSprites("message1");
				// A level of 0 shows the no-prize message, but lottery_result still carries the 0.
				if(prizeLevel>0) {
					for(IScratchNativeSprite text: texts) {
						text.setText("你中了"+prizeLevel+"奖");
					}
				} else {
					for(IScratchNativeSprite text: texts) {
						text.setText("你没有中奖");
					}
				}
				self.sendEvent("lottery_go_ok", null);
				// The level is advanced only after the result event has been sent, so this call
				// reported the old level.
				if(prizeLevel>9) {
					prizeLevel=0;
				}else
					prizeLevel++;
			} else {
				Object ruleId = self.getProperty("rule_id");
				String ruleIdStr = "0";
				if(ruleId instanceof Number) {
					ruleIdStr = String.format("%d", ((Number)ruleId).intValue());
				}
				LotteryGoTask task = new LotteryGoTask(this, ruleIdStr,self);
				task.fire();
			}
		} else if(functionName.compareTo("share_weibo") == 0) {
			// share_text is an index into the program's texts array, and that entry is offered as
			// plain text to any app handling ACTION_SEND. A JSON error, such as a missing array or
			// an index out of range, ends the call silently.
			try {
				JSONObject program = self.toJson();
				if(program != null) {
					JSONArray tables = program.getJSONArray("texts");
					Object shareText = self.getProperty("share_text");
					if(shareText instanceof Number) {
						String weiboText = tables.getString(((Number)shareText).intValue());
						Intent sendIntent = new Intent(Intent.ACTION_SEND);
						sendIntent.setType("text/plain");
						sendIntent.putExtra(Intent.EXTRA_TEXT, weiboText);
						startActivity(sendIntent);
					}
				}
			} catch (JSONException e) {}
		} else if(functionName.compareTo("share_selrovel") == 0) {
			try {
				JSONObject program = self.toJson();
				if(program != null) {
					JSONArray tables = program.getJSONArray("texts");
					Object shareText = self.getProperty("share_text");
					if(shareText instanceof Number) {
						tables.getString(((Number)shareText).intValue());
					}
				}
			} catch (JSONException e) {}
		} else if(functionName.compareTo("share_weixing") == 0) {
			try {
				JSONObject program = self.toJson();
				if(program != null) {
					JSONArray tables = program.getJSONArray("texts");
					Object shareText = self.getProperty("share_text");
					if(shareText instanceof Number) {
						tables.getString(((Number)shareText).intValue());
					}
				}
			} catch (JSONException e) {}
		} else if(functionName.compareTo("web_go") == 0) {
			// web_title and web_url are both indexes into texts; JuWebViewActivity opens only when
			// both are numeric.
			try {
				JSONObject program = self.toJson();
				if(program != null) {
					JSONArray tables = program.getJSONArray("texts");
					Object webTitle = self.getProperty("web_title");
					if(webTitle instanceof Number) {
						String title = tables.getString(((Number)webTitle).intValue());
						Object webUrl = self.getProperty("web_url");
						if(webUrl instanceof Number) {
							String url = tables.getString(((Number)webUrl).intValue());
							Intent intent = new Intent(this, JuWebViewActivity.class);
							intent.putExtra("title", title);
							intent.putExtra("entry_url", url);
							startActivity(intent);
						}
					}
				}
			} catch (JSONException e) {}
		} 
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    // Request code 449 with RESULT_OK re-sends lottery_check to the engine.
	    if (requestCode == 449 && resultCode == RESULT_OK) {
	        surfaceView.getEngineObject().sendEvent("lottery_check", null);
	    }
	}

	@Override
	protected void onDestroy() {
		// The sensor listener is unregistered and the sprites are released before the superclass
		// teardown.
		sensorManager.unregisterListener(sensorListener);
		surfaceView.releaseSprites();
		
		super.onDestroy();
	}

}
