/*
 * Describes a genre whose apiOption defaults to originalName; the shared All and Popular entries
 * set apiOption to null instead.
 */
package com.tordazo.movies.api.data.genres

data class Genre(
    val originalName: String = "",
    val apiOption: String? = originalName,
    val localizedName: String = "",
    var isSelected: Boolean = false
) {
    companion object {
        const val GENRE_ALL_NAME = "All"
        const val GENRE_POPULAR_NAME = "Popular"
        /**
         * Each of these is one shared instance, so setting isSelected on it is visible to every
         * holder.
         */
        val allGenre = Genre(apiOption = null, originalName = GENRE_ALL_NAME)
        val popularGenre = Genre(apiOption = null, originalName = GENRE_POPULAR_NAME)
    }
}
