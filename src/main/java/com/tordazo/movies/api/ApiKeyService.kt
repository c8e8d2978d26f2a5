/*
 * A Retrofit interface for fetching the key, which ApiKeyCache calls blocking through execute.
 */
package com.tordazo.movies.api

import retrofit2.Call
import retrofit2.http.GET

interface ApiKeyService {

    /** The API key, as plain text; the request carries the App Check token. */
    @GET("api-key")
    fun getApiKey(): Call<String>
}
