// Stand-in for the TaoLive SDK's camera size helpers (com.taobao.taolive): the preview size that the camera supports
// and that fits the wanted one best.
package com.taobao.taolive;

import android.hardware.Camera;

import java.util.List;

public class util {
    public static MSize[] mapCameraSizeList2MSizeArray(List<Camera.Size> sizes) {
        MSize[] result = new MSize[sizes.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = new MSize(sizes.get(i).width, sizes.get(i).height);
        }
        return result;
    }

    /**
     * Among the sizes no larger than max, the one whose aspect ratio is nearest the target's (ratios within
     * tolerance percent count as equal), then whose area is nearest; the target itself when none fits.
     */
    public static MSize getPreferredResolution(MSize[] sizes, MSize target, MSize max, int tolerance) {
        MSize best = null;
        double targetRatio = ratio(target);
        for (MSize size : sizes) {
            if (size.width * size.height > max.width * max.height && best != null) {
                continue;
            }
            if (best == null || better(size, best, target, targetRatio, tolerance)) {
                best = size;
            }
        }
        return best == null ? target : best;
    }

    private static boolean better(MSize a, MSize b, MSize target, double targetRatio, int tolerance) {
        double da = Math.abs(ratio(a) - targetRatio) / targetRatio * 100;
        double db = Math.abs(ratio(b) - targetRatio) / targetRatio * 100;
        if ((da <= tolerance) != (db <= tolerance)) {
            return da <= tolerance;
        }
        if (da > tolerance && da != db) {
            return da < db;
        }
        int area = target.width * target.height;
        return Math.abs(a.width * a.height - area) < Math.abs(b.width * b.height - area);
    }

    private static double ratio(MSize size) {
        return (double) Math.max(size.width, size.height) / Math.max(1, Math.min(size.width, size.height));
    }
}
