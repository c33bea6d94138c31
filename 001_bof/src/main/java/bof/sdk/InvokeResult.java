package bof.sdk;

import net.sf.json.JSONObject;

/**
 * 远程调用返回的结果的封装
 * 
 * 
 */
public class InvokeResult {
	/**
	 * Always read through null checks, since the constructor accepts a null object and every
	 * accessor here must tolerate it.
	 */
	private JSONObject originalResult;
	
	/**
	 * 通过原始JSON 来构造一个 InvokeResult对象
	 * @param obj
	 */
	public InvokeResult(JSONObject obj){
		this.originalResult = obj;
	}
	/**
	 * 获取返回值, 如果调用失败或出现异常，值为 null
	 */
	public Object getResult(){
		if(this.isSucceed()){
			try{
				return (this.originalResult != null) ? this.originalResult.get("result") : null;
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		return null ;
	}
	/**
	 * 获取原始调用结果
	 * 
	 * @return 原始JSONObject对象
	 */
	public JSONObject getOriginalResult(){
		return this.originalResult;
	}
	/**
	 * 调用是否成功, 即 retCode 为 0
	 * @return 调用是否成功
	 */
	public boolean isSucceed(){
		Object retCode = this.originalResult != null ? this.originalResult.get("retCode") : null;
		// Only an Integer zero counts as success; a Long zero or the string "0" from the parser
		// yields false.
		return retCode instanceof Integer && retCode.equals(new Integer(0));
	}
}
