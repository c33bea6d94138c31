package bof.util;

/**
 * 用户级别
 */
public class UserLevel {
}
