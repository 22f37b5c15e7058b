/*
 * Creates an SSLContext for a given protocol whose only trust manager passes every client and
 * server certificate check to the platform's default X509 trust manager.
 */
package com.talderen.smartptt.poc.data.webscoket

import java.security.KeyManagementException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.cert.X509Certificate

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

internal class NativeSSLContext {
    // Validates certificates against the platform's default trust store.
    internal class NaiveTrustManager : X509TrustManager {
        /**
         * Built once per instance: a null KeyStore loads the default trust store, and first()
         * throws if the factory gives no X509TrustManager.
         */
        private val delegate: X509TrustManager = TrustManagerFactory
            .getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .run {
                // The cast selects the KeyStore overload of init rather than the
                // ManagerFactoryParameters one.
                init(null as KeyStore?)
                trustManagers.filterIsInstance<X509TrustManager>().first()
            }

        override fun checkClientTrusted(certs: Array<X509Certificate>, authType: String) {
            delegate.checkClientTrusted(certs, authType)
        }

        override fun checkServerTrusted(certs: Array<X509Certificate>, authType: String) {
            delegate.checkServerTrusted(certs, authType)
        }

        override fun getAcceptedIssuers(): Array<X509Certificate>? {
            return delegate.acceptedIssuers
        }
    }

    companion object {
        @Throws(NoSuchAlgorithmException::class)
        fun getSSLContext(protocol: String): SSLContext {
            // Throws NoSuchAlgorithmException, as declared, when the protocol name is unsupported.
            val sc = SSLContext.getInstance(protocol)
            try {
                // Null key managers and a null SecureRandom leave those parts to the defaults.
                sc.init(null, arrayOf<TrustManager>(NaiveTrustManager()), null)
            } catch (ex: KeyManagementException) {
                // The KeyManagementException is kept as the cause of a plain Exception.
                throw Exception("Failed to initialize an SSLContext.", ex)
            }

            return sc
        }
    }
}
