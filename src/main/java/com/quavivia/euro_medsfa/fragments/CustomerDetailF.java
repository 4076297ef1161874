/*
 * A plain class, not a Fragment, with no state and only an empty constructor.
 */
package com.quavivia.euro_medsfa.fragments;

public class CustomerDetailF {

    public CustomerDetailF() {
    }
}
