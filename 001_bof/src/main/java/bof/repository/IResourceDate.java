/*
 * Creation and last-modified timestamps, which AbstractDAO sets on save and update.
 */
package bof.repository;

import java.util.Date;

public interface IResourceDate {

	Date getCreatedDate();

	Date getLastModifiedDate();

	void setCreatedDate(Date createdDate);

	void setLastModifiedDate(Date lastModifiedDate);
}
