/*
 * Lists the languages from a string-array resource, each row showing a flag, a name and an on/off
 * switch. The switch state comes from languageMap, keyed by a two-character code cut from each
 * array entry. A tap toggles that entry, keeping at most four on, then reports the position and
 * the map to the listener and redraws the row. The map passed in is changed in place, so the
 * caller sees every change.
 */
package com.pribevel.master.keyboard.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.pribevel.master.keyboard.interfaces.ILanguageClickListener
import com.pribevel.master.template.R

class LanguageAdapter(
    private val context: Context,
    private val mInterfaceLanguageItemClickListener: ILanguageClickListener,
    private var languageMap: HashMap<String, Boolean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each entry must end with the code followed by one character, and be at least 5 characters
     * long, or the substrings below throw.
     */
    private var languages = context.resources.getStringArray(R.array.languages_list_array)
    private var switchOff: Drawable? = ContextCompat.getDrawable(context, R.drawable.switch_off)
    private var switchOn: Drawable? = ContextCompat.getDrawable(context, R.drawable.switch_on)

    inner class LanguageItem(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var languageTextView: TextView = itemView.findViewById(R.id.sound_text_view)
        var languageSwitchView: ImageView = itemView.findViewById(R.id.sound_switch_view)
        var languageFlagView: ImageView = itemView.findViewById(R.id.item_sound_icon)


        init {
            itemView.setOnClickListener(this)
        }


        // Turning a language off is always allowed. Turning one on needs fewer than four already
        // on, otherwise a toast shows and the map stays unchanged. The listener and the redraw run
        // in every case.
        override fun onClick(v: View) {
            if (languageMap[languageCode(adapterPosition)]!!) {
                languageMap[languageCode(adapterPosition)] = false
            } else {
                if (countSelectedLanguages() < 4) {
                    languageMap[languageCode(adapterPosition)] = true
                } else {
                    Toast.makeText(context, context.getString(R.string.languages_select_max_4_lang), Toast.LENGTH_SHORT).show()
                }
            }
            mInterfaceLanguageItemClickListener.onLanguageClick(adapterPosition, languageMap)
            notifyItemChanged(adapterPosition)
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.layout_item_language, parent, false)
        return LanguageItem(view)
    }



    override fun getItemCount(): Int {
        return languages.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val languageItem: LanguageItem = holder as LanguageItem
        // The flag is looked up by the name "flag_" plus the code, so every code needs a matching
        // drawable resource.
        Glide.with(context)
            .asDrawable()
            .load(ContextCompat.getDrawable(context, context.resources.getIdentifier("flag_" + languageCode(position), "drawable", context.packageName)))
            .into(languageItem.languageFlagView)
        languageItem.languageTextView.text = langName(position)
        // Every code must be a key in languageMap, otherwise the !! throws NullPointerException.
        if (languageMap[languageCode(position)]!!) {
            languageItem.languageSwitchView.setImageDrawable(switchOn)
        } else {
            languageItem.languageSwitchView.setImageDrawable(switchOff)
        }
    }

    /**
     * Counts only the codes in the array, so extra keys in the map never count toward the limit of
     * four.
     */
    private fun countSelectedLanguages(): Int {
        var count = 0
        for (i in languages.indices) {
            if (languageMap[languageCode(i)]!!) count++
        }
        return count
    }

    /**
     * For "English (en)" (length 12) this returns substring(9, 11), "en".
     */
    private fun languageCode(position: Int): String {
        return languages[position].substring(languages[position].length - 3, languages[position].length - 1)
    }

    /**
     * For "English (en)" this returns substring(0, 7), "English", dropping the last five
     * characters.
     */
    private fun langName(position: Int): String {
        return languages[position].substring(0, languages[position].length - 5)
    }
}
