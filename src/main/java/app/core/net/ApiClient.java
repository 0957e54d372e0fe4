package app.core.net;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.wanzhoutong.forum.R;

import app.util.AppContext;
import retrofit2.Retrofit;

/**
 * One Retrofit over the API's base URL (the api_base_url setting), reading JSON with fastjson.
 */
public class ApiClient {
    private static ApiClient instance;
    private final Retrofit retrofit;

    private ApiClient() {
        retrofit = new Retrofit.Builder()
                .baseUrl(AppContext.getContext().getString(R.string.api_base_url))
                .addConverterFactory(Retrofit2ConverterFactory.create())
                .build();
    }

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
