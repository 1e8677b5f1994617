/*
 * Resolves the keyboard's look for a theme name: key backgrounds with pressed and checked states,
 * the font color, the background image, a gif path and the popup gradient. Each getter first
 * checks the name against defaultThemes. Bundled themes map to app resources looked up by name,
 * using the name's last digit as suffix. Other names read files under filesDir/themes/<name>/ or
 * colors saved in preferences by setTheme. An exception anywhere in a getter falls back to the
 * theme 1 resources. For a downloaded theme, setTheme must run before the color getters, or the
 * "#ffffff" default passed to spGetString applies.
 */
package com.pribevel.master.keyboard.helpers.files

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.pribevel.master.keyboard.database.models.KeyboardThemeModel
import com.pribevel.master.keyboard.helpers.classes.StateDrawableBuilder
import com.pribevel.master.template.R

/**
 * Builds the regular key background from a normal and a pressed drawable. For "white_2" the suffix
 * is 2, so the resources btn_key_normal_2 and btn_key_click_2 are looked up by name.
 */
fun getBtnNormal(context: Context, theme: String?): Drawable {
    try {
        if(defaultThemes.contains(theme)){
            // The !! cannot fail here, because defaultThemes holds no null and so contains(null)
            // is false.
            val suffix = theme!!.takeLast(1).toInt()

            // getIdentifier returns 0 when no drawable of that name exists in this package.
            val btn_normal_id = context.resources.getIdentifier("btn_key_normal_" + suffix, "drawable", context.getPackageName())
            val btn_normal = VectorDrawableCompat.create(context.resources, btn_normal_id, null)

            val btn_click_id = context.resources.getIdentifier("btn_key_click_" + suffix, "drawable", context.getPackageName())
            val btn_click = VectorDrawableCompat.create(context.resources, btn_click_id, null)

            return StateDrawableBuilder()
                    .setNormalDrawable(btn_normal)
                    .setPressedDrawable(btn_click)
                    .build()
        }else{
            // createFromPath returns null for a missing file without throwing, so a downloaded
            // theme that lacks a file leaves that state out instead of using the fallback.
            val btn_normal = Drawable.createFromPath(context.filesDir.getPath() + "/themes/" + theme + "/btn_key_normal.png")
            val btn_click = Drawable.createFromPath(context.filesDir.getPath() + "/themes/" + theme + "/btn_key_click.png")
            return StateDrawableBuilder()
                    .setNormalDrawable(btn_normal)
                    .setPressedDrawable(btn_click)
                    .build()
        }
    }catch (e: Exception){
        // Any exception raised above ends here, and theme 1's bundled key drawables are used
        // instead.
        return StateDrawableBuilder()
                .setNormalDrawable(ContextCompat.getDrawable(context,R.drawable.btn_key_normal_1))
                .setPressedDrawable(ContextCompat.getDrawable(context,R.drawable.btn_key_click_1))
                .build()
    }
}

/**
 * Same lookup as getBtnNormal, but for the space bar, using btn_space_* resources and
 * btn_space_*.png files.
 */
fun getBtnSpace(context: Context, theme: String?): Drawable {
    try {
        if(defaultThemes.contains(theme)){
            val suffix = theme!!.takeLast(1).toInt()
            logv(suffix.toString())

            val btn_normal_id = context.resources.getIdentifier("btn_space_normal_" + suffix, "drawable", context.getPackageName())
            val btn_normal = VectorDrawableCompat.create(context.resources, btn_normal_id, null)

            val btn_click_id = context.resources.getIdentifier("btn_space_click_" + suffix, "drawable", context.getPackageName())
            val btn_click = VectorDrawableCompat.create(context.resources, btn_click_id, null)

            return StateDrawableBuilder()
                    .setNormalDrawable(btn_normal)
                    .setPressedDrawable(btn_click)
                    .build()

        }else{
            val btn_normal = Drawable.createFromPath(context.filesDir.getPath() + "/themes/" + theme + "/btn_space_normal.png")
            val btn_click = Drawable.createFromPath(context.filesDir.getPath() + "/themes/" + theme + "/btn_space_click.png")
            return StateDrawableBuilder()
                    .setNormalDrawable(btn_normal)
                    .setPressedDrawable(btn_click)
                    .build()
        }
    }catch (e: Exception){
        return StateDrawableBuilder()
                .setNormalDrawable(ContextCompat.getDrawable(context, R.drawable.btn_space_normal_1))
                .setPressedDrawable(ContextCompat.getDrawable(context, R.drawable.btn_space_click_1))
                .build()
    }
}

