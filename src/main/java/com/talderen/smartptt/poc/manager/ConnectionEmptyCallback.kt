package com.talderen.smartptt.poc.manager

/**
 * Пустой колбэк [Function0], ничего не делает.
 */
internal val ConnectionEmptyCallback = {}
