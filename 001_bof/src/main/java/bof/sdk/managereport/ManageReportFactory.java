/*
 * Lazily created singleton that builds management-report proxies bound to a given connection.
 */
package bof.sdk.managereport;

import bof.sdk.ClientConnector;
import bof.sdk.RemoteInvocationHandler;

import java.lang.reflect.Proxy;

public class ManageReportFactory {
    private static ManageReportFactory instance;

    public static ManageReportFactory getInstance() {
        if (null == instance) {
            instance = new ManageReportFactory();
        }
        return instance;
    }

    private ManageReportFactory() {

    }

    /**
     * Each call returns a new proxy whose methods run through RemoteInvocationHandler against
     * ManageReportService on this connector; a null connector throws IllegalArgumentException.
     */
    public ISDKManageReportModule createServiceStub(ClientConnector conn) {
        return (ISDKManageReportModule) Proxy.newProxyInstance(ISDKManageReportModule.class.getClassLoader(),
                new Class[]{ISDKManageReportModule.class},
                new RemoteInvocationHandler(conn, "ManageReportService"));
    }
}
