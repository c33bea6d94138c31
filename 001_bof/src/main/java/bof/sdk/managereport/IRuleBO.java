/*
 * Read-only rule entry that validateReport returns, naming a metric, an attribute and an allowed
 * error.
 */
package bof.sdk.managereport;

public interface IRuleBO {
    String getId();
    String getContent();
    String getName();
    String getMetric();
    String getAttribute();
    Double getAllowError();
}
