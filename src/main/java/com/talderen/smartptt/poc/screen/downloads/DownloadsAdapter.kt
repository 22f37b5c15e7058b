/*
 * Shows a list of files with a thumbnail, name and size for each, and keeps a set of selected
 * files. A long press toggles a file's selection. While anything is selected, a plain tap also
 * toggles selection instead of calling clickCallback. Every selection change reports the new count
 * to longClickCallback and rebinds all rows, so each row's check mark follows selectedFiles.
 * Replacing files also rebinds every row.
 */
package com.talderen.smartptt.poc.screen.downloads

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.databinding.FragmentDownloadsItemFileBinding
import com.talderen.smartptt.poc.screen.downloads.data.DocumentFileViewData

class DownloadsAdapter(
    private val clickCallback: (DocumentFileViewData) -> Unit,
    private val longClickCallback: (Int) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class FileViewHolder(private val viewBinding : FragmentDownloadsItemFileBinding)
        : RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(documentFileViewData: DocumentFileViewData) {
            val fileSize = documentFileViewData.documentFile.length()
            // Glide ties the load to the row's view and shows the placeholder until the image
            // arrives; thumbnail(0.25f) first shows a quarter-size version.
            Glide.with(viewBinding.root)
                .load(documentFileViewData.documentFile.uri)
                .placeholder(R.drawable.ic_baseline_file_grey_24)
                .thumbnail(0.25f)
                .into(viewBinding.ivFileIcon)

            viewBinding.apply {
                tvFileName.text = documentFileViewData.fileName
                tvFileInfo.text = "$fileSize bytes"
                ivFileSelected.visibility = if (selectedFiles.contains(documentFileViewData)) View.VISIBLE else View.GONE
            }
        }
    }

    // Toggles selection of the file; picker mode stays on while anything is selected.
    private fun handleSelect(documentFileViewData: DocumentFileViewData) {
        // remove returns false only when the file wasn't selected, and the file is then added.
        if(!selectedFiles.remove(documentFileViewData))
            selectedFiles.add(documentFileViewData)

        inMultipleFilePickerMode = selectedFiles.size > 0
        longClickCallback.invoke(selectedFiles.size)
        notifyDataSetChanged()
    }

    /**
     * The setter triggers a full rebind but does not clear selectedFiles, so selections of files
     * that are no longer listed stay counted.
     */
    var files : List<DocumentFileViewData> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    val selectedFiles = mutableSetOf<DocumentFileViewData>()
    var inMultipleFilePickerMode = false

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FileViewHolder -> holder.bind(files[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        val viewHolder : RecyclerView.ViewHolder =
            FileViewHolder(FragmentDownloadsItemFileBinding.inflate(layoutInflater, parent, false))

        viewHolder.itemView.setOnClickListener {
            // The position is read at click time; getOrNull drops the click when the holder has no
            // valid position, such as NO_POSITION (-1).
            val file = files.getOrNull(viewHolder.absoluteAdapterPosition) ?: return@setOnClickListener
            if(!inMultipleFilePickerMode)
                clickCallback.invoke(file)
            else
                handleSelect(file)
        }

        viewHolder.itemView.setOnLongClickListener {
            files.getOrNull(viewHolder.absoluteAdapterPosition)?.let { handleSelect(it) }
            // Returning true consumes the long press, so no normal click follows it.
            return@setOnLongClickListener true
        }

        return viewHolder
    }

    override fun getItemCount(): Int = files.size
}
