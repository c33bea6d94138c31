/*
 * Exposes the repository database settings: type, database and server names, credentials, a max
 * count, a validation query and connection info.
 */
package bof.repository;

import bof.connectionpool.IConnectionInfo;
import bof.util.DBType;

public interface IRepository {
	public DBType getDatabaseType();

	public String getDatabaseName();

	public String getServerName();

	public String getUsername();

	public String getPass();
	
	public int getMaxCount();
	
	public String getValidationQuery();
	
	public IConnectionInfo getConnectionInfo();
}
