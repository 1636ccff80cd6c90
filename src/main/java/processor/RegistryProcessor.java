/*
 * Annotation processor that merges the four ComponentSets when its class loads and creates an
 * empty multimap in its constructor.
 */
package processor;

import com.google.auto.service.AutoService;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ImmutableSet;

import javax.annotation.processing.Processor;

/**
 * AutoService generates the service registration that lets the compiler find this processor
 * through ServiceLoader.
 */
@AutoService(Processor.class)
public final class RegistryProcessor 
    extends dagger.hilt.processor.internal.BaseProcessor {

  // Combines all component sets; the result is not kept.
  static {
    // Reading these fields forces ComponentSets to initialize before this class finishes loading.
    ImmutableSet.builder()
        .addAll(ComponentSets.activityComponents)
        .addAll(ComponentSets.fragmentComponents)
        .addAll(ComponentSets.viewComponents)
        .addAll(ComponentSets.serviceComponents)
        .build();
  }
  
  public RegistryProcessor() {
    ArrayListMultimap.create();
  }
}
