package unnamed

import android.widget.ImageView

class ImageViewLoaderFunction(private val imageView: ImageView, private val circleCrop: Boolean) : Function2<String, Int, Unit> {

    override fun invoke(url: String, placeholder: Int) {
        val requestBuilder = PictureLoader.with(imageView).load(url)
        if (circleCrop) {
            requestBuilder.transform(CirclePictureTransformation())
        }
        requestBuilder.format(PictureDecodeFormat.PREFER_RGB_565)
        requestBuilder.placeholder(placeholder)
        requestBuilder.into(imageView)
    }

    fun loadImage(url: String?, placeholder: Int) = invoke(url ?: "", placeholder)

}
