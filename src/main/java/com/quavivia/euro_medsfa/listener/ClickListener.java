/*
 * Callback reporting which list position was clicked, as an int.
 */
package com.quavivia.euro_medsfa.listener;

public interface ClickListener {
    void onClick(int position);
}
