/*
 * Checks small networking helpers of the Vungle SDK under Robolectric: a proxy selector that
 * delegates to the JVM-wide default selector, the JSON settings used by the API client, and a
 * provider that returns the service locator's SignalManager. The proxy tests install a stub
 * DefaultSelector through ProxySelector.setDefault. The @After hook puts the saved selector back,
 * because the default selector is process-wide state that would otherwise leak into later tests.
 */
package com.vungle.ads.internal.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.vungle.ads.ServiceLocator;
import com.vungle.ads.internal.signals.SignalManager;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonConfiguration;
import kotlinx.serialization.json.JsonKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetworkPiecesTest {
    private static final URI URI_ = URI.create("https://ads.example/config");
    /**
     * Read when the test instance is built, before any test replaces the default, so
     * restoreDefault can reinstate it.
     */
    private final ProxySelector original = ProxySelector.getDefault();

    /** A default selector that answers one proxy and records failures, or throws on both calls. */
    private static class DefaultSelector extends ProxySelector {
        /**
         * When true, both methods throw, which drives the fallback path of the selector under
         * test.
         */
        final boolean throwing;
        final List<URI> failed = new ArrayList<>();
        final List<Proxy> proxies = Collections.singletonList(
                new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved("proxy.local", 3128)));

        DefaultSelector(boolean throwing) {
            this.throwing = throwing;
        }

        @Override
        public List<Proxy> select(URI uri) {
            if (throwing) {
                throw new IllegalStateException("no proxies");
            }
            return proxies;
        }

        @Override
        public void connectFailed(URI uri, SocketAddress address, IOException e) {
            if (throwing) {
                throw new IllegalStateException("no proxies");
            }
            failed.add(uri);
        }
    }

    @After
    public void restoreDefault() {
        ProxySelector.setDefault(original);
    }

    @Test
    public void proxySelectorPassesOnToTheDefault() {
        DefaultSelector selector = new DefaultSelector(false);
        ProxySelector.setDefault(selector);
        VungleApiClientProxySelector proxySelector = new VungleApiClientProxySelector();
        // select must hand back the default's list unchanged, and connectFailed must reach the
        // default, which records the URI.
        assertEquals(selector.proxies, proxySelector.select(URI_));
        proxySelector.connectFailed(URI_, null, new IOException("refused"));
        assertEquals(Collections.singletonList(URI_), selector.failed);
    }

    @Test
    public void proxySelectorFallsBackToNoProxyAndSwallowsFailures() {
        ProxySelector.setDefault(new DefaultSelector(true));
        VungleApiClientProxySelector proxySelector = new VungleApiClientProxySelector();
        assertEquals(Collections.singletonList(Proxy.NO_PROXY), proxySelector.select(URI_));
        proxySelector.connectFailed(URI_, null, new IOException("refused"));
    }

    @Test
    public void jsonConfigSetsItsThreeOptions() {
        // Applies the config block to a Json builder seeded from Json.Default, then reads back the
        // resulting configuration.
        JsonConfiguration configuration =
                JsonKt.Json(Json.Default, VungleApiClientJsonConfig.INSTANCE).getConfiguration();
        assertTrue(configuration.getIgnoreUnknownKeys());
        assertTrue(configuration.getEncodeDefaults());
        assertFalse(configuration.getExplicitNulls());
    }

    @Test
    public void signalManagerProviderAnswersTheLocatorsService() {
        Application app = RuntimeEnvironment.getApplication();
        SignalManagerProvider provider = new SignalManagerProvider(app);
        // The first and second invoke must return the same instance, and that instance must be the
        // one the locator holds for the application.
        SignalManager signals = provider.invoke();
        assertSame(ServiceLocator.getInstance(app).getService(SignalManager.class), signals);
        assertSame(signals, provider.invoke());
    }
}
