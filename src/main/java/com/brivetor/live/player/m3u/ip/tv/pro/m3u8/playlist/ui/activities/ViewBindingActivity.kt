/*
 * Base activity that keeps the screen on, builds its binding through the given factory, sets it as
 * content and then calls the no-argument onCreate for subclass setup. binding can only be read
 * between onCreate and onDestroy; outside that span requireNotNull throws. attachBaseContext uses
 * the context from App.langUtil when it returns one, and newBase otherwise.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.App

abstract class ViewBindingActivity<ViewBindingType: ViewBinding>(val bindingFactory: (LayoutInflater) -> ViewBindingType) : AppCompatActivity() {

    private var _binding: ViewBindingType? = null

    val binding: ViewBindingType
        get() = requireNotNull(_binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        _binding = bindingFactory(layoutInflater)
        setContentView(binding.root)
        // Runs after setContentView, so subclass code can already reach every view through
        // binding.
        onCreate()
    }

    abstract fun onCreate()

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(App.langUtil.checkContext() ?: newBase)
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }



}
