/*
 * Request callbacks: success or error text, each with its request tag.
 */
package com.quavivia.euro_medsfa.listener;

public interface ResponseListener {
    void onResponse(int tag, String response);

    void onError(int tag, String error);
}
