/*
 * Empty class that serves only as a type.
 */
package bof.olap.meta;

public class LevelSetting {
}
