/*
 * Read-only view of a metric, exposing its id, name and alias.
 */
package bof.sdk.managereport;

public interface IMetric {
    String getId();

    String getName();

    String getAlias();
}
