package oracle.jdbc.driver;

import standin.H2StandInDriver;

/**
 * Stand-in for the Oracle thin driver: jdbc:oracle:thin:@HOST:PORT:SID goes to the H2 database SID
 * in Oracle mode.
 */
public class OracleDriver extends H2StandInDriver {
	static {
		register(new OracleDriver());
	}

	public OracleDriver() {
		super("jdbc:oracle:thin:", "^jdbc:oracle:thin:@.*:([^:]+)$", "Oracle");
	}
}
