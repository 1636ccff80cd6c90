/*
 * Declares an empty final class with no fields or methods of its own.
 */
package com.zaldatra.presentation.core;

public final class WHGApplication_ComponentTreeDeps {
}
