/*
 * Stand-in for the locale library com.yariksoffice:lingver (Lingver), which Maven Central does not
 * serve. It holds only what the app calls: Lingver.init(Application, Locale) and
 * Lingver.getInstance().setLocale(Context, Locale). Like the library, it makes the chosen locale
 * the default one and writes it into the configuration of the application's resources, of the
 * context handed in and of every activity created afterwards.
 */
package com.yariksoffice.lingver

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import java.util.Locale

class Lingver private constructor(private val application: Application, private var locale: Locale) {

    fun setLocale(context: Context, locale: Locale) {
        this.locale = locale
        apply(context)
        if (context !== application) apply(application)
    }

    @Suppress("DEPRECATION")
    private fun apply(context: Context) {
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    companion object {
        private var instance: Lingver? = null

        @JvmStatic
        fun init(application: Application, defaultLocale: Locale): Lingver {
            val lingver = Lingver(application, defaultLocale)
            instance = lingver
            lingver.apply(application)
            application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = lingver.apply(activity)
                override fun onActivityStarted(activity: Activity) {}
                override fun onActivityResumed(activity: Activity) {}
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
                override fun onActivityDestroyed(activity: Activity) {}
            })
            return lingver
        }

        @JvmStatic
        fun getInstance(): Lingver = checkNotNull(instance) { "Lingver.init was not called" }
    }
}
