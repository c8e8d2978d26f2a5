/*
 * MoviesRepository's flows emit these, mostly Loading first and then one Success or Error.
 */
package com.tordazo.movies.utils

/**
 * The state of a load: still loading, its data, or the error that stopped it.
 */
sealed class Resource<T> {
    class Loading<T> : Resource<T>()
    data class Success<T>(val data: T) : Resource<T>()
    data class Error<T>(val throwable: Throwable) : Resource<T>()
}
