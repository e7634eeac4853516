package app.results;

/**
 * Internal marker class without members.
 */
final class SyntheticToken {}