/**
 * Medium keys add a checked state, taken from btn_medium_selected_<n> for bundled themes or
 * btn_medium_selected.png otherwise.
 */
fun getBtnMedium(context: Context, theme: String?): Drawable {
    try {
        if(defaultThemes.contains(theme)){
            val suffix = theme!!.takeLast(1).toInt()

            val btn_normal_id = context.resources.getIdentifier("btn_medium_normal_" + suffix, "drawable", context.getPackageName())
            val btn_normal = VectorDrawableCompat.create(context.resources, btn_normal_id, null)
            val btn_click_id = context.resources.getIdentifier("btn_medium_click_" + suffix, "drawable", context.getPackageName())
            val btn_click = VectorDrawableCompat.create(context.resources, btn_click_id, null)
            val btn_selected_id = context.resources.getIdentifier("btn_medium_selected_" + suffix, "drawable", context.getPackageName())
            val btn_selected = VectorDrawableCompat.create(context.resources, btn_selected_id, null)

            return StateDrawableBuilder()
                    .setNormalDrawable(btn_normal)
                    .setPressedDrawable(btn_click)
                    .setCheckedDrawable(btn_selected)
                    .build()
        }else{
            val btn_normal = Drawable.createFromPath(context.filesDir.getPath() + "/themes/" + theme + "/btn_medium_normal.png")
            val btn_click = Drawable.createFromPath(context.filesDir.getPath() + "/themes/" + theme + "/btn_medium_click.png")
            val btn_selected = Drawable.createFromPath(context.filesDir.getPath() + "/themes/" + theme + "/btn_medium_selected.png")
            return StateDrawableBuilder()
                    .setNormalDrawable(btn_normal)
                    .setPressedDrawable(btn_click)
                    .setCheckedDrawable(btn_selected)
                    .build()
        }
    }catch (e: Exception){
        return StateDrawableBuilder()
                .setNormalDrawable(ContextCompat.getDrawable(context,R.drawable.btn_medium_normal_1))
                .setPressedDrawable(ContextCompat.getDrawable(context, R.drawable.btn_medium_click_1))
                .setCheckedDrawable(ContextCompat.getDrawable(context,R.drawable.btn_medium_selected_1))
                .build()
    }
}

/**
 * Returns a color int rather than a drawable. Bundled themes read the color theme_<n>_font_color,
 * e.g. theme_3_font_color for "white_3".
 */
fun getFontColor(context: Context, theme: String?): Int {
    try {
        if(defaultThemes.contains(theme)){
            val suffix = theme!!.takeLast(1).toInt()
            val fontColorID = context.resources.getIdentifier("theme_" + suffix + "_font_color", "color", context.packageName)
            // If no color of that name exists, the id is 0, getColor throws
            // Resources.NotFoundException, and the catch returns theme 1's font color.
            return ContextCompat.getColor(context, fontColorID)
        }else{
            // The saved color is used only for names outside defaultThemes; "#ffffff" applies when
            // nothing was saved.
            val colorCode = spGetString(context, SP_KEYBOARD_FONT_COLOR_KEY, "#ffffff")
            if (colorCode != null) {
                logv(colorCode, "boja: ")
            }
            // parseColor accepts #RRGGBB, #AARRGGBB and some color names. A malformed saved value
            // throws IllegalArgumentException, which also leads to the fallback.
            return Color.parseColor(colorCode)
        }
    }catch (e: Exception){
        return ContextCompat.getColor(context, R.color.theme_1_font_color)
    }
}

/**
 * The result may be null, because the file branch returns whatever createFromPath gives.
 */
fun getBackgroundForTheme(context: Context, theme: String?, orientation: Int): Drawable? {
    try {
        if(defaultThemes.contains(theme)){
            val suffix = theme!!.takeLast(1).toInt()
            // Only ORIENTATION_LANDSCAPE picks the landscape image; portrait and undefined
            // orientations both use the portrait one. Bundled names have no underscore before the
            // suffix, e.g. bg3 and bg_landscape3.
            if(orientation == Configuration.ORIENTATION_LANDSCAPE){
                val landscapeID = context.resources.getIdentifier("bg_landscape" + suffix, "drawable", context.packageName)
                return ContextCompat.getDrawable(context, landscapeID)
            }else{
                val portraitID = context.resources.getIdentifier("bg" + suffix, "drawable", context.packageName)
                return ContextCompat.getDrawable(context, portraitID)
            }
        }else {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                return Drawable.createFromPath(context.filesDir.getPath() + "/themes/" + theme + "/bg_landscape.jpg")
            } else {
                return Drawable.createFromPath(context.filesDir.getPath() + "/themes/" + theme + "/bg.jpg")
            }
        }
    }catch (e: Exception){
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return ContextCompat.getDrawable(context,R.drawable.bg_landscape1)
        } else {
            return ContextCompat.getDrawable(context, R.drawable.bg1)
        }
    }
}

