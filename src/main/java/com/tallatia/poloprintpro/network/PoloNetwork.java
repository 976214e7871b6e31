/*
 * Builds and caches one Retrofit service per remote endpoint, each bound to its own base URL from
 * Constants and sharing one Gson converter factory. Each getter creates its service on the first
 * call and returns that same instance afterwards. Only the TBApi client carries authentication:
 * its OkHttp client adds an X-Authorization header with the current token. That token should be
 * set through setCurrentTbToken before authenticated calls, and changing it replaces the cached
 * TBApi.
 */
package com.tallatia.poloprintpro.network;

import com.tallatia.poloprintpro.network.api.CloudStaticApi;
import com.tallatia.poloprintpro.network.api.Scan3DApi;
import com.tallatia.poloprintpro.network.api.TBApi;
import com.tallatia.poloprintpro.network.api.WechatHookApi;
import com.tallatia.poloprintpro.network.api.WifiServerApi;
import com.tallatia.poloprintpro.util.Constants;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PoloNetwork {

    private static String currentTbToken;

    /**
     * The token is captured into the interceptor when the service is built, so the cached TBApi is
     * rebuilt here; otherwise later calls would keep sending the old token.
     */
    public static void setCurrentTbToken(String token){
        currentTbToken =token;
        tbApi = newTbApi(currentTbToken);

    }
    public static String getCurrentTbToken(){return currentTbToken;}

    /**
     * Shared by every Retrofit instance built below, so all services parse JSON bodies the same
     * way.
     */
    private static Converter.Factory gsonConverterFactory = GsonConverterFactory.create();

    private static TBApi tbApi;
    /**
     * If this is called before any token is set, the service is built with a null token and every
     * request carries "Bearer null" until setCurrentTbToken replaces it.
     */
    public static TBApi getTBApi() {
        if(tbApi==null) {
            tbApi = newTbApi(currentTbToken);
        }
        return tbApi;
    }

    /**
     * Every request through the returned service gets the header X-Authorization: Bearer
     * <tbToken>, so the token "abc" is sent as "Bearer abc". The other services use Retrofit's
     * default client and send no such header.
     */
    private static TBApi newTbApi(String tbToken){
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        return chain.proceed(
                                chain.request().newBuilder()
                                        .addHeader("X-Authorization","Bearer "+ tbToken)
                                        .build());
                    }
                })
        .build();
        return new Retrofit.Builder()
                .baseUrl(Constants.WEEDO_CLOUD_URL)
                .client(client)
                .addConverterFactory(gsonConverterFactory)
                .build()
                .create(TBApi.class);
    }

    private static WechatHookApi wechatHookApi;
    public static WechatHookApi getWechatHookApi() {
        if(wechatHookApi==null) {
            wechatHookApi = new Retrofit.Builder()
                    .baseUrl(Constants.WECHAT_WEBHOOK_URL)
                    .addConverterFactory(gsonConverterFactory)
                    .build()
                    .create(WechatHookApi.class);
        }
        return wechatHookApi;
    }

    private static CloudStaticApi cloudStaticApi;
    public static CloudStaticApi getCloudStaticApi() {
        if(cloudStaticApi==null) {
            cloudStaticApi = new Retrofit.Builder()
                    .baseUrl(Constants.WEEDO_CLOUD_STATIC_URL)
                    .addConverterFactory(gsonConverterFactory)
                    .build()
                    .create(CloudStaticApi.class);
        }
        return cloudStaticApi;
    }

    private static WifiServerApi wifiServerApi;
    public static WifiServerApi getWifiServerApi() {
        if(wifiServerApi==null) {
            wifiServerApi = new Retrofit.Builder()
                    .baseUrl(Constants.WIFI_SERVER_URL)
                    .addConverterFactory(gsonConverterFactory)
                    .build()
                    .create(WifiServerApi.class);
        }
        return wifiServerApi;
    }

    private static Scan3DApi scan3DApi;
    public static Scan3DApi getScan3DApi() {
        if(scan3DApi==null) {
            scan3DApi = new Retrofit.Builder()
                    .baseUrl(Constants.SCAN_3D_URL)
                    .addConverterFactory(gsonConverterFactory)
                    .build()
                    .create(Scan3DApi.class);
        }
        return scan3DApi;
    }
}
