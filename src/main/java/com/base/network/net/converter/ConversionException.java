package com.base.network.net.converter;

/**
 * A body that could not be turned into the type asked for.
 */
public class ConversionException extends Exception {
    public ConversionException(Throwable cause) {
        // The parse error that stopped the conversion is reported as getCause().
        super(cause);
    }
}
