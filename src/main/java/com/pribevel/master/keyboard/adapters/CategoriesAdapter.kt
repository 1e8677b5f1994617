/*
 * Shows categories in a RecyclerView, with one native ad row optionally placed among them.
 * setCategories and setUnifiedNativeAd replace the data and redraw the whole list. Each
 * getItemCount call recomputes nativePosition. getItemViewType, onBindViewHolder and the click
 * handler all read that value to decide where the ad sits and to shift category indices by one
 * past it. setCategories must run before any category row is bound, because it is the only place
 * context gets assigned.
 */
package com.pribevel.master.keyboard.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.pribevel.master.keyboard.database.models.CategoryModel
import com.pribevel.master.keyboard.interfaces.ICategoryClickListener
import com.pribevel.master.template.R

class CategoriesAdapter(private val categoryClickListener: ICategoryClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the caller's list by reference, because setCategories assigns it without copying.
     */
    var categories = ArrayList<CategoryModel>()
    private var nativeAd: UnifiedNativeAd? = null
    /**
     * Defaults to 2, so with an ad the list reads category 0, category 1, ad, category 2.
     * getItemCount sets it to 0 while the list is empty and, with fewer than two categories, puts
     * the ad after the last one.
     */
    private var nativePosition = 2
    /**
     * Only setCategories assigns this; binding a category row before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    inner class CategoryItem(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val categoryName: TextView = itemView.findViewById(R.id.category_item_name)
        val categoryImage: ImageView = itemView.findViewById(R.id.category_item_image)


        init {
            itemView.setOnClickListener(this@CategoryItem)
        }

        override fun onClick(v: View?) {
            // A row with no position (being removed while the list changes) takes no click. The
            // offset has to match onBindViewHolder, otherwise a click opens the category next to
            // the one shown.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            // With the ad at 2, adapter position 3 shows and opens categories[2], while positions
            // 0 and 1 map straight through.
            if (nativeAd != null && adapterPosition >= nativePosition) {
                categoryClickListener.onCategoryClick(categories[adapterPosition - 1])
            } else {
                categoryClickListener.onCategoryClick(categories[adapterPosition])
            }
        }

    }

    /**
     * The root view of item_fragment_native must be a UnifiedNativeAdView, otherwise this cast
     * throws ClassCastException.
     */
    class NativeAdItem(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var adView: UnifiedNativeAdView

        init {
            adView = itemView as UnifiedNativeAdView
        }

        /**
         * Picks either the video MediaView or the static image, registers the text asset views and
         * fills them, then hands the ad to the view last, once its asset views are set.
         */
        fun populateUnifiedNativeAdView(nativeAd: UnifiedNativeAd) {
            val videoController = nativeAd.videoController

            videoController.videoLifecycleCallbacks = object : VideoController.VideoLifecycleCallbacks() {
                override fun onVideoEnd() {
                    super.onVideoEnd()
                }
            }

            val mediaView = adView.findViewById<MediaView>(R.id.mediaView)
            val imageView = adView.findViewById<ImageView>(R.id.imgMainImage)

            // Without video, the first image is shown. An empty image list makes images[0] throw,
            // and the catch leaves the image blank instead of failing the bind.
            if (videoController.hasVideoContent()) {
                adView.mediaView = mediaView
                imageView.visibility = View.GONE
            } else {
                adView.imageView = imageView
                mediaView.visibility = View.GONE
                try {
                    val image = nativeAd.images[0]
                    imageView.setImageDrawable(image.drawable)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            adView.headlineView = adView.findViewById(R.id.txtTittle)
            adView.bodyView = adView.findViewById(R.id.txtBody)
            adView.callToActionView = adView.findViewById(R.id.btnCTA)

            (adView.headlineView as TextView).text = nativeAd.headline
            (adView.bodyView as TextView).text = nativeAd.body
            (adView.callToActionView as Button).text = nativeAd.callToAction


            adView.setNativeAd(nativeAd)

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder: RecyclerView.ViewHolder
        // Any view type other than category is inflated as an ad row.
        if (viewType == itemType.category) {
            val categoryItem = inflater.inflate(R.layout.item_fragment_category, parent, false)
            viewHolder = CategoryItem(categoryItem)
        } else {
            val nativeItem = inflater.inflate(R.layout.item_fragment_native, parent, false)
            viewHolder = NativeAdItem(nativeItem)
        }
        return viewHolder
    }

    override fun getItemViewType(position: Int): Int {
        // The ad appears only at the nativePosition left by the last getItemCount call, and only
        // once an ad has been set.
        return if (nativeAd != null) {
            if (position == nativePosition) {
                itemType.nativeAd
            } else {
                itemType.category
            }
        } else {
            itemType.category
        }
    }

    override fun getItemCount(): Int {
        // Examples: no categories with an ad gives 1 row and ad at 0; one category gives 2 rows
        // and ad at 1 (after it); five categories give 6 rows and ad at 2.
        return if (categories.size == 0 && nativeAd != null) {
            nativePosition = 0
            1
        } else {
            nativePosition = minOf(2, categories.size)
            if (nativeAd != null) {
                categories.size + 1
            } else {
                categories.size
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == itemType.nativeAd) {
            val nativeAdHolder: NativeAdItem = holder as NativeAdItem
            nativeAd?.let { nativeAdHolder.populateUnifiedNativeAdView(it) }
        } else {
            val categoryItem: CategoryItem = holder as CategoryItem
            // Same index shift as the click handler; the size check skips binding when there are
            // no categories to read.
            if (nativeAd != null && position >= nativePosition) {
                categoryItem.categoryName.text = categories[position - 1].getNameWithLocale(context)
                categories[position - 1].showPreviewWithGlide(categoryItem.categoryImage)
            } else if (categories.size > 0) {
                categoryItem.categoryName.text = categories[position].getNameWithLocale(context)
                categories[position].showPreviewWithGlide(categoryItem.categoryImage)
            }
        }
    }

    /**
     * Replaces both the list and the context, then rebinds every row.
     */
    fun setCategories(categories: ArrayList<CategoryModel>, context: Context) {
        this.categories = categories
        this.context = context
        notifyDataSetChanged()
    }

    /**
     * The parameter is non-null, so this can add or replace the ad but never remove it. The next
     * getItemCount gains one row.
     */
    fun setUnifiedNativeAd(nativeAd: UnifiedNativeAd) {
        this.nativeAd = nativeAd
        notifyDataSetChanged()
    }

    /**
     * View-type ids returned by getItemViewType and checked in onCreateViewHolder.
     */
    object itemType {
        const val nativeAd = 1
        const val category = 0
    }
}
