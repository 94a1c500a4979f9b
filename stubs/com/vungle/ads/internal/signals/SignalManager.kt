package com.vungle.ads.internal.signals

import android.content.Context

/**
 * Stand-in for the ad SDK's signal manager (not served), built from a context.
 */
class SignalManager(val context: Context)
