/*
 * Shows SettingsItemData rows, each with an icon and a label, and passes taps on enabled rows to
 * the callback along with the row's type. setData swaps in a whole new list, and getData returns
 * the current one. Every row is inflated from the same item layout.
 */
package com.talderen.smartptt.poc.screen.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderen.smartptt.poc.SmartPttApp
import com.talderen.smartptt.poc.databinding.FragmentSettingsItemBinding

class SettingsFragmentAdapter(
	private val itemClickCallback: (type: SettingsItemType) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	private var data: List<SettingsItemData> = emptyList()

	fun setData(value: List<SettingsItemData>) {
		data = value
		// Rebinds every visible row, so a changed enabled flag takes effect even though the row's
		// position is unchanged.
		notifyDataSetChanged()
	}

	fun getData() = data

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val layoutInflater = LayoutInflater.from(parent.context)
		val itemBinding = FragmentSettingsItemBinding.inflate(layoutInflater, parent, false)
		return ViewHolder(itemBinding)
	}

	override fun getItemCount(): Int {
		return data.size
	}

	override fun getItemViewType(position: Int): Int {
		// The item type's typeId is reported as the view type.
		return data[position].type.typeId
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		(holder as ViewHolder).bind(data[position])
	}

	inner class ViewHolder(
		private val viewBinding: FragmentSettingsItemBinding
	) : RecyclerView.ViewHolder(viewBinding.root) {
		fun bind(viewData: SettingsItemData) {
			viewBinding.run {
				ivSettingsItemIcon.setImageResource(viewData.iconResId)

				// The label is resolved through the application instance rather than the item
				// view's context.
				tvSettingsItemText.text = SmartPttApp.get().getText(viewData.labelResId)
			}

			// Disabled rows get no listener at all. A recycled holder drops any listener
			// from an earlier enabled row.
			if (viewData.enabled) {
				itemView.setOnClickListener {
					itemClickCallback.invoke(viewData.type)
				}
			} else {
				itemView.setOnClickListener(null)
			}
		}

	}
}
