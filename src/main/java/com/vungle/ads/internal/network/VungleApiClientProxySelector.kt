/*
 * Forwards proxy selection and failure reports to the system default selector, shielding callers
 * from exceptions it throws.
 */
package com.vungle.ads.internal.network

import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI

internal class VungleApiClientProxySelector : ProxySelector() {
    override fun connectFailed(uri: URI?, address: SocketAddress?, e: IOException?) {
        try {
            getDefault().connectFailed(uri, address, e)
        } catch (exception: Exception) {
            // Failures of the default selector are ignored.
        }
    }

    override fun select(uri: URI?): List<Proxy> {
        return try {
            getDefault().select(uri)
        } catch (exception: Exception) {
            // When the default throws, a direct connection with no proxy is returned so that the
            // request can still proceed.
            listOf(Proxy.NO_PROXY)
        }
    }
}
