/*
 * Room entity classes describing a movie title row and related tables. TitleDB is keyed by its
 * string id, and isFavorite is its only mutable field. The nested entities with an Int id default
 * it to 0 without auto-generation, so rows stay distinct only when an explicit id is supplied.
 */
package com.tordazo.movies.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The description column holds a whole DescriptionDB object, whose genres and runtime are also
 * non-primitive values stored in single columns.
 */
@Entity(tableName = "titles_table")
data class TitleDB(
    @PrimaryKey
    @ColumnInfo(name = "title_id")
    val id: String,
    @ColumnInfo(name = "cover_url")
    val posterUrl: String,
    @ColumnInfo(name = "rating")
    val rating: Double?,
    @ColumnInfo(name = "description")
    val description: DescriptionDB?,
    @ColumnInfo(name = "trailer_youtube_id")
    val youtubeTrailerId: String?,
    @ColumnInfo(name = "is_favorite")
    var isFavorite: Boolean
) {

    @Entity(tableName = "description_table")
    data class DescriptionDB(
        @PrimaryKey
        val id: Int = 0,
        @ColumnInfo(name = "name")
        val titleName: String?,
        @ColumnInfo(name = "text_description")
        val description: String?,
        @ColumnInfo(name = "genres")
        val genres: List<GenreDb>?,
        @ColumnInfo(name = "runtime")
        val runtime: RuntimeDB?,
        @ColumnInfo(name = "release_date")
        val releaseDate: String?
    ) {

        /**
         * Day, month and year are each nullable, so a partial date, such as a year alone, can be
         * stored.
         */
        @Entity(tableName = "release_date_table")
        data class ReleaseDateDB(
            @PrimaryKey
            val id: Int = 0,
            val day: Int?,
            val month: Int?,
            val year: Int?
        )

        @Entity(tableName = "runtime_table")
        data class RuntimeDB(
            @PrimaryKey
            val id: Int = 0,
            val seconds: Int?,
            val displayValue: String?
        )
    }

    /**
     * Unlike its sibling entities, this one is keyed by a caller-supplied string id.
     */
    @Entity(tableName = "image_info_table")
    data class ImageInfoDB(
        @PrimaryKey
        val id: String,
        val url: String
    )

    @Entity(tableName = "rating_table")
    data class RatingDB(
        @PrimaryKey
        val id: Int = 0,
        val rating: Double,
        val voteCount: Long
    )

}
