package com.base.network.net;

/**
 * A request that failed: the URL it went to and why.
 */
public class ErrorType extends RuntimeException {
    private final String url;


    private ErrorType(String url, Throwable cause) {
        // The cause is reported as getCause().
        super(cause);
        this.url = url;

    }

    /** A failure that no handler expected; response is the raw response, when one came. */
    public static ErrorType unexpectedError(String url, Throwable cause, Object response) {
        // response is not kept; only url and cause are.
        return new ErrorType(url, cause);
    }

    public String getUrl() {
        return url;
    }

}
