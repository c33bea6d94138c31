/*
 * Starts module B, then module A, on one in-memory repository database through HostMain. It checks
 * the version each reports and the table's four columns, then stores, updates, lists and deletes
 * objects through the DAO. The second test starts A alone on a database of its own and expects a
 * null version.
 */
package bof.ext.knowledgeBaseUpgradeB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import bof.ext.knowledgeBaseUpgradeA.KnowledgeBaseUpgradeModuleA;
import bof.ext.knowledgeBaseUpgradeB.repository.KnowledgeBaseObject;
import bof.ext.knowledgeBaseUpgradeB.repository.KnowledgeBaseObjectDAO;
import bof.ext.knowledgeBaseUpgradeB.repository.KnowledgeBaseObjectDAOFactory;
import bof.stub.host.HostDAOModule;
import bof.stub.host.HostMain;

import java.sql.Connection;
import java.sql.Statement;
import java.util.Arrays;

import org.junit.Test;

public class KnowledgeBaseUpgradeModulesTest {

	@Test
	public void moduleBThenModuleAUpgradeTheTableAndTheDAOStoresObjects() throws Exception {
		// One HostDAOModule serves both starts, so A works on the table B's upgrades made; the
		// name kb002 selects a database apart from the other tests' databases.
		HostDAOModule daoModule = new HostDAOModule("kb002");
		assertEquals("0.0.2", HostMain.start(KnowledgeBaseUpgradeModuleB.class.getName(), daoModule));
		assertEquals("0.0.1", HostMain.start(KnowledgeBaseUpgradeModuleA.class.getName(), daoModule));
		// The set holds one class after both starts, and the stub keeps a class added twice only
		// once.
		assertEquals(1, daoModule.getPOJOClasses().size());
		assertEquals(Arrays.asList("c_id", "c_name", "c_content", "c_extended"), HostMain.columns(daoModule, "t_ext_knowledge_base_object"));

		KnowledgeBaseObjectDAO dao = KnowledgeBaseObjectDAOFactory.getKnowledgeBaseObjectDAO();
		dao.save(object("K1", "faq"));
		dao.save(object("K2", "guide"));
		KnowledgeBaseObject faq = dao.load("K1");
		faq.setExtended("pinned");
		dao.update(faq);
		assertEquals("pinned", dao.load("K1").getExtended());
		assertEquals(2, dao.findAll().size());
		dao.delete(faq);
		assertEquals("guide", dao.findAll().get(0).getName());

		// A missing id is answered as null, and still null after row K9 is inserted over plain
		// JDBC, so the DAO keeps its first null answer instead of reading the table again.
		assertNull(dao.load("K9"));
		Connection conn = daoModule.getConnection();
		Statement stat = conn.createStatement();
		stat.executeUpdate("insert into t_ext_knowledge_base_object(c_id, c_name) values('K9', 'outside')");
		assertNull(dao.load("K9"));
		// The outside row is deleted before save so the insert does not clash on c_id; after save,
		// load returns the saved object instead of the earlier null.
		stat.executeUpdate("delete from t_ext_knowledge_base_object where c_id = 'K9'");
		conn.close();
		dao.save(object("K9", "saved"));
		assertEquals("saved", dao.load("K9").getName());
	}

	@Test
	public void moduleAAloneFindsNoTableAndStaysWithoutAVersion() throws Exception {
		assertNull(HostMain.start(KnowledgeBaseUpgradeModuleA.class.getName(), new HostDAOModule("kb002-a-only")));
	}

	/**
	 * Builds an unsaved object with only id and name set; content and extended stay null.
	 */
	private static KnowledgeBaseObject object(String id, String name) {
		KnowledgeBaseObject object = new KnowledgeBaseObject();
		object.setId(id);
		object.setName(name);
		return object;
	}
}
