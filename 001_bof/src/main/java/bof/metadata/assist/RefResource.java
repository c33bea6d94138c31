package bof.metadata.assist;

/**
 * 被引用的资源
 */
public class RefResource {
}
