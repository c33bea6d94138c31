/*
 * Exposes a user's name and password, as returned for local lookups.
 */
package bof.usermanager;

public interface IUserInfo {
	String getPassword();

	String getName();
}
