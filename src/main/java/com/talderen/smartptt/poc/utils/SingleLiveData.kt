/*
 * Delivers each non-null value once: after the observer runs, null is posted and skipped, so
 * observing again does not replay the value.
 */
package com.talderen.smartptt.poc.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class SingleLiveData<T> : MutableLiveData<T>() {

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value: T ->
            if (value != null) {
                observer.onChanged(value)
                postValue(null)
            }
        }
    }
}
