/*
 * Runs Comuni.main on a gazetteer written to the fixed path it reads, then compares the SQL file
 * it writes: one insert per valid line, and none for the malformed last line.
 */
package dallevik.geolib;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

public class ComuniTest {

	@Test
	public void writesOneInsertPerLine() throws Exception {
		Files.write(new File("C:\\comuni.txt").toPath(), List.of(
			"040 012 12.0406 44.2227 Forlì",
			"015 192 9.2722 45.4333 San Donato Milanese",
			"066 049 13.3995 42.3498 L'Aquila",
			"bad"));
		Comuni.main(new String[0]);
		String insert = "insert into t_coordinate_comuni (codice_istat, nome, lon , lat) values ";
		assertEquals(List.of(
			insert + "('040012', 'FORLI''', 12.0406, 44.2227);",
			insert + "('015192', 'SAN DONATO MILANESE', 9.2722, 45.4333);",
			insert + "('066049', 'L''AQUILA', 13.3995, 42.3498);"),
			Files.readAllLines(new File("C:\\comuni.sql").toPath()));
	}
}
