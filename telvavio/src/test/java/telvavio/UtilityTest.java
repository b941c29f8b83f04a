/*
 * Checks the static calls of utility and CODE_PAGE: the name list main prints, the stepping of
 * file names past taken ones, space replacement, directory creation and code pages round-tripping
 * between ids and strings.
 */
package telvavio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The public calls of utility and CODE_PAGE. */
class UtilityTest {
	@Test
	void mainPrintsTenNamesSteppedFromRobin() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// main prints to System.out, so output is captured and the original stream restored in
		// finally.
		System.setOut(new PrintStream(printed, true));
		try {
			utility.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// \R splits on any line break, whatever the platform.
		String[] lines = printed.toString().split("\\R");
		assertEquals(10, lines.length);
		assertEquals("Name = Robin.aaa", lines[0]);
		assertEquals("Name = Robin.aaj", lines[9]);
	}

	@Test
	void changeKeepsAValidNameAndStepsAnInvalidOnePastTakenNames() throws Exception {
		Vector<String> taken = new Vector<>();
		taken.add("ab1.TXU");
		taken.add("abcd.txt");
		// A valid name that is not taken comes back unchanged.
		assertEquals("abcd.txv", utility.change("abcd.txv", taken));
		// abcd.txt is valid but taken, so it steps to abcd.txu.
		assertEquals("abcd.txu", utility.change("abcd.txt", taken));
		// ab1.txt is invalid and steps to ab1.txu. That matches ab1.TXU without regard to case, so
		// it steps again to ab1.txv.
		assertEquals("ab1.txv", utility.change("ab1.txt", taken));
		// Stepping carries: z goes back to a and the letter before it moves up, so abz becomes
		// aca.
		assertEquals("x1.aca", utility.change("x1.abz", taken));
		// zzz wraps around to aaa.
		assertEquals("x1.aaa", utility.change("x1.zzz", taken));
		assertEquals("x1.aaa", utility.change("x1", taken));
		assertThrows(Exception.class, () -> utility.change(null, taken));
		assertThrows(Exception.class, () -> utility.change("x1", null));
	}

	@Test
	void namesSpacesAndDirectories(@TempDir Path dir) {
		assertTrue(utility.isValidName("abcd.txt"));
		assertFalse(utility.isValidName("ab1.txt"));
		assertFalse(utility.isValidName(null));
		// Spaces at either end are dropped and each inner space becomes an underscore.
		assertEquals("a_b__c", utility.replaceSpaces("  a b  c "));
		// Everything from the first dot on is cut, so report.tar.gz gives a report directory.
		String made = utility.createDir(dir.resolve("report.tar.gz").toString());
		assertEquals(dir.resolve("report").toString(), made);
		assertTrue(new File(made).isDirectory());
		// A plain file name gets its directory in the working directory (the module's, with target).
		assertEquals(new File("target").getAbsolutePath(), utility.createDir("target.txt"));
	}

	@Test
	void everyCodePageGoesBothWaysAndAnUnknownOneGivesNothing() throws Exception {
		// Every public int field must survive the trip id to string and back to id.
		for (Field field : CODE_PAGE.class.getFields())
			if (field.getType() == int.class) {
				int id = field.getInt(null);
				assertEquals(id, CODE_PAGE.getCodePageInt(CODE_PAGE.getCodePageString(id)), field.getName());
			}
		assertEquals(CODE_PAGE.UTF_8, CODE_PAGE.getCodePageInt("utf-8"));
		assertNull(CODE_PAGE.getCodePageString(437));
		assertEquals(-1, CODE_PAGE.getCodePageInt("EBCDIC"));
	}
}
