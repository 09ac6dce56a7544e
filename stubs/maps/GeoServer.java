// Stand-in for the Google Maps geocoder, which can't be reached here: it answers /maps/geo?q=ADDRESS,COMUNE,COUNTRY
// in the CSV form status,accuracy,lat,lon from a local gazetteer laid out as Comuni's input.
package maps;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class GeoServer {

	public static HttpServer start(int port, File gazetteer) throws Exception {
		Map<String, String> places = new HashMap<>();
		for (String line : Files.readAllLines(gazetteer.toPath())) {
			StringTokenizer stok = new StringTokenizer(line);
			stok.nextToken();
			stok.nextToken();
			String lon = stok.nextToken();
			String lat = stok.nextToken();
			String name = "";
			while (stok.hasMoreTokens())
				name += stok.nextToken();
			places.put(name.toLowerCase(), lat + "," + lon);
		}
		HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/maps/geo", exchange -> {
			String q = "";
			for (String param : exchange.getRequestURI().getRawQuery().split("&"))
				if (param.startsWith("q="))
					q = URLDecoder.decode(param.substring(2), "UTF-8");
			// Only the comune between the last two commas is matched; address and country are
			// ignored and every hit gets accuracy 4, unlike a real geocoder.
			String comune = q.substring(0, Math.max(q.lastIndexOf(','), 0));
			comune = comune.substring(comune.lastIndexOf(',') + 1).replaceAll("\\s", "").toLowerCase();
			String found = places.get(comune);
			byte[] body = (found == null ? "602,0,0,0" : "200,4," + found).getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		start(Integer.parseInt(args[0]), new File(args[1]));
	}
}
