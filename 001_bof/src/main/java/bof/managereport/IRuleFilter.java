package bof.managereport;

/**
 * An implementation is installed through IManageReportModule.setVerifyRuleFilter.
 */
public interface IRuleFilter {

	/**
	 * 规则过滤器 ，传经来 模板Id，和一个规则
	 * 检查是否需要执行这个规则 ，
	 * true：执行，false：跳过
	 * @param templateId
	 * @param rule
	 * @return
	 */
	public boolean accept(String templateId,IRule rule);
	/**
	 * 返回 规则 的类型
	 * @param rule
	 * @return
	 */
	public String getExtType(IRule rule);
	
	
}
