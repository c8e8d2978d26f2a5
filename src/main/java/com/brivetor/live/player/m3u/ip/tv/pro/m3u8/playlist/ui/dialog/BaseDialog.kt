/*
 * Base for dialogs that inflate a view binding and also act as a LifecycleOwner. onCreate inflates
 * the layout, sets it as the content and clears the window background. It then moves the lifecycle
 * to STARTED before calling the subclass hook. Later shows send ON_START again in onStart, and
 * cancel or dismiss send ON_STOP. ON_DESTROY arrives only from the host activity's lifecycle, and
 * only when the context is a LifecycleOwner.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.viewbinding.ViewBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R

abstract class BaseDialog<ViewBindingType : ViewBinding>(
    val bindingFactory: (LayoutInflater) -> ViewBindingType,
    context: Context,
    theme:Int = R.style.AppTheme_Launcher
) : Dialog(context, theme), LifecycleOwner {

    private var _binding: ViewBindingType? = null

    private val lifecycleRegistry by lazy { LifecycleRegistry(this) }

    init {
        // The dialog ends with the activity that shows it: observers bound to it are removed then.
        (context as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                lifecycleRegistry.handleLifecycleEvent(event)
            }
        })
    }

    /**
     * Throws IllegalArgumentException if read before the first show has run onCreate.
     */
    protected val binding: ViewBindingType
        get() = requireNotNull(_binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         _binding = bindingFactory(layoutInflater)
        setContentView(requireNotNull(_binding).root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The lifecycle is STARTED before the subclass hook runs, so any observer the hook adds
        // receives ON_CREATE and ON_START at once.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        onCreate()
    }

    abstract fun onCreate()

    /** onCreate runs on the first show only; each later show starts the lifecycle again here. */
    override fun onStart() {
        super.onStart()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun cancel() {
        // Dialog.cancel goes on to dismiss, so ON_STOP is sent twice here. The registry ignores a
        // move to the state it is already in.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        super.cancel()
    }

    override fun dismiss() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        super.dismiss()
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry
}
