/*
 * Declares no methods, so implementing it only marks a type, as IParameter does.
 */
package bof.repository;

public interface IObjectPoolNotifier {

}
