/*
 * Declares resource lookups by id: strings, formatted strings, colours, plurals and string arrays.
 * It also has a lookup from a name to a string id, which takes a default id.
 */
package com.zaldatra.presentation.core.helper

/**
 * Strings, colours and plurals from the app's resources, for code that holds no Context.
 */
interface ResourceProvider {
    fun getString(resId: Int): String
    fun getString(resId: Int, vararg formatArgs: Any): String
    fun getColor(resId: Int): Int
    fun getQuantityString(resId: Int, quantity: Int, vararg formatArgs: Any): String
    fun getStringArray(resId: Int): Array<String>
    fun getStringIdByIdentifier(resourceName: String, defaultValue: Int): Int
}
