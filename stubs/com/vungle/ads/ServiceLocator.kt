package com.vungle.ads

import android.content.Context

/**
 * Stand-in for the ad SDK's service locator (not served): one per application, creating each
 * service once from the application context and then returning the same one.
 */
class ServiceLocator private constructor(private val context: Context) {
    private val services = mutableMapOf<Class<*>, Any>()

    fun <T : Any> getService(serviceClass: Class<T>): T = synchronized(services) {
        serviceClass.cast(services.getOrPut(serviceClass) {
            serviceClass.getConstructor(Context::class.java).newInstance(context)
        })!!
    }

    companion object {
        private val locators = mutableMapOf<Context, ServiceLocator>()

        @JvmStatic
        fun getInstance(context: Context): ServiceLocator = synchronized(locators) {
            val app = context.applicationContext
            locators.getOrPut(app) { ServiceLocator(app) }
        }
    }
}
