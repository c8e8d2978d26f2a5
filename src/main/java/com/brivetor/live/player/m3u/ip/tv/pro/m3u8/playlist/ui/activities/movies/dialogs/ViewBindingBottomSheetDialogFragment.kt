/*
 * Keeps a bottom sheet's view binding only while its view exists. It inflates the binding with the
 * factory the subclass supplies and then hands control to a no-argument onViewCreated hook.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class ViewBindingBottomSheetDialogFragment
    <ViewBindingType : ViewBinding>(open val bindingFactory: (LayoutInflater, /*container:*/ ViewGroup?, /*attachToRoot:*/ Boolean) -> ViewBindingType)
    : BottomSheetDialogFragment() {

    private var _binding: ViewBindingType? = null
    // Throws if read before onCreateView or after onDestroyView.
    protected val binding get() = requireNotNull(_binding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the framework attaches the returned root itself.
        _binding = bindingFactory(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated()
    }

    abstract fun onViewCreated()

    override fun onDestroyView() {
        // Cleared so the fragment does not keep the destroyed views alive.
        _binding = null
        super.onDestroyView()
    }
}
