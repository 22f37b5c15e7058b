package com.talderen.smartptt.poc.rest.certificates

import okhttp3.OkHttpClient

/**
 * The OkHttp client for REST calls. It checks the server certificate against the platform's trust
 * store and the host name, as the websocket to the same server does.
 */
object UnsafeOkHttpClient {

    val unsafeOkHttpClient: OkHttpClient.Builder
        get() = OkHttpClient.Builder()
}
