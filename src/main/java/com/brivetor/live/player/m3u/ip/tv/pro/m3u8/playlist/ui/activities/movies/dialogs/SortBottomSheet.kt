/*
 * Shows a full-screen bottom sheet that lists the sort variants. Tapping a variant writes it to
 * the parent movies screen's view model and closes the sheet. The sheet also observes that view
 * model's selected sort so it can highlight the current choice. Inflation and the binding's
 * lifetime come from the generic binding base class, which calls the no-argument onViewCreated
 * once the view exists.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.dialogs

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.BottomSheetMovieSortBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.dialogs.adapters.SortMovieAdapter
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.dialogs.common.SortTypeUI
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.movies.MoviesViewModel
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.ext.hideSystemViews

class SortBottomSheet
    : ViewBindingBottomSheetDialogFragment<BottomSheetMovieSortBinding>(BottomSheetMovieSortBinding::inflate) {

    /** The movies screen's own view model: the sheet is shown in that screen's fragment manager. */
    private val moviesViewModel: MoviesViewModel by viewModels({ requireParentFragment() })

    companion object {

        private const val BOTTOM_SHEET_TAG = "FiltersBottomSheet"

        // Creates a new instance each time and adds it under a fixed tag. The manager must belong
        // to a fragment, because with an activity's manager there is no parent fragment and the
        // view model lookup throws.
        fun show(fragmentManager: FragmentManager) {
            SortBottomSheet().show(fragmentManager, BOTTOM_SHEET_TAG)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.BottomSheetDialogFragmentStyleFullscreen)
    }

    override fun onViewCreated() {
        setupSortTypesRecyclerView()
        setupListeners()
    }

    private fun setupSortTypesRecyclerView() {
        val adapter = SortMovieAdapter(SortTypeUI.getSortVariants()).apply {
            setOnItemClickListener {
                moviesViewModel.setSort(it)
                dismiss()
            }
        }
        binding.rvSortVariants.apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }

        // Bound to the view lifecycle, so the observer is dropped together with the view. A null
        // selection is ignored and the previous highlight stays.
        moviesViewModel.getSelectedSortLiveData().observe(viewLifecycleOwner) {
            adapter.updateSelected(it ?: return@observe)
        }
    }

    private fun setupListeners() {
        binding.btnCancel.setOnClickListener {
            this.dismiss()
        }
    }

    override fun onDestroyView() {
        // Re-hides the system bars as the sheet's view goes away, before the base class clears the
        // binding.
        requireActivity().hideSystemViews()
        super.onDestroyView()
    }
}
