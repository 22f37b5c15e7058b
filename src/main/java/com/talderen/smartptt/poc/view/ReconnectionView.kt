package com.talderen.smartptt.poc.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.databinding.ViewReconnectionBinding

/**
 * Inflates its layout straight into this ConstraintLayout, so the binding's views are children of
 * this view from construction on.
 */
class ReconnectionView @JvmOverloads constructor(
              context: Context,
        attributeSet: AttributeSet? = null,
         defStyleAttr: Int = 0) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /** Finds views by their id. */
    private val viewBinding = ViewReconnectionBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The default title and info texts are applied only when the view is inflated from XML. A
        // view built in code with no attributes keeps whatever text the layout itself holds.
        if (attributeSet != null) {
            val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ReconnectionView, defStyleAttr, 0)

            // A missing or empty-less attribute (null) falls back to the string resource, so the
            // title is never left null from XML.
            viewBinding.tvReconnectTitle.text = typedArray.getString(R.styleable.ReconnectionView_view_title_text)
                                                    ?: context.getString(R.string.view_reconnect_tv_lost_connection)

            viewBinding.tvReconnectInfo.text = typedArray.getString(R.styleable.ReconnectionView_view_info_text)
                                                    ?: context.getString(R.string.view_reconnect_tv_wait_for_connection)
            // The TypedArray must be recycled after the last read; reading from it afterwards is
            // not allowed.
            typedArray.recycle()
        }
    }

    /**
     * Set information message which will visible on the second text view.
     */
    fun setInfoText(text: String?) {
        viewBinding.tvReconnectInfo.text = text
    }

    /**
     * Set callback which will be used when "reconnection" button will be clicked.
     */
    fun setReconnectBtnClickListener(callback: () -> Unit) {
        // Each call replaces the previous listener, so only the latest callback fires.
        viewBinding.btnReconnectCancel.setOnClickListener { callback() }
    }

    /**
     * Set title message which will visible on the first text view.
     */
    fun setTitleText(text: String?) {
        viewBinding.tvReconnectTitle.text = text
    }
}
