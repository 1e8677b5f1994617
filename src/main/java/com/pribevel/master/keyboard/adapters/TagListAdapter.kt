/*
 * Shows TagModel entries as a clickable list of names and hands the clicked TagModel to
 * ITagClickListener. The list is swapped through the tags setter, which redraws every row. Binding
 * and clicks both read from whatever list is current.
 */
package com.pribevel.master.keyboard.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pribevel.master.keyboard.database.models.TagModel
import com.pribevel.master.keyboard.interfaces.ITagClickListener
import com.pribevel.master.template.R

class TagListAdapter(
    private val context: Context,
    private val tagClickListener: ITagClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only assigning a new list notifies the RecyclerView. Adding to or removing from this list in
     * place does not redraw any row.
     */
    var tags = ArrayList<TagModel>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tag_list, parent, false)
        return TagItem(view)
    }

    override fun getItemCount(): Int = tags.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = holder as TagItem
        // The position indexes the same list that getItemCount sizes, so it stays in range during
        // a bind.
        item.bindView(tags[position])
    }

    inner class TagItem(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        private val tagName: TextView = itemView.findViewById(R.id.tag_name)

        init {
            itemView.setOnClickListener(this)
        }

        fun bindView(tag: TagModel) {
            // The text comes from the model's getNameWithLocale, called with the adapter's context
            // rather than the row view's.
            tagName.text = tag.getNameWithLocale(context)
        }

        override fun onClick(v: View?) {
            // The tag is read from the live list at click time; a row that has no position while
            // the list changes takes no click.
            if (adapterPosition != RecyclerView.NO_POSITION) tagClickListener.onTagClick(tags[adapterPosition])
        }

    }
}
