package processor;

import com.google.auto.value.AutoValue;
import com.google.common.collect.ImmutableSet;
import com.squareup.javapoet.ClassName;

/**
 * Holds an ImmutableSet for each Android component type used in Hilt component processing.
 */
@AutoValue
public abstract class ComponentSets {
  /**
   * Each set holds a single element and is immutable, so these static fields can be shared freely
   * across all callers.
   */
  public static final ImmutableSet<ClassName> activityComponents = 
      ImmutableSet.of(dagger.hilt.processor.internal.b_2.k);
  public static final ImmutableSet<ClassName> fragmentComponents = 
      ImmutableSet.of(dagger.hilt.processor.internal.b_2.n);
  public static final ImmutableSet<ClassName> viewComponents = 
      ImmutableSet.of(dagger.hilt.processor.internal.b_2.l);
  public static final ImmutableSet<ClassName> serviceComponents = 
      ImmutableSet.of(dagger.hilt.processor.internal.b_2.m);
}
