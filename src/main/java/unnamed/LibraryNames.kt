package unnamed

typealias ImageLoader = com.bumptech.glide.Glide
typealias PictureLoader = com.bumptech.glide.Glide
typealias ImageFormat = com.bumptech.glide.load.DecodeFormat
typealias PictureDecodeFormat = com.bumptech.glide.load.DecodeFormat
typealias CirclePictureTransformation = CircleCropTransformation
