/*
 * Draws a clock-face bitmap with hour and minute hands rotated to a stored time. init loads the
 * face and derives the centre and hand lengths from its size. setTime stores hour, minute and
 * second and invalidates, and onDraw turns them into angles. The view always measures to the
 * bitmap's size, whatever the parent's constraints.
 */
package com.taobao.ju.android.widget.ontime;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.taobao.ju.android.R;
import com.taobao.ju.android.utils.DisplayUtils;
import com.taobao.jusdk.utils.DateFormatter;

import java.util.Date;

public class OnTimeClockView extends View {

	BitmapDrawable clockFace;
	Paint handPaint;
	
	int faceWidth;
	int faceHeight;
	
	int centerX;
	int centerY;
	
	int hourHandLength;
	int minuteHandLength;
	int secondHandLength;
	
	float hourStrokeWidth = 2.5f;
	float minuteStrokeWidth = 2.5f;
	float secondStrokeWidth = 2.5f;
	
	int hour = 3;
	int minute = 0;
	int second = 20;
	
	public OnTimeClockView(Context context) {
		super(context);
		init();
	}

	public OnTimeClockView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	public void init(){
	    //设置表盘
		Bitmap face = BitmapFactory.decodeResource(getResources(), R.drawable.zdj_clock);
		clockFace = new BitmapDrawable(getResources(), face);
		
		faceWidth = face.getWidth();
		faceHeight = face.getHeight();
		
		centerX = faceWidth/2;
		centerY = faceHeight/2;	
		
		//设置指针长度
		secondHandLength = (int) (centerY*0.36f);
		// Hand lengths are fractions of half the face height; for example, a 200 px face gives
		// centerY 100, 36 px second and minute hands, and a 32 px hour hand.
		minuteHandLength = (int) (centerY*0.36f);
		hourHandLength = (int) (centerY*0.32f);
		
		
		handPaint = new Paint();
		handPaint.setColor(Color.parseColor("#CF445B"));
		handPaint.setAntiAlias(true);
		
	}
	
	public void setTime(long time){
		Date d = new Date(time);
		// Splits the timestamp into two-digit HH, mm and ss strings and parses each one into an
		// int.
		setTime(DisplayUtils.parseInt(DateFormatter.format("HH", d)),DisplayUtils.parseInt(DateFormatter.format("mm", d)),DisplayUtils.parseInt(DateFormatter.format("ss", d)));
	}
	
	public void setTime(int hour, int minute, int second){
		this.hour = hour;
		this.minute = minute;
		this.second = second;
		invalidate();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
        // Each hour is 30 degrees, plus the minute's share of the next 30; at 3:30 the hour hand
        // is at 90 + 15 = 105 degrees and the minute hand at 30*6 = 180.
        float hourAngle = hour*30 + minute/60f*30;
        float minuteAngle = minute*6;
		
		//画表盘
		clockFace.setBounds(centerX-faceWidth/2, centerY-faceHeight/2, centerX+faceWidth/2, centerY+faceHeight/2);
		clockFace.draw(canvas);
		// rotate 小时针，指定坐标为中心点
        canvas.save();
        // Each hand is a vertical line drawn up from the centre and rotated about it; save and
        // restore keep one hand's rotation from carrying into the next.
        canvas.rotate(hourAngle, centerX, centerY);
        handPaint.setStrokeWidth(this.hourStrokeWidth);
        canvas.drawLine(centerX, centerY-hourHandLength, centerX, centerY, handPaint);
        canvas.restore();
        // rotate 分针
        canvas.save();
        canvas.rotate(minuteAngle, centerX, centerY);
        handPaint.setStrokeWidth(this.minuteStrokeWidth);
        canvas.drawLine(centerX, centerY-minuteHandLength, centerX, centerY, handPaint);
        canvas.restore();
        canvas.save();
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(resolveWidth(widthMeasureSpec),resolveHeight(heightMeasureSpec));
	}
	
	private int resolveWidth(int measureSpec){
		return faceWidth;
	}
	
	private int resolveHeight(int measureSpec){
		return faceHeight;
	}
	
}
