/*
 * Owns the list layout the tabs share. onCreateView inflates it with the loading view showing. The
 * subclass then fills the list and calls showList, which swaps the loading view for the rows or
 * the empty view. Subclasses supply titleRes and reach the views through binding.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.App
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.BaseListFragmentBinding

/**
 * A list screen (a tab of the tabs screen): the list, what shows while it loads and what shows when
 * it is empty. [title] names the tab.
 */
abstract class BaseListFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws through requireNotNull if
     * it is read outside that span, for example from a callback that outlives the view.
     */
    private var _binding: BaseListFragmentBinding? = null
    protected val binding: BaseListFragmentBinding
        get() = requireNotNull(_binding)

    @get:StringRes
    protected abstract val titleRes: Int

    /** Read by the pager before the page is attached, so it comes from the app's resources. */
    val title: CharSequence
        get() = App.instance().getString(titleRes)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BaseListFragmentBinding.inflate(inflater, container, false)
        // Stays up until the subclass first calls showList.
        binding.loadingView.root.isVisible = true
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the views, since the fragment can outlive its view.
        _binding = null
    }

    /** The list has arrived: hides the loading view and shows either the rows or the empty view. */
    protected fun showList(isEmpty: Boolean, @StringRes emptyText: Int, @StringRes emptyDescription: Int) {
        binding.loadingView.root.isVisible = false
        binding.baseRecyclerView.isVisible = !isEmpty
        binding.emptyView.root.isVisible = isEmpty
        // The texts are set even when rows show, so the empty view is ready if a later call flips
        // it.
        binding.emptyView.emptyContentTxt.setText(emptyText)
        binding.emptyView.tvEmptyContentDesc.setText(emptyDescription)
    }
}
