/*
 * Read-only view of an attribute, exposing its id, name and alias.
 */
package bof.sdk.managereport;

public interface IAttribute {
    String getId();

    String getName();

    String getAlias();
}
