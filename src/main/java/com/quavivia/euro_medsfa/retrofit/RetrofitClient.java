/*
 * Builds the Retrofit client on the first getClient call and returns that same instance on every
 * later call, decoding answers with Gson.
 */
package com.quavivia.euro_medsfa.retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit instance for the API, reading answers with Gson.
 */
public class RetrofitClient {

    /**
     * Ends in a slash, as Retrofit requires.
     */
    private static final String BASE_URL = "https://sfa.example/api/";
    private static Retrofit retrofit;

    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
