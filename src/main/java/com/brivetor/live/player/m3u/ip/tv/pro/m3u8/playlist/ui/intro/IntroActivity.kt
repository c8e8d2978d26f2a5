/*
 * Sets SlidesAdapter on wp so it shows the three slide texts. A page-change callback keeps the
 * dots and the button label in step with the page. The button either moves on with nextPage() or,
 * when canMoveNext() is false, opens the instructions and closes this screen.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.intro

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ActivityIntroBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.SlideItemBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.InstructionActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.ext.canMoveNext
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.ext.nextPage
import dagger.hilt.android.AndroidEntryPoint

/** How to watch IPTV in three slides; the last one's OK leads on to how to add a playlist. */
@AndroidEntryPoint(AppCompatActivity::class)
class IntroActivity : Hilt_IntroActivity() {

    private lateinit var binding: ActivityIntroBinding
    /**
     * Three entries to match the three dots; onPageSelected marks the dots by index, so a change
     * here needs a matching change to the dots.
     */
    private val slides = listOf(R.string.intro_slide_1, R.string.intro_slide_2, R.string.intro_slide_3)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.wp.adapter = SlidesAdapter()
        binding.wp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Only the dot whose index equals the page is marked, so on page 1 the second dot
                // is selected.
                listOf(binding.dot1, binding.dot2, binding.dot3).forEachIndexed { index, dot ->
                    dot.setBackgroundResource(if (index == position) R.drawable.ic_dot_selected else R.drawable.ic_dot)
                }
                // The label reads Next while canMoveNext() is true, and OK otherwise.
                binding.buttonOk.setText(if (binding.wp.canMoveNext()) R.string.next else R.string.ok)
            }
        })
        binding.buttonOk.setOnClickListener {
            if (binding.wp.canMoveNext()) {
                binding.wp.nextPage()
            } else {
                InstructionActivity.start(this)
                // Finished so that going back from the instructions does not return to the intro.
                finish()
            }
        }
    }

    private inner class SlidesAdapter : RecyclerView.Adapter<SlidesAdapter.SlideHolder>() {
        inner class SlideHolder(val slide: SlideItemBinding) : RecyclerView.ViewHolder(slide.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            SlideHolder(SlideItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: SlideHolder, position: Int) {
            /**
             * Each page shows the string at its index.
             */
            holder.slide.slideItemText.setText(slides[position])
        }

        override fun getItemCount() = slides.size
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, IntroActivity::class.java))
        }
    }
}
