/*
 * Asks the server, through the shared connector, for the SQL behind a business view. It invokes
 * the remote getSQLStringByBusinessViewId operation with the view id and casts the result to
 * String.
 */
package bof.sdk.service.businessview;

import bof.sdk.ClientConnector;
import bof.sdk.InvokeResult;

public class BusinessViewService {

    private ClientConnector connector;

    public BusinessViewService(ClientConnector connector) {
        super();
        this.connector = connector;
    }

    /**
     * 获取业务视图的sql
     *
     * @param bizViewId 业务视图Id
     * @return sql语句
     */
    public String getSqlString(String bizViewId) {
        InvokeResult result = this.connector.remoteInvoke("BusinessViewService", "getSQLStringByBusinessViewId",
                new Object[]{bizViewId});
        return (String) result.getResult();
    }

}
