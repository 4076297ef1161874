package com.quavivia.euro_medsfa.models;

/**
 * Declares no fields or methods, so instances carry no data.
 */
public class CallItem {
}
