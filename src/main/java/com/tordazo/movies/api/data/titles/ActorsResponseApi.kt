package com.tordazo.movies.api.data.titles

import com.google.gson.annotations.SerializedName

/**
 * JSON key "cast" fills cast, so the property can be renamed but the key cannot. Ids are
 * Strings; Gson also reads numeric JSON ids into them.
 */
data class ActorsResponseApi(

    @SerializedName("cast")
    val cast: List<ActorApi>,

    @SerializedName("crew")
    val crew: List<CrewApi>,

    @SerializedName("id")
    val id: String
) {
    data class ActorApi(
        @SerializedName("name")
        val name: String,

        @SerializedName("profile_path")
        val profilePath: String,

        @SerializedName("character")
        val character: String,

        @SerializedName("id")
        val id: String
    )

    data class CrewApi(
        @SerializedName("name")
        val name: String,

        @SerializedName("profile_path")
        val profilePath: String,

        @SerializedName("job")
        val job: String,

        @SerializedName("department")
        val department: String,

        @SerializedName("id")
        val id: String
    )
}
