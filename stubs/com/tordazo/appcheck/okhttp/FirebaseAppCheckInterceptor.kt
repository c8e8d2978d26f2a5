/*
 * Stand-in for the maker's App Check helper library (com.tordazo.appcheck): adds the App Check
 * token to each request in Firebase's header.
 */
package com.tordazo.appcheck.okhttp

import com.tordazo.appcheck.data.FirebaseAppCheckTokenExecutor
import okhttp3.Interceptor
import okhttp3.Response

class FirebaseAppCheckInterceptor(private val executor: FirebaseAppCheckTokenExecutor) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header(HEADER, executor.getToken()).build())

    companion object {
        const val HEADER = "X-Firebase-AppCheck"
    }
}
