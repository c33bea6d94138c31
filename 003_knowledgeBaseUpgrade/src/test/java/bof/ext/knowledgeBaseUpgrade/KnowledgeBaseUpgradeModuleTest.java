/*
 * Starts the knowledge-base upgrade module once for the class on database kb003. It then checks
 * the upgraded table's columns and the version recorded for the module. Next it runs the DAO
 * through save, load, update, ordered and plain listing, and delete. Both tests share that
 * database, and the second shows that a load of an unknown id keeps answering null until the id is
 * saved through the DAO.
 */
package bof.ext.knowledgeBaseUpgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import bof.ext.knowledgeBaseUpgrade.repository.KnowledgeBaseObject;
import bof.ext.knowledgeBaseUpgrade.repository.KnowledgeBaseObjectDAO;
import bof.ext.knowledgeBaseUpgrade.repository.KnowledgeBaseObjectDAOFactory;
import bof.stub.host.HostDAOModule;
import bof.stub.host.HostMain;

import java.sql.Connection;
import java.sql.Statement;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

public class KnowledgeBaseUpgradeModuleTest {
	private static HostDAOModule daoModule;

	@BeforeClass
	public static void startModule() throws Exception {
		daoModule = new HostDAOModule("kb003");
		assertEquals("0.0.3", HostMain.start(KnowledgeBaseUpgradeModule.class.getName(), daoModule));
	}

	@Test
	public void upgradedTableStoresObjectsThroughTheDAO() throws Exception {
		assertEquals(Arrays.asList("c_id", "c_name", "c_content", "c_extended"), HostMain.columns(daoModule, "t_ext_knowledge_base_object"));
		// getDBVersion is keyed by module package name; 0.0.3 matches what start returned.
		assertEquals("0.0.3", daoModule.getDBVersion().get("bof.ext.knowledgeBaseUpgrade"));

		KnowledgeBaseObjectDAO dao = KnowledgeBaseObjectDAOFactory.getKnowledgeBaseObjectDAO();
		dao.save(object("K1", "faq", "常见问题"));
		dao.save(object("K2", "guide", "使用指南"));
		KnowledgeBaseObject faq = dao.load("K1");
		assertEquals("常见问题", faq.getContent());
		faq.setExtended("{\"tags\":[\"help\"]}");
		dao.update(faq);
		assertEquals("{\"tags\":[\"help\"]}", dao.load("K1").getExtended());
		// findAllOrderByName sorts by name, so faq comes first; plain findAll also has guide at
		// index 1.
		assertEquals(Arrays.asList("faq", "guide"), Arrays.asList(dao.findAllOrderByName().get(0).getName(), dao.findAll().get(1).getName()));
		dao.delete(dao.load("K2"));
		assertEquals(1, dao.findAll().size());
	}

	@Test
	public void unknownIdIsAnsweredFromTheNullCacheUntilSaved() throws Exception {
		KnowledgeBaseObjectDAO dao = KnowledgeBaseObjectDAOFactory.getKnowledgeBaseObjectDAO();
		// K9 is first answered as null, and still null after a row is inserted over plain JDBC, so
		// the DAO holds on to the null answer.
		assertNull(dao.load("K9"));
		Connection conn = daoModule.getConnection();
		Statement stat = conn.createStatement();
		stat.executeUpdate("insert into t_ext_knowledge_base_object(c_id, c_name) values('K9', 'outside')");
		assertNull(dao.load("K9"));
		stat.executeUpdate("delete from t_ext_knowledge_base_object where c_id = 'K9'");
		conn.close();
		// Saving K9 after the outside row is deleted avoids a clash on c_id, and the load below
		// then returns the saved object.
		dao.save(object("K9", "saved", null));
		assertEquals("saved", dao.load("K9").getName());
	}

	/**
	 * Builds an unsaved object with id, name and content; extended stays null.
	 */
	static KnowledgeBaseObject object(String id, String name, String content) {
		KnowledgeBaseObject object = new KnowledgeBaseObject();
		object.setId(id);
		object.setName(name);
		object.setContent(content);
		return object;
	}
}
