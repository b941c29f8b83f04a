package COM.ibm.db2.jdbc.app;

import standin.H2StandInDriver;

/**
 * Stand-in for the DB2 driver: jdbc:db2:NAME goes to the H2 database NAME in DB2 mode.
 */
public class DB2Driver extends H2StandInDriver {
	static {
		register(new DB2Driver());
	}

	public DB2Driver() {
		super("jdbc:db2:", "^jdbc:db2:(.+)$", "DB2");
	}
}
