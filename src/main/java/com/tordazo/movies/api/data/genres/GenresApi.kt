/*
 * Gson reads the JSON key genres into this list of GenreApi entries.
 */
package com.tordazo.movies.api.data.genres

import com.google.gson.annotations.SerializedName

data class GenresApi(@SerializedName("genres") val genres: List<GenreApi>)
