package bof.composite;

/**
 * 客户端打开资源时要执行的一次远程调用
 */
public class ClientRemoteInvoker {
}
