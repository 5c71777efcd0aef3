package unnamed

typealias EventDispatcher = org.greenrobot.eventbus.EventBus
typealias Subscribe = org.greenrobot.eventbus.Subscribe
typealias EventHandler = org.greenrobot.eventbus.Subscribe
typealias hv = org.greenrobot.eventbus.Subscribe

object EventBus {
    @JvmStatic
    fun getDefault(): org.greenrobot.eventbus.EventBus = org.greenrobot.eventbus.EventBus.getDefault()

    val mBus: org.greenrobot.eventbus.EventBus
        get() = getDefault()

    fun a(): org.greenrobot.eventbus.EventBus = getDefault()
}

fun org.greenrobot.eventbus.EventBus.a(event: Any) = post(event)

typealias ImageLoader = com.bumptech.glide.Glide
typealias PictureLoader = com.bumptech.glide.Glide
typealias ImageFormat = com.bumptech.glide.load.DecodeFormat
typealias PictureDecodeFormat = com.bumptech.glide.load.DecodeFormat
typealias CirclePictureTransformation = CircleCropTransformation
