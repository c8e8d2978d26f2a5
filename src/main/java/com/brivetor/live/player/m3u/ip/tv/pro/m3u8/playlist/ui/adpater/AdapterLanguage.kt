/*
 * Lists selectable languages, each with a flag, a name and a check box, and reports taps to a
 * Listener without changing any selection itself. A row's checked state and highlighted background
 * both come from the model's checkedStatus, so the caller changes the selection by building a new
 * list and passing it to updateList, which swaps the reference and redraws every row.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.adpater

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data.LanguageModelView
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ItemLanguageBinding

class AdapterLanguage(
    private var listItems: ArrayList<LanguageModelView>,
    private val listener: Listener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return LanguageViewHolder(
            ItemLanguageBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates LanguageViewHolder.
        val languageHolder = holder as LanguageViewHolder
        val model = listItems[position]
        languageHolder.name.text = model.name
        languageHolder.icon.setImageDrawable(
            ContextCompat.getDrawable(
                languageHolder.icon.context,
                model.icon
            )
        )
        languageHolder.checkBox.isChecked = model.checkedStatus
        // Both branches assign the background, so a recycled row that was highlighted loses the
        // highlight when bound to an unchecked language.
        if (model.checkedStatus) languageHolder.parentConstraint.background =
            ContextCompat.getDrawable(
                languageHolder.parentConstraint.context,
                R.drawable.bg_language_selected
            ) else languageHolder.parentConstraint.background = null
        // The tap is caught on the viewClicked overlay, not on the check box; the lambda keeps the
        // position it was bound with but reads listItems when tapped, so after updateList it looks
        // up that index in the new list.
        languageHolder.viewClicked.setOnClickListener {
            listener.click(listItems[position])
        }
    }


    interface Listener {
        fun click(model: LanguageModelView)
    }

    class LanguageViewHolder(binding: ItemLanguageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val name: TextView = binding.languageTitle
        val icon: ImageView = binding.imgCountryFlag
        val checkBox: CheckBox = binding.languageCheckBox
        val viewClicked: View = binding.viewClicked
        val parentConstraint: ConstraintLayout = binding.parentConstraint

    }

    /**
     * The whole list is replaced with no diffing, and every visible row rebinds.
     */
    fun updateList(newListItem: ArrayList<LanguageModelView>) {
        listItems = newListItem
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

}
