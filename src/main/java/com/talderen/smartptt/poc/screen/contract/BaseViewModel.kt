package com.talderen.smartptt.poc.screen.contract

import androidx.lifecycle.ViewModel

/**
 * Base view model class for all screens.
 */
abstract class BaseViewModel : ViewModel()
