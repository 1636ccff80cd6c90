package kotlinx.coroutines.flow

/** The decompiled sources' names for StateFlow and SharingStarted.Eagerly. */
@Suppress("ClassName")
typealias u1<T> = StateFlow<T>

fun SharingStarted.Companion.a(): SharingStarted = SharingStarted.Eagerly
