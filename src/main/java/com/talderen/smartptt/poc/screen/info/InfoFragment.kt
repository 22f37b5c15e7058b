/*
 * Shows a toolbar titled from a string resource id passed in the arguments, and fills a text view
 * with server errors, but only for the connection-error title. Injection runs in onAttach through
 * a subcomponent built from the main activity. The title id is read and checked in onCreate, and
 * the binding is inflated in onCreateView. onViewCreated then sets up the toolbar, subscribes to
 * the view model's list and asks it to publish.
 */
package com.talderen.smartptt.poc.screen.info

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.databinding.FragmentInfoBinding
import com.talderen.smartptt.poc.exceptions.ViewBindingNullException
import com.talderen.smartptt.poc.screen.contract.BaseFragment
import javax.inject.Inject

class InfoFragment : BaseFragment() {

    companion object {
        private const val TITLE = "title"

        /**
         * Callers pass the result as the fragment arguments; without the TITLE key the value falls
         * back to -1 and onCreate throws.
         */
        fun createBundle(titleStrRes: Int): Bundle {
            return Bundle().apply { putInt(TITLE, titleStrRes) }
        }
    }

    /*
    The title string res id is read from the bundle arguments
    and also decides which content is shown in the main field.
   */
    private var titleStrRes = -1

    private var _viewBinding: FragmentInfoBinding? = null
    /**
     * Throws ViewBindingNullException when read before onCreateView assigns the binding.
     */
    private val viewBinding: FragmentInfoBinding
        get() = _viewBinding ?: throw ViewBindingNullException()

    private lateinit var infoFragmentSubComponent: InfoFragmentSubComponent

    @Inject
    lateinit var infoViewModel: InfoViewModel

    private fun initSubComponent() {
        this.infoFragmentSubComponent = getMainActivity()
            .mainActivitySubComponent
            .infoFragmentSubComponent()
            .create(this)
    }

    private fun prepareToolbar() {
        val toolbar = viewBinding.toolbar
        with(getMainActivity()) {
            setSupportActionBar(toolbar)
            toolbar.setTitle(titleStrRes)
        }
        toolbar.setNavigationOnClickListener { getMainActivity().onBackPressed() }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The subcomponent must exist before inject runs, and injection must finish before
        // onViewCreated reads infoViewModel.
        this.initSubComponent()
        this.infoFragmentSubComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleStrRes = this.arguments?.getInt(TITLE, -1) ?: -1
        check(titleStrRes != -1) { "title str res must be real" }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this._viewBinding = FragmentInfoBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.prepareToolbar()
        // Any other title leaves the text view unchanged.
        when (titleStrRes) {
            R.string.view_snack_bar_info_title_connection_error -> {
                // Each entry adds its server name, its message and a blank line, all joined by
                // newlines.
                infoViewModel.connectionErrorListLiveData.observe(viewLifecycleOwner) { list ->
                    viewBinding.tvInfo.text = list.joinToString(separator = "\n") { data ->
                        data.serverName + "\n" + data.errorStrRes + "\n"
                    }
                }
                infoViewModel.requestConnectionErrorList()
            }
        }
    }
}
