/*
 * Single-constant enum naming the only ad position available.
 */
package com.cydanix.commons.ads;

/**
 * Ad positions sent as the "pos" targeting key; the app has the full-screen interstitial only.
 */
public enum AdSlot {
    APP_FULLSCREEN
}
