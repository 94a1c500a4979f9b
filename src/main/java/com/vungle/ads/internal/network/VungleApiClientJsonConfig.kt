package com.vungle.ads.internal.network

import e2.l_2
import kotlinx.serialization.json.d_2
import u1.i0

internal object VungleApiClientJsonConfig : l_2<d_2, i0> {
    override fun invoke(json: d_2): i0 {
        json.f(true)
        json.d(true)
        json.e(false)
        return i0.a
    }
}
