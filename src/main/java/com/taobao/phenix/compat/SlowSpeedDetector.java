package com.taobao.phenix.compat;

/**
 * Treats network speeds at or below 30 as slow.
 *
 */
final class SlowSpeedDetector extends anet.channel.monitor.f {
    @Override
    public boolean detectNetSpeedSlow(double netSpeed) {
        // A speed of exactly 30 counts as slow; only values above 30 count as fast.
        return netSpeed > 30 ? false : true;
    }
}
