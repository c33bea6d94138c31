/*
 * Callback that receives objects that were updated or deleted; IDAOModule registers these
 * listeners.
 */
package bof.repository;

public interface IObjectPoolChangeListener {

	public void update(Object obj);
	
	public void delete(Object obj);

}
