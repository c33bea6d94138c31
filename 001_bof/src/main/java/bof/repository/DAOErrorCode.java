/*
 * Error codes for the DAO layer; toString returns a message looked up by the constant's name
 * through a MessageHelper bound to this class.
 */
package bof.repository;

import bof.util.MessageHelper;

public enum DAOErrorCode {
	CONNECTION_POOL_NOT_INITIAL,
	
	DAO_ID_IS_NULL,

	HIBERNATE_EXCEPTION,
	
	POJO_CLASS_ERROR,
	
	REPOSITORY_UNSUPPORT_TYPE,
	
	UPGRADE_FAIL;
	   
    private static final MessageHelper helper = MessageHelper.getInstance(DAOErrorCode.class);    
    @Override
    public String toString() {
        return helper.getMessage(this.name());
    }
}
