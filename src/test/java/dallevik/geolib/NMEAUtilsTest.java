/*
 * Checks NMEAUtils' conversion between NMEA degrees-and-minutes values and signed decimal degrees,
 * the knots to km/h factor, and the command line that prints a lat, lon pair.
 */
package dallevik.geolib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class NMEAUtilsTest {

	@Test
	public void commandLinePrintsLatLonInDecimalDegrees() {
		PrintStream stdout = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf));
		try {
			// 4530.5 is 45 + 30.5/60 = 45.508333, and 00912.3456 is 9 + 12.3456/60 = 9.20576.
			NMEAUtils.main(new String[] { "4530.5", "00912.3456" });
		} finally {
			System.setOut(stdout);
		}
		String[] pair = buf.toString().trim().split(", ");
		assertEquals(45.508333, Double.parseDouble(pair[0]), 1e-6);
		assertEquals(9.205760, Double.parseDouble(pair[1]), 1e-6);
	}

	@Test
	public void convertsCoordinatesAndSpeed() {
		assertEquals(45.508333, NMEAUtils.dms2dd(4530.5f, "N"), 1e-6);
		assertEquals(-45.508333, NMEAUtils.dms2dd(4530.5f, "S"), 1e-6);
		// The full word West, not only W, must negate the result; 915 is 9 + 15/60 = 9.25.
		assertEquals(-9.25, NMEAUtils.dms2dd(915f, "West"), 1e-6);
		assertNull(NMEAUtils.dms2dd(null, "N"));
		// The round trip matches only to 1e-4 because the input is a float.
		assertEquals(4530.5, NMEAUtils.dd2dms(NMEAUtils.dms2dd(4530.5f, "N")), 1e-4);
		assertNull(NMEAUtils.dd2dms(null));
		// 10 knots × 1.852 = 18.52 km/h.
		assertEquals(18.52, NMEAUtils.knotsToKmh(10), 1e-9);
	}
}
