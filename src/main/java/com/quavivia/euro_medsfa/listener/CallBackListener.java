/*
 * Single-method callback that hands one string result back to its caller.
 */
package com.quavivia.euro_medsfa.listener;

public interface CallBackListener {
    void onReturn(String data);
}
