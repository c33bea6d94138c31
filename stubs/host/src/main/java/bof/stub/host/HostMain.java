/*
 * Stand-in for the host's start of plug-in modules, which is not part of this project: it creates
 * each module, hands it the DAO module, activates it and runs its upgrades, then prints what that
 * did to the repository database.
 */
package bof.stub.host;

import bof.framework.IModule;
import bof.repository.IDAOModule;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Table;

/**
 * Starts the modules named by class, in order, then prints each module's version and the columns
 * of the tables of the persistent classes they registered.
 */
public class HostMain {

	/**
	 * Creates the module by its getInstance(), gives it the DAO module, activates it and runs its
	 * upgrades; returns the module's version.
	 */
	public static String start(String moduleClass, HostDAOModule daoModule) throws Exception {
		IModule module = (IModule) Class.forName(moduleClass).getMethod("getInstance").invoke(null);
		module.getClass().getMethod("setDaoModule", IDAOModule.class).invoke(module, daoModule);
		module.activate();
		return new ModuleUpgrader(daoModule).upgrade(module);
	}

	/**
	 * The table's column names, lower case, in table order.
	 */
	public static List<String> columns(HostDAOModule daoModule, String table) throws Exception {
		List<String> columns = new ArrayList<String>();
		Connection conn = daoModule.getConnection();
		try {
			ResultSet rs = conn.getMetaData().getColumns(null, null, table.toUpperCase(), null);
			while (rs.next()) {
				columns.add(rs.getString("COLUMN_NAME").toLowerCase());
			}
			rs.close();
		} finally {
			conn.close();
		}
		return columns;
	}

	public static void main(String[] args) throws Exception {
		if (args.length == 0) {
			System.err.println("usage: HostMain <module class> ...");
			System.exit(2);
		}
		HostDAOModule daoModule = new HostDAOModule("repository");
		for (String moduleClass : args) {
			System.out.println(moduleClass + " version " + start(moduleClass, daoModule));
		}
		for (Class<?> pojoClass : daoModule.getPOJOClasses()) {
			String table = pojoClass.getAnnotation(Table.class).name();
			System.out.println(table + " columns " + columns(daoModule, table));
		}
	}
}
