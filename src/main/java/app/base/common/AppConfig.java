package app.base.common;

import app.util.AppContext;

public class AppConfig {
    /**
     * The app's own storage folder, ending in "/".
     */
    public static final String BASE_PATH = AppContext.getContext().getFilesDir().getAbsolutePath() + "/";
}
