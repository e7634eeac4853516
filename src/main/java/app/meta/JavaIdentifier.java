/*
 * Its @Pattern demands a Java identifier start character, then any number of identifier part
 * characters.
 */
package app.meta;

@Pattern("\\p{javaJavaIdentifierStart}\\p{javaJavaIdentifierPart}*")
public @interface JavaIdentifier {}
