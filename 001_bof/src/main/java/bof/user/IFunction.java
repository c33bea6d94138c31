/*
 * Declares no methods of its own; it only narrows IResource.
 */
package bof.user;

import bof.repository.IResource;

public interface IFunction extends IResource {
}
