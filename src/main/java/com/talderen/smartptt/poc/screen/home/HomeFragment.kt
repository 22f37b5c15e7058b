/*
 * Shows the home screen: a contact list with search, sort and filter controls, a navigation drawer
 * and an emergency switch, all driven by an injected HomeViewModel. On attach the fragment builds
 * its subcomponent, injects the view model and leaves for the start screen when the user is not
 * authorized. onViewCreated then wires the toolbar, drawer and list, observes the view model's
 * LiveData and starts its requests and flows. Observers push contacts, selection, unread counts,
 * emergency state, personality and filters into the views, while user actions write back to
 * view-model properties or navigate. Drawer buttons store a pending action that onDrawerClosed
 * runs once the drawer has shut, and open popups and dialogs are kept in fields so closePopup can
 * dismiss them on view teardown or loss of connection.
 */
package com.talderen.smartptt.poc.screen.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.data.ConnectionInstance
import com.talderen.smartptt.poc.databinding.FragmentHomeBinding
import com.talderen.smartptt.poc.exceptions.ViewBindingNullException
import com.talderen.smartptt.poc.launcher.permissions.Permission
import com.talderen.smartptt.poc.screen.callhistory.CallHistoryFragment
import com.talderen.smartptt.poc.screen.chat.chatdetail.ChatDetailFragment
import com.talderen.smartptt.poc.screen.contactcrosspatch.CrosspatchFragment
import com.talderen.smartptt.poc.screen.contactdynamicgroup.DynamicGroupFragment
import com.talderen.smartptt.poc.screen.contactmobile.MobileFragment
import com.talderen.smartptt.poc.screen.contactradioset.RadioSetFragment
import com.talderen.smartptt.poc.screen.contract.BaseFragment
import com.talderen.smartptt.poc.screen.contract.IBackPressListener
import com.talderen.smartptt.poc.screen.contract.IConnectionStateListener
import com.talderen.smartptt.poc.screen.home.data.CrosspatchViewData
import com.talderen.smartptt.poc.screen.home.data.DynamicGroupViewData
import com.talderen.smartptt.poc.screen.home.data.MobileViewData
import com.talderen.smartptt.poc.screen.home.data.RadioSetViewData
import com.talderen.smartptt.poc.screen.map.baidu.MapBaiduFragment
import com.talderen.smartptt.poc.screen.map.google.MapGoogleFragment
import com.talderen.smartptt.poc.screen.map.osm.MapOsmFragment
import com.talderen.smartptt.poc.utils.CheckboxInteractionListener
import com.talderen.smartptt.poc.view.Toolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import timber.log.Timber

/**
 * Registered as the drawer listener in prepareNavView so onDrawerClosed can run deferred actions;
 * the back-press and connection-state handlers near the end implement the other two contracts.
 */
