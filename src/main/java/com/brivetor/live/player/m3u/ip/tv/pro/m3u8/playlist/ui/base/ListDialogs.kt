/*
 * Each function inflates its layout, shows it in an AlertDialog on the fragment's context and
 * wires the buttons. The dialog is dismissed before any callback runs, so a callback can open the
 * next dialog, as the edit menu does when it opens rename or delete.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.base

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.DialogDeleteSelectedFilesBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.DialogItemEditsBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.RenameFileDialogBinding

/* The small dialogs the list screens share: an item's menu, rename, delete confirmation. */

fun Fragment.showItemEditsDialog(onRename: () -> Unit, onShare: () -> Unit, onDelete: () -> Unit) {
    val edits = DialogItemEditsBinding.inflate(layoutInflater)
    // show() returns the dialog, and the click handlers need it to dismiss it.
    val dialog = AlertDialog.Builder(requireContext()).setView(edits.root).show()
    edits.txtRename.setOnClickListener { dialog.dismiss(); onRename() }
    edits.txtShare.setOnClickListener { dialog.dismiss(); onShare() }
    edits.txtDelete.setOnClickListener { dialog.dismiss(); onDelete() }
}

/** Asks for a new name; a blank one is refused with the field's error, and the dialog stays. */
fun Fragment.showRenameDialog(name: String, onRename: (String) -> Unit) {
    val rename = RenameFileDialogBinding.inflate(layoutInflater)
    rename.etRenameFile.setText(name)
    val dialog = AlertDialog.Builder(requireContext()).setView(rename.root).show()
    // Only empties the field; nothing is sent back.
    rename.imgClear.setOnClickListener { rename.etRenameFile.text.clear() }
    rename.btnCancel.setOnClickListener { dialog.dismiss() }
    rename.tvAccept.setOnClickListener {
        // The text is trimmed before the check: "  News " is accepted as "News", while "   "
        // becomes empty and is refused.
        val newName = rename.etRenameFile.text.toString().trim()
        if (newName.isEmpty()) {
            rename.etRenameFile.error = getString(R.string.this_field_can_t_be_empty)
        } else {
            dialog.dismiss()
            onRename(newName)
        }
    }
}

fun Fragment.showDeleteDialog(@StringRes question: Int, onDelete: () -> Unit) {
    val delete = DialogDeleteSelectedFilesBinding.inflate(layoutInflater)
    delete.tvRename.setText(question)
    val dialog = AlertDialog.Builder(requireContext()).setView(delete.root).show()
    delete.btnCancel.setOnClickListener { dialog.dismiss() }
    // Cancel only closes the dialog; onDelete runs only from the delete button.
    delete.btnDelete.setOnClickListener { dialog.dismiss(); onDelete() }
}
