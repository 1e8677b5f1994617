/*
 * A settings screen for picking one of five keyboard vibration strengths. Each choice is saved to
 * shared preferences, shown by lighting one of five switch images, and previewed with a short
 * vibration. onCreateView reads the stored mode, and onResume applies it through setVibration,
 * which both saves it and redraws the switches. Back navigation first asks the ad manager for an
 * interstitial. If one is shown, interstitialClosed sets shouldPop and the next onResume pops the
 * back stack. The back callback and the banner both follow the resume and pause cycle.
 */
package com.pribevel.master.keyboard.fragments

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.gms.ads.AdView
import com.pribevel.master.keyboard.activities.KeyboardOptionsActivity
import com.pribevel.master.keyboard.helpers.ThaliaAdManager
import com.pribevel.master.keyboard.helpers.files.getSharedPreferences
import com.pribevel.master.template.R
import com.pribevel.master.template.databinding.FragmentVibrationBinding

/**
 * The fragment is its own click listener for the five mode buttons and its own listener for
 * interstitial and banner events.
 */
class VibrationFragment : Fragment(), ThaliaAdManager.OnInterstitialClosed, ThaliaAdManager.BannerListenerInterface, View.OnClickListener{

    lateinit var sharedPreferences: SharedPreferences

    private var banner: AdView? = null

    /**
     * 0 means off and 1 to 4 mean longer vibrations; the value mirrors the VIB_MODE preference.
     */
    var vibrationMode: Int = 0
    /**
     * Preview duration in milliseconds, set only by setVibration; it stays 0 for mode 0 and for
     * any position outside 0 to 4.
     */
    var vibrationLength: Long = 0
    var shouldPop: Boolean = false

    private var _binding: FragmentVibrationBinding? = null

    /**
     * Valid only after onCreateView has assigned _binding; any earlier access throws.
     */
    private val binding get() = _binding!!

    lateinit var backCallback: OnBackPressedCallback


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is owned by this fragment and starts disabled; onResume and onPause toggle
        // it. The Back integer resource tags the interstitial so interstitialClosed can recognise
        // it. A false return means no ad was shown, so the pop happens at once.
        backCallback = requireActivity().onBackPressedDispatcher.addCallback(this, false) {
            if(!ThaliaAdManager.getInstance().showInterstitial(this@VibrationFragment.resources.getInteger(R.integer.Back), this@VibrationFragment))
                findNavController().popBackStack()
        }

        // Created once per fragment instance and possibly null; bannerLoaded attaches it to the
        // layout when it loads.
        banner = ThaliaAdManager.getInstance().createBanner(context, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentVibrationBinding.inflate(inflater, container, false)

        sharedPreferences = binding.root.context.getSharedPreferences()

        // With no stored value, mode 2 (70 ms) is used. It is only read here; onResume applies it
        // and writes it back.
        vibrationMode = sharedPreferences.getInt("VIB_MODE", 2)

        binding.btnVibrationOff.setOnClickListener(this)
        binding.btnVibration1.setOnClickListener(this)
        binding.btnVibration2.setOnClickListener(this)
        binding.btnVibration3.setOnClickListener(this)
        binding.btnVibration4.setOnClickListener(this)
        // Calling handleOnBackPressed directly runs the same ad-then-pop path, whether or not the
        // callback is enabled.
        binding.btnBack.setOnClickListener {
            backCallback.handleOnBackPressed()
        }


        return binding.root
    }

    /**
     * Runs on each return to the screen and disables the host's drawer. The host must be a
     * KeyboardOptionsActivity or the cast throws.
     */
    override fun onResume() {
        super.onResume()
        (activity as KeyboardOptionsActivity).setDrawerEnabled(false)

        banner?.resume()

        backCallback.isEnabled = true

        // Completes a back navigation that was waiting for the Back interstitial to close.
        if(shouldPop) findNavController().popBackStack()

        // Re-applies the mode without calling vibrate, so opening the screen saves the choice and
        // redraws the switches but gives no buzz.
        setVibration(vibrationMode)
    }

    override fun onPause() {
        banner?.pause()

        // While paused, system back presses skip this callback.
        backCallback.isEnabled = false

        super.onPause()
    }

    override fun onDestroy() {
        banner?.destroy()
        super.onDestroy()
    }

    /**
     * Only the Back tag sets the flag; other interstitial types are ignored. The pop itself is
     * left to onResume.
     */
    override fun interstitialClosed(type: Int) {
        if(type == resources.getInteger(R.integer.Back))
            shouldPop = true

    }

    override fun bannerLoaded(isLoaded: Boolean) {
        // Copying the banner into a local val lets the smart cast to non-null work, which a
        // mutable property would not allow.
        val binding = binding
        val banner = banner

        // The banner is detached from any previous parent before being added, so repeated loads
        // do not stack copies.
        if(isLoaded && banner != null && binding.bannerView != null){
            (banner.parent as? ViewGroup)?.removeView(banner)
            binding.bannerView.addView(banner)
        }
    }

    //region Click Listener

