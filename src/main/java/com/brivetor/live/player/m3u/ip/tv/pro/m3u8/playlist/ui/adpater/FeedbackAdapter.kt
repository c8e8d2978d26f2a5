/*
 * Shows complaint texts as tappable chips whose selection lives in selectedText, a list passed in
 * by the caller that this adapter adds to and removes from. A tap checks whether the row's text is
 * in selectedText and either deselects it, telling the listener and removing the text, or selects
 * it, telling the listener and adding the text; both paths restyle the view. Binding only restyles
 * from selectedText, so a row's look follows the list rather than past taps.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.adpater

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ItemFeedbackBinding

class FeedbackAdapter(
    private val listener: ListenerAdapter,
    private val listComplain: ArrayList<String>,
    private val selectedText: ArrayList<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    interface ListenerAdapter {
        fun clickItem(position: Int, textFeedback: String)

        fun unClickItem(position: Int, textFeedback: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ComplainListHolder(
            ItemFeedbackBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    /**
     * Selection is keyed by the displayed text, not the position, so rows with equal text share
     * one selected state.
     */
    private fun itemClicked(position: Int, itemView: TextView) {
        if (selectedText.contains(itemView.text.toString())) {
            setItemUnClick(position, itemView)
        } else {
            setItemClicked(position, itemView)
        }

    }

    /**
     * removeText = false only restyles the view, for a row rebound to text that is not selected.
     */
    private fun setItemUnClick(position: Int, itemView: TextView, removeText: Boolean = true) {
        if (removeText) {
            // The listener runs before the removal, so during unClickItem selectedText still holds
            // the text.
            listener.unClickItem(position, itemView.text.toString())
            selectedText.remove(itemView.text.toString())
        }
        itemView.background =
            ContextCompat.getDrawable(itemView.context, R.drawable.bg_feddback_complaint_text)
        itemView.setTextColor(
            ContextCompat.getColor(
                itemView.context, R.color.light_white_color
            )
        )
    }

    private fun setItemClicked(position: Int, itemView: TextView, addNewText: Boolean = true) {
        itemView.background = ContextCompat.getDrawable(
            itemView.context,
            R.drawable.bg_feddback_complaint_text_selected
        )
        itemView.setTextColor(
            ContextCompat.getColor(
                itemView.context, R.color.black
            )
        )
        if (addNewText) {
            // The listener runs before the add, so during clickItem the text is not yet in
            // selectedText.
            listener.clickItem(position, itemView.text.toString())
            selectedText.add(itemView.text.toString())
        }


    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val complainHolder = holder as ComplainListHolder

        complainHolder.textComplain.text = listComplain[position]
        // The click passes the position this row was bound with and reads the text from the view
        // at tap time, which is listComplain[position] as set just above.
        complainHolder.textComplain.setOnClickListener {
            itemClicked(
                position,
                complainHolder.textComplain
            )
        }
        // Restores the selected look for text that is already selected, without counting it as a
        // new click, and the plain look otherwise, since a recycled row may carry either.
        if (selectedText.contains(listComplain[position])) {
            setItemClicked(
                position,
                complainHolder.textComplain,
                addNewText = false
            )
        } else {
            setItemUnClick(
                position,
                complainHolder.textComplain,
                removeText = false
            )
        }
    }

    /**
     * The holder exposes only the text view, which serves as both the tap target and the styled
     * chip.
     */
    class ComplainListHolder(binding: ItemFeedbackBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val textComplain = binding.textFeedback
    }

    override fun getItemCount(): Int {
        return listComplain.size
    }


}
