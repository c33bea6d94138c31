/*
 * Declares an interface with no methods.
 */
package bof.user;

public interface IGroupExp {
}
