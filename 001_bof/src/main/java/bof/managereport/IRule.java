package bof.managereport;

/**
 * This is the minimal rule identity handed to IRuleFilter.accept alongside a template id.
 */
public interface IRule {

	
	/**
	 * 提供一个方法返回一个String 类型的 id
	 * @return
	 */
	public String getId();
	/**
	 * 提供一个方法返回一个 String 类型的 模板id
	 * @return
	 */
	public String getTemplateId(); 
}
