/*
 * Empty marker class with no members, fields or behavior.
 */
package cz.garrolix.android;

public final class BaseApplication_ComponentTreeDeps {
}
