/*
 * Inflates every generated view binding class in this package through its static
 * inflate(LayoutInflater). It fails with one list that names every binding whose inflate threw.
 * The binding classes are found by listing the directory that holds ActivityMainBinding's class
 * file. Each class is then loaded and called by reflection, with an inflater on the app theme
 * whose factory turns FragmentContainerView tags into empty containers.
 */
package com.talderen.smartptt.poc.databinding

import android.app.Application
import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentContainerView
import com.talderen.smartptt.poc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.InvocationTargetException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {

    private companion object {
        const val ANDROID_NS = "http://schemas.android.com/apk/res/android"
    }

    /** Every binding's inflate(LayoutInflater) finds each view its bind() looks up, of the type it casts to. */
    @Test
    fun everyBindingInflatesItsLayout() {
        // The theme wrapper lets theme attributes in the layouts resolve, even though the config
        // runs under a plain Application.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // Fragments embedded in layouts (nav host, PTT button) are created by their host activity,
        // not here: their containers are inflated empty, with the same id.
        val inflater = LayoutInflater.from(context).cloneInContext(context).apply {
            // Returning null hands the tag back to the inflater's normal creation, so only
            // FragmentContainerView is replaced. The android:id is copied so that a lookup by id
            // still finds the empty container.
            factory2 = object : LayoutInflater.Factory2 {
                override fun onCreateView(parent: View?, name: String, ctx: Context, attrs: AttributeSet): View? =
                    if (name != FragmentContainerView::class.java.name) null
                    else FragmentContainerView(ctx).apply { id = attrs.getAttributeResourceValue(ANDROID_NS, "id", View.NO_ID) }

                override fun onCreateView(name: String, ctx: Context, attrs: AttributeSet): View? = null
            }
        }
        // This needs the compiled classes to sit as files in a directory; the listing covers every
        // class beside ActivityMainBinding.
        val dir = File(ActivityMainBinding::class.java.getResource("ActivityMainBinding.class")!!.toURI()).parentFile
        val bindings = dir.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }
        // Keeps a wrong or empty directory from passing with nothing checked.
        assertTrue(bindings.size > 80)

        // Only InvocationTargetException, which wraps what inflate itself threw, becomes a failure
        // entry. A missing class or method escapes the catch and fails the test at once.
        val failures = bindings.mapNotNull { name ->
            try {
                Class.forName("com.talderen.smartptt.poc.databinding.$name")
                    .getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
                null
            } catch (e: InvocationTargetException) {
                "$name: ${e.targetException}"
            }
        }
        // Comparing against an empty list reports every failing binding in one message.
        assertEquals(emptyList<String>(), failures)
    }
}
