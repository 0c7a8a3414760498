package com.tmall.wireless.common.security;

/**
 * Stand-in for the Tmall common library's data processor type (not in the first commit): turns the
 * bytes of a stored file into their stored form and back; implemented by the held processors.
 */
public interface ITMDataProcessor {

    byte[] encode(byte[] data);

    byte[] decode(byte[] data);
}
