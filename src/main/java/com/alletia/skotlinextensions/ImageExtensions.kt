/*
 * Loads images into ImageViews through Glide, optionally with a placeholder or with center-cropped
 * rounded corners, and reports the outcome through an optional callback. It also resizes, rotates
 * and saves bitmaps, and blends two colors. Each loader builds a RequestListener that logs and
 * calls onDone with true or false, then starts the request. Exceptions thrown while building the
 * request are logged, not rethrown. The resize helpers compute target dimensions and then call
 * scale.
 */
package com.alletia.skotlinextensions

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.math.roundToInt

// Tag
private const val TAG = "ImageExtensions"

/**
 * Load image from a url using Glide.
 */
fun ImageView.loadUrl(url: String, onDone: ((Boolean)->Unit)? = null) {
    try {
        dlog("Loading url $url",TAG)
        val requestListener = object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                e?.let {
                    elog(it, TAG)
                }
                onDone?.invoke(false)
                // Returning false lets Glide go on with its own failure handling, such as showing
                // an error drawable, after onDone has run.
                return false
            }
            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                dlog("Loaded $url",TAG)
                onDone?.invoke(true)
                // Returning false lets Glide set the drawable on the view itself.
                return false
            }
        }
        // onDone runs asynchronously when the request finishes, after this function has already
        // returned.
        Glide.with(this).load(url).addListener(requestListener).into(this)
    }catch (e: Exception){
        elog(e, TAG)
    }
}

/**
 * Load file
 */
fun ImageView.loadFileRoundedCorners(file: File, radiusDp : Int, onDone: ((Boolean)->Unit)? = null){
    try {
        dlog("Loading file $file",TAG)
        val requestListener = object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                e?.let {
                    elog(it, TAG)
                }
                onDone?.invoke(false)
                return false
            }
            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                dlog("Loaded $file",TAG)
                onDone?.invoke(true)
                return false
            }
        }
        // The MultiTransformation crops first and then rounds, so the corners are cut on the
        // cropped image. The radius is converted from dp to pixels through dpToPx.
        Glide.with(this).load(file)
            .centerCrop()
            .transform( MultiTransformation(listOf(CenterCrop(), RoundedCorners(dpToPx(context, radiusDp)))))
            .addListener(requestListener)
            .into(this)
    }catch (e: Exception){
        elog(e, TAG)
    }
}

/**
 * Load image with rounded corners from a url giving radius
 */
fun ImageView.loadUrlRoundedCorners(url: String, radiusDp : Int = 8, onDone: ((Boolean)->Unit)? = null){
    try {
        dlog("Loading url $url",TAG)
        val requestListener = object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                e?.let {
                    elog(it, TAG)
                }
                onDone?.invoke(false)
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                dlog("Loaded $url",TAG)
                onDone?.invoke(true)
                return false
            }
        }
        // Uses the same pipeline as loadFileRoundedCorners, but with a URL source and an 8 dp
        // default radius.
        Glide.with(this).load(url)
            .centerCrop()
            .transform( MultiTransformation(listOf(CenterCrop(), RoundedCorners(dpToPx(context, radiusDp)))))
            .addListener(requestListener)
            .into(this)
    }catch (e: Exception){
        elog(e, TAG)
    }
}

/**
 * Load image with placeholder
 */
fun ImageView.loadUrl(url: String, placeholder: Int, onDone: ((Boolean)->Unit)? = null){
    try {
        dlog("Loading url $url",TAG)
        val requestListener = object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                e?.let {
                    elog(it, TAG)
                }
                onDone?.invoke(false)
                return false
            }
            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                dlog("Loaded $url",TAG)
                onDone?.invoke(true)
                return false
            }
        }
        // The placeholder resource is shown while the request is running.
        Glide.with(this).load(url).placeholder(placeholder).addListener(requestListener).into(this)
    }catch (e: Exception){
        elog(e, TAG)
    }
}

/**
 * Scale bitmap to any size
 */
fun Bitmap.scale(width: Int, height: Int): Bitmap{
    // Filtering is off, so scaling picks the nearest pixels without smoothing. Aspect ratio is not
    // preserved.
    return Bitmap.createScaledBitmap(this,width,height,false)
}

