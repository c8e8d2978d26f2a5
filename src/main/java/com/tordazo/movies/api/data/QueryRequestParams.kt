/*
 * Holds a genre and a sort order together; both can be reassigned later.
 */
package com.tordazo.movies.api.data

import com.tordazo.movies.api.data.genres.Genre
import com.tordazo.movies.api.data.titles.Sort

data class QueryRequestParams(var genre: Genre, var sort: Sort)