/**
 * Only builds the path. It neither checks that the gif exists nor treats default themes
 * differently, so "white_1" yields a path under filesDir/themes/white_1/.
 */
fun getGifPathForTheme(context: Context, theme: String?, orientation: Int): String {
    try {
        if(orientation == Configuration.ORIENTATION_LANDSCAPE){
            return context.filesDir.getPath() + "/themes/" + theme + "/bg_landscape.gif"
        }else{
            return context.filesDir.getPath() + "/themes/" + theme + "/bg.gif"
        }
    }catch (e: Exception){
        return ""
    }
}

/**
 * Popup panel background: a rounded vertical gradient that runs from a top color to a bottom
 * color.
 */
fun getKeyboardPopupBackground(context: Context, theme: String?): Drawable {
    try {
        if(defaultThemes.contains(theme)){
            val suffix = theme!!.takeLast(1).toInt()
            val startColor: Int
            val endColor: Int

            // _5sdp comes from the sdp library's dimension resources, and getDimension returns it
            // in pixels for this device.
            val radius = context.resources.getDimension(com.intuit.sdp.R.dimen._5sdp)

            val startColorID = context.resources.getIdentifier("popup_gradient_" + suffix + "_top_color", "color", context.packageName)
            startColor = ContextCompat.getColor(context, startColorID)
            val endColorID = context.resources.getIdentifier("popup_gradient_" + suffix + "_bottom_color", "color", context.packageName)
            endColor = ContextCompat.getColor(context, endColorID)

            return createGradientDrawable(startColor, endColor, radius)

        }else{
            val radius = context.resources.getDimension(com.intuit.sdp.R.dimen._5sdp)
            // Both colors come from keys written by setTheme. Because both defaults are white, a
            // theme with nothing saved gets a flat white panel.
            val startColor = Color.parseColor(spGetString(context, SP_KEYBOARD_POPUP_TOP_COLOR_KEY, "#ffffff"))
            val endColor = Color.parseColor(spGetString(context, SP_KEYBOARD_POPUP_BOTTOM_COLOR_KEY, "#ffffff"))
            return createGradientDrawable(startColor,
                    endColor,
                    radius)
        }
    }catch (e: Exception){

        // The radius is computed again here because the try block's locals are out of scope.
        val radius = context.resources.getDimension(com.intuit.sdp.R.dimen._5sdp)
        val startColor = ContextCompat.getColor(context,
                R.color.popup_gradient_1_top_color)
        val endColor = ContextCompat.getColor(context,
                R.color.popup_gradient_1_bottom_color)

        return createGradientDrawable(startColor,
                endColor,
                radius)
    }
}

/**
 * cornerRadius is in pixels and applies to all four corners.
 */
fun createGradientDrawable(colorTop: Int, colorBottom: Int, cornerRadius: Float): GradientDrawable {
    val drawable = GradientDrawable()
    drawable.shape = GradientDrawable.RECTANGLE
    drawable.cornerRadius = cornerRadius
    drawable.colors = intArrayOf(colorTop, colorBottom)
    // LINEAR_GRADIENT with GradientDrawable's default TOP_BOTTOM orientation puts colorTop at the
    // top edge and colorBottom at the bottom.
    drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
    return drawable
}

/**
 * Saves a downloaded theme's colors for the getters above. Start and end colors land under the top
 * and bottom keys, which getKeyboardPopupBackground reads as its start and end colors.
 */
fun setTheme(context: Context, theme: KeyboardThemeModel){
    spPutString(context,SP_KEYBOARD_FONT_COLOR_KEY,theme.font_color)
    spPutString(context,SP_KEYBOARD_POPUP_TOP_COLOR_KEY,theme.popup_panel_start_color)
    spPutString(context,SP_KEYBOARD_POPUP_BOTTOM_COLOR_KEY,theme.popup_panel_end_color)
    // The theme id is stored under the literal key "pref_keyboard_layout", which is not defined
    // among the constants, so renaming it must be done here and wherever that key is read.
    spPutString(context,"pref_keyboard_layout",theme.theme_id)
}
