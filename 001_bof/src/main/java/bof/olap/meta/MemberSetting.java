/*
 * Empty class: it has no fields and no methods.
 */
package bof.olap.meta;

public class MemberSetting {
}
