/*
 * Inflates the subclass's binding in onCreate, makes its root the content view, then hands over to
 * onViewCreated().
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * A dialog whose content is a view binding; subclasses style it in onViewCreated(), which runs
 * once the content view is set.
 */
abstract class ViewBindingDialog<ViewBindingType : ViewBinding>(
    context: Context,
    private val bindingFactory: (LayoutInflater) -> ViewBindingType
) : Dialog(context) {

    private var _binding: ViewBindingType? = null
    /**
     * Throws if it is read before onCreate has run.
     */
    protected val binding: ViewBindingType get() = requireNotNull(_binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the dialog's own inflater, so the views get the dialog's themed context.
        _binding = bindingFactory(layoutInflater)
        setContentView(binding.root)
        onViewCreated()
    }

    abstract fun onViewCreated()
}
