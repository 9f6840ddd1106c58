/*
 * Extension functions on Context that read display size, system dimension and boolean resources,
 * theme attributes and notification settings, and wrap toast and activity launching. Screen
 * content height subtracts the status bar height, and the navigation bar height when hasNavBar
 * reports one, from the real display height that getSize fills in. System dimensions are looked up
 * by name in the android package through getItemHeightByIdentifier, which yields 0 for an unknown
 * name.
 */
package com.valneZa.epaper.misc.extensions.android

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.DisplayMetrics
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import ch.brivetro.digital.R
import com.valneZa.epaper.misc.helpers.L
import kotlin.math.roundToInt

/**
 * Scales by densityDpi over the 160 dpi baseline and truncates. For example, at 480 dpi, 10 dp
 * gives 30 px.
 */
fun Context.convertDpToPixels(dp: Int): Int {
     var displayMetrics = resources.displayMetrics
     return (dp * (displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat())).toInt();
}

/**
 * This is the inverse of convertDpToPixels but rounds instead of truncating. For example, at 420
 * dpi, 100 px gives 38 dp.
 */
fun Context.convertPxToDP(px: Int): Int {
     var displayMetrics = resources.displayMetrics
     return (px / (displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat())).roundToInt();
}

fun Context.getColorCompat(@ColorRes resource: Int) =
        ContextCompat.getColor(this, resource)

fun Context.getColorString(resource: Int): String {
    val color = ContextCompat.getColor(this, resource)
    // Masking with 0xFFFFFF drops the alpha byte, so only six hex digits of RGB remain.
    return "#%06X".format(0xFFFFFF and color)

}

private fun Context.getItemHeightByIdentifier(identifier: String): Int {
    val resourceId = resources.getIdentifier(identifier, "dimen", "android")
    // getIdentifier returns 0 for an unknown name, which then yields a height of 0.
    return if (resourceId > 0)
        resources.getDimensionPixelSize(resourceId)
    else
        0
}

fun Context.getScreenContentHeight(): Int {
    return getScreenHeight() - getStatusBarHeight() - getSoftwareNavigationBarHeight()
}

fun Context.getScreenHeight(): Int {
    val size = Point()
    getSize(size)
    return size.y
}

fun Context.getScreenWidth(): Int {
    val size = Point()
    getSize(size)
    return size.x
}

private fun Context.getSize(outSize: Point) {
    val manager = getSystemService(Context.WINDOW_SERVICE) as? WindowManager
    // getRealSize includes system decorations, so it reports the full display; older versions fall
    // back to getSize. A null window manager leaves outSize at 0,0.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        manager?.defaultDisplay?.getRealSize(outSize)
    } else {
        manager?.defaultDisplay?.getSize(outSize)
    }
}

fun Context.getSoftwareNavigationBarHeight(): Int {
    return if (hasNavBar())
        getItemHeightByIdentifier("navigation_bar_height")
    else 0
}

fun Context.getStatusBarHeight(): Int {
    return getItemHeightByIdentifier("status_bar_height")
}

fun Context.getStringByName(resName: String, default: String) : String {
    val resId = resources.getIdentifier(resName, "string", packageName)
    return if(resId == 0) default else getString(resId)
}

fun Context.getTintedDrawable(@DrawableRes drawableResId: Int, @ColorRes colorResId: Int): Drawable? {
    var drawable = ContextCompat.getDrawable(this, drawableResId)

    if (drawable != null) {
        drawable = DrawableCompat.wrap(drawable)
        // mutate gives this drawable its own state, so the tint does not spread to other drawables
        // loaded from the same resource.
        DrawableCompat.setTint(drawable.mutate(), ContextCompat.getColor(this, colorResId))
    }
    return drawable
}

fun Context.getToolbarHeight(): Int {
    val typedArray = obtainStyledAttributes(intArrayOf(R.attr.actionBarSize))
    // Returns -1 when the theme does not define actionBarSize.
    val toolbarHeight = typedArray.getDimensionPixelSize(0, -1)
    // The TypedArray must be recycled once read and not used afterwards.
    typedArray.recycle()
    return toolbarHeight
}

fun Context.hasNavBar(): Boolean {
    val id = resources.getIdentifier("config_showNavigationBar", "bool", "android")
    return if (id > 0) {
        resources.getBoolean(id)
    } else { // Check for keys
        val hasMenuKey = ViewConfiguration.get(this).hasPermanentMenuKey()
        val hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
        !hasMenuKey && !hasBackKey
    }
}

fun Context.isPushAllowedBySystem(): Boolean {
    return NotificationManagerCompat.from(this).areNotificationsEnabled()
}

fun Context.isValidContextForDisplayingUI(): Boolean {
    if (this is Activity) {
        // isDestroyed exists only from API 17, so older versions rely on isFinishing alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed) {
            return false
        }

        if (isFinishing) {
            return false
        }
    }
    // Contexts that are not an Activity are always treated as valid.
    return true
}

fun Context.showShortToastMessage(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Context.startActivitySafe(intent: Intent) {
    try {
        startActivity(intent)
    }
    catch (exception: ActivityNotFoundException) {
        L.printStackTrace(exception)
    }
}
