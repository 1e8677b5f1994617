/*
 * Lists the keyboard key sounds in a RecyclerView, one row per entry of the key_sound_names array,
 * and marks one row as chosen with a switch image. Row 0 stands for sound off and gets its own
 * text and icon. A click only reports the row position to ISoundItemClickListener. The mark moves
 * only when setSound is called, and that call redraws the old row and the new row.
 */
package com.pribevel.master.keyboard.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pribevel.master.keyboard.interfaces.ISoundItemClickListener
import com.pribevel.master.template.R

class SoundListAdapter(
    private val context: Context,
    private val mInterfaceSoundItemClickListener: ISoundItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Its size sets the row count. The entry at index 0 is never shown, because row 0 gets the
     * sound_off string instead.
     */
    private var soundNames = context.resources.getStringArray(R.array.key_sound_names)
    /**
     * Position of the row drawn with switchOn. It starts at 0, so the off row shows as chosen
     * until setSound is called.
     */
    private var selectedSound = 0

    private var switchOff: Drawable?
    private var switchOn: Drawable?

    init {
        // Both drawables load once here, and the same two instances are set on every row's switch
        // view.
        switchOff = ContextCompat.getDrawable(context, R.drawable.switch_off)
        switchOn = ContextCompat.getDrawable(context, R.drawable.switch_on)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.layout_item_sound, parent, false)
        return SoundItem(view)
    }

    override fun getItemCount(): Int {
        return soundNames.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as SoundItem) {
            if (position == 0) {
                soundTextView.text = context.resources.getString(R.string.sound_off)
                Glide.with(context)
                    .asDrawable()
                    .load(R.drawable.sound_off)
                    .into(soundIcon)
                soundNumber.text = ""
            } else {
                soundTextView.text = soundNames[position]
                Glide.with(context)
                    .asDrawable()
                    .load(R.drawable.sound_btn)
                    .into(soundIcon)
                // The number shown equals the array index: row 3 shows "3" beside
                // key_sound_names[3].
                soundNumber.text = position.toString()
            }

            if (position == selectedSound) {
                soundSwitchView.setImageDrawable(switchOn)
            } else {
                soundSwitchView.setImageDrawable(switchOff)
            }
        }
    }

    fun setSound(soundPosition: Int) {
        // The old row is notified before selectedSound changes, but RecyclerView rebinds later, so
        // both rows read the new value. For example, with 2 selected, setSound(5) redraws row 2
        // with switchOff and row 5 with switchOn. Passing the current position just redraws that
        // row.
        notifyItemChanged(selectedSound)
        selectedSound = soundPosition
        notifyItemChanged(soundPosition)
    }

    inner class SoundItem(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var soundTextView: TextView = itemView.findViewById(R.id.sound_text_view)
        var soundNumber: TextView = itemView.findViewById(R.id.item_sound_number)
        var soundSwitchView: ImageView = itemView.findViewById(R.id.sound_switch_view)
        var soundIcon: ImageView = itemView.findViewById(R.id.item_sound_icon)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // Passes adapterPosition as it is, which can be RecyclerView.NO_POSITION while the
            // list changes. Moving the mark is left to the listener through setSound.
            mInterfaceSoundItemClickListener.onSoundItemClicked(adapterPosition)
        }

    }
}
