package com.talderen.smartptt.poc.view

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.databinding.ViewSearchFieldBinding

class SearchFieldView @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    private val defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), TextWatcher {

    /** Finds views by their id. */
    private val viewBinding = ViewSearchFieldBinding.inflate(LayoutInflater.from(context), this, true)

    /** Flag to indicate that text edit was made on search field. Used before the first edit by user. */
    var wasEdited: Boolean = false

    /** Callback to notify subscriber about new text which was entered to search field inside the view. */
    var textListener: ((text: String) -> Unit)? = null

    init {
        // Runs before the text watcher is attached, so setting the hint here never reaches
        // onTextChanged.
        presetViewData()

        viewBinding.etSearchField.addTextChangedListener(this)
        viewBinding.btnClear.setOnClickListener { clearText() }
        // Focus gained posts a keyboard request; focus lost cancels any pending request and hides
        // the keyboard.
        viewBinding.etSearchField.setOnFocusChangeListener { _, hasFocus ->
            // Manually set visibility of keyboard when focus was changed on the text edit field.
            setImeVisibility(hasFocus)
        }
    }

    private fun presetViewData() {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchFieldView, defStyleAttr, 0)

            setHintText(typedArray.getString(R.styleable.SearchFieldView_view_hint_text))

            typedArray.recycle()
        }
    }

    private fun setImeVisibility(flag: Boolean) {
        if (flag) {
            // Posting defers showSoftInput until the current focus change has been handled.
            post(mShowImeRunnable)
        } else {
            // Drops a show request still queued from a quick focus-in, so it cannot reopen the
            // keyboard after it was hidden.
            removeCallbacks(mShowImeRunnable)
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(windowToken, 0)
        }
    }

    /**
     * Declared after init, but it is read only from focus callbacks, which fire after construction
     * has set it.
     */
    private val mShowImeRunnable = Runnable {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(viewBinding.etSearchField, 0)
    }

    /**
     * Use to change API for filter callback according to current state.
     */
    fun onFilerChanged() {
        val text = viewBinding.etSearchField.text.toString()
        // An empty field never reaches textListener here; clearing is reported only through
        // onTextChanged.
        if (text.isNotEmpty()) {
            textListener?.invoke(text)
        }
    }

    /**
     * Restore latest state of SearchFieldView.
     */
    override fun onRestoreInstanceState(savedState: Parcelable?) {
        if (savedState is Bundle) {
            // The Bundle comes from onSaveInstanceState below; the parent state is unwrapped under
            // SUPER_STATE before the clear button's visibility is restored.
            super.onRestoreInstanceState(savedState.getParcelable<Parcelable>(SUPER_STATE) as? View.BaseSavedState)
            viewBinding.btnClear.visibility = savedState.getInt(BTN_CLEAR_VISIBILITY)
        } else {
            super.onRestoreInstanceState(savedState)
        }
    }

    /**
     * Store state of SearchFieldView.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        // The parent state is wrapped rather than returned, so the button visibility survives
        // alongside the EditText's own state.
        bundle.putParcelable(SUPER_STATE, super.onSaveInstanceState())
        bundle.putInt(BTN_CLEAR_VISIBILITY, viewBinding.btnClear.visibility)

        return bundle
    }

    /**
     * Callback method for text change. Once the field was edited, notifies [textListener]
     * and shows the clear button only while the text is not empty.
     */
    override fun onTextChanged(charSequence: CharSequence, p1: Int, p2: Int, p3: Int) {
        // wasEdited turns true only in afterTextChanged, which runs after this callback. The first
        // text change therefore notifies no one and leaves the clear button alone; later changes
        // do both.
        if (wasEdited) {
            textListener?.invoke(charSequence.toString())
            // GONE rather than INVISIBLE, so the button takes no space while the field is empty.
            viewBinding.btnClear.visibility = if (charSequence.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Callback method for before text change it does not use in this class.
     */
    override fun beforeTextChanged(charSequence: CharSequence, p1: Int, p2: Int, p3: Int) {
    }

    /**
     * Callback method for text entered. Marks the search field as edited on the first text change.
     */
    override fun afterTextChanged(p0: Editable) {
        // Set once and never reset by this class, so clearText() still notifies textListener with
        // "".
        if (!wasEdited) {
            wasEdited = true
        }
    }

    companion object {
        private const val BTN_CLEAR_VISIBILITY = "btn_clear_visibility"
        private const val SUPER_STATE = "super_state"
    }

    /**
     * Change hint text message inside the edit text.
     * If hint text will be null the default message will present on the text view hint.
     */
    fun setHintText(hintText: String?) {
        // The fallback is read through applicationContext, so it follows the application's
        // resources rather than the view's context.
        viewBinding.etSearchField.hint = hintText ?: context.applicationContext.getString(R.string.view_search_field_tv_search)
    }

    /** Returns text from search field. */
    fun getText() = viewBinding.etSearchField.text.toString()

    /**
     * Clear text from search field programmatically.
     */
    fun clearText() {
        // Goes through the text watcher, so after the first edit it reports "" and hides the clear
        // button.
        viewBinding.etSearchField.setText("")
    }

    /**
     * Observer, which will display text field in search mode when it becomes active (true).
     */
    val searchModeObserver = Observer<Boolean> { active ->
        if (active) viewBinding.etSearchField.requestFocus()
    }
}
