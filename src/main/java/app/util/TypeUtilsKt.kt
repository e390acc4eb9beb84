package app.util

/** Reads a value typed as the reified [T]. */
private inline fun <reified T : Any> TypedReader.readAs() = read(T::class.java)
