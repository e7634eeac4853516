package app.util;

@ApiAnnotations.Keep
@ApiHidden
public class Constants {

  private Constants() {
  }
}
