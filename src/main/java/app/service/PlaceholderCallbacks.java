/*
 * An Observer implementation that declares no members of its own.
 */
package app.service;

final class PlaceholderCallbacks implements Observer {
}
