/*
 * Fills one RecyclerView row with a movie's release date, runtime, actors, directors and
 * description. bind starts one coroutine on the given lifecycle scope, and that coroutine runs the
 * five steps one after another. Each step returns early on missing or blank input. Otherwise it
 * builds a label-plus-value span on the IO dispatcher, then switches to Main to set the text and
 * show the view. No step hides a view or clears its text, so a view keeps its earlier content when
 * its field is empty.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.details.adapters.holders

import android.text.SpannableStringBuilder
import android.text.SpannedString

import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.color
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView

import com.tordazo.movies.api.data.titles.Credits
import com.tordazo.movies.api.data.titles.Titles
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ItemMovieDetailsDescriptionBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MovieDetailsDescriptionHolder(
    binding: ItemMovieDetailsDescriptionBinding,
    private val lifecycleScope: LifecycleCoroutineScope
) : RecyclerView.ViewHolder(binding.root) {

    private val context = binding.root.context

    private val tvYear = binding.tvYear
    private val tvDuration = binding.tvDuration
    private val tvDirectors = binding.tvDirectors
    private val tvActors = binding.tvActors
    private val tvAbout = binding.tvAbout

    fun bind(description: Titles.Title.Description) {
        // The steps run in sequence inside this single coroutine, and each suspends while it
        // switches dispatchers. The work stops if the lifecycle scope is cancelled.
        lifecycleScope.launch {
            bindReleaseDate(description.releaseDate)
            bindDuration(description.runtime?.displayValue)
            bindCredits(description.credits)
            bindDirectors(crew = description.credits?.crew.orEmpty())
            bindDescription(description.description)
        }
    }

    /**
     * The date is shown as given, with no label or span, and the view is only made visible when
     * the date is non-blank.
     */
    private suspend fun bindReleaseDate(releaseDate: String) = withContext(Dispatchers.Main) {
        if (releaseDate.isBlank()) return@withContext
        tvYear.text = releaseDate
        tvYear.isVisible = true
    }

    /**
     * The string lookup and span building run on IO, but the view writes hop back to Main because
     * views may only be touched from the main thread.
     */
    private suspend fun bindDuration(duration: String?) = withContext(Dispatchers.IO) {
        if (duration.isNullOrBlank()) return@withContext
        val labelDuration = context.resources.getString(R.string.movie_details_duration)
        val sbDuration = spanDescription(labelDuration, duration)
        withContext(Dispatchers.Main) {
            tvDuration.text = sbDuration
            tvDuration.isVisible = true
        }
    }

    private suspend fun bindDirectors(crew: List<Credits.Crew>) = withContext(Dispatchers.IO) {
        if (crew.isEmpty()) return@withContext
        val labelDirectors = context.resources.getString(R.string.movie_details_directors)
        val sbNames = StringBuilder()
        // Only crew whose department equals "Director" exactly, case-sensitive, are kept; if none
        // match, the view is left as it was.
        val directors = crew.filter { it.department == DIRECTOR_DEPART }
        if (directors.isEmpty()) return@withContext
        // With directors A, B and C, last is 2, so the delimiter follows only indexes 0 and 1,
        // giving "A, B, C". A single director gets no delimiter.
        val last = directors.size - 1
        directors.forEachIndexed { index, item ->
            sbNames.append(item.name)
            if (index < last) sbNames.append(ACTORS_DELIMITER)
        }
        // This is only reached when there is exactly one director and that name is empty, since
        // any delimiter makes the builder non-empty.
        if (sbNames.isEmpty()) return@withContext
        val directorsNames = sbNames.toString()
        val sbDirectors = spanDescription(labelDirectors, directorsNames)
        withContext(Dispatchers.Main) {
            tvDirectors.text = sbDirectors
            tvDirectors.isVisible = true
        }
    }

    /**
     * Actors come from credits.actors, while directors come from credits.crew in a separate step,
     * so each list fills its own view independently.
     */
    private suspend fun bindCredits(credits: Credits?) = withContext(Dispatchers.IO) {
        if (credits == null) return@withContext
        if (credits.actors.isEmpty()) return@withContext
        val labelActors = context.resources.getString(R.string.movie_details_actors)
        val sbActors = StringBuilder()
        val actors = credits.actors
        val last = actors.size - 1
        // The joining rule matches the directors step: for a list of n names, a delimiter is
        // placed after each of the first n-1.
        actors.forEachIndexed { index, actor ->
            sbActors.append(actor.name)
            if (index < last) sbActors.append(ACTORS_DELIMITER)
        }
        if (sbActors.isEmpty()) return@withContext
        val actorsNames = sbActors.toString()
        val sbActorsAndCast = spanDescription(labelActors, actorsNames)
        withContext(Dispatchers.Main) {
            tvActors.text = sbActorsAndCast
            tvActors.isVisible = true
        }
    }

    private suspend fun bindDescription(description: String?) = withContext(Dispatchers.IO) {
        if (description.isNullOrBlank()) return@withContext
        val labelAbout = context.resources.getString(R.string.movie_details_about)
        val sbAbout = spanDescription(labelAbout, description)
        withContext(Dispatchers.Main) {
            tvAbout.text = sbAbout
            tvAbout.isVisible = true
        }
    }

    // Builds "<bold colored label> <colored text>"
    private fun spanDescription(
        label: String,
        text: String,
        labelColorRes: Int = R.color.movie_details_description_label_color,
        textColorRes: Int = R.color.movie_details_description_text_color
    ): SpannableStringBuilder {
        val result = SpannableStringBuilder()
        val labelColor = ContextCompat.getColor(context, labelColorRes)
        val textColor = ContextCompat.getColor(context, textColorRes)
        // The label gets a color span wrapping a bold span. It is then frozen into an immutable
        // SpannedString before being joined.
        val sbLabel = SpannableStringBuilder().apply {
            color(labelColor) {
                bold {
                    append(label)
                }
            }
        }.let(::SpannedString)
        val sbText = SpannableStringBuilder().apply {
            color(textColor) {
                append(text)
            }
        }.let(::SpannedString)
        // For a label L and the text "Ann, Bob", the result reads "L Ann, Bob". The joining space
        // carries no span of its own.
        result.append(sbLabel)
            .append(WHITESPACE)
            .append(sbText)
        return result
    }

    companion object {
        /**
         * This is shared by the actor and director lists, so changing it alters both views.
         */
        private const val ACTORS_DELIMITER = ", "

        private const val WHITESPACE = " "

        /**
         * It is public and compared with exact string equality against each crew member's
         * department.
         */
        const val DIRECTOR_DEPART = "Director"
    }
}
