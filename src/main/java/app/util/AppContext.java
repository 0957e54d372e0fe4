package app.util;

import android.content.Context;

/**
 * The application context, set once by the app's start.
 */
public class AppContext {
    private static Context context;

    public static void setContext(Context context) {
        AppContext.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
