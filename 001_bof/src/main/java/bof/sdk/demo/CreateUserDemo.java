/*
 * Demonstrates creating a group and then a user inside it through the user manager proxy, logging
 * in with a fixed account and closing the connection in finally even when a call fails.
 */
package bof.sdk.demo;

import bof.sdk.ClientConnector;
import bof.sdk.user.UserManagerFactory;
import bof.usermanager.IUserManagerModule;

public class CreateUserDemo {
	private static final String GALTANOR_URL = "http://localhost:8080/galtanor";
	private static final String USERNAME = "admin";
	private static final String PASSWORD = "manager";

	@SuppressWarnings("unchecked")
	public static void main(String[] args) {
		// 使用用户名密码方式登录
		ClientConnector connector = new ClientConnector(GALTANOR_URL);
		connector.open(USERNAME, PASSWORD);
		// 创建SDK摸块对象
		IUserManagerModule service = UserManagerFactory.getInstance().createServiceStub(connector);
		try {
			// The id returned for the new group becomes the parent of the created user.
			String groupId = service.createGroup("groupName", "groupAlias", "groupDesc", "Group");// 创建用户组
			service.createUser(groupId, "name", "alias", "desc", "password", true);// 创建用户
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			connector.close();//关闭连接
		}
	}
}
