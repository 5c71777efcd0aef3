package unnamed

val NoOpStringCallback: (String) -> Unit = { msg ->
}
