/*
 * Shows the personalities in a RecyclerView and marks the row whose id equals selectedId with an
 * indicator whose color shows whether a change is pending. A tap sends the row's id through
 * selectCallback, moves the selection to that row and sets the state to waiting, so every row is
 * redrawn with the gray indicator. The rows stay gray until the owner sets
 * selectedPersonalityState back to success.
 */
package com.talderen.smartptt.poc.screen.personalitylist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.databinding.FragmentPersonalityListItemPersonalityBinding
import com.talderen.smartptt.poc.screen.personalitylist.data.PersonalityViewData

class PersonalityListAdapter(private val selectCallback: (Int) -> Unit) :
    RecyclerView.Adapter<PersonalityListAdapter.PersonalityViewHolder>() {

    /**
     * Setting selectedId alone does not refresh rows. In the tap handler, the state assignment
     * that follows it triggers the redraw.
     */
    var selectedId = 1
    var personalitiesViewDataList: List<PersonalityViewData> = ArrayList()
        set(value) {
            field = value
            // Every assignment rebinds all rows, even when the new list has the same content.
            notifyDataSetChanged()
        }
    /**
     * One value shared by all rows: bind reads it to pick the indicator drawable, so each change
     * redraws the whole list.
     */
    var selectedPersonalityState = PersonalityListFragment.PERSONALITY_CHANGE_STATE_SUCCESS
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: PersonalityViewHolder, position: Int) {
        holder.bind(personalitiesViewDataList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonalityViewHolder {
        val viewBinding = FragmentPersonalityListItemPersonalityBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PersonalityViewHolder(viewBinding).apply {
            itemView.setOnClickListener {
                // bindingAdapterPosition is NO_POSITION while the holder has no bound item, for
                // example just after removal. Such clicks are ignored so the list index below
                // stays valid.
                val position = this.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val personality = personalitiesViewDataList[position]
                // The owner is told first. Assigning the state last triggers one full redraw that
                // shows the new selection in gray.
                selectCallback(personality.id)
                selectedId = personality.id
                selectedPersonalityState = PersonalityListFragment.PERSONALITY_CHANGE_STATE_WAITING
            }
        }
    }

    override fun getItemCount(): Int = personalitiesViewDataList.size

    inner class PersonalityViewHolder(private val viewBinding: FragmentPersonalityListItemPersonalityBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(personalityViewData: PersonalityViewData) {
            // The state only affects the selected row, since every other row's indicator is GONE.
            // WAITING gives gray, and any other value gives blue.
            val drawable = if (selectedPersonalityState == PersonalityListFragment.PERSONALITY_CHANGE_STATE_WAITING) {
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.shape_circle_gray
                )
            } else {
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.shape_circle_blue
                )
            }
            viewBinding.ivPersonalitySelected.background = drawable
            viewBinding.ivPersonalitySelected.visibility =
                if (personalityViewData.id == selectedId) View.VISIBLE else View.GONE
            viewBinding.tvPersonalityName.text = personalityViewData.name
        }
    }
}
