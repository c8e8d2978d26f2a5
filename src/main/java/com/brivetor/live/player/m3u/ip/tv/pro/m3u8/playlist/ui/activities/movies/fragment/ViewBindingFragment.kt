/*
 * Base class for fragments that inflate through a binding factory. onCreateView builds the
 * binding, onViewCreated forwards to a no-argument hook, and onDestroyView drops the binding so
 * the fragment does not hold a view that is gone.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A fragment whose view is a view binding; subclasses set it up in onViewCreated().
 */
abstract class ViewBindingFragment<ViewBindingType : ViewBinding>(
    open val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ViewBindingType
) : Fragment() {

    private var _binding: ViewBindingType? = null
    // Valid only between onCreateView and onDestroyView.
    protected val binding get() = requireNotNull(_binding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = bindingFactory(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated()
    }

    abstract fun onViewCreated()

    override fun onDestroyView() {
        // Cleared before super, so any later access to binding fails through requireNotNull
        // instead of touching a dead view.
        _binding = null
        super.onDestroyView()
    }
}
