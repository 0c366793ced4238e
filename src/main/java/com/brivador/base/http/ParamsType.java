package com.brivador.base.http;

/**
 * How request parameters travel: as form fields or as JSON.
 */
public enum ParamsType {
    /**
     * FORM goes with the form-urlencoded CONTENT_TYPE in BaseNetLayerConfigParams.
     */
    FORM, JSON
}
