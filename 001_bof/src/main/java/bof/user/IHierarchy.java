/*
 * Empty interface that only names a type.
 */
package bof.user;

public interface IHierarchy {
}
