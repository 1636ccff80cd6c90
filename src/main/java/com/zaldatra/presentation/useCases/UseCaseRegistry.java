/*
 * An empty final class that declares no fields or methods.
 */
package com.zaldatra.presentation.useCases;

public final class UseCaseRegistry {
}
