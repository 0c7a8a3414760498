/*
 * Checked error reporting that a named engine failed to bake a named oreo, with both names in the
 * message.
 */
package com.tmall.oreo.exception;

public class OreoBakeFailedException extends OreoException {

    public OreoBakeFailedException(String engineName, String oreoName) {
        super("Oreo engine " + engineName + " bake \"" + oreoName + "\" failed.");
    }

}
