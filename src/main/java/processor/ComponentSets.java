/*
 * Provides one single-element ImmutableSet of Hilt component class names for each Android
 * component kind, as static constants that RegistryProcessor reads when it merges them.
 */
package processor;

import com.google.auto.value.AutoValue;
import com.google.common.collect.ImmutableSet;
import com.squareup.javapoet.ClassName;

import dagger.hilt.android.processor.internal.AndroidClassNames;

/**
 * Holds an ImmutableSet for each Android component type used in Hilt component processing.
 */
@AutoValue
public abstract class ComponentSets {
  /**
   * Each set holds exactly one ClassName from AndroidClassNames, and ImmutableSet keeps these
   * shared static instances unmodifiable for every reader.
   */
  public static final ImmutableSet<ClassName> activityComponents = 
      ImmutableSet.of(AndroidClassNames.ACTIVITY_COMPONENT);
  public static final ImmutableSet<ClassName> fragmentComponents = 
      ImmutableSet.of(AndroidClassNames.FRAGMENT_COMPONENT);
  public static final ImmutableSet<ClassName> viewComponents = 
      ImmutableSet.of(AndroidClassNames.VIEW_COMPONENT);
  public static final ImmutableSet<ClassName> serviceComponents = 
      ImmutableSet.of(AndroidClassNames.SERVICE_COMPONENT);
}
