/*
 * Small replacement for the denzcoskun image slider's ScaleTypes, which no registry serves here.
 * Only what the app calls is present.
 */
package com.denzcoskun.imageslider.constants;

/**
 * How a slide's image fills the slider. FIT stretches it to the slider's bounds.
 */
public enum ScaleTypes {
    FIT
}
