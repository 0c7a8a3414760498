/*
 * Computes points along a cubic Bezier curve for Android property animation. The animator supplies
 * the fraction and the start and end points, while the two control points are fixed at
 * construction and shared by every evaluate call.
 */
package com.taobao.ju.android.live.utils;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluator implements TypeEvaluator<PointF> {

    private PointF firstControlPoint;    // 贝塞尔曲线的第一个控制点
    private PointF secondControlPoint;   // 贝塞尔曲线的第二个控制点

    /**
     * Keeps references to the given points without copying, so later changes to them reshape the
     * curve.
     */
    public BezierEvaluator(PointF controlPoint1, PointF controlPoint2) {
        this.firstControlPoint = controlPoint1;
        this.secondControlPoint = controlPoint2;
    }

    @Override
    public PointF evaluate(float time, PointF leftTop, PointF rightBottom) {
        float timeLeft = 1.0f - time;
        PointF resultCoord = new PointF();
        // Bernstein weights: time 0 gives leftTop and time 1 gives rightBottom; at 0.5 the weights
        // are 0.125, 0.375, 0.375 and 0.125.
        resultCoord.x = timeLeft * timeLeft * timeLeft * (leftTop.x) + 3 * timeLeft * timeLeft * time * (firstControlPoint.x) + 3 * timeLeft * time * time * (secondControlPoint.x) + time * time * time * (rightBottom.x);
        resultCoord.y = timeLeft * timeLeft * timeLeft * (leftTop.y) + 3 * timeLeft * timeLeft * time * (firstControlPoint.y) + 3 * timeLeft * time * time * (secondControlPoint.y) + time * time * time * (rightBottom.y);
        return resultCoord;
    }
}
