package processor;

import com.google.auto.value.AutoValue;
import com.google.common.collect.ImmutableSet;
import com.squareup.javapoet.c_2;

/**
 * Holds an ImmutableSet for each Android component type used in Hilt component processing.
 */
@AutoValue
public abstract class ComponentSets {
  /**
   * Each set holds a single element and is immutable, so these static fields can be shared freely
   * across all callers.
   */
  public static final ImmutableSet<c_2> activityComponents = 
      ImmutableSet.of(dagger.hilt.processor.internal.b_2.k);
  public static final ImmutableSet<c_2> fragmentComponents = 
      ImmutableSet.of(dagger.hilt.processor.internal.b_2.n);
  public static final ImmutableSet<c_2> viewComponents = 
      ImmutableSet.of(dagger.hilt.processor.internal.b_2.l);
  public static final ImmutableSet<c_2> serviceComponents = 
      ImmutableSet.of(dagger.hilt.processor.internal.b_2.m);
}
