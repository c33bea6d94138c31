/*
 * Declares no methods beyond IResource; it only marks users as a type.
 */
package bof.user;

import bof.repository.IResource;

public interface IUser extends IResource {
}
