/*
 * Runs one admin session through four small services. It clears and reads system configs, clears
 * the executed-report pool and then all pools, and reads a business view's SQL. It also looks up a
 * calculated field, a data source and a field attribute in OLTP metadata. The pool clears are only
 * checked not to throw.
 */
package bof.sdk.service.systemconfig;

import static org.junit.Assert.assertEquals;

import bof.composite.IClearPoolCacheService;
import bof.sdk.ClientConnector;
import bof.sdk.StandIn;
import bof.sdk.service.businessview.BusinessViewService;
import bof.sdk.service.oltpmetadata.OltpMetadataService;
import bof.sdk.service.pool.PoolService;

import org.junit.Rule;
import org.junit.Test;

/**
 * System configs, connection pools, business view SQL and OLTP metadata.
 */
public class SmallServicesTest {
	@Rule
	public final StandIn standIn = StandIn.galtanor();

	@Test
	public void configsPoolsViewSqlAndOltpMetadata() throws Exception {
		ClientConnector conn = standIn.connect("admin", "manager");
		SystemConfigService configs = new SystemConfigService(conn);
		configs.clearCache();
		assertEquals("销售分析平台(演示)", configs.getSystemConfigs().get(1).getLongValue());

		PoolService pools = new PoolService(conn);
		pools.clearPoolByName(IClearPoolCacheService.EXECUTED_REPORT_POOL);
		pools.clearAllPools();

		// The ? placeholder stays in the returned text, so getSqlString gives the SQL without any
		// parameter filled in.
		assertEquals("select region, product, quantity, amount from t_sales where order_date >= ?",
				new BusinessViewService(conn).getSqlString("BV_SALES"));
		OltpMetadataService oltp = new OltpMetadataService(conn);
		assertEquals("amount / quantity", oltp.getCalcFieldById("CF_PRICE").getExpression());
		assertEquals("jdbc:hsqldb:mem:sales", oltp.getDataSource("DS_SALES").getUrl());
		assertEquals("DOUBLE", oltp.getFieldAttribute("TF_AMOUNT").getDataType());
	}
}
