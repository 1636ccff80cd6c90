/*
 * Answers ResourceProvider lookups by delegating each one to the Resources of the given Context,
 * which are read once at construction. Plural, formatted and array lookups pass their arguments
 * through unchanged.
 */
package com.zaldatra.presentation.core.helper

import android.content.Context
import android.content.res.Resources

class ResourceProviderImpl(private val context: Context) : ResourceProvider {

    private val resources: Resources = context.resources

    override fun getString(resId: Int): String {
        return resources.getString(resId)
    }

    override fun getString(resId: Int, vararg formatArgs: Any): String {
        return resources.getString(resId, *formatArgs)
    }

    override fun getColor(resId: Int): Int {
        // Passing a null theme resolves the color without applying any theme attributes.
        return resources.getColor(resId, null)
    }

    override fun getQuantityString(resId: Int, quantity: Int, vararg formatArgs: Any): String {
        return resources.getQuantityString(resId, quantity, *formatArgs)
    }

    override fun getStringArray(resId: Int): Array<String> {
        return resources.getStringArray(resId)
    }

    override fun getStringIdByIdentifier(resourceName: String, defaultValue: Int): Int {
        var stringId =
            resources.getIdentifier(resourceName, "string", context.packageName)
        // getIdentifier returns 0 when the app package has no string resource with that name, so
        // an unknown name yields the caller's defaultValue.
        if (stringId == 0) stringId = defaultValue
        return stringId
    }
}
