/*
 * Configures kotlinx JSON so that unknown keys are skipped, defaults are written, and null
 * properties are left out.
 */
package com.vungle.ads.internal.network

import kotlinx.serialization.json.JsonBuilder

internal object VungleApiClientJsonConfig : (JsonBuilder) -> Unit {
    override fun invoke(json: JsonBuilder) {
        json.ignoreUnknownKeys = true
        json.encodeDefaults = true
        json.explicitNulls = false
    }
}
