/*
 * Reads the system locale list on each call, so a language change shows up on the next request.
 */
package locale

import android.os.LocaleList

/**
 * The Accept-Language value of the device: its languages as tags, most preferred first.
 */
object AcceptLanguageProvider {
    fun acceptLanguage(): String? = LocaleList.getDefault().toLanguageTags()
}
