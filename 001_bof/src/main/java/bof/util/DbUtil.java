package bof.util;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * 数据库对象工具
 */
public class DbUtil {

	private DbUtil() {
	}

	/**
	 * Closes whichever of the three objects is not null, result set first; a failure to close one
	 * does not keep the others open.
	 */
	public static void closeDBObject(ResultSet rs, Statement stat, Connection conn) {
		// Close errors are dropped, so this never throws SQLException and always reaches the
		// connection.
		try {
			if (rs != null)
				rs.close();
		} catch (SQLException e) {
		}
		try {
			if (stat != null)
				stat.close();
		} catch (SQLException e) {
		}
		try {
			if (conn != null)
				conn.close();
		} catch (SQLException e) {
		}
	}
}
