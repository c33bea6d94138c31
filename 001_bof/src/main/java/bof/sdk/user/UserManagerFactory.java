/*
 * Builds client stubs for the user-manager interface through one lazily created shared factory;
 * each stub is a dynamic proxy.
 */
package bof.sdk.user;

import bof.sdk.ClientConnector;
import bof.sdk.RemoteInvocationHandler;
import bof.usermanager.IUserManagerModule;

import java.lang.reflect.Proxy;

public class UserManagerFactory {
	private static UserManagerFactory instance;

	public static UserManagerFactory getInstance() {
		if (null == instance) instance = new UserManagerFactory();
		return instance;
	}

	private UserManagerFactory() {
	}

	/**
	 * Every call on the returned proxy goes to a RemoteInvocationHandler holding conn and the
	 * "UserService" name; each call builds a fresh stub.
	 */
	public IUserManagerModule createServiceStub(ClientConnector conn) {
		return (IUserManagerModule) Proxy.newProxyInstance(IUserManagerModule.class.getClassLoader(),
				new Class[] { IUserManagerModule.class }, new RemoteInvocationHandler(conn, "UserService"));
	}
}
