/*
 * Adapts Glide to a (url, placeholder) function that loads the url into the held ImageView, with
 * an optional circle crop.
 */
package unnamed

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat

class ImageViewLoaderFunction(private val imageView: ImageView, private val circleCrop: Boolean) : Function2<String, Int, Unit> {

    override fun invoke(url: String, placeholder: Int) {
        val requestBuilder = Glide.with(imageView).load(url)
        if (circleCrop) {
            requestBuilder.transform(CircleCropTransformation())
        }
        // Asks Glide to prefer RGB_565, which uses 2 bytes per pixel instead of 4 and has no alpha
        // channel.
        requestBuilder.format(DecodeFormat.PREFER_RGB_565)
        requestBuilder.placeholder(placeholder)
        requestBuilder.into(imageView)
    }

    /**
     * A null url is turned into the empty string before the load.
     */
    fun loadImage(url: String?, placeholder: Int) = invoke(url ?: "", placeholder)

}
