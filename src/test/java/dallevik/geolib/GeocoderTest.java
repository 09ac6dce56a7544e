/*
 * Serves a one-line gazetteer through GeoServer, routes Geocoder's HTTP to it as a proxy, runs
 * Geocoder.main on a headed CSV and checks that each data row gets status, accuracy, lat and lon
 * appended.
 */
package dallevik.geolib;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

import maps.GeoServer;

public class GeocoderTest {

	@Test
	public void appendsTheGeocoderAnswerToEachRow() throws Exception {
		File gazetteer = new File("gazetteer.txt");
		Files.write(gazetteer.toPath(), List.of("015 192 9.2722 45.4333 San Donato Milanese"));
		HttpServer server = GeoServer.start(0, gazetteer);
		// Port 0 above lets the system pick a free port; making that server the proxy sends
		// Geocoder's requests to it whatever host they name.
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
		String known = "1,\"Rossi, Mario\",,b,c,\"Via Roma, 1\",g,h,i,j,k,l,San Donato Milanese";
		String unknown = "2,Bianchi,a,b,c,Via Po 2,g,h,i,j,k,l,Atlantide";
		Files.write(new File("C:\\Officine.txt").toPath(), List.of("id,nome", known, unknown));
		try {
			Geocoder.main(new String[0]);
		} finally {
			server.stop(0);
		}
		// The quoted commas in the known row stay intact, and the unknown comune gets 602,0,0,0.
		assertEquals(List.of("id,nome", known + ",200,4,45.4333,9.2722", unknown + ",602,0,0,0"),
			Files.readAllLines(new File("C:\\officine_geoloc.sql").toPath()));
	}
}
