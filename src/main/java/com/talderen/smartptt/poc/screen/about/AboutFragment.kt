/*
 * Builds the about screen: a toolbar, two buttons that open links from string resources in an
 * outside app, a version label, and an emergency banner whose visibility follows the view model.
 * Dependencies are injected in onAttach through a subcomponent built from the activity's
 * subcomponent, so aboutViewModel is ready before any view callback runs. The binding exists only
 * between onCreateView and onDestroyView. In onViewCreated the view model first fetches the
 * current emergency state once, then keeps collecting updates from a flow.
 */
package com.talderen.smartptt.poc.screen.about

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.databinding.FragmentAboutBinding
import com.talderen.smartptt.poc.exceptions.ViewBindingNullException
import com.talderen.smartptt.poc.screen.contract.BaseFragment

import javax.inject.Inject

class AboutFragment : BaseFragment() {

  private var _viewBinding: FragmentAboutBinding? = null
  /**
   * Throws ViewBindingNullException if read before onCreateView or after onDestroyView, when
   * _viewBinding is null.
   */
  private val viewBinding: FragmentAboutBinding
    get() = _viewBinding ?: throw ViewBindingNullException()

  @Inject
  lateinit var aboutViewModel: AboutViewModel

  private lateinit var aboutFragmentSubComponent: AboutFragmentSubComponent
  private fun initSubComponent() {
    aboutFragmentSubComponent =
      mainActivity.mainActivitySubComponent
        .aboutFragmentSubComponent()
        .create(this)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The subcomponent must exist before inject is called on it.
    initSubComponent()
    aboutFragmentSubComponent.inject(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    // attachToParent is false because the fragment manager adds the returned view to the container
    // itself.
    _viewBinding = FragmentAboutBinding.inflate(inflater, container, false)
    return viewBinding.root
  }

  override fun onDestroyView() {
    // The fragment can outlive its view (for example on the back stack), so the binding is dropped
    // here to release the old view hierarchy.
    _viewBinding = null
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    with(viewBinding) {
      with(aboutViewModel) {

        // Initialize toolbar.
        mainActivity.setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener {
          mainActivity.onBackPressed()
        }

        // Web site button.
        btnWebsite.setOnClickListener {
          goToAddress(getString(R.string.res_frag_about_web_site_link))
        }

        // Support button.
        btnSupport.setOnClickListener {
          goToAddress(getString(R.string.res_frag_about_support_link))
        }

        // Update current version label.
        tvCurrentVersion.text =
          getString(
            R.string.frag_about_tv_current_version,
            "6.2.1.30"
          )

        //Set emergency state.
        userEmergencyStateLiveData.observe(viewLifecycleOwner) {
          // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so this
          // lambda never reads a cleared binding.
          tvEmergencyStatusBar.isVisible = it
        }
        // Sets the banner from the repository's current state; if the repository returns null, the
        // banner keeps its layout default until the flow emits.
        requestEmergencyState()
        listenEmergencyFlow()
      }
    }
  }

  private fun goToAddress(address: String) {
    val uri: Uri = Uri.parse(address)
    val intent = Intent(Intent.ACTION_VIEW, uri)
    // resolveActivity returns null when no installed app can handle the intent; in that case an
    // event log entry is written instead of starting an activity.
    if (intent.resolveActivity(mainActivity.packageManager) != null) {
      startActivity(intent)
    } else {
      aboutViewModel.addNewClientEventLogMessage(
        R.string.frag_about_tv_browser_error, 1
      )
    }
  }
}
