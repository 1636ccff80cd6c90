package d3;

/** Hilt's view-model creator entry point under the R8 name the generated files use. */
public interface d_2 extends dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
}