    override fun onClick(v: View?) {
        // A null view is ignored. An unmatched id still reaches vibrate() using the previous
        // length.
        if(v != null){
            when(v.id){
                R.id.btn_vibration_off -> {
                    setVibration(0)
                }
                R.id.btn_vibration_1 -> {
                    setVibration(1)
                }
                R.id.btn_vibration_2 -> {
                    setVibration(2)
                }
                R.id.btn_vibration_3 -> {
                    setVibration(3)
                }
                R.id.btn_vibration_4 -> {
                    setVibration(4)
                }
            }

            // Runs after setVibration has updated vibrationLength, so pressing btn_vibration_3
            // previews 200 ms.
            vibrate()
        }
    }
    /**
     * Maps the position to a length: 1 gives 20, 2 gives 70, 3 gives 200 and 4 gives 400 ms. Mode
     * 0 turns vibrate_on off and leaves the last vibrate_len stored. Other positions write nothing
     * but still change vibrationMode.
     */
    private fun setVibration(position: Int){
        val edit = sharedPreferences.edit()

        // Resetting here means mode 0 and unknown positions leave no stale length from an earlier
        // choice.
        vibrationLength = 0

        vibrationMode = position

        when(position){
            0 -> {
                edit.putBoolean("vibrate_on", false)
                edit.putInt("VIB_MODE", 0)
            }
            1 -> {
                edit.putBoolean("vibrate_on", true)
                edit.putInt("vibrate_len", 20)
                edit.putInt("VIB_MODE", 1)

                vibrationLength = 20
            }
            2 -> {
                edit.putBoolean("vibrate_on", true)
                edit.putInt("vibrate_len", 70)
                edit.putInt("VIB_MODE", 2)

                vibrationLength = 70
            }
            3 -> {
                edit.putBoolean("vibrate_on", true)
                edit.putInt("vibrate_len", 200)
                edit.putInt("VIB_MODE", 3)

                vibrationLength = 200
            }
            4 -> {
                edit.putBoolean("vibrate_on", true)
                edit.putInt("vibrate_len", 400)
                edit.putInt("VIB_MODE", 4)

                vibrationLength = 400
            }
        }

        setVibrationButtons(position)

        // apply() writes asynchronously, so readers in the same process see the new values at once
        // while the disk write finishes later.
        edit.apply()
    }
    private fun vibrate(){
        val c = context
        if (c != null) {
            val vibrator = c.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // API 26 and above use VibrationEffect. Older versions fall back to the plain duration
            // overload with the same milliseconds.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try{
                    // Mode 0 leaves vibrationLength at 0, and createOneShot rejects a non-positive
                    // duration, so the off button lands in the catch and gives no preview. The
                    // amplitude of 200 is within the 1 to 255 range that the platform accepts.
                    vibrator.vibrate(VibrationEffect.createOneShot(vibrationLength, 200))
                } catch(e: Exception) {
                }
            } else vibrator.vibrate(vibrationLength)
        }
    }
    /**
     * For positions 0 to 4, exactly one switch shows switch_on; any other position leaves all
     * images unchanged. It reads binding, so it must run only while the view exists.
     */
    private fun setVibrationButtons(position: Int){
        val b = binding

        when(position){
            0 -> {
                b.switchVibrationOff.setImageDrawable(ContextCompat.getDrawable(b.root.context, R.drawable.switch_on))
                b.switchVibration1.setImageDrawable(ContextCompat.getDrawable(b.root.context, R.drawable.switch_off))
                b.switchVibration2.setImageDrawable(ContextCompat.getDrawable(b.root.context, R.drawable.switch_off))
                b.switchVibration3.setImageDrawable(ContextCompat.getDrawable(b.root.context, R.drawable.switch_off))
                b.switchVibration4.setImageDrawable(ContextCompat.getDrawable(b.root.context, R.drawable.switch_off))
            }
            1 -> {
                b.switchVibrationOff.setImageDrawable(ContextCompat.getDrawable(b.root.context, R.drawable.switch_off))
                b.switchVibration1.setImageDrawable(ContextCompat.getDrawable(b.root.context, R.drawable.switch_on))
                b.switchVibration2.setImageDrawable(ContextCompat.getDrawable(b.root.context, R.drawable.switch_off))
                b.switchVibration3.setImageDrawable(ContextCompat.getDrawable(b.root.context, R.drawable.switch_off))
                b.switchVibration4.setImageDrawable(ContextCompat.getDrawable(b.root.context, R.drawable.switch_off))
            }
            2 -> {
                b.switchVibrationOff.setImageDrawable(ContextCompat.getDrawable(b.root.context, R.drawable.switch_off))
                b.switchVibration1.setImageDrawable(ContextCompat.getDrawable(b.root.context, R.drawable.switch_off))
                b.switchVibration2.setImageDrawable(ContextCompat.getDrawable(b.root.context, R.drawable.switch_on))
                b.switchVibration3.setImageDrawable(ContextCompat.getDrawable(b.root.context, R.drawable.switch_off))
                b.switchVibration4.setImageDrawable(ContextCompat.getDrawable(b.root.context, R.drawable.switch_off))
            }
            3 -> {
                b.switchVibrationOff.setImageDrawable(ContextCompat.getDrawable(b.root.context, R.drawable.switch_off))
                b.switchVibration1.setImageDrawable(ContextCompat.getDrawable(b.root.context, R.drawable.switch_off))
                b.switchVibration2.setImageDrawable(ContextCompat.getDrawable(b.root.context, R.drawable.switch_off))
                b.switchVibration3.setImageDrawable(ContextCompat.getDrawable(b.root.context, R.drawable.switch_on))
                b.switchVibration4.setImageDrawable(ContextCompat.getDrawable(b.root.context, R.drawable.switch_off))
            }
            4 -> {
                b.switchVibrationOff.setImageDrawable(ContextCompat.getDrawable(b.root.context, R.drawable.switch_off))
                b.switchVibration1.setImageDrawable(ContextCompat.getDrawable(b.root.context, R.drawable.switch_off))
                b.switchVibration2.setImageDrawable(ContextCompat.getDrawable(b.root.context, R.drawable.switch_off))
                b.switchVibration3.setImageDrawable(ContextCompat.getDrawable(b.root.context, R.drawable.switch_off))
                b.switchVibration4.setImageDrawable(ContextCompat.getDrawable(b.root.context, R.drawable.switch_on))
            }
        }
    }
    //endregion

}
