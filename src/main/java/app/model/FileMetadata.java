package app.model;

/** Kotlin file metadata kept on classes compiled from Kotlin. */
public @interface FileMetadata {
    int k() default 1;

    int[] mv() default {};

    String[] d1() default {};

    String[] d2() default {};

    int xi() default 0;
}
