package bof.sdk;

import bof.util.JSONUtil;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

/** 
 *   功能:  远程接口调用处 理器
 */ 

public class RemoteInvocationHandler implements InvocationHandler{
	private ClientConnector conn;
	private String service;
	/** 
	 * @param conn 已经连接好的ClientConnector
	 * @param service 服务名字
	 */ 
	public RemoteInvocationHandler(ClientConnector conn,String service) {
		if(conn == null){
			throw new IllegalArgumentException("ClientConnetor is null");
		}
		if(service == null) {
			throw new IllegalArgumentException("Service nam is null");
		}
		this.conn = conn;
		this.service = service;
	}
	/**
	 *代理类也支持toString方法调用，但该方法会返回此Handler相关内容 
	 *@see java.lang.reflect.InvocationHandler#invoke(java.lang.Object, java.lang.reflect.Method, object [])
	 */
	public Object invoke(Object proxy, Method method, Object[] args)
			throws Throwable {
		// Matched by name only, so any interface method called toString, whatever its parameters,
		// is answered locally and never sent.
		if(method.getName().equals("toString")){
			return "This is the RemoteInvocationHandler for: "+this.service;
		}
		// The proxy passes null for methods with no parameters; an empty array keeps the remote
		// call uniform.
		if(args==null){
			args = new Object[0];
		}
		InvokeResult iret = this.conn.remoteInvoke(this.service,
				method.getName(), args);
		if(iret==null){
			return null;
		}
		// A call the server refuses or fails is reported with the server's message.
		if(!iret.isSucceed()){
			throw new RemoteException(this.service + "." + method.getName() + ": "
					+ iret.getOriginalResult().optString("message"));
		}
		Object json = iret.getResult();//返回值的 JSON表示
		// A missing result gives null even for primitive return types, where the proxy then throws
		// NullPointerException.
		if(json==null){
			return null;
		}
		Class targetClass = method.getReturnType();//返回值的类型
		Type genericType =  method.getGenericReturnType();
		// The generic type is passed so element types of List or Map returns can be converted, not
		// just the raw class.
		return JSONUtil.jsonToObject(json, targetClass, genericType);
	}
}
