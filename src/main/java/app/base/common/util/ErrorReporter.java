package app.base.common.util;

import app.util.Logger;

/**
 * Reports errors that the app caught; here they go to the log.
 */
public class ErrorReporter {
    private static final ErrorReporter instance = new ErrorReporter();

    public static ErrorReporter getInstance() {
        return instance;
    }

    public void report(String message) {
        Logger.e("ErrorReporter", message);
    }
}
