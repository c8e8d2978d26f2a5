/*
 * Attaches the key from ApiKeyCache as a query parameter. On a 401 it invalidates that key and
 * retries with a fresh one.
 */
package com.tordazo.movies.api

import java.net.HttpURLConnection
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Adds the API key to every request. When the server refuses the key, it is fetched again and the
 * request is sent once more.
 */
class ApiKeyInterceptor(private val cache: ApiKeyCache) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val key = cache.getKey()
        val response = chain.proceed(withKey(chain.request(), key))
        // Only a 401 triggers the retry; a second 401 is returned as it is.
        if (response.code != HttpURLConnection.HTTP_UNAUTHORIZED) return response
        // The first response must be closed before the chain proceeds again.
        response.close()
        cache.invalidate(key)
        return chain.proceed(withKey(chain.request(), cache.getKey()))
    }

    /**
     * setQueryParameter replaces any api_key already present.
     */
    private fun withKey(request: Request, key: String) = request.newBuilder()
        .url(request.url.newBuilder().setQueryParameter(PARAM_API_KEY, key).build())
        .build()

    companion object {
        const val PARAM_API_KEY = "api_key"
    }
}
