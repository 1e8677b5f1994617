package com.pribevel.master.keyboard.fragments

import android.content.SharedPreferences
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdView
import com.pribevel.master.keyboard.activities.KeyboardOptionsActivity
import com.pribevel.master.keyboard.adapters.SoundListAdapter
import com.pribevel.master.keyboard.helpers.ThaliaAdManager
import com.pribevel.master.keyboard.helpers.files.getSharedPreferences
import com.pribevel.master.keyboard.interfaces.ISoundItemClickListener
import com.pribevel.master.template.R
import com.pribevel.master.template.databinding.FragmentSoundBinding

class SoundFragment : Fragment(), ThaliaAdManager.OnInterstitialClosed, ThaliaAdManager.BannerListenerInterface,
    ISoundItemClickListener {

    private var _binding: FragmentSoundBinding? = null

    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    private lateinit var mSoundListAdapter: SoundListAdapter

    private var mSelectedSound = 0

    lateinit var backCallback: OnBackPressedCallback
    var banner: AdView? = null
    var shouldPop = false

    // Sound samples are loaded into and played from this pool
    private lateinit var mSoundPool: SoundPool

    lateinit var sharedPreferences: SharedPreferences

    // Set to false while a sample is loading, so no further load starts until it has played
    private var sampleReady = true
    private var audioID = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered disabled; onResume enables it and onPause disables it, so back presses are
        // only intercepted while this fragment is resumed.
        backCallback = requireActivity().onBackPressedDispatcher.addCallback(this, false) {
            val showed =
                ThaliaAdManager.getInstance().showInterstitial(resources.getInteger(R.integer.Back), this@SoundFragment)
            // When no interstitial is shown, back pops immediately; otherwise interstitialClosed
            // sets shouldPop and onResume pops.
            if (!showed) {
                findNavController().popBackStack()
            }
        }
        mSoundPool = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Up to three samples can play at once in either branch.
            SoundPool.Builder().setMaxStreams(3).build()
        } else {
            SoundPool(3, AudioManager.STREAM_SYSTEM, 0)
        }
        mSoundListAdapter = SoundListAdapter(requireContext(), this)
        banner = ThaliaAdManager.getInstance().createBanner(context, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSoundBinding.inflate(inflater, container, false)
        val root: View = binding.root
        sharedPreferences = root.context.getSharedPreferences()
        // Defaults to sound 1 when nothing has been stored; the same key is written on each
        // selection.
        mSelectedSound = sharedPreferences.getInt("sound_type", 1)

        // RecyclerView
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.soundRecyclerView.adapter = mSoundListAdapter
        binding.soundRecyclerView.setHasFixedSize(true)
        binding.soundRecyclerView.layoutManager = layoutManager
        binding.soundRecyclerView.itemAnimator = DefaultItemAnimator()
        mSoundListAdapter.setSound(mSelectedSound)
        binding.btnBack.setOnClickListener {
            backCallback.handleOnBackPressed()
        }
        return root
    }

    override fun onResume() {
        super.onResume()
        (activity as KeyboardOptionsActivity).setDrawerEnabled(false)
        banner?.resume()
        backCallback.isEnabled = true
        // Runs the pop deferred by interstitialClosed once the fragment is resumed after the ad.
        if (shouldPop) findNavController().popBackStack()
    }

    override fun onPause() {
        banner?.pause()
        backCallback.isEnabled = false
        super.onPause()
    }

    override fun onDestroy() {
        banner?.destroy()
        // Released in onDestroy, not onDestroyView, since the pool is created in onCreate and
        // outlives view recreation.
        mSoundPool.release()
        super.onDestroy()
    }

    override fun interstitialClosed(type: Int) {
        if (type == resources.getInteger(R.integer.Back)) {
            // Only an interstitial opened for back navigation triggers the pop; other types leave
            // the fragment in place.
            shouldPop = true
        }
    }

    override fun bannerLoaded(isLoaded: Boolean) {
        val bannerView = binding.bannerView
        val banner = banner
        // Attaches only after a successful load, taking the banner from any earlier parent first.
        if (isLoaded && banner != null && bannerView != null) {
            (banner.parent as? ViewGroup)?.removeView(banner)
            bannerView.addView(banner)
        }
    }

    override fun onSoundItemClicked(position: Int) {
        mSoundListAdapter.setSound(position)
        // The list position is stored directly as the sound type, so positions map one-to-one onto
        // raw resources named "sound<position>".
        sharedPreferences.edit().putInt("sound_type", position).apply()
        // play sound after user select
        playSound(position)
    }

    /*
    * Loads the raw resource "sound<soundType>" into the pool and plays it once loading completes.
    * Nothing new is loaded while a previous sample is still loading.
    * */
    private fun playSound(soundType: Int) {
        val context = context ?: return
        // A non-positive type or a load still in progress starts no load, so this click plays
        // nothing new; a pending load still plays its own sample.
        if (soundType <= 0 || !sampleReady) {
            audioID = 0
        } else {
            // Closed before load() so a quick second tap cannot start another load until this
            // sample has played.
            sampleReady = false
            audioID = mSoundPool.load(
                context,
                context.resources.getIdentifier("sound$soundType", "raw", context.packageName),
                1
            )
        }
        // The listener is replaced on every call and plays the sample whose loading finished,
        // then reopens the gate for the next load.
        mSoundPool.setOnLoadCompleteListener { _, sampleId, _ ->
            mSoundPool.play(sampleId, 1f, 1f, 1, 0, 1f)
            sampleReady = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
