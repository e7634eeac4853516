/*
 * Generic callback whose single method receives a LifecycleDelegate of the bound type T.
 */
package app.ralredex;

import app.annotations.ApiAnnotations;
import app.annotations.KeepAnnotation;

@ApiAnnotations.Keep
public interface DelegateResultCallback<T extends LifecycleDelegate> {
  @ApiAnnotations.Keep void onResult(@KeepAnnotation T delegate);
}
