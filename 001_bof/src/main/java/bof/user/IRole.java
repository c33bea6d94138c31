/*
 * Narrows IResource to a distinct type without adding any methods.
 */
package bof.user;

import bof.repository.IResource;

public interface IRole extends IResource {
}
