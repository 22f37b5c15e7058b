/*
 * View helpers that attach click and selection listeners in bulk and defer work until a view has a
 * real size.
 */
package com.talderen.smartptt.poc.extensions

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.Spinner

import androidx.constraintlayout.widget.Group
import androidx.core.view.children

fun Group.setAllOnClickListener(listener: View.OnClickListener?) {
    referencedIds.forEach {
        // Ids are looked up from the root view, since the Group does not hold its referenced views
        // itself.
        rootView.findViewById<View>(it).setOnClickListener(listener)
    }
}

/**
 * Only direct children get the listener, and a child is skipped when its id is among excluded.
 */
fun ViewGroup.setAllOnClickListener(listener: View.OnClickListener?, vararg excluded: Int?) {
    children.forEach { view ->
        if (!excluded.contains(view.id)) {
            view.setOnClickListener(listener)
        }
    }
}

fun Spinner.addOnItemSelectedListener(onItemSelectedCallback: (String) -> Unit) {
    this.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Passes the selected item's text rather than its position.
            onItemSelectedCallback(selectedItem.toString())
        }
        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
}

inline fun View.afterMeasured(crossinline f: View.() -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Layout passes with a zero width or height keep waiting; the listener is removed
            // before f runs, so f runs once.
            if (measuredWidth > 0 && measuredHeight > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                f()
            }
        }
    })
}
