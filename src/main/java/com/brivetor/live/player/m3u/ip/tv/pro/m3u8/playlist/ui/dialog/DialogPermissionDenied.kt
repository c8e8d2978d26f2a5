/*
 * Full-screen dialog on a transparent background with cancel and allow buttons. Both buttons close
 * it, and allow first calls the context's openSettings extension. The listeners are set in
 * onCreate, so they exist only once the dialog has been shown.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.DialogPermissionBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.ext.openSettings

class DialogPermissionDenied(context: Context) :
    Dialog(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen) {


    private lateinit var binding: DialogPermissionBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogPermissionBinding.inflate(layoutInflater)
        window?.setBackgroundDrawableResource(R.color.transparent_color)

        setContentView(binding.root)
        setupListeners()
    }


    private fun setupListeners() {
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        binding.btnAllow.setOnClickListener {
            // openSettings is called before dismiss, while the context is still in use by the
            // dialog.
            context.openSettings()
            dismiss()
        }
    }

}
