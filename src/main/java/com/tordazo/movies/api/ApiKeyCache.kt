/*
 * Looks up the key in memory, then in preferences, then from the key service, and stores each
 * fetched key in both places.
 */
package com.tordazo.movies.api

/**
 * Fetches the API key once and keeps it, in memory and in SharedPreferencesManager, until
 * [invalidate] drops it (the server refused it).
 */
class ApiKeyCache(private val apiKeyService: ApiKeyService) {

    /**
     * Volatile for visibility; the Synchronized methods let only one thread read or replace the
     * key at a time.
     */
    @Volatile
    private var key: String? = null

    @Synchronized
    fun getKey(): String {
        key?.let { return it }
        val stored = SharedPreferencesManager.getString(PREF_API_KEY)
        // A blank stored value counts as no key, which is how invalidate clears it.
        if (!stored.isNullOrBlank()) return stored.also { key = it }
        // execute blocks the calling thread, and the lock makes concurrent callers wait for this
        // one fetch.
        val response = apiKeyService.getApiKey().execute()
        val fetched = response.body()
        // A failed response or a blank body throws, and nothing is stored.
        if (!response.isSuccessful || fetched.isNullOrBlank()) throw ApiKeyException(response.code())
        SharedPreferencesManager.putString(PREF_API_KEY, fetched)
        return fetched.also { key = it }
    }

    /** Drops [refused] unless another request has already replaced it. */
    @Synchronized
    fun invalidate(refused: String) {
        // If a newer key has already replaced refused, that key is kept.
        if (key != refused && SharedPreferencesManager.getString(PREF_API_KEY) != refused) return
        key = null
        SharedPreferencesManager.putString(PREF_API_KEY, "")
    }

    /**
     * It is an IOException, so OkHttp reports it to the caller as a failed call.
     */
    class ApiKeyException(code: Int) : java.io.IOException("API key request failed: HTTP $code")

    companion object {
        private const val PREF_API_KEY = "api_key"
    }
}
