package app.service;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marker annotation, kept in the class file. */
@Retention(RetentionPolicy.CLASS)
public @interface ServiceApi {
}