class HomeFragment : BaseFragment(), IConnectionStateListener, IBackPressListener,
    DrawerLayout.DrawerListener {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _viewBinding: FragmentHomeBinding? = null
    /**
     * Any access outside that window throws ViewBindingNullException, so code that runs after the
     * view is gone fails at once rather than touching a stale view.
     */
    private val viewBinding get() = _viewBinding ?: throw ViewBindingNullException()

    private var logOutDialog: AlertDialog? = null
    /**
     * Shared by both toolbar menus: whichever of the sort or overflow menu was built last is the
     * one held here and dismissed by closePopup.
     */
    private var popupMenu: PopupMenu? = null
    private var popupMenuHelper: MenuPopupHelper? = null
    private var sortMenuHelper: MenuPopupHelper? = null

    /**
     * Action chosen by a drawer button; it waits here until the drawer reports closed, then runs
     * once and is cleared.
     */
    private var delayedNavTransition: (() -> Unit)? = null

    /**
     * Assigned in onAttach before injection; nothing else in this class creates it.
     */
    private lateinit var homeFragmentSubComponent: HomeFragmentSubComponent

    /**
     * Set on the emergency switch as both touch and checked-change listener in prepareNavView; its
     * callback turns the switch state into a turn-on or turn-off request to the view model.
     */
    private val emergencySwitchListener = object : CheckboxInteractionListener() {

        override fun onItemChangedByUser(button: CompoundButton?, isChecked: Boolean) {
            if (isChecked) homeViewModel.sendEmergencyTurnOnRequest()
            else homeViewModel.sendEmergencyTurnOffRequest()
        }
    }

    /**
     * Built lazily on first use and held by the fragment rather than the view, so the same adapter
     * and its selection state are attached to the new RecyclerView each time the view is
     * recreated. It receives the view model and seven callback objects, each constructed with this
     * fragment.
     */
    private val homeContactsAdapter: HomeContactsAdapter by lazy {
        HomeContactsAdapter(
            homeViewModel,
            HomeFragmentHomeContactsAdapterLambda1(this),
            HomeFragmentHomeContactsAdapterLambda2(this),
            HomeFragmentHomeContactsAdapterLambda3(this),
            HomeFragmentHomeContactsAdapterLambda4(this),
            HomeFragmentHomeContactsAdapterLambda5(this),
            HomeFragmentHomeContactsAdapterLambda6(this),
            HomeFragmentHomeContactsAdapterLambda7(this)
        )
    }

    private fun initSubComponent() {
        // Must run before inject, since this subcomponent, created from the activity's
        // subcomponent with this fragment, is what fills homeViewModel.
        homeFragmentSubComponent =
            mainActivity.mainActivitySubComponent.homeFragmentSubComponent().create(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initSubComponent()
        homeFragmentSubComponent.inject(this)
        // homeViewModel is usable only after the inject call above. An unauthorized user is sent
        // to the start screen, and popUpTo homeFragment with inclusive true removes this fragment
        // from the back stack so back does not return here.
        if (!homeViewModel.isAuthorized) findNavController().navigate(
            R.id.action_anyFragment_to_startFragment,
            Bundle(),
            NavOptions.Builder().setPopUpTo(R.id.homeFragment, true).build()
        )
    }

    @Inject
    lateinit var homeViewModel: HomeViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment's view is added to the container by the
        // fragment machinery, not here.
        _viewBinding = FragmentHomeBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated called")
        super.onViewCreated(view, savedInstanceState)

        // Toolbar, drawer and list are wired before the observers start, because the observers
        // write into the toolbar, the drawer content and the adapter.
        prepareToolbar()
        prepareNavView()
        prepareRecyclerView()
        fetchDataAndSubscribeToChanges()

        // Runs on every view creation; the activity's permission launcher is asked for RecordAudio
        // and left to check it.
        checkMicPermission()
    }

    override fun onDestroyView() {
        // Popups are dismissed while the binding still exists; after that the view model's jobs
        // are cancelled and the binding is dropped last, so viewBinding throws from here on.
        closePopup()
        super.onDestroyView()
        homeViewModel.cancelJobs()
        _viewBinding = null
    }

    private fun checkMicPermission() {
        val micPermissionRequest = mainActivity.permissionLauncher.request(Permission.RecordAudio)
        micPermissionRequest.checkPermission()
    }

    private fun fetchDataAndSubscribeToChanges() {
        with(viewBinding) {
            with(homeViewModel) {
                // Every observer uses viewLifecycleOwner, so they stop with the view and are
                // registered anew on each onViewCreated.
                contactsLiveData.observe(viewLifecycleOwner) { contactsList ->
                    homeContactsAdapter.contacts = contactsList
                    // The info text stands in for the list when there are no contacts; any
                    // non-empty list hides it.
                    tvInfo.visibility = if (contactsList.isEmpty()) View.VISIBLE else View.GONE
                }

                preselectContactSignalLiveData.observe(viewLifecycleOwner) {
                    // Each signal reselects the contact whose id came in this fragment's arguments
                    // under CONTACT_ID (see createBundle); with no arguments or no such key
                    // nothing happens.
                    arguments?.getString(CONTACT_ID)?.let { contactId ->
                        homeContactsAdapter.selectContact(contactId)
                    }
                }

                chatsUnreadMessagesLiveData.observe(viewLifecycleOwner) { unreadMessages ->
                    navViewContent.tvUnreadMessages.text =
                        if (unreadMessages <= 9) unreadMessages.toString() else "9+"

                    // A count of zero or below hides the badge whatever its text.
                    navViewContent.tvUnreadMessages.visibility =
                        if (unreadMessages > 0) View.VISIBLE else View.GONE
                }

                userEmergencyStateLiveData.observe(viewLifecycleOwner) { isEmergencyOn ->
                    val activeColor = resources.getColorStateList(R.color.colorRed, null)
                    val inActiveColor = resources.getColorStateList(R.color.colorDisableDark, null)

                    if (isEmergencyOn) {
                        // Emergency on shows the status bar and switches the avatar to the red
                        // circle.
                        tvEmergencyStatusBar.visibility = View.VISIBLE

                        navViewContent.ivEmergency.imageTintList = activeColor
                        navViewContent.tvEmergency.setTextColor(activeColor)
                        navViewContent.tvName.setTextColor(activeColor)
                        navViewContent.ivIcon.setBackgroundResource(R.drawable.shape_circle_red)
                        // The switch is moved only when it disagrees with the observed state, so
                        // the drawer switch mirrors the view model's emergency state.
                        if (!navViewContent.switchEmergency.isChecked) navViewContent.switchEmergency.isChecked =
                            true
                    } else {
                        // Emergency off hides the status bar and restores the blue avatar circle
                        // and disabled colour.
                        tvEmergencyStatusBar.visibility = View.GONE

                        navViewContent.ivEmergency.imageTintList = inActiveColor
                        navViewContent.tvEmergency.setTextColor(inActiveColor)
                        navViewContent.tvName.setTextColor(inActiveColor)
                        navViewContent.ivIcon.setBackgroundResource(R.drawable.shape_circle_blue)
                        if (navViewContent.switchEmergency.isChecked) navViewContent.switchEmergency.isChecked =
                            false
                    }
                }

                connectionStateLiveData.observe(viewLifecycleOwner) {
                    // A new Connected state reruns prepareNavView, so the username and which
                    // module buttons are shown are read again after connecting.
                    if (it is ConnectionInstance.ConnectionState.Connected) prepareNavView()
                }

                activePersonalityLiveData.observe(viewLifecycleOwner) {
                    if (it != null) {
                        // The toolbar opens the personality list only while a personality is
                        // active; a null value clears both the click listener and the subtitle.
                        toolbar.setOnClickListener {
                            findNavController().navigate(R.id.action_homeFragment_to_personalityListFragment)
                        }
                        toolbar.subtitle = it.name
                    } else {
                        toolbar.setOnClickListener(null)
                        toolbar.subtitle = null
                    }
                }

                filterContactsLiveData.observe(viewLifecycleOwner) { filterList ->
                    prepareFilterPaneView(filterList)
                }

                selectedAdapterContactItemLiveData.observe(viewLifecycleOwner) { itemId ->
                    homeContactsAdapter.selectedContactId = itemId
                    homeContactsAdapter.notifyDataSetChanged()
                }

                // Set on the view model before the request and listen calls below, with the
                // search-highlight colour resolved from resources here.
                initialDataSet = true
                searchQueryColorCode = ContextCompat.getColor(mainActivity, R.color.colorSearchQuery)

                // Requests come first and listeners after; every call here is on the view model,
                // whose results reach the views through the observers registered above.
                requestContacts()
                preselectContactSignal()
                requestChatsUnreadMessages()
                requestMapProvider()
                requestEmergencyState()
                requestActivePersonality()
                requestPersonalitiesList()
                requestCallStateBroadcastFlow()
                requestFilterData()

                listenContactFlow()
                listenEmergencyFlow()
                listenChatsFlow()
                listenConnectionFlow()
                listenActivePersonalityFlow()
                listenPersonalitiesListFlow()
                listenMissedCallBroadcastFlow()
                listenCallStateBroadcastFlow()
                listenSettingsFilterContactsFlow()
            }
        }
    }

    private fun prepareFilterPaneView(filterList: List<ContactsFilter>) {
        with(viewBinding) {
            // The pane appears only when there is a choice: for [All, Group] it is shown with just
            // btnAll and btnGroup; a list of one filter or none hides it entirely.
            if (filterList.size > 1) {
                filterPane.root.visibility = View.VISIBLE

                filterPane.btnAll.visibility =
                    if (filterList.any { it is ContactsFilter.All }) View.VISIBLE else View.GONE
                filterPane.btnPrivate.visibility =
                    if (filterList.any { it is ContactsFilter.Private }) View.VISIBLE else View.GONE
                filterPane.btnGroup.visibility =
                    if (filterList.any { it is ContactsFilter.Group }) View.VISIBLE else View.GONE
                filterPane.btnRxListPersonality.visibility =
                    if (filterList.any { it is ContactsFilter.RxList }) View.VISIBLE else View.GONE
            } else filterPane.root.visibility = View.GONE

            // Selection follows the view model's current filter, so it is restored after view
            // recreation; any filter that is not RxList, Group or Private, including All, selects
            // btnAll.
            when {
                homeViewModel.filterType is ContactsFilter.RxList -> {
                    filterPane.btnAll.isSelected = false
                    filterPane.btnPrivate.isSelected = false
                    filterPane.btnGroup.isSelected = false
                    filterPane.btnRxListPersonality.isSelected = true
                }
                homeViewModel.filterType is ContactsFilter.Group -> {
                    filterPane.btnAll.isSelected = false
                    filterPane.btnPrivate.isSelected = false
                    filterPane.btnGroup.isSelected = true
                    filterPane.btnRxListPersonality.isSelected = false
                }
                homeViewModel.filterType is ContactsFilter.Private -> {
                    filterPane.btnAll.isSelected = false
                    filterPane.btnPrivate.isSelected = true
                    filterPane.btnGroup.isSelected = false
                    filterPane.btnRxListPersonality.isSelected = false
                }
                else -> {
                    filterPane.btnAll.isSelected = true
                    filterPane.btnPrivate.isSelected = false
                    filterPane.btnGroup.isSelected = false
                    filterPane.btnRxListPersonality.isSelected = false
                }
            }

            // Listeners are set again on every emission and replace the previous ones. Each click
            // stores a new filter instance on the view model and leaves exactly one button
            // selected.
            filterPane.btnAll.setOnClickListener {
                homeViewModel.filterType = ContactsFilter.All()
                filterPane.btnAll.isSelected = true
                filterPane.btnPrivate.isSelected = false
                filterPane.btnGroup.isSelected = false
                filterPane.btnRxListPersonality.isSelected = false
            }

            filterPane.btnRxListPersonality.setOnClickListener {
                homeViewModel.filterType = ContactsFilter.RxList()
                filterPane.btnAll.isSelected = false
                filterPane.btnPrivate.isSelected = false
                filterPane.btnGroup.isSelected = false
                filterPane.btnRxListPersonality.isSelected = true
            }

            filterPane.btnGroup.setOnClickListener {
                homeViewModel.filterType = ContactsFilter.Group()
                filterPane.btnAll.isSelected = false
                filterPane.btnPrivate.isSelected = false
                filterPane.btnGroup.isSelected = true
                filterPane.btnRxListPersonality.isSelected = false
            }

            filterPane.btnPrivate.setOnClickListener {
                Timber.d("btnPrivate.setOnClickListener called")
                homeViewModel.filterType = ContactsFilter.Private()
                filterPane.btnAll.isSelected = false
                filterPane.btnPrivate.isSelected = true
                filterPane.btnGroup.isSelected = false
                filterPane.btnRxListPersonality.isSelected = false
            }
        }
    }

    private fun prepareNavView() {
        with(viewBinding) {
            // Module flags and username are read at call time, which is why the connection
            // observer calls this again after connecting.
            val isChatModuleEnable = homeViewModel.isChatModuleEnable()
            val isEmergencyModuleEnable = homeViewModel.isEmergencyModuleEnable()

            navViewContent.tvName.text = homeViewModel.username

            navViewContent.btnEmergency.visibility =
                if (isEmergencyModuleEnable) View.VISIBLE else View.GONE
            navViewContent.divEmergency.visibility =
                if (isEmergencyModuleEnable) View.VISIBLE else View.GONE
            // The same listener object serves both touch and checked-change events of the switch.
            navViewContent.switchEmergency.setOnTouchListener(emergencySwitchListener)
            navViewContent.switchEmergency.setOnCheckedChangeListener(emergencySwitchListener)

            // Navigation is postponed until the drawer is fully closed (see onDrawerClosed)
            navViewContent.btnLocation.setOnClickListener {
                // The map opens without a contact id, so showMap only chooses the provider.
                delayedNavTransition = { showMap() }
                drawerLayout.close()
            }

            navViewContent.btnChats.visibility = if (isChatModuleEnable) View.VISIBLE else View.GONE
            navViewContent.divChats.visibility = if (isChatModuleEnable) View.VISIBLE else View.GONE
            navViewContent.btnChats.setOnClickListener {
                // A second tap before the drawer closes replaces the pending action, so only the
                // last chosen destination is opened.
                delayedNavTransition = {
                    findNavController().navigate(R.id.action_homeFragment_to_chatsListFragment)
                }
                drawerLayout.close()
            }

            navViewContent.btnSettings.setOnClickListener {
                delayedNavTransition = {
                    findNavController().navigate(R.id.action_homeFragment_to_settingsFragment)
                }
                drawerLayout.close()
            }

            navViewContent.btnDownloads.setOnClickListener {
                delayedNavTransition = {
                    findNavController().navigate(R.id.action_homeFragment_to_downloadsFragment)
                }
                drawerLayout.close()
            }

            navViewContent.btnAbout.setOnClickListener {
                delayedNavTransition = {
                    findNavController().navigate(R.id.action_homeFragment_to_aboutFragment)
                }
                drawerLayout.close()
            }

            navViewContent.btnLogOut.setOnClickListener {
                // The log-out dialog is also deferred, so it only appears once the drawer has
                // closed.
                delayedNavTransition = { showLogOutDialog() }
                drawerLayout.close()
            }

            // Needed for onDrawerClosed to be called at all; without it the pending actions above
            // would never run.
            drawerLayout.addDrawerListener(this@HomeFragment)
        }
    }

    private fun prepareRecyclerView() {
        with(viewBinding) {
            with(rvContacts) {
                // Vertical list in normal order, with a divider between rows.
                layoutManager = LinearLayoutManager(mainActivity, LinearLayout.VERTICAL, false)
                adapter = homeContactsAdapter
                addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            }
        }

        // After view recreation the reused adapter may hold a different selection than the view
        // model; the view model's id wins.
        if (homeContactsAdapter.selectedContactId != homeViewModel.selectedContactId) {
            homeContactsAdapter.selectContact(homeViewModel.selectedContactId)
        }
    }

    /**
     * MenuBuilder and MenuPopupHelper are restricted appcompat classes, hence the lint
     * suppression; they are used to force menu icons visible.
     */
    @SuppressLint("RestrictedApi")
    private fun prepareToolbar() {
        with(viewBinding) {
            // The custom toolbar becomes the activity's action bar.
            mainActivity.setSupportActionBar(viewBinding.toolbar)

            // Toolbar nav state: hamburger - navigation (drawer), arrow - search mode
            toolbar.setNavigationOnClickListener {
                // Hamburger toggles the drawer and arrow leaves search mode; any other navState
                // does nothing.
                when {
                    toolbar.navState == Toolbar.NAV_STATE_HAMBURGER
                            && !drawerLayout.isOpen() -> drawerLayout.open()
                    toolbar.navState == Toolbar.NAV_STATE_HAMBURGER
                            && drawerLayout.isOpen() -> drawerLayout.close()
                    toolbar.navState == Toolbar.NAV_STATE_ARROW -> setSearchMode(false)
                }
            }

            // Every text change is written straight to the view model's searchQuery.
            searchField.textListener = { homeViewModel.searchQuery = it }

            btnSearch.setOnClickListener { setSearchMode(true) }

            btnSort.setOnClickListener {
                // A new PopupMenu is built on each tap so the check icons reflect the current sort
                // type; it replaces whatever popupMenu held.
                popupMenu = PopupMenu(mainActivity, it).apply {

                    // Check mark for the current sort type, an empty icon for the others.
                    fun getIcon(isSelected: Boolean) =
                        if (isSelected) R.drawable.ic_ok_black else R.drawable.ic_empty

                    // All five items share group 100 and order 0; each item id is the value of its
                    // SortType, which the click listener maps back to a new SortType instance.
                    menu.add(100, SortType.None().value, 0, R.string.frag_home_menu_item_default).let { item ->
                        item.setIcon(getIcon(homeViewModel.sortType is SortType.None))
                    }

                    menu.add(100, SortType.Asc().value, 0, R.string.frag_home_menu_item_asc).let { item ->
                        item.setIcon(getIcon(homeViewModel.sortType is SortType.Asc))
                    }

                    menu.add(100, SortType.Desc().value, 0, R.string.frag_home_menu_item_desc).let { item ->
                        item.setIcon(getIcon(homeViewModel.sortType is SortType.Desc))
                    }

                    menu.add(
                        100,
                        SortType.MutedFirst().value,
                        0,
                        R.string.frag_home_menu_item_mute_first
                    ).let { item ->
                        item.setIcon(getIcon(homeViewModel.sortType is SortType.MutedFirst))
                    }

                    menu.add(
                        100,
                        SortType.UnmutedFirst().value,
                        0,
                        R.string.frag_home_menu_item_unmute_first
                    ).let { item ->
                        item.setIcon(getIcon(homeViewModel.sortType is SortType.UnmutedFirst))
                    }

                    setOnMenuItemClickListener { item ->

                        when (item.itemId) {
                            // An id matching none of the five values changes nothing; the handler
                            // still returns true to mark the click consumed.
                            SortType.MutedFirst().value ->
                                homeViewModel.sortType = SortType.MutedFirst()
                            SortType.UnmutedFirst().value ->
                                homeViewModel.sortType = SortType.UnmutedFirst()
                            SortType.None().value -> homeViewModel.sortType = SortType.None()
                            SortType.Asc().value -> homeViewModel.sortType = SortType.Asc()
                            SortType.Desc().value -> homeViewModel.sortType = SortType.Desc()
                        }

                        true
                    }
                }

                // The menu is shown through MenuPopupHelper rather than popupMenu.show(), with
                // setForceShowIcon making the check icons visible; the cast relies on PopupMenu's
                // menu being a MenuBuilder.
                sortMenuHelper = MenuPopupHelper(
                    it.context,
                    popupMenu?.menu as MenuBuilder,
                    it,
                    false,
                    R.attr.popupMenuStyle
                ).apply { setForceShowIcon(true) }
                sortMenuHelper?.show()
            }

            btnMenu.setOnClickListener {
                // The overflow menu is inflated from resources and also stored in popupMenu, while
                // its helper is kept in its own field so closePopup can dismiss it separately.
                popupMenu = PopupMenu(mainActivity, it).apply {
                    inflate(R.menu.menu_frag_home_toolbar_create_groups)

                    // Unmute all is disabled and its icon tinted with the disabled colour when no
                    // contact is muted; when some are, a null tint list removes the tint.
                    val isAnyContactMuted = homeViewModel.isAnyContactMuted()
                    val colorState =
                        if (isAnyContactMuted) null
                        else ColorStateList.valueOf(
                            ContextCompat.getColor(it.context, R.color.colorDisable)
                        )

                    setOnMenuItemClickListener { item ->
                        when (item.itemId) {
                            // Item ids not handled here are still reported as consumed by the true
                            // below.
                            R.id.action_create_dynamic_group -> findNavController().navigate(R.id.action_homeFragment_to_dynamicGroupCreationNavGraph)
                            R.id.action_unmute_all -> homeViewModel.unmuteAllContacts()
                        }
                        true
                    }

                    menu.findItem(R.id.action_unmute_all).let { item ->
                        item.isEnabled = isAnyContactMuted
                        item.icon?.setTintList(colorState)
                    }

                    // The dynamic group entry appears only when the view model allows creating
                    // one.
                    menu.findItem(R.id.action_create_dynamic_group).isVisible =
                        homeViewModel.canCreateDGNA()
                }

                popupMenuHelper = MenuPopupHelper(
                    it.context,
                    popupMenu?.menu as MenuBuilder,
                    it,
                    false,
                    R.attr.popupMenuStyle
                ).apply { setForceShowIcon(true) }
                popupMenuHelper?.show()
            }
        }
    }

    /**
     * Always reports the back press as handled: an open drawer is closed, search mode is left, and
     * otherwise the activity finishes after its exit transition.
     */
    override fun onBackPressHandled(): Boolean {
        with(viewBinding) {
            when {
                toolbar.navState == Toolbar.NAV_STATE_HAMBURGER && drawerLayout.isOpen() ->
                    drawerLayout.close()
                toolbar.navState == Toolbar.NAV_STATE_ARROW -> setSearchMode(false)
                else -> mainActivity.finishAfterTransition()
            }
        }
        return true
    }

    /**
     * Search mode swaps the search, sort and menu buttons for the search field and focuses it;
     * leaving restores them, hides the keyboard and clears the field's text.
     */
    private fun setSearchMode(enable: Boolean) {
        with(viewBinding) {
            when {
                enable -> {
                    toolbar.navState = Toolbar.NAV_STATE_ARROW
                    searchField.visibility = View.VISIBLE
                    btnSearch.visibility = View.GONE
                    btnSort.visibility = View.GONE
                    btnMenu.visibility = View.GONE

                    searchField.requestFocus()
                }
                else -> {
                    toolbar.navState = Toolbar.NAV_STATE_HAMBURGER
                    btnSearch.visibility = View.VISIBLE
                    btnSort.visibility = View.VISIBLE
                    btnMenu.visibility = View.VISIBLE
                    searchField.visibility = View.GONE

                    mainActivity.hideKeyboardIfOpen()
                    searchField.clearText()
                }
            }
        }
    }

    /**
     * A lost or absent connection closes every open popup and dialog; the return value is false
     * for every state.
     */
    override fun onConnectionStateChangeHandled(state: ConnectionInstance.ConnectionState): Boolean {
        Timber.d("onConnectionStateChangeHandled called, state: $state")
        if (state is ConnectionInstance.ConnectionState.ConnectionLost || state is ConnectionInstance.ConnectionState.NotConnected) closePopup()
        return false
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

    override fun onDrawerOpened(drawerView: View) {}

    /**
     * Runs the action stored by a drawer button, then clears it, so a later close of the drawer
     * without a new button tap triggers nothing.
     */
    override fun onDrawerClosed(drawerView: View) {
        delayedNavTransition?.invoke()
        delayedNavTransition = null
    }

    override fun onDrawerStateChanged(newState: Int) {}

    /**
     * Any earlier dialog is dismissed first, so at most one log-out dialog is held; OK calls
     * logOut, Cancel only cancels the dialog.
     */
    internal fun showLogOutDialog() {
        logOutDialog?.dismiss()
        logOutDialog = MaterialAlertDialogBuilder(mainActivity)
            .setMessage(R.string.frag_home_dialog_log_out)
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.cancel() }
            .setPositiveButton(android.R.string.ok) { _, _ -> homeViewModel.logOut() }
            .create()
        logOutDialog?.show()
    }

    /**
     * The destination is chosen by the runtime type of contact, and each gets its own screen's
     * bundle built from its id; a value of any other type is ignored.
     */
    internal fun showContactDetail(contact: Any) {
        when (contact) {
            is MobileViewData -> findNavController().navigate(
                R.id.action_homeFragment_to_mobileFragment,
                MobileFragment.createBundle(contact.id)
            )
            is RadioSetViewData -> findNavController().navigate(
                R.id.action_homeFragment_to_radioSetFragment,
                RadioSetFragment.createBundle(contact.id)
            )
            is DynamicGroupViewData -> findNavController().navigate(
                R.id.action_homeFragment_to_dynamicGroupFragment,
                DynamicGroupFragment.createBundle(contact.id)
            )
            is CrosspatchViewData -> findNavController().navigate(
                R.id.action_homeFragment_to_crosspatchFragment,
                CrosspatchFragment.createBundle(contact.id)
            )
        }
    }

    /**
     * Opens the call history screen with the contact id as its argument.
     */
    internal fun showContactCallHistory(contactId: String) {
        findNavController().navigate(
            R.id.action_homeFragment_to_callHistoryFragment,
            CallHistoryFragment.createBundle(
                contactId
            )
        )
    }

    /**
     * Opens the chat detail screen for the given contact id.
     */
    internal fun showContactChat(contactId: String) {
        findNavController().navigate(
            R.id.action_homeFragment_to_chatDetailFragment,
            ChatDetailFragment.createBundle(contactId)
        )
    }

    @SuppressLint("RestrictedApi")
    fun closePopup() {
        Timber.d("closePopup called")
        logOutDialog?.dismiss()
        popupMenu?.dismiss()
        popupMenuHelper?.dismiss()
        sortMenuHelper?.dismiss()
        homeContactsAdapter.closePopup()
    }

    /**
     * OSM is checked first, then Baidu, otherwise the Google map is used; contactId is passed
     * through unchanged and is null when the map is opened from the drawer.
     */
    internal fun showMap(contactId: String? = null) {
        when {
            homeViewModel.isUseOSM() -> findNavController().navigate(
                R.id.action_homeFragment_to_mapOsmFragment,
                MapOsmFragment.createBundle(contactId)
            )
            homeViewModel.isUseBaidu -> findNavController().navigate(
                R.id.action_homeFragment_to_mapBaiduFragment,
                MapBaiduFragment.createBundle(contactId)
            )
            else -> findNavController().navigate(
                R.id.action_homeFragment_to_mapGoogleFragment,
                MapGoogleFragment.createBundle(contactId)
            )
        }
    }

    companion object {

        /**
         * Argument key read by the preselect observer to pick the contact to select.
         */
        const val CONTACT_ID = "contact_id"

        /**
         * Builds the arguments for navigating here with a contact to preselect once the view model
         * sends its preselect signal.
         */
        fun createBundle(contactId: String) = Bundle().apply {
            putString(CONTACT_ID, contactId)
        }
    }
}
