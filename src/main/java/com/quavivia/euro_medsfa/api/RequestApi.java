/*
 * requestJson builds one Volley JsonObjectRequest per call, queues it, and hands the outcome to
 * the ResponseListener given at construction. A success passes the response as text through
 * toString. A failure passes the text that getErrorText picks. The requestCode is echoed in both
 * callbacks, so one listener can tell several requests apart.
 */
package com.quavivia.euro_medsfa.api;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.quavivia.euro_medsfa.listener.ResponseListener;
import com.quavivia.euro_medsfa.utils.Constants;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Posts a JSON body with the app's Authorization header and timeout. The answer comes back on the
 * main thread as text, tagged with the caller's request code.
 */
public class RequestApi {

    Context context;
    ResponseListener listener;

    public RequestApi(Context context, ResponseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void requestJson(String url, JSONObject body, int requestCode) {
        // A new queue is built for each request from the stored context.
        RequestQueue queue = Volley.newRequestQueue(context);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, body,
                response -> listener.onResponse(requestCode, response.toString()),
                error -> listener.onError(requestCode, getErrorText(error))) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headersParam = new HashMap<>();
                // The token is read when Volley asks for the headers, not when requestJson is
                // called.
                headersParam.put("Authorization", Constants.ACCESS_TOKEN);
                return headersParam;
            }
        };
        // The timeout comes from Constants; the retry count and backoff multiplier are Volley's
        // defaults.
        request.setRetryPolicy(new DefaultRetryPolicy(Constants.MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }

    /**
     * The server's body when it sent one, otherwise Volley's description of the failure.
     */
    private String getErrorText(VolleyError error) {
        // A response with no data or zero bytes falls through to error.toString, as does a failure
        // with no response at all.
        if (error.networkResponse != null && error.networkResponse.data != null
                && error.networkResponse.data.length > 0) {
            return new String(error.networkResponse.data, StandardCharsets.UTF_8);
        }
        return error.toString();
    }
}
