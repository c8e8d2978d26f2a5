/*
 * Builds two Retrofit stacks on the same base URL. The first adds Firebase App Check tokens and
 * serves only ApiKeyService. The main stack adds query parameters and an API key, which
 * ApiKeyCache obtains through that first service. Every piece is lazy, so nothing is built until
 * apiService is first read, and the base URL is taken from the system property at that moment. One
 * logging interceptor is shared by both clients.
 */
package com.tordazo.movies.api

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.BuildConfig
import com.tordazo.appcheck.data.FirebaseAppCheckTokenExecutor
import com.tordazo.appcheck.domain.entity.FirebaseRequestTokenStrategy
import com.tordazo.appcheck.okhttp.FirebaseAppCheckInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object RetrofitBuilder {

    /** Runs and tests point the API at a server on this machine through this system property. */
    const val BASE_URL_PROPERTY = "movies.api.url"
    private val BASE_URL get() = System.getProperty(BASE_URL_PROPERTY) ?: "https://api.example/"
    val BASE_URL_IMAGES get() = System.getProperty(BASE_URL_PROPERTY)?.let { it + "t/p/original" } ?: "https://image.tmdb.org/t/p/original"

    // Bodies hold the API key, so only debug builds log them.
    private val interceptor by lazy {
        HttpLoggingInterceptor().apply {
            level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        }
    }

    // Client that attaches Firebase App Check tokens; used only to obtain the API key
    private val apiKeyClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .addInterceptor(
                FirebaseAppCheckInterceptor(
                    FirebaseAppCheckTokenExecutor(
                        FirebaseRequestTokenStrategy.Basic(
                            false
                        )
                    )
                )
            )
            .build()
    }

    /**
     * Retrofit tries converters in the order they are added, so String responses are read as plain
     * text before Gson is consulted.
     */
    private val apiKeyService by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(apiKeyClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiKeyService::class.java)
    }

    private val client by lazy {
        OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .addInterceptor(QueryParameterAddInterceptor())
            .addInterceptor(ApiKeyInterceptor(ApiKeyCache(apiKeyService)))
            .build()
    }


    private val retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * This is the only public service and the entry point that triggers building the whole main
     * chain.
     */
    val apiService: ApiService by lazy {
        retrofit.create(ApiService::class.java)
    }

}
