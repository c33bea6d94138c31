/*
 * Describes a parameter resource: its identity through IResource, a ParamValue for its value, its
 * ParamType, and a setter that records an error type and message.
 */
package bof.param;

import bof.repository.IObjectPoolNotifier;
import bof.repository.IResource;

import com.galtanor.expression.ParamValue;

public interface IParameter extends IResource, IObjectPoolNotifier {

	public String getId();
	
	public String getName();
	
	public String getAlias();
	
	/**
	 * OLAP参数的取值在连接池中的错误时调用
	 * @param errortype 错误类型
	 * @param message 取值路径
	 */
	public void setValue(String errortype, String message);

	/**
	 * 参数对应的ParamValue
	 */
	public ParamValue getParamValue();

	/**
	 * 参数类型
	 */
	public ParamType getParamType();
}
