/*
 * Keeps a fixed table that turns US subdivision codes such as "US-OH" into display names like
 * "Ohio", built once when the class loads. The table holds nineteen states. A lookup for any other
 * code, for example "US-CA", finds no entry, and Map.get returns null.
 */
package com.zaldatra.domain.data;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * Kotlin's mapOf keeps insertion order, so iterating yields the states in the order written.
 */
public final class UsStateNames {
  // Subdivision code (e.g. "US-NJ") to the state's display name.
  public static final Map<String, String> stateNamesByCode = MapsKt.mapOf(TuplesKt.to("US-MA", "Massachusetts"), TuplesKt.to("US-WV", "West Virginia"), TuplesKt.to("US-PA", "Pennsylvania"), TuplesKt.to("US-NY", "New York"), TuplesKt.to("US-CO", "Colorado"), TuplesKt.to("US-IN", "Indiana"), TuplesKt.to("US-NJ", "New Jersey"), TuplesKt.to("US-AZ", "Arizona"), TuplesKt.to("US-VA", "Virginia"), TuplesKt.to("US-LA", "Louisiana"), TuplesKt.to("US-TN", "Tennessee"), TuplesKt.to("US-MI", "Michigan"), TuplesKt.to("US-NV", "Nevada"), TuplesKt.to("US-OH", "Ohio"), TuplesKt.to("US-MD", "Maryland"), TuplesKt.to("US-ME", "Maine"), TuplesKt.to("US-WY", "Wyoming"), TuplesKt.to("US-IL", "Illinois"), TuplesKt.to("US-IA", "Iowa"));
}
