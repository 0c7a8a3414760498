/*
 * Describes network state. NetworkType lists connection kinds, each with a label, and fromLabel
 * maps a label back to its type or falls back to NONE. ConnectionState pairs a type with a name
 * and a connected flag. It also keeps a thread-safe attempt counter that callers advance with
 * nextAttempt and clear with resetAttempts.
 */
package com.selrovel.protocol.network;

import com.taobao.verify.Verifier;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * define network state
 * 
 */
public class Network2 {
    static Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    public enum NetworkType {
        WIFI("wifi"), _2G(""), _3G(""), _4G(""), OTHER("Other"), NONE("None");

        /**
         * Public and mutable, so changing a label also changes what fromLabel matches for that
         * constant.
         */
        public String label;

        NetworkType(String label) {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
            this.label = label;
        }

        /**
         * Returns the first constant, in declaration order, whose label equals the argument
         * exactly. The match is case-sensitive, so "WiFi" gives NONE, and null or unknown labels
         * also give NONE.
         */
        static public NetworkType fromLabel(String label) {
            for (NetworkType type : values()) {
                if (type.label.equals(label))
                    return type;
            }
            return NONE;
        }
    }

    public static class ConnectionState {
        public NetworkType type;
        public String name;

        public boolean connected;
        /**
         * AtomicInteger, so nextAttempt can be called from several threads without losing counts.
         */
        private AtomicInteger attempts = new AtomicInteger();

        public ConnectionState(NetworkType type, String name) {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
            this.type = type;
            this.name = name;
        }

        public int nextAttempt() {
            // Returns the updated count, so the first call after construction or resetAttempts
            // yields 1.
            return attempts.incrementAndGet();
        }

        public void resetAttempts() {
            attempts.set(0);
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder();
            sb.append("State{");
            // Throws NullPointerException if type is null.
            sb.append("type='").append(type.label).append('\'');
            sb.append(", name='").append(name).append('\'');
            sb.append(", connected=").append(connected);
            sb.append('}');
            return sb.toString();
        }
    }
}
