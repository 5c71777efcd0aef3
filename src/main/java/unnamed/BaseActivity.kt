package unnamed

typealias BaseActivity = com.elritia.musicoco.app.RootActivity
