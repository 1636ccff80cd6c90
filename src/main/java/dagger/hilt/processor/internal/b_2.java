package dagger.hilt.processor.internal;

import com.squareup.javapoet.ClassName;

import dagger.hilt.android.processor.internal.AndroidClassNames;

/**
 * The Hilt compiler's names of the Android components, under the names ComponentSets reads.
 */
public final class b_2 {
    public static final ClassName k = AndroidClassNames.ACTIVITY_COMPONENT;
    public static final ClassName l = AndroidClassNames.VIEW_COMPONENT;
    public static final ClassName m = AndroidClassNames.SERVICE_COMPONENT;
    public static final ClassName n = AndroidClassNames.FRAGMENT_COMPONENT;
}
