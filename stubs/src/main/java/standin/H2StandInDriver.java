package standin;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in, not a real database driver: the part that the three driver stand-ins of stubs/ share.
 * The database servers can't run here, so each driver accepts its own URL form, takes the
 * database's name from it and hands on to the H2 database file of that name in the working
 * directory, in H2's compatibility mode for that server, with the user and password given. Host
 * and port are not used. A database that doesn't exist is refused, as a server would.
 */
public abstract class H2StandInDriver implements Driver {
	private final String prefix;
	private final Pattern databaseName;
	private final String mode;

	/** databaseName finds the database's name in a URL as its group 1. */
	protected H2StandInDriver(String prefix, String databaseName, String mode) {
		this.prefix = prefix;
		this.databaseName = Pattern.compile(databaseName);
		this.mode = mode;
	}

	/** Registers the driver with DriverManager, as loading a driver class does. */
	protected static void register(Driver driver) {
		try {
			DriverManager.registerDriver(driver);
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(prefix);
	}

	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url))
			return null;
		Matcher name = databaseName.matcher(url);
		if (!name.find())
			throw new SQLException("No database name in " + url);
		return org.h2.Driver.load().connect("jdbc:h2:./" + name.group(1) + ";MODE=" + mode + ";IFEXISTS=TRUE", info);
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion() {
		return 1;
	}

	public int getMinorVersion() {
		return 0;
	}

	public boolean jdbcCompliant() {
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
