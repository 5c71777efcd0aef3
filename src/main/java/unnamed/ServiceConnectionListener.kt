package unnamed

typealias ServiceConnectionListener = android.content.ServiceConnection
