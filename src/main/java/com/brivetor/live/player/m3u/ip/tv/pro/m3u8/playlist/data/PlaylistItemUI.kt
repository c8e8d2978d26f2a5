/*
 * isShowCheckbox belongs to this wrapper, while isChecked has no field of its own and reads and
 * writes the wrapped file's flag.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data

import torlezo.database.MenuDrawerItem

data class PlaylistItemUI(
    val menuDrawerItem: MenuDrawerItem,
    var isShowCheckbox: Boolean = false
) {
    /**
     * The file's own check flag: the list's long press sets it, its check box flips it and
     * deleting the selected files reads it.
     */
    var isChecked: Boolean
        get() = menuDrawerItem.ipTvFile.checked
        set(value) {
            menuDrawerItem.ipTvFile.checked = value
        }
}
