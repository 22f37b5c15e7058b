/*
 * Custom toolbar whose navigation icon switches between a hamburger, a back arrow and a close
 * cross. Between hamburger and arrow, it animates the progress of one shared DrawerArrowDrawable.
 * XML attributes are read once in init into private fields, including the starting navState.
 * Setting navState always goes through setUpNavigationIcon before the new value is stored.
 */
package com.talderen.smartptt.poc.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.core.content.ContextCompat
import com.talderen.smartptt.poc.R

class Toolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.appcompat.widget.Toolbar(context, attrs, defStyleAttr) {

    /**
     * Created on first use and then reused, so every hamburger and arrow transition animates the
     * same drawable; it starts at progress 0, the hamburger shape.
     */
    private val drawerArrowDrawable by lazy {
        createDrawerArrowDrawable()
    }
    private var contentColor = -1
    private var icon: Drawable? = null
    private var titleText: String? = null
    private var subtitleText: String? = null
    private var titleTextView: TextView? = null
    private var subtitleTextView: TextView? = null
    private var iconFill: Boolean = false
    private var titleFill: Boolean = false
    private var subtitleFill: Boolean = false

    /**
     * Holds one of the NAV_STATE constants; NAV_STATE_NONE, or any unknown value, matches no
     * branch and leaves the navigation icon untouched.
     */
    var navState: Int = NAV_STATE_NONE
        set(value) {
            // Must run before the assignment, because setUpNavigationIcon compares against
            // this.navState, which still holds the previous state here. For example, going from 1
            // to 2 animates, while going from 3 to 2 shows the static back icon.
            setUpNavigationIcon(value)
            field = value
        }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.Toolbar, defStyleAttr, 0)

        // Attribute indices within R.styleable.Toolbar.
        navState = typedArray.getInt(R.styleable.Toolbar_navState, navState)
        icon = typedArray.getDrawable(R.styleable.Toolbar_icon)
        titleText = typedArray.getString(R.styleable.Toolbar_titleText)
        subtitleText = typedArray.getString(R.styleable.Toolbar_subtitleText)
        iconFill = typedArray.getBoolean(R.styleable.Toolbar_iconFill, iconFill)
        titleFill = typedArray.getBoolean(R.styleable.Toolbar_titleFill, titleFill)
        subtitleFill = typedArray.getBoolean(R.styleable.Toolbar_subtitleFill, subtitleFill)
        contentColor = typedArray.getColor(R.styleable.Toolbar_contentColor, contentColor)

        // Every value is copied into a field first, since the array must not be read after
        // recycling.
        typedArray.recycle()
    }

    private fun createDrawerArrowDrawable(): DrawerArrowDrawable = DrawerArrowDrawable(context).also {
        it.progress = 0.0f
        it.color = Color.WHITE
    }

    private fun setUpNavigationIcon(navState: Int) {
        when (navState) {
            // Coming from the arrow, the shared drawable is put back before its progress animates
            // down to 0; from any other state it is shown directly at progress 0.
            NAV_STATE_HAMBURGER -> if (this.navState == NAV_STATE_ARROW) {
                                        navigationIcon = drawerArrowDrawable
                                        animateTo(NAV_STATE_HAMBURGER)
                                    }
                                    else navigationIcon = drawerArrowDrawable.also { it.progress = 0.0f }
            // Only the hamburger state already shows the shared drawable, so animating its
            // progress is enough; other states get the static back icon.
            NAV_STATE_ARROW -> if (this.navState == NAV_STATE_HAMBURGER) animateTo(NAV_STATE_ARROW)
                                else navigationIcon = ContextCompat.getDrawable(context, R.drawable.ic_back)
            NAV_STATE_CROSS -> navigationIcon = ContextCompat.getDrawable(context, R.drawable.ic_close)
        }
    }

    private fun animateTo(navState: Int) {
        // A target of ARROW runs progress from 0 to 1; every other target runs from 1 to 0, over
        // 400 ms with deceleration.
        val valueAnimator = when {
            navState == NAV_STATE_ARROW -> ValueAnimator.ofFloat(0f, 1f)
            else -> ValueAnimator.ofFloat(1f, 0f)
        }.apply {
            addUpdateListener { valueAnimator ->
                drawerArrowDrawable.progress = valueAnimator.animatedValue as Float
            }
            interpolator = DecelerateInterpolator()
            duration = 400
        }
        valueAnimator.start()
    }

    /**
     * Builds a single-line, end-ellipsized title view that fills the width, sized from a pixel
     * dimension and tinted with contentColor, which init has already read.
     */
    private fun createTitleView() {
        titleTextView = TextView(context).also {
            it.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT)
            it.gravity = Gravity.CENTER_VERTICAL
            it.maxLines = 1
            it.ellipsize = TextUtils.TruncateAt.END
            it.isSingleLine = true
            it.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                it.resources.getDimensionPixelSize(R.dimen.title_text_size).toFloat()
            )
            it.setTextColor(contentColor)
        }
    }

    private fun createSubtitleView() {
        subtitleTextView = TextView(context).also {
            // Unlike the title, the subtitle only wraps its content.
            it.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT)
            it.gravity = Gravity.CENTER_VERTICAL
            it.maxLines = 1
            it.ellipsize = TextUtils.TruncateAt.END
            it.isSingleLine = true
            it.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                it.resources.getDimensionPixelSize(R.dimen.subtitle_text_size).toFloat()
            )
            it.setTextColor(contentColor)
        }
    }

    companion object {
        const val NAV_STATE_NONE = 0
        const val NAV_STATE_HAMBURGER = 1
        const val NAV_STATE_ARROW = 2
        const val NAV_STATE_CROSS = 3
    }
}
