/*
 * Read-only view of a managed report and the table it maps to.
 */
package bof.sdk.managereport;

public interface IManageReport {
    String getId();

    String getName();

    String getAlias();

    String getDesc();

    String getMapTable();
}
