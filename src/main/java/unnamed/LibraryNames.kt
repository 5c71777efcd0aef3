package unnamed

import io.reactivex.Observable
import io.reactivex.ObservableConverter

typealias StreamSource<T> = Observable<T>
typealias TickObservable<T> = Observable<T>
typealias WorkerSchedulers = io.reactivex.schedulers.Schedulers
typealias IoScheduler = io.reactivex.schedulers.Schedulers
typealias MainThreadSchedulers = io.reactivex.android.schedulers.AndroidSchedulers
typealias MainScheduler = io.reactivex.android.schedulers.AndroidSchedulers
typealias PlaybackEvent2 = io.reactivex.disposables.Disposable
typealias Consumer<T> = io.reactivex.functions.Consumer<T>
typealias ValueConsumer<T> = io.reactivex.functions.Consumer<T>
typealias ObservableSource<T> = io.reactivex.ObservableOnSubscribe<T>
typealias Emitter<T> = io.reactivex.ObservableEmitter<T>

typealias AutoDisposeBinder = com.uber.autodispose.AutoDispose
typealias BindLifecycle = com.uber.autodispose.AutoDispose
typealias LifecycleScopes = com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
typealias LifecycleProvider = com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

fun <T, R> Observable<T>.bindScope(converter: ObservableConverter<T, out R>): R = `as`(converter)

fun <T, R> Observable<T>.bindTo(converter: ObservableConverter<T, out R>): R = `as`(converter)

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
