package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R

/**
 * Only ON_START and ON_STOP are sent. A subclass that overrides onCreate must call super, or
 * observers never start.
 */
abstract class LifecycleDialog(context: Context,theme:Int = R.style.Theme_AppCompat_Light_Dialog_Alert) : Dialog(context,theme),LifecycleOwner {

    private val lifecycleRegistry by lazy { LifecycleRegistry(this) }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }


    /**
     * Both closing paths send ON_STOP before the dialog goes away.
     */
    override fun cancel() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        super.cancel()
    }

    override fun dismiss() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        super.dismiss()
    }

}
