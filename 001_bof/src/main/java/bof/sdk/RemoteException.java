/*
 * Unchecked exception carrying the message of a failed remote service call.
 */
package bof.sdk;

/**
 * Bof远程调用方法时抛出的异常
 * 
 */
@SuppressWarnings("serial")
public class RemoteException extends RuntimeException {
	public RemoteException(String msg){
        super(msg);
    }
}
