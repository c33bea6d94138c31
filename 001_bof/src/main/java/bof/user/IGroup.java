/*
 * Adds nothing to IResource; it only gives groups their own type.
 */
package bof.user;

import bof.repository.IResource;

public interface IGroup extends IResource {
}
