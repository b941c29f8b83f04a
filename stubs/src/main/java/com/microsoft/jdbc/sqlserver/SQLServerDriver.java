package com.microsoft.jdbc.sqlserver;

import standin.H2StandInDriver;

/**
 * Stand-in for the SQL Server driver: jdbc:microsoft:sqlserver://HOST:PORT;DatabaseName=NAME; goes
 * to the H2 database NAME in SQL Server mode.
 */
public class SQLServerDriver extends H2StandInDriver {
	static {
		register(new SQLServerDriver());
	}

	public SQLServerDriver() {
		super("jdbc:microsoft:sqlserver:", "(?i);DatabaseName=([^;]+)", "MSSQLServer");
	}
}
