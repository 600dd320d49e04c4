/*
 * Builds a Retrofit client for the Api interface against the given base address. Gson decodes JSON
 * bodies into the DTO classes, and the RxJava call adapter lets Api methods return Observables.
 */
package tv.ixmevo.luga_link_tv.model.api;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiModule {

    public static Api getApiInterface(String baseUrl) {
        // Every call builds a new OkHttpClient and Retrofit with default settings, so callers who
        // want one shared client must keep the returned Api. Retrofit rejects a base URL whose
        // path does not end in a slash.
        OkHttpClient httpClient = new OkHttpClient.Builder().build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        return retrofit.create(Api.class);
    }
}
