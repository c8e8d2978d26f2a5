/*
 * Hosts FavoriteFragment in its layout and feeds every edit of the search box into the
 * activity-scoped ActivityViewModel, where hosted fragments can read it. The back button closes
 * the screen, and the premium image opens the premium offer.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.FavActivityBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.ActivityViewModel
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.premium.inapp.PremActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.main.favfragment.FavoriteFragment
import dagger.hilt.android.AndroidEntryPoint

/** Favourite channels on a screen of their own, with a search box and back. */
@AndroidEntryPoint(AppCompatActivity::class)
class FavActivity : Hilt_FavActivity() {

    private lateinit var binding: FavActivityBinding
    /**
     * Scoped to this activity, so fragments that ask for the activity's view model get this same
     * instance.
     */
    private val activityViewModel: ActivityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FavActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // After recreation the fragment manager restores the old fragment, so one is added only on
        // a fresh start to avoid a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fragment, FavoriteFragment()).commit()
        }
        binding.back.setOnClickListener { finish() }
        binding.etSearch.doAfterTextChanged { activityViewModel.search(it.toString()) }
        // "Favorites" tells the premium screen where it was opened from.
        binding.imgPremium.setOnClickListener { PremActivity.start(this, "Favorites") }
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, FavActivity::class.java))
        }
    }
}