fun Bitmap.resize(targetSize: Int): Bitmap{
    var width = -1
    var height = -1
    val baseWidth = this.width
    val baseHeight = this.height
    // Fits the longer side to targetSize and scales the other side by the same ratio, truncating
    // with toInt. Example: 400x200 with targetSize 100 gives 100x50, and 300x600 with targetSize
    // 200 gives 100x200.
    when{
        baseHeight > baseWidth -> {
            width = (targetSize*(baseWidth.toFloat()/baseHeight.toFloat())).toInt()
            height = targetSize
        }
        baseWidth > baseHeight -> {
            width = targetSize
            height = (targetSize*(baseHeight.toFloat()/baseWidth.toFloat())).toInt()
        }
        baseHeight == baseWidth -> {
            width = targetSize
            height = targetSize
        }
    }
    return scale(width,height)
}

fun Bitmap.resizeToWidth(targetWidth: Int): Bitmap{
    var height = -1
    val baseWidth = this.width
    val baseHeight = this.height
    // Height follows the original aspect ratio in every non-square case. Example: 400x300 with
    // targetWidth 200 gives a height of 200*0.75 = 150.
    when{
        baseHeight > baseWidth -> {
            height = (targetWidth*(baseHeight.toFloat()/baseWidth.toFloat())).toInt()
        }
        baseWidth > baseHeight -> {
            height = (targetWidth*(baseHeight.toFloat()/baseWidth.toFloat())).toInt()
        }
        baseHeight == baseWidth -> {
            height = targetWidth
        }
    }
    return scale(targetWidth,height)
}

fun Bitmap.resizeToHeight(targetHeight: Int): Bitmap{
    var width = -1
    val baseWidth = this.width
    val baseHeight = this.height
    // Width follows the original aspect ratio. Example: 300x400 with targetHeight 200 gives a
    // width of 200*0.75 = 150.
    when{
        baseHeight > baseWidth -> {
            width = (targetHeight*(baseWidth.toFloat()/baseHeight.toFloat())).toInt()
        }
        baseWidth > baseHeight -> {
            width = (targetHeight*(baseWidth.toFloat()/baseHeight.toFloat())).toInt()
        }
        baseHeight == baseWidth -> {
            width = targetHeight
        }
    }
    return scale(width,targetHeight)
}

/**
 * Rotate bitmap
 */
fun Bitmap.rotate(angle: Float): Bitmap {
    // postRotate turns around the origin. createBitmap maps the bitmap bounds through the matrix,
    // so 90 degrees on a 200x100 bitmap gives 100x200, and filtering smooths angles that are not
    // right angles.
    val matrix = Matrix().apply {
        postRotate(angle)
    }
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}

/**
 * Save as file
 */
fun Bitmap.save(folder: String, name: String, format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG, quality: Int = 90): File {
    // Get image data
    val bos = ByteArrayOutputStream()
    // The compressed bytes are built in memory first. Lossless formats such as PNG ignore quality.
    this.compress(format, quality, bos)
    // Create file
    val f = File(folder + File.separator + name)
    // createNewFile does nothing when the file already exists, and FileOutputStream then
    // overwrites it. It throws IOException when the folder does not exist.
    f.createNewFile()
    val fos = FileOutputStream(f)
    fos.write(bos.toByteArray())
    fos.close()
    return f
}

/**
 * Mix two colors
 */
fun Int.mixColor(secondColor: Int, ratio: Float = 0.5f): Int{
    val r = Color.red(this)
    val g = Color.green(this)
    val b = Color.blue(this)

    val secondR = Color.red(secondColor)
    val secondG = Color.green(secondColor)
    val secondB = Color.blue(secondColor)

    // Alpha is dropped and Color.rgb returns an opaque color. Each channel weights the receiver by
    // ratio and secondColor by 1 - ratio, then rounds. Example: red channels 255 and 0 with ratio
    // 0.25 give 255*0.25 + 0*0.75 = 63.75, which rounds to 64.
    return Color.rgb(r.average(secondR,ratio),g.average(secondG,ratio),b.average(secondB,ratio))
}

/**
 * Average between two values
 */
private fun Int.average(other: Int, offset: Float) = (this*offset + other*(1-offset)).roundToInt()
