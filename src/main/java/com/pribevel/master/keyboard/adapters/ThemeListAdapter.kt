/*
 * Shows keyboard themes as rows of preview images, with a badge on themes not yet owned, and
 * reports a click with the theme and its position to IThemeItemClickListener. The themes setter
 * compares the new list with the old one position by position to redraw as few rows as it can,
 * then empties the old list. notifyItemChanged(theme) redraws the row of the first theme equal to
 * the given one. Each bind reads the model's current owned and shop_id values, so any notified row
 * shows them fresh.
 */
package com.pribevel.master.keyboard.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.pribevel.master.keyboard.database.models.KeyboardThemeModel
import com.pribevel.master.keyboard.helpers.files.THEME_TYPE_FREE
import com.pribevel.master.keyboard.helpers.files.THEME_TYPE_REWARD
import com.pribevel.master.keyboard.helpers.files.logv
import com.pribevel.master.keyboard.interfaces.IThemeItemClickListener
import com.pribevel.master.template.R

class ThemeListAdapter(
    private val context: Context,
    private val themeClickListener: IThemeItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each assignment compares against the previous list before emptying it. A list a caller
     * passed in earlier is therefore cleared once a different list replaces it.
     */
    var themes = ArrayList<KeyboardThemeModel>()
        set(value) {
            val oldThemes = field
            field = value
            // same non-empty size: refresh only the positions that differ
            if (oldThemes.size == value.size && oldThemes.size != 0) {
                for (i in 0 until oldThemes.size) {
                    // Uses KeyboardThemeModel equality. For example, old and new lists of size 3
                    // that differ only at index 1 give a single notifyItemChanged(1). Sizes 3 and
                    // 4, or an empty old list, take the full refresh.
                    if (oldThemes[i] != value[i]) {
                        notifyItemChanged(i)
                    }
                }
            } else {
                notifyDataSetChanged()
            }

            // The previous list is emptied after the swap, unless the caller passed that same
            // list instance again.
            if (oldThemes !== value) oldThemes.clear()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_theme_list, parent, false)
        return ThemeHolder(view)
    }

    override fun getItemCount(): Int {
        return themes.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val themeHolder = holder as ThemeHolder
        themeHolder.bindViews(themes[position])
    }


    fun notifyItemChanged(theme: KeyboardThemeModel) {
        // indexOf finds the first theme equal to the argument, and the same index is looked up
        // again for the notify call.
        logv(themes.indexOf(theme).toString(), "notify this: ")
        this.notifyItemChanged(themes.indexOf(theme))
    }

    inner class ThemeHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        private val themeImage: ImageView = itemView.findViewById(R.id.theme_image)
        private val themeDownloadType: ImageView = itemView.findViewById(R.id.theme_type_image)

        init {
            itemView.setOnClickListener(this)
        }

        fun bindViews(keyboardThemeModel: KeyboardThemeModel) {

            // The model loads its own preview into the image view.
            keyboardThemeModel.showPreviewWithGlide(themeImage)

            // Owned themes show no badge. Other themes show one whose icon depends on shop_id:
            // THEME_TYPE_FREE gets the download icon and THEME_TYPE_REWARD the reward icon.
            if (keyboardThemeModel.owned) {//has been downloaded

                themeDownloadType.visibility = View.GONE

            } else {    // not download yet

                themeDownloadType.visibility = View.VISIBLE

                when (keyboardThemeModel.shop_id) {
                    THEME_TYPE_FREE -> {
                        themeDownloadType.setImageResource(R.drawable.keyboard_download_icon_small)
                    }
                    THEME_TYPE_REWARD -> {
                        themeDownloadType.setImageResource(R.drawable.keyboard_reward_icon_small)
                    }
                }


            }

        }

        override fun onClick(v: View?) {
            // Only clicks on the whole row count, and none while the row has no position (being
            // removed or swapped). The false flag and the position are passed through unchanged.
            if (v == itemView && adapterPosition != RecyclerView.NO_POSITION) {
                themeClickListener.onThemeClick(themes[adapterPosition], false, adapterPosition)
            }
        }

    }

}
