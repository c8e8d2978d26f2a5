/*
 * Pairs each sort order with its query string and optional release-year bounds; only YEAR_NEWEST
 * sets a bound, an end year.
 */
package com.tordazo.movies.api.data.titles

enum class Sort(val apiQuery: String, val startYear: Int?, val endYear: Int?) {
    YEAR_OLDEST("primary_release_date.asc", null, null),
    YEAR_NEWEST("primary_release_date.desc", null, 2028),
    RATING_ASCENDING("vote_average.asc", null, null),
    RATING_DESCENDING("vote_average.desc", null, null)
}
