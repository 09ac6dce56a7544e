/*
 * Copies a CSV file's header line unchanged, then for each later row takes the address and comune
 * fields and queries a geocoding web service with them. It writes the row with each response line
 * appended. Request errors are printed and skipped; other errors end the run.
 */
package dallevik.geolib;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;
import java.util.StringTokenizer;

public class Geocoder {

	public static void main(String[] args) throws Exception {
		String line = null;
		
		try (Scanner sc = new Scanner(new File("C:\\Officine.txt"));
				PrintWriter out = new PrintWriter(new File("C:\\officine_geoloc.sql"))) {
			int count = 0;
			while (sc.hasNextLine()) {
				line = sc.nextLine().trim();
				if (count++ == 0) out.println(line);
				else {
					// Address is the sixth field and comune the thirteenth. Each field gets a leading space so
					// that StringTokenizer keeps the empty ones, and commas inside double quotes don't split.
					StringTokenizer stok = new StringTokenizer(" " + line.replaceAll(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)", "\n "), "\n");
					// Skips fields one to five; rows with fewer than thirteen fields throw and end
					// the run.
					stok.nextToken();
					stok.nextToken();
					stok.nextToken();
					stok.nextToken();
					stok.nextToken();
					// substring(1) drops the leading space added before splitting.
					String address = stok.nextToken().substring(1).replace("\"", "");
					stok.nextToken();
					stok.nextToken();
					stok.nextToken();
					stok.nextToken();
					stok.nextToken();
					stok.nextToken();
					String comune = stok.nextToken().substring(1).replace("\"", "");
					
					System.out.println(address + ", " + comune);				
					try {
						// HTTP GET
						URL url = new URL("http://maps.google.com/maps/geo?q=" + URLEncoder.encode(address + "," + comune + ",ITALIA", "UTF-8") + "&output=csv&sensor=false&key=YOUR_API_KEY");
						BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()));
						String str;
						// Each response line becomes its own output row, prefixed by the full
						// input row.
						while ((str = in.readLine()) != null)
							out.println(line + "," + str);
						in.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				out.flush();
				// Waits five seconds after every line, header included, which spaces out the
				// requests.
				Thread.sleep(5000);
			}
		} catch (Exception e) {
			e.printStackTrace();
			System.err.println(line);
		}
	}
}
