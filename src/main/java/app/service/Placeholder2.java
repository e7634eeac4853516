/*
 * Empty package-private class with no members or behavior of its own.
 */
package app.service;

final class Placeholder2 {
}
