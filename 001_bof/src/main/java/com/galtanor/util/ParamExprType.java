/*
 * Declares six plain constants without fields or methods, identified only by name and declaration
 * order.
 */
package com.galtanor.util;

public enum ParamExprType {
    SQL,
    OBJECT,
    CONSTLIST,
    FUNC,    
    MDX,        
    MEMBERTREE
    }
