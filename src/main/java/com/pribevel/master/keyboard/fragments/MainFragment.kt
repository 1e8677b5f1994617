/*
 * Shows whether this app's keyboard is enabled and opens the system input-method picker when the
 * button is tapped. The status text is refreshed through showKeyboardStatus at view creation, on
 * each resume and whenever the host calls windowFocusChanged. On resume the fragment also sets the
 * host's title, hides the soft keyboard, enables the drawer and asks the host to report focus
 * changes; onPause turns that reporting off, so the host has to be a KeyboardOptionsActivity. The
 * fragment hands itself to the ad manager in onCreate, but its interstitial callback does nothing.
 */
package com.pribevel.master.keyboard.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.pribevel.master.keyboard.activities.KeyboardOptionsActivity
import com.pribevel.master.keyboard.helpers.ThaliaAdManager
import com.pribevel.master.keyboard.helpers.files.hideKeyboard
import com.pribevel.master.keyboard.helpers.files.isEnabled
import com.pribevel.master.template.R

/**
 * Start screen: tells whether this app's keyboard is the current input method and opens the
 * system's input-method picker.
 */
class MainFragment : Fragment(), ThaliaAdManager.OnInterstitialClosed {

    companion object {
        /**
         * The app-open ad is shown only while this is set; a failed load clears it.
         */
        var showAppStart = true
    }

    /**
     * Set only between onCreateView and onDestroyView; while it is null, the safe call in
     * showKeyboardStatus skips even the requireContext lookup in its argument.
     */
    private var keyboardStatusText: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireActivity throws if the fragment is not attached yet; this fragment is passed as
        // the OnInterstitialClosed listener.
        ThaliaAdManager.getInstance().setContext(requireActivity(), this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_main, container, false)
        keyboardStatusText = root.findViewById(R.id.keyboard_status_text)
        root.findViewById<Button>(R.id.btn_choose_keyboard).setOnClickListener {
            (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showInputMethodPicker()
        }
        showKeyboardStatus()
        return root
    }

    override fun onResume() {
        super.onResume()
        // The casts below assume the host is a KeyboardOptionsActivity; any other host throws
        // ClassCastException.
        if (activity != null) {
            (activity as KeyboardOptionsActivity).setTitle(getString(R.string.app_name))
            hideKeyboard(requireActivity())
            (activity as KeyboardOptionsActivity).setDrawerEnabled(true)
            (activity as KeyboardOptionsActivity).shouldCheckForFocusChanged(true)
        }
        showKeyboardStatus()
    }

    override fun onPause() {
        (activity as KeyboardOptionsActivity?)?.shouldCheckForFocusChanged(false)
        super.onPause()
    }

    /**
     * The picker closing gives the window its focus back, so the status is read again here.
     */
    fun windowFocusChanged() {
        showKeyboardStatus()
    }

    private fun showKeyboardStatus() {
        keyboardStatusText?.setText(
            if (requireContext().isEnabled()) R.string.keyboard_status_enabled else R.string.keyboard_status_disabled
        )
    }

    /**
     * No action follows a closed interstitial on this screen.
     */
    override fun interstitialClosed(type: Int) {}

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the view reference keeps the destroyed view from being held while the fragment
        // instance lives on.
        keyboardStatusText = null
    }
}
