/*
 * Gives subclasses their host activity typed as MainActivity, or throws if there is none.
 */
package com.talderen.smartptt.poc.screen.contract

import androidx.fragment.app.Fragment

import com.talderen.smartptt.poc.MainActivity

import java.util.Objects

/**
 * Base fragment class.
 * Help to access parent activity.
 */
abstract class BaseFragment : Fragment() {

    /**
     * The safe cast gives null when the fragment is detached or hosted by another activity, and
     * requireNonNull then throws NullPointerException.
     */
    fun getMainActivity(): MainActivity =
        Objects.requireNonNull<MainActivity>(activity as? MainActivity, "MainActivity is null. Maybe wrong place call.")

    val mainActivity: MainActivity
        /**
         * JvmName keeps this getter from clashing with getMainActivity() on the JVM.
         */
        @JvmName("requireMainActivity") get() = getMainActivity()
}
