/*
 * Room entity for one keyboard theme row: shop data, colors, a tag list whose first entry serves
 * as the category, like and download counters, and the liked and owned flags. It loads its preview
 * either from a bundled drawable, for ids found in defaultThemes, or from preview_path.
 * setLikeForTheme toggles liked and records it in shared preferences under the key that
 * shouldSendLikeToFirebase checks. isThemeDownloaded tests that every asset named by the companion
 * constants exists under the app's files directory in themes/<theme_id>.
 */
package com.pribevel.master.keyboard.database.models

import android.content.Context
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bumptech.glide.Glide
import com.pribevel.master.keyboard.helpers.files.defaultThemes
import com.pribevel.master.keyboard.helpers.files.logv
import com.pribevel.master.keyboard.helpers.files.spHasKey
import com.pribevel.master.keyboard.helpers.files.spPutBoolean
import com.pribevel.master.template.R
import java.io.File

@Entity(tableName = "themes")
class KeyboardThemeModel(
        var shop_id: String = "",
        var pack_path: String = "",
        var preview_path: String = "",
        var position_in_list: Int = 0,
        var font_color: String = "",
        var popup_panel_start_color: String = "",
        var popup_panel_end_color: String = "",
        var tag_list: List<String> = ArrayList(),
        var theme_downloads: Int = 0,
        var theme_likes: Int = 0 ){

        /**
         * The key every DAO update matches on; it also names the preview drawable and the asset
         * folder.
         */
        @PrimaryKey
        var theme_id: String = ""
        var price: String = ""
        /**
         * The favorite and owned queries filter on these two flags.
         */
        var liked = false
        var owned = false


    /**
     * Each asset name is joined with an extension, e.g. btnKeyNormal + btnExtension gives
     * btn_key_normal.png and background + backgroundGifExtension gives bg.gif.
     */
    companion object {
        /** File names and extensions of theme assets */
        const val backgroundExtension = ".jpg"
        const val background = "bg"
        const val backgroundLandscape = "bg_landscape"
        const val backgroundGifExtension = ".gif"
        const val btnKeyNormal = "btn_key_normal"
        const val btnKeyPressed = "btn_key_click"
        const val btnMediumNormal = "btn_medium_normal"
        const val btnMediumPressed = "btn_medium_click"
        const val btnMediumSticky = "btn_medium_selected"
        const val btnSpaceNormal = "btn_space_normal"
        const val btnSpacePressed = "btn_space_click"
        const val preview = "preview"
        const val btnExtension = ".png"
    }


    fun getThemeCategory(): String {
        // An empty tag_list makes this throw IndexOutOfBoundsException.
        return tag_list[0]
    }


    fun showPreviewWithGlide(imageView: ImageView) {

        if (defaultThemes.contains(theme_id)) {

            // The drawable name is built from the id, e.g. theme_id "blue" looks up preview_blue;
            // getIdentifier returns 0 when no such drawable exists.
            val resId = imageView.context.resources.getIdentifier("preview_$theme_id",
                    "drawable",
                    imageView.context.packageName)

            Glide.with(imageView.context)
                    .asDrawable()
                    .load(ContextCompat.getDrawable(imageView.context, resId))
                    .placeholder(ContextCompat.getDrawable(imageView.context, R.drawable.loading))
                    .into(imageView)

        } else {

            // Any other theme loads from preview_path, showing the loading drawable until the
            // image arrives.
            Glide.with(imageView.context)
                    .load(preview_path)
                    .placeholder(ContextCompat.getDrawable(imageView.context, R.drawable.loading))
                    .into(imageView)
        }
    }


    fun shouldSendLikeToFirebase(context: Context): Boolean {

        // Looks up the same <theme_id>_LIKED key that setLikeForTheme writes.
        return !spHasKey(context, "${theme_id}_LIKED")

    }

    fun setLikeForTheme(context: Context) {

        // Only the in-memory flag and the preference change here; the database row keeps its old
        // value until a DAO update such as updateIsThemeLiked writes it.
        liked = !liked

        spPutBoolean(context, "${theme_id}_LIKED", liked)


    }


    fun getTagsAsString(): String{

        // Uses the default ", " separator, e.g. tags [a, b] give "a, b".
        return tag_list.joinToString()
    }

    override fun toString(): String {
        // Also reads tag_list[0], so an empty tag list throws here too.
        return "$position_in_list keyboard: $theme_id\ncategory: ${tag_list[0]}\ntype: ${shop_id}\nprice: $price\nliked: $liked\npreview: ${preview_path}"
    }

    fun printColors(){
        logv("$font_color, $popup_panel_start_color, $popup_panel_end_color", "colors: ")
    }


    fun isThemeDownloaded(context: Context): Boolean {

        // Every asset below is looked up in this folder, e.g. filesDir/themes/blue for theme_id
        // "blue".
        val themesPath = context.filesDir.absolutePath + "/themes/" + theme_id
        // Check if regular buttons exist
        val btn_key_normal = File(themesPath, "$btnKeyNormal$btnExtension").exists()
        val btn_key_click = File(themesPath, "$btnKeyPressed$btnExtension").exists()
        val btn_medium_normal = File(themesPath, "$btnMediumNormal$btnExtension").exists()
        val btn_medium_click = File(themesPath, "$btnMediumPressed$btnExtension").exists()
        val btn_medium_selected = File(themesPath, "$btnMediumSticky$btnExtension").exists()
        val btn_space_normal = File(themesPath, "$btnSpaceNormal$btnExtension").exists()
        val btn_space_click = File(themesPath, "$btnSpacePressed$btnExtension").exists()

        // Ids starting with gif_ expect bg.gif and bg_landscape.gif; all others expect bg.jpg and
        // bg_landscape.jpg.
        val isGif = theme_id.startsWith("gif_")


        val backgroundExists = File(themesPath,
                background + if (!isGif) backgroundExtension else backgroundGifExtension)
                .exists()

        val backgroundLandscapeExists = File(themesPath,
                "${backgroundLandscape}${if (!isGif) backgroundExtension else backgroundGifExtension}")
                .exists()

        // Every check has already run above, so this is just the AND of nine flags; one missing
        // file gives false.
        val allFilesExist = btn_key_normal
                .and(btn_key_click)
                .and(btn_medium_normal)
                .and(btn_medium_click)
                .and(btn_medium_selected)
                .and(btn_space_normal)
                .and(btn_space_click)
                .and(backgroundExists)
                .and(backgroundLandscapeExists)

        logv("$theme_id -> $allFilesExist")

        return allFilesExist
    }




}
