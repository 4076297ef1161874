package com.quavivia.euro_medsfa.retrofit;

import com.quavivia.euro_medsfa.models.OrderModel;
import com.quavivia.euro_medsfa.models.ProductModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Endpoints read through Retrofit; the same ones the Volley requests use.
 */
public interface Api {

    // user-order?user_id=...
    @GET("user-order")
    Call<OrderModel> getOrder(@QueryMap Map<String, String> params);

    @GET("product")
    Call<ProductModel> getProduct();
}
