package app.ralredex;

import app.annotations.ApiAnnotations;
import app.annotations.KeepAnnotation;

@ApiAnnotations.Keep
public interface DelegateCallback2<T extends LifecycleDelegate> {
  @ApiAnnotations.Keep void onResult(@KeepAnnotation T delegate);
}
