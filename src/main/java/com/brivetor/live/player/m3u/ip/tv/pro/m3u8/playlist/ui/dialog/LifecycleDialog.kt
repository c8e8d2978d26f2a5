package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R

/**
 * ON_START is sent on each show, ON_STOP on each close and ON_DESTROY when the activity that shows
 * the dialog is destroyed. A subclass that overrides onCreate or onStart must call super, or
 * observers never start.
 */
abstract class LifecycleDialog(context: Context,theme:Int = R.style.Theme_AppCompat_Light_Dialog_Alert) : Dialog(context,theme),LifecycleOwner {

    private val lifecycleRegistry by lazy { LifecycleRegistry(this) }

    init {
        // The dialog ends with the activity that shows it: observers bound to it are removed then.
        (context as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                lifecycleRegistry.handleLifecycleEvent(event)
            }
        })
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    /** onCreate runs on the first show only; each later show starts the lifecycle again here. */
    override fun onStart() {
        super.onStart()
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
