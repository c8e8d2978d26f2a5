/*
 * Loading dialog that cannot be closed by the back key or by an outside touch, so the code that
 * shows it must dismiss it. Its layout comes from DialogLoadingBinding.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.dialog

import android.content.Context
import android.widget.RelativeLayout
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.DialogLoadingBinding

class LoadingDialog(context: Context) : ViewBindingDialog<DialogLoadingBinding>(context, bindingFactory = DialogLoadingBinding::inflate) {

    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated() {
        // Sized only after the view exists, so the window fills the whole screen and shows the
        // dialog_background colour.
        window?.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawableResource(R.color.dialog_background)
    }
}
