/*
 * Demonstrates removing the user and group made by CreateUserDemo: it looks each one up by name to
 * get its id, deletes the user before the group, and closes the connection in finally.
 */
package bof.sdk.demo;

import bof.sdk.ClientConnector;
import bof.sdk.user.UserManagerFactory;
import bof.usermanager.IUserManagerModule;

public class DeleteUserDemo {
	private static final String GALTANOR_URL = "http://localhost:8080/galtanor";
	private static final String USERNAME = "admin";
	private static final String PASSWORD = "manager";

	@SuppressWarnings("unchecked")
	public static void main(String[] args) {
		ClientConnector connector = new ClientConnector(GALTANOR_URL);
		connector.open(USERNAME, PASSWORD);// 使用用户名密码方式登录
		IUserManagerModule service = UserManagerFactory.getInstance().createServiceStub(connector);// 创建SDK摸块对象
		try {
			// The lookups run right before each delete, so these names must match the ones used at
			// creation.
			String userId = service.getUserByName("name").getId();
			if(!userId.equals(null))
			service.deleteUser(userId);// 删除用户
			String groupId = service.getGroupByName("groupName").getId();
			if(!groupId.equals(null))
			service.deleteGroup(groupId);// 删除用户组
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			connector.close();//关闭连接
		}
	}
}
