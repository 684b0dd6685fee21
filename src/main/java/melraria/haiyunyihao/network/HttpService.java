package melraria.haiyunyihao.network;

import melraria.haiyunyihao.constants.Constant;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit proxy of {@link Api}: relative paths resolve against Constant.BASE_URL,
 * replies are read with Gson and every call comes back as an RxJava 1 Observable.
 */
public class HttpService {

    private static HttpService mHttpService;

    private final Api api;

    private HttpService() {
        api = new Retrofit.Builder()
                .baseUrl(Constant.BASE_URL)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Api.class);
    }

    public static synchronized HttpService instance() {
        if (mHttpService == null) {
            mHttpService = new HttpService();
        }
        return mHttpService;
    }

    public Api getApi() {
        return api;
    }
}
