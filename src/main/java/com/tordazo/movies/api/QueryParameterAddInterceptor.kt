/*
 * Rewrites each request's URL before sending, setting the language parameter to the device locale.
 */
package com.tordazo.movies.api

import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the parameters every API request carries: the device language, so names come localized
 * where the server has them.
 */
class QueryParameterAddInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.newBuilder()
            .setQueryParameter(PARAM_LANGUAGE, Locale.getDefault().toLanguageTag())
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }

    companion object {
        const val PARAM_LANGUAGE = "language"
    }
}
